package remix.myplayer.lyric

/** One timed line of lyrics: its start in milliseconds, its text and the translation shown under it. */
data class LyricLine(val time: Long, val content: String?, val translation: String? = null)

/** The line being sung and the one after it; [SEARCHING] while the lyrics are looked up. */
data class CurrentNextLyricsLine(val currentLine: LyricLine?, val nextLine: LyricLine?) {
    companion object {
        val SEARCHING = CurrentNextLyricsLine(LyricLine(0, "…"), null)
        val NONE = CurrentNextLyricsLine(null, null)
    }
}
