/*
 * Converts Attributes to and from JSON using the snake_case key names. fromJson walks the object
 * once, matching each name against a prebuilt options table and keeping each value in a nullable
 * local, then builds Attributes only if all nine fields were seen. toJson writes the same nine
 * keys in a fixed order. Both directions pass value handling to per-type adapters taken from the
 * Moshi instance at construction.
 */
package live.alist.mpv.domain.subtitle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AttributesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Attributes>() {
  /**
   * The when in fromJson switches on the indices 0 to 8 of these names in this order, so inserting
   * or reordering a name here means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("download_count", "files",
      "hd", "language", "new_download_count", "ratings", "subtitle_id", "url", "votes")

  /**
   * One Int adapter serves downloadCount, newDownloadCount and votes alike.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "downloadCount")

  private val listOfFileAdapter: JsonAdapter<List<File>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, File::class.java), emptySet(),
      "files")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "hd")

  /**
   * Shared by language, subtitleId and url.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "language")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "ratings")

  override fun fromJson(reader: JsonReader): Attributes {
    // Each local stays null until its key is read, which lets the end of the method tell a missing
    // key apart from a present one.
    var downloadCount: Int? = null
    var files: List<File>? = null
    var hd: Boolean? = null
    var language: String? = null
    var newDownloadCount: Int? = null
    var ratings: Double? = null
    var subtitleId: String? = null
    var url: String? = null
    var votes: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields the index of the matched name in options, or -1 for any other name; a
      // repeated key overwrites the earlier value, so {"votes":1,"votes":2} leaves votes at 2.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field throws at once via unexpectedNull, naming
        // both the Kotlin property and the JSON key.
        0 -> downloadCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("downloadCount", "download_count", reader)
        1 -> files = listOfFileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("files",
            "files", reader)
        2 -> hd = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hd", "hd", reader)
        3 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
            "language", reader)
        4 -> newDownloadCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newDownloadCount", "new_download_count", reader)
        5 -> ratings = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ratings",
            "ratings", reader)
        6 -> subtitleId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitleId", "subtitle_id", reader)
        7 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        8 -> votes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("votes", "votes",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next name; without it
          // the next selectName would land on a value.
          reader.skipValue()
        }
      }
    }
    // Any field absent from the object is still null here and throws missingProperty below, so
    // input lacking "url" fails even when the other eight keys are valid.
    reader.endObject()
    return Attributes(
        downloadCount = downloadCount ?: throw Util.missingProperty("downloadCount",
            "download_count", reader),
        files = files ?: throw Util.missingProperty("files", "files", reader),
        hd = hd ?: throw Util.missingProperty("hd", "hd", reader),
        language = language ?: throw Util.missingProperty("language", "language", reader),
        newDownloadCount = newDownloadCount ?: throw Util.missingProperty("newDownloadCount",
            "new_download_count", reader),
        ratings = ratings ?: throw Util.missingProperty("ratings", "ratings", reader),
        subtitleId = subtitleId ?: throw Util.missingProperty("subtitleId", "subtitle_id", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        votes = votes ?: throw Util.missingProperty("votes", "votes", reader)
    )
  }

  /**
   * Only non-null Attributes can be written: a null value throws unless the adapter is wrapped
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Attributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all nine keys in the order the data class declares them, each through the same typed
    // adapter that reads it.
    writer.beginObject()
    writer.name("download_count")
    intAdapter.toJson(writer, value_.downloadCount)
    writer.name("files")
    listOfFileAdapter.toJson(writer, value_.files)
    writer.name("hd")
    booleanAdapter.toJson(writer, value_.hd)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("new_download_count")
    intAdapter.toJson(writer, value_.newDownloadCount)
    writer.name("ratings")
    doubleAdapter.toJson(writer, value_.ratings)
    writer.name("subtitle_id")
    stringAdapter.toJson(writer, value_.subtitleId)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("votes")
    intAdapter.toJson(writer, value_.votes)
    writer.endObject()
  }

  /**
   * Identifies this adapter in debug output as GeneratedJsonAdapter(Attributes).
   */
  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("Attributes").append(')')
  }
}
