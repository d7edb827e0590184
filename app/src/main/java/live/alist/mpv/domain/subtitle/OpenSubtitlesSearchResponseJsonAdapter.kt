/*
 * Converts OpenSubtitlesSearchResponse to and from JSON with Moshi, using one list adapter for the
 * data array and one shared Int adapter for the four paging fields. fromJson reads keys in any
 * order into local nullable variables, then builds the object only after the closing brace is
 * consumed. toJson writes the five keys in a fixed order.
 */
package live.alist.mpv.domain.subtitle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OpenSubtitlesSearchResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OpenSubtitlesSearchResponse>() {
  /**
   * selectName returns the index of a name in this list, so the when branches in fromJson must
   * keep the same order as these names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "page", "per_page",
      "total_count", "total_pages")

  private val nullableListOfDataAdapter: JsonAdapter<List<Data>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Data::class.java), emptySet(),
      "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "page")

  override fun fromJson(reader: JsonReader): OpenSubtitlesSearchResponse {
    var data: List<Data>? = null
    var page: Int? = null
    var perPage: Int? = null
    var totalCount: Int? = null
    var totalPages: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = nullableListOfDataAdapter.fromJson(reader)
        // An explicit JSON null in any paging field throws here, while data may be null; a paging
        // key that is absent altogether is caught after the loop instead.
        1 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
        2 -> perPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("perPage",
            "per_page", reader)
        3 -> totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount",
            "total_count", reader)
        4 -> totalPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages",
            "total_pages", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object holding only "data" and "page" gets past page but fails at perPage with a
    // missing-property error that names per_page.
    return OpenSubtitlesSearchResponse(
        data = data,
        page = page ?: throw Util.missingProperty("page", "page", reader),
        perPage = perPage ?: throw Util.missingProperty("perPage", "per_page", reader),
        totalCount = totalCount ?: throw Util.missingProperty("totalCount", "total_count",
            reader),
        totalPages = totalPages ?: throw Util.missingProperty("totalPages", "total_pages",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OpenSubtitlesSearchResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfDataAdapter.toJson(writer, value.data)
    writer.name("page")
    intAdapter.toJson(writer, value.page)
    writer.name("per_page")
    intAdapter.toJson(writer, value.perPage)
    writer.name("total_count")
    intAdapter.toJson(writer, value.totalCount)
    writer.name("total_pages")
    intAdapter.toJson(writer, value.totalPages)
    writer.endObject()
  }

  /**
   * 49 is the exact length of the result: 21 for the prefix, 27 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("OpenSubtitlesSearchResponse").append(')')
  }
}
