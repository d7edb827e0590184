package remix.myplayer.lyric

/** Reads LRC text: `[mm:ss.xx]text` lines (several time tags may share one text) and `[offset:ms]`. */
object LrcParser {
    private val timeTag = Regex("""\[(\d+):(\d+)(?:[.:](\d+))?]""")
    private val offsetTag = Regex("""\[offset:\s*([+-]?\d+)\s*]""", RegexOption.IGNORE_CASE)

    /** The lines of [text] sorted by time (lines of one time keep their order) and the offset tag's value. */
    fun parse(text: String): Pair<List<LyricLine>, Int> {
        val offset = offsetTag.find(text)?.groupValues?.get(1)?.toInt() ?: 0
        val lines = text.lineSequence().flatMap { raw ->
            val tags = timeTag.findAll(raw).toList()
            if (tags.isEmpty() || tags.first().range.first != 0) return@flatMap emptySequence()
            val content = raw.substring(tags.last().range.last + 1).trim()
            tags.asSequence().map { tag ->
                val (min, sec, frac) = tag.destructured
                // "5" is 500 ms, "05" 50 ms, "005" 5 ms
                val ms = if (frac.isEmpty()) 0 else frac.padEnd(3, '0').take(3).toLong()
                LyricLine(min.toLong() * 60_000 + sec.toLong() * 1000 + ms, content)
            }
        }.sortedBy { it.time }.toList()
        return lines to offset
    }

    /** Lines of the same time: the second is the first's translation, kept when [translationEnabled]. */
    fun mergeTranslations(lines: List<LyricLine>, translationEnabled: Boolean): List<LyricLine> =
        lines.groupBy { it.time }.map { (_, same) ->
            val translation = same.drop(1).joinToString("\n") { it.content.orEmpty() }
            same.first().copy(translation = if (translationEnabled && translation.isNotBlank()) translation else null)
        }
}
