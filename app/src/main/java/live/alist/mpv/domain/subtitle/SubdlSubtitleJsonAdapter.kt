/*
 * Converts between subtitle JSON objects and SubdlSubtitle, mapping snake_case keys such as "hi"
 * and "full_season" to the Kotlin properties. fromJson matches each key against a fixed options
 * table and reads its value with one shared adapter per value type. It also clears a bit in a mask
 * for every defaulted property it sees. The mask then picks either the plain constructor or a
 * reflectively found defaults constructor that is cached across calls. toJson writes all fourteen
 * keys back in one fixed order.
 */
package live.alist.mpv.domain.subtitle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubdlSubtitleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubdlSubtitle>() {
    /**
     * Each name's index is both its case number in fromJson and its bit position in mask0, so
     * reordering these names means renumbering both; for example, "url" is index 6 and owns bit 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sd_id", "type",
        "name", "release_name", "lang",
        "author", "url", "season_number",
        "episode_number", "comment", "hi",
        "rating", "download_count", "full_season"
    )
    /**
     * One adapter per value type serves every field of that type, here sd_id, season_number,
     * episode_number and download_count; the trailing name is only used in Moshi's error messages.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "sdId"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "type"
    )
    /**
     * Although typed non-null, its fromJson still returns null for a JSON null, which the url
     * branch turns into an exception.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "url"
    )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "hearingImpaired"
    )
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(),
        "rating"
    )

    @Volatile
    private var constructorRef: Constructor<SubdlSubtitle>? = null

    override fun fromJson(reader: JsonReader): SubdlSubtitle {
        var sdId: Int? = null
        var type: String? = null
        var name: String? = null
        var releaseName: String? = null
        var lang: String? = null
        var author: String? = null
        var url: String? = null
        var seasonNumber: Int? = null
        var episodeNumber: Int? = null
        var comment: String? = null
        var hearingImpaired: Boolean? = null
        var rating: Double? = null
        var downloadCount: Int? = null
        var fullSeason: Boolean? = null
        // All bits start set, and each recognised optional key clears its own bit, so a bit still
        // set afterwards means that property was absent and takes its declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in a
                    // response never make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sdId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    releaseName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    lang = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    author = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    // url clears no mask bit because it has no default: an explicit null fails
                    // here, while a missing key fails later as a missing property.
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "url", "url", reader
                    )
                }
                7 -> {
                    seasonNumber = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    episodeNumber = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    comment = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    hearingImpaired = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    rating = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    downloadCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }
                13 -> {
                    fullSeason = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }
            }
        }
        reader.endObject()
        // All optional properties were present: call the primary constructor directly
        if (mask0 == 0xFFFFC040.toInt()) {
            return SubdlSubtitle(
                sdId,
                type,
                name,
                releaseName,
                lang,
                author,
                url ?: throw Util.missingProperty("url", "url", reader),
                seasonNumber,
                episodeNumber,
                comment,
                hearingImpaired,
                rating,
                downloadCount,
                fullSeason
            )
        }
        // The parameter list mirrors Kotlin's synthetic defaults constructor: the fourteen
        // properties, then an Int mask and the marker. Any change to SubdlSubtitle's constructor
        // needs this list changed to match.
        val localConstructor = constructorRef ?: SubdlSubtitle::class.java.getDeclaredConstructor(
            Int::class.javaObjectType, String::class.java,
            String::class.java, String::class.java,
            String::class.java, String::class.java,
            String::class.java, Int::class.javaObjectType,
            Int::class.javaObjectType, String::class.java,
            Boolean::class.javaObjectType, Double::class.javaObjectType,
            Int::class.javaObjectType, Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            constructorRef = it
        }
        // Passing mask0 makes each still-set bit replace the matching argument with its default;
        // the marker argument is always null.
        return localConstructor.newInstance(
            sdId,
            type,
            name,
            releaseName,
            lang,
            author,
            url ?: throw Util.missingProperty("url", "url", reader),
            seasonNumber,
            episodeNumber,
            comment,
            hearingImpaired,
            rating,
            downloadCount,
            fullSeason,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubdlSubtitle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when the property is null; the writer's serializeNulls setting
        // decides whether those null entries reach the output.
        writer.beginObject()
        writer.name("sd_id")
        nullableIntAdapter.toJson(writer, value_.sdId)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("release_name")
        nullableStringAdapter.toJson(writer, value_.releaseName)
        writer.name("lang")
        nullableStringAdapter.toJson(writer, value_.lang)
        writer.name("author")
        nullableStringAdapter.toJson(writer, value_.author)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("season_number")
        nullableIntAdapter.toJson(writer, value_.seasonNumber)
        writer.name("episode_number")
        nullableIntAdapter.toJson(writer, value_.episodeNumber)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value_.comment)
        writer.name("hi")
        nullableBooleanAdapter.toJson(writer, value_.hearingImpaired)
        writer.name("rating")
        nullableDoubleAdapter.toJson(writer, value_.rating)
        writer.name("download_count")
        nullableIntAdapter.toJson(writer, value_.downloadCount)
        writer.name("full_season")
        nullableBooleanAdapter.toJson(writer, value_.fullSeason)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(SubdlSubtitle)"
}
