/*
 * Converts File to and from a JSON object with the snake_case keys file_id and file_name. fromJson
 * accepts the keys in any order, keeps the last value seen for each key and skips unknown keys. It
 * then requires both keys before constructing File. toJson emits both keys in declaration order.
 */
package live.alist.mpv.domain.subtitle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<File>() {
    /**
     * Index 0 maps to file_id and 1 to file_name, matching the when branches below.
     */
    private val options = JsonReader.Options.of("file_id", "file_name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "fileId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "fileName")

    override fun toString(): String = "GeneratedJsonAdapter(File)"

    override fun fromJson(reader: JsonReader): File {
        var fileId: Int? = null
        var fileName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Values go into nullable locals so the constructor call can tell which required
                // key never appeared.
                0 -> fileId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileId", "file_id", reader)
                1 -> fileName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileName", "file_name", reader)
                else -> {
                    // Both the name and its value must be skipped to keep the reader positioned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"file_id":7} reaches this point with fileName still null and throws
        // missingProperty for file_name.
        return File(
            fileId = fileId ?: throw Util.missingProperty("fileId", "file_id", reader),
            fileName = fileName ?: throw Util.missingProperty("fileName", "file_name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: File?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("file_id")
        intAdapter.toJson(writer, value.fileId)
        writer.name("file_name")
        stringAdapter.toJson(writer, value.fileName)
        writer.endObject()
    }
}
