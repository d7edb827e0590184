/*
 * Lets Room store lists of strings, longs and ints in a single text column by encoding each list
 * as a JSON array with kotlinx.serialization and decoding it back; for example, listOf(1, 2)
 * becomes "[1,2]". Decoding text that is not a JSON array of the expected element type throws.
 */
package live.alist.mpv.database.converters

import androidx.room.TypeConverter
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class ListConverter {
    @TypeConverter
    fun fromStringList(value: List<String>): String {
        return Json.encodeToString(value)
    }
    
    @TypeConverter
    fun toStringList(value: String): List<String> {
        return Json.decodeFromString(value)
    }
    
    @TypeConverter
    fun fromLongList(value: List<Long>): String {
        return Json.encodeToString(value)
    }
    
    @TypeConverter
    fun toLongList(value: String): List<Long> {
        return Json.decodeFromString(value)
    }
    
    @TypeConverter
    fun fromIntList(value: List<Int>): String {
        return Json.encodeToString(value)
    }
    
    @TypeConverter
    fun toIntList(value: String): List<Int> {
        return Json.decodeFromString(value)
    }
}
