package remix.myplayer.lyric.provider

import java.io.File
import remix.myplayer.data.model.audio.Song
import remix.myplayer.lyric.LrcParser
import remix.myplayer.lyric.LyricLine

/** A source of a song's lyrics: the lines and the offset it gives, or null when it has none. */
interface ILyricsProvider {
    suspend fun getLyrics(song: Song): Pair<List<LyricLine>, Int>?
}

/** The .lrc file beside the song's file: same name, or one whose name holds the song's title. */
object LocalLyricsProvider : ILyricsProvider {
    override suspend fun getLyrics(song: Song): Pair<List<LyricLine>, Int>? {
        val audio = File(song.data)
        val dir = audio.parentFile ?: return null
        val file = File(dir, audio.nameWithoutExtension + ".lrc").takeIf { it.isFile }
            ?: dir.listFiles { f -> f.extension.equals("lrc", true) && song.title.isNotEmpty() && f.name.contains(song.title, true) }
                ?.firstOrNull()
            ?: return null
        return LrcParser.parse(file.readText()).takeIf { it.first.isNotEmpty() }
    }
}
