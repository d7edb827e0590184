package live.alist.mpv.utils.media

/**
 * One entry of an M3U / M3U8 playlist: its URL and the #EXTINF attributes given for it (tvg-id,
 * tvg-name, tvg-logo, group-title), plus the KODIPROP licence and #EXTVLCOPT user agent lines that
 * precede it.
 */
data class M3UPlaylistItem(
    val url: String,
    val title: String? = null,
    val tvgName: String? = null,
    val tvgId: String? = null,
    val tvgLogo: String? = null,
    val groupTitle: String? = null,
    val licenseType: String? = null,
    val licenseKey: String? = null,
    val userAgent: String? = null,
) {
    companion object {
        private val ATTRIBUTE = Regex("""([\w-]+)="([^"]*)"""")

        /** The entries of an M3U text, in order; lines that are neither tags nor URLs are skipped. */
        fun parse(content: String): List<M3UPlaylistItem> {
            val items = mutableListOf<M3UPlaylistItem>()
            var pending = M3UPlaylistItem(url = "")
            for (raw in content.lineSequence()) {
                val line = raw.trim()
                when {
                    line.isEmpty() || line.startsWith("#EXTM3U") -> Unit
                    line.startsWith("#EXTINF") -> {
                        val attributes = ATTRIBUTE.findAll(line).associate { it.groupValues[1] to it.groupValues[2] }
                        val name = line.substringAfterLast(',', "").trim().ifEmpty { null }
                        pending = pending.copy(
                            title = name,
                            tvgName = attributes["tvg-name"]?.ifEmpty { null },
                            tvgId = attributes["tvg-id"]?.ifEmpty { null },
                            tvgLogo = attributes["tvg-logo"]?.ifEmpty { null },
                            groupTitle = attributes["group-title"]?.ifEmpty { null },
                        )
                    }
                    line.startsWith("#KODIPROP:inputstream.adaptive.license_type=") ->
                        pending = pending.copy(licenseType = line.substringAfter('='))
                    line.startsWith("#KODIPROP:inputstream.adaptive.license_key=") ->
                        pending = pending.copy(licenseKey = line.substringAfter('='))
                    line.startsWith("#EXTVLCOPT:http-user-agent=") ->
                        pending = pending.copy(userAgent = line.substringAfter('='))
                    line.startsWith("#") -> Unit
                    else -> {
                        items += pending.copy(url = line)
                        pending = M3UPlaylistItem(url = "")
                    }
                }
            }
            return items
        }
    }
}
