/*
 * Converts XunleiSearchResponse to and from a JSON object with "code" and "data" keys using Moshi.
 * Reading accepts the keys in any order, skips unknown ones, and records in a bit mask whether
 * "data" appeared. When it did, the object is built directly; otherwise a reflective constructor
 * that fills defaults is looked up once and cached. Writing always emits both keys.
 */
package live.alist.mpv.domain.subtitle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class XunleiSearchResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<XunleiSearchResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code", "data")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")
    private val nullableListOfXunleiResultAdapter: JsonAdapter<List<XunleiResult>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, XunleiResult::class.java),
            emptySet(),
            "data"
        )

    /**
     * Volatile so a constructor cached by one thread is seen by others; a race only repeats the
     * same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<XunleiSearchResponse>? = null

    override fun fromJson(reader: JsonReader): XunleiSearchResponse? {
        var mask = -1
        var code: Int? = null
        var data: List<XunleiResult>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index into options, or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> {
                    code = intAdapter.fromJson(reader)
                    if (code == null) {
                        // A JSON null for code is rejected because code is a non-null Int.
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
                1 -> {
                    data = nullableListOfXunleiResultAdapter.fromJson(reader)
                    // Clears bit 1 (value 2) to mark "data" as seen: -1 and -3 gives -3.
                    mask = mask and -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A mask of -3 means every defaultable parameter was supplied, so no defaults are needed.
        if (mask == -3) {
            return XunleiSearchResponse(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                data = data
            )
        }

        // "data" was absent: use the synthetic defaults constructor so its default value applies
        val ctor = constructorRef ?: XunleiSearchResponse::class.java
            .getDeclaredConstructor(
                Int::class.java,
                List::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            .also { constructorRef = it }

        // A mask still at -1 tells this constructor to apply data's default; the trailing null is
        // passed for the marker parameter.
        return ctor.newInstance(
            code ?: throw Util.missingProperty("code", "code", reader),
            data,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: XunleiSearchResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("data")
        nullableListOfXunleiResultAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(XunleiSearchResponse)"
}
