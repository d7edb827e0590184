package live.alist.mpv.musicml.entity.data

/**
 * One line of synced lyrics: it shows from [startTime] (ms) on.
 */
data class LrcEntryData(
    val startTime: Long,
    val text: String,
)
