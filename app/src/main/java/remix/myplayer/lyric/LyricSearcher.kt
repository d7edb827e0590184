package remix.myplayer.lyric

import java.util.concurrent.ConcurrentHashMap
import remix.myplayer.data.model.audio.Song
import remix.myplayer.data.prefs.LyricPrefs
import remix.myplayer.lyric.provider.ILyricsProvider

/** Finds a song's lyrics through a provider and keeps them by song; the user's offset is added. */
class LyricSearcher(private val lyricPrefs: LyricPrefs) {
    private val cache = ConcurrentHashMap<Long, Pair<List<LyricLine>, Int>>()

    suspend fun getLyricsAndOffset(song: Song, provider: ILyricsProvider): Pair<List<LyricLine>, Int> {
        val (lines, offset) = cache[song.id] ?: (provider.getLyrics(song) ?: (emptyList<LyricLine>() to 0)).also {
            if (it.first.isNotEmpty()) cache[song.id] = it
        }
        return lines to offset + lyricPrefs.sp.getInt("lyric_offset_${song.id}", 0)
    }

    fun clearCache(song: Song) {
        cache.remove(song.id)
    }
}
