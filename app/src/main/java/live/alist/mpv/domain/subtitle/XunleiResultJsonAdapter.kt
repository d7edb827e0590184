/*
 * Converts Xunlei subtitle results between JSON and XunleiResult. fromJson matches keys against an
 * options table, reads strings through one shared nullable adapter and languages through a list
 * adapter, and clears one mask bit per key seen. Since every property has a default, a full mask
 * picks the plain constructor, and anything less goes through a cached defaults constructor.
 * toJson writes the eight keys back, with author under extra_name.
 */
package live.alist.mpv.domain.subtitle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class XunleiResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<XunleiResult>() {
    /**
     * The index order here fixes both the when cases and the mask bits; for example, extra_name is
     * index 7 and bit 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "gcid", "cid", "url", "ext", "name", "duration",
        "languages", "extra_name"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "gcid"
    )
    /**
     * Built from a parameterized List<String> type so Moshi resolves the element adapter; a JSON
     * null yields a null list rather than an empty one.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "languages"
    )

    @Volatile
    private var constructorRef: Constructor<XunleiResult>? = null

    override fun fromJson(reader: JsonReader): XunleiResult {
        var gcid: String? = null
        var cid: String? = null
        var url: String? = null
        var ext: String? = null
        var name: String? = null
        var duration: String? = null
        var languages: List<String>? = null
        var author: String? = null
        // Starts as all ones, and an absent key leaves its bit set so that property keeps its null
        // default. For example, JSON with only name and url clears bits 4 and 2, giving
        // 0xFFFFFFEB.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the key counts as present and
                    // null is passed through as the value.
                    gcid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    cid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    ext = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    duration = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    languages = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    author = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
            }
        }
        reader.endObject()
        // All properties were present: call the primary constructor directly
        return if (mask0 == 0xFFFFFF00.toInt()) {
            XunleiResult(
                gcid,
                cid,
                url,
                ext,
                name,
                duration,
                languages,
                author
            )
        } else {
            // The local val shadows the field. The parameters are the eight properties followed by
            // the Int mask and the marker that Kotlin's synthetic defaults constructor takes.
            val constructorRef = this.constructorRef ?: XunleiResult::class.java.getDeclaredConstructor(
                String::class.java, String::class.java,
                String::class.java, String::class.java,
                String::class.java, String::class.java,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            // Set bits in mask0 tell the constructor which arguments to replace with defaults; the
            // trailing null fills the marker.
            constructorRef.newInstance(
                gcid,
                cid,
                url,
                ext,
                name,
                duration,
                languages,
                author,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: XunleiResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order even for null properties; the writer's serializeNulls
        // setting decides whether those appear.
        writer.beginObject()
        writer.name("gcid")
        nullableStringAdapter.toJson(writer, value_.gcid)
        writer.name("cid")
        nullableStringAdapter.toJson(writer, value_.cid)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("ext")
        nullableStringAdapter.toJson(writer, value_.ext)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("duration")
        nullableStringAdapter.toJson(writer, value_.duration)
        writer.name("languages")
        nullableListOfStringAdapter.toJson(writer, value_.languages)
        writer.name("extra_name")
        nullableStringAdapter.toJson(writer, value_.author)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(XunleiResult)"

}
