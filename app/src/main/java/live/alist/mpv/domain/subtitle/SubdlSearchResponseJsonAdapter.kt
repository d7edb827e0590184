/*
 * Converts SubdlSearchResponse to and from JSON by mapping each of its four keys to a delegate
 * adapter built once from the supplied Moshi instance. fromJson walks the object's fields into
 * local variables and then builds the response. toJson emits the four keys in a fixed order.
 */
package live.alist.mpv.domain.subtitle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter for [SubdlSearchResponse].
 */
class SubdlSearchResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubdlSearchResponse>() {
    /**
     * The index of each name here is what selectName returns, so this order must match the 0 to 3
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status",
        "results",
        "subtitles",
        "error"
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "status")
    private val nullableListOfSubdlResultAdapter: JsonAdapter<List<SubdlResult>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SubdlResult::class.java),
            emptySet(),
            "results"
        )
    private val nullableListOfSubdlSubtitleAdapter: JsonAdapter<List<SubdlSubtitle>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SubdlSubtitle::class.java),
            emptySet(),
            "subtitles"
        )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): SubdlSearchResponse {
        // status starts as null so that a missing key can be told apart from false; the other
        // locals stay null when absent, matching the constructor defaults.
        var status: Boolean? = null
        var results: List<SubdlResult>? = null
        var subtitles: List<SubdlSubtitle>? = null
        var error: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for status is rejected immediately, while null results,
                // subtitles or error are accepted.
                0 -> status = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> results = nullableListOfSubdlResultAdapter.fromJson(reader)
                2 -> subtitles = nullableListOfSubdlSubtitleAdapter.fromJson(reader)
                3 -> error = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing status fails only after the whole object is consumed; for example,
        // {"results":[]} throws, while {"status":false} yields a response with three nulls.
        return SubdlSearchResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            results = results,
            subtitles = subtitles,
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, value: SubdlSearchResponse?) {
        // A null value is refused rather than written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        booleanAdapter.toJson(writer, value.status)
        writer.name("results")
        nullableListOfSubdlResultAdapter.toJson(writer, value.results)
        writer.name("subtitles")
        nullableListOfSubdlSubtitleAdapter.toJson(writer, value.subtitles)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SubdlSearchResponse)"
}
