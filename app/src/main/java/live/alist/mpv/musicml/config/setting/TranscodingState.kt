package live.alist.mpv.musicml.config.setting

/**
 * Why the songs' stream addresses must be made again: the network kind changed (Wi-Fi or mobile,
 * each with its bit rate) or the transcoding settings changed.
 */
sealed class TranscodingState {
    data class NetWorkChange(val isWifi: Boolean) : TranscodingState()

    data object Transcoding : TranscodingState()
}
