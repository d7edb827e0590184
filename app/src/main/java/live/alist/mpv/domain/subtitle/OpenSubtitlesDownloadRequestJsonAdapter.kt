/*
 * Serializes OpenSubtitlesDownloadRequest as a one-key JSON object and reads it back. fromJson
 * accepts file_id in any position and ignores other keys. It fails if file_id is missing or null.
 * toJson writes exactly {"file_id":n}.
 */
package live.alist.mpv.domain.subtitle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OpenSubtitlesDownloadRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpenSubtitlesDownloadRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("file_id")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "fileId")

    override fun toString(): String = "GeneratedJsonAdapter(OpenSubtitlesDownloadRequest)"

    override fun fromJson(reader: JsonReader): OpenSubtitlesDownloadRequest {
        var fileId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If file_id repeats, the last occurrence wins; for example,
                // {"file_id":1,"file_id":2} yields 2.
                0 -> fileId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileId", "file_id", reader)
                else -> {
                    reader.skipName()
                    // Unmatched keys are consumed together with their values so that the loop
                    // continues at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing file_id throws here only after the whole object, including any skipped keys,
        // has been read.
        return OpenSubtitlesDownloadRequest(
            fileId = fileId ?: throw Util.missingProperty("fileId", "file_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OpenSubtitlesDownloadRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("file_id")
        intAdapter.toJson(writer, value.fileId)
        writer.endObject()
    }
}
