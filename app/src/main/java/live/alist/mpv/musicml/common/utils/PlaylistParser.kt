package live.alist.mpv.musicml.common.utils

/**
 * Reads and writes playlist files: M3U (lines starting with # are tags, the others are tracks,
 * #EXTINF gives a track's shown name) and plain text (one track a line).
 */
object PlaylistParser {

    /** A playlist named [name] holding [tracks], each the name (or path) of a song. */
    data class Playlist(val tracks: List<String>, val name: String)

    /** The track names of an M3U file's [lines]; an #EXTINF title wins over the path after it. */
    fun parseM3U(lines: List<String>): List<String> {
        val tracks = mutableListOf<String>()
        var title: String? = null
        for (line in lines) {
            when {
                line.isBlank() -> continue
                line.startsWith("#EXTINF", ignoreCase = true) ->
                    title = line.substringAfter(',', "").trim().ifEmpty { null }
                line.startsWith("#") -> continue
                else -> {
                    tracks += title ?: line.substringAfterLast('/').substringBeforeLast('.')
                    title = null
                }
            }
        }
        return tracks
    }

    /** The non-blank lines of a text file, one track each. */
    fun parseTxt(lines: List<String>): List<String> = lines.filter { it.isNotBlank() }

    /** [playlist] as the text of an M3U file. */
    fun toM3U(playlist: Playlist): String = buildString {
        append("#EXTM3U\n")
        playlist.tracks.forEach { append("#EXTINF:-1,").append(it).append('\n').append(it).append('\n') }
    }
}
