package live.alist.mpv.musicml.localdata.converter

import androidx.room.TypeConverter
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Stores a list of strings in one text column as a JSON array; an empty list is stored as NULL.
 */
class StringListTypeConverter {
    @TypeConverter
    fun listToString(list: List<String>?): String? =
        if (list.isNullOrEmpty()) null else Json.encodeToString(list)

    @TypeConverter
    fun stringToList(value: String?): List<String> =
        if (value.isNullOrBlank()) emptyList()
        else runCatching { Json.decodeFromString<List<String>>(value) }.getOrElse { value.split(",") }
}
