package live.alist.mpv.musicml.localdata.converter

import androidx.room.TypeConverter
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import live.alist.mpv.musicml.localdata.data.music.XyMusic

/**
 * Stores a whole [XyMusic] in one text column as JSON; text that does not parse reads as null.
 */
class XyMusicTypeConverter {
    private val json = Json { ignoreUnknownKeys = true }

    @TypeConverter
    fun fromMusic(music: XyMusic?): String? = music?.let { json.encodeToString(it) }

    @TypeConverter
    fun toMusic(value: String?): XyMusic? =
        value?.let { runCatching { json.decodeFromString<XyMusic>(it) }.getOrNull() }
}
