/*
 * Parses the download endpoint's JSON into OpenSubtitlesDownloadResponse, keeping only link and
 * skipping any other keys. Parsing fails when link is absent or explicitly null, so callers get
 * either a non-null string or an exception. toJson writes the single link key back.
 */
package live.alist.mpv.domain.subtitle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OpenSubtitlesDownloadResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpenSubtitlesDownloadResponse>() {
    /**
     * Only link is matched; every other name makes selectName return -1 and falls through to the
     * skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("link")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "link")

    override fun toString(): String = "GeneratedJsonAdapter(OpenSubtitlesDownloadResponse)"

    override fun fromJson(reader: JsonReader): OpenSubtitlesDownloadResponse {
        var link: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, a response of {"remaining":5} skips remaining, leaves link null and throws
        // missingProperty here.
        return OpenSubtitlesDownloadResponse(
            link = link ?: throw Util.missingProperty("link", "link", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OpenSubtitlesDownloadResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.endObject()
    }
}
