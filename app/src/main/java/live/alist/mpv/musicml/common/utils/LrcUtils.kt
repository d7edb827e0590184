package live.alist.mpv.musicml.common.utils

import live.alist.mpv.musicml.entity.data.LrcEntryData

object LrcUtils {
    private val timeTag = Regex("""\[(\d{1,3}):(\d{1,2})(?:[.:](\d{1,3}))?]""")
    private val offsetTag = Regex("""\[offset:\s*([+-]?\d+)\s*]""", RegexOption.IGNORE_CASE)

    /**
     * Parses LRC text: each "[mm:ss.xx]" tag of a line starts that line's text ("[00:12.00][01:02.00]x"
     * gives two entries). An "[offset:+n]" tag shows the lines n ms earlier. Sorted by time.
     */
    fun parseLrc(lrc: String?): List<LrcEntryData> {
        if (lrc.isNullOrBlank()) return emptyList()
        val offset = offsetTag.find(lrc)?.groupValues?.get(1)?.toLongOrNull() ?: 0L
        return lrc.lineSequence().flatMap { line ->
            val tags = timeTag.findAll(line).toList()
            val text = line.substring(tags.lastOrNull()?.range?.last?.plus(1) ?: 0).trim()
            tags.filter { it.range.first == 0 || tags.any { t -> t.range.last + 1 == it.range.first } }.map { tag ->
                val (min, sec, fraction) = tag.destructured
                val ms = when (fraction.length) {
                    0 -> 0L
                    1 -> fraction.toLong() * 100
                    2 -> fraction.toLong() * 10
                    else -> fraction.toLong()
                }
                LrcEntryData((min.toLong() * 60 + sec.toLong()) * 1000 + ms - offset, text)
            }
        }.sortedBy { it.startTime }.toList()
    }

    /**
     * The index of the line shown at [position] ms with the user's [offsetMs] (positive shows the
     * lines earlier); -1 when there are no lines or the first one has not started.
     */
    fun getIndex(list: List<LrcEntryData>?, position: Long, offsetMs: Long): Int {
        if (list.isNullOrEmpty()) return -1
        val time = position + offsetMs
        return list.indexOfLast { it.startTime <= time }
    }

    /** Milliseconds as "mm:ss". */
    fun formatTime(ms: Long): String {
        val seconds = (ms.coerceAtLeast(0L) / 1000)
        return "%02d:%02d".format(seconds / 60, seconds % 60)
    }
}
