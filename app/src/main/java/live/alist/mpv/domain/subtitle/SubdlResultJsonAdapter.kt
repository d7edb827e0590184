/*
 * Converts SubdlResult to and from JSON with Moshi, sharing one nullable String adapter and one
 * nullable Int adapter across the seven fields. fromJson collects values into locals and clears
 * one bit of mask0 for each key it sees. If every key appeared, it calls the primary constructor;
 * otherwise it calls the synthetic defaults constructor through reflection, so absent fields take
 * their declared defaults. toJson writes the seven keys in a fixed order.
 */
package live.alist.mpv.domain.subtitle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubdlResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubdlResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("imdb_id", "tmdb_id", "type",
      "name", "sd_id", "first_air_date", "year")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imdbId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "tmdbId")

  @Volatile
  private var constructorRef: Constructor<SubdlResult>? = null

  override fun fromJson(reader: JsonReader): SubdlResult {
    var imdbId: String? = null
    var tmdbId: Int? = null
    var type: String? = null
    var name: String? = null
    var sdId: Int? = null
    var firstAirDate: String? = null
    var year: Int? = null
    // All bits start set. Bit n is cleared when the option at index n is read, and any bit still
    // set tells the defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          imdbId = nullableStringAdapter.fromJson(reader)
          // Clears bit 0; the branches below clear bits 1 through 6 in the same way, so each mask
          // constant has to match its option index.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          tmdbId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          sdId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          firstAirDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          year = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When all seven low bits are cleared, mask0 equals this constant. Example: if year is absent,
    // bit 6 stays set and mask0 is 0xffffffc0, so control falls through to the reflective path.
    if (mask0 == 0xffffff80.toInt()) {
      // Every property was read, so the primary constructor can be called directly
      return SubdlResult(
          imdbId = imdbId,
          tmdbId = tmdbId,
          type = type,
          name = name,
          sdId = sdId,
          firstAirDate = firstAirDate,
          year = year
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<SubdlResult> = this.constructorRef ?:
        SubdlResult::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType,
            String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
            Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // mask0 fills the Int parameter after the seven fields, and the trailing null fills the marker
    // parameter that sets the defaults constructor's signature apart.
    return localConstructor.newInstance(
        imdbId,
        tmdbId,
        type,
        name,
        sdId,
        firstAirDate,
        year,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: SubdlResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imdb_id")
    nullableStringAdapter.toJson(writer, value.imdbId)
    writer.name("tmdb_id")
    nullableIntAdapter.toJson(writer, value.tmdbId)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("sd_id")
    nullableIntAdapter.toJson(writer, value.sdId)
    writer.name("first_air_date")
    nullableStringAdapter.toJson(writer, value.firstAirDate)
    writer.name("year")
    nullableIntAdapter.toJson(writer, value.year)
    writer.endObject()
  }

  /**
   * 33 is the exact length of the result: 21 for the prefix, 11 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SubdlResult").append(')')
  }
}
