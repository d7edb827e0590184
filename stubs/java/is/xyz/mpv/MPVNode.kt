// Stand-in for is.xyz.mpv.MPVNode of the native mpv library: an mpv_node value (map, list,
// string, number, flag or none) as the stand-in MPVLib hands it to observers, with its JSON form.
package `is`.xyz.mpv

class MPVNode(val value: Any?) {
    fun toJson(): String = StringBuilder().also { write(it, value) }.toString()

    private fun write(out: StringBuilder, v: Any?) {
        when (v) {
            null -> out.append("null")
            is Boolean, is Int, is Long -> out.append(v)
            is Number -> out.append(v.toDouble())
            is Map<*, *> -> {
                out.append('{')
                v.entries.forEachIndexed { i, (key, item) ->
                    if (i > 0) out.append(',')
                    writeString(out, key.toString())
                    out.append(':')
                    write(out, item)
                }
                out.append('}')
            }
            is Iterable<*> -> {
                out.append('[')
                v.forEachIndexed { i, item ->
                    if (i > 0) out.append(',')
                    write(out, item)
                }
                out.append(']')
            }
            else -> writeString(out, v.toString())
        }
    }

    private fun writeString(out: StringBuilder, s: String) {
        out.append('"')
        for (c in s) {
            when {
                c == '"' || c == '\\' -> out.append('\\').append(c)
                c < ' ' -> out.append("\\u%04x".format(c.code))
                else -> out.append(c)
            }
        }
        out.append('"')
    }

    override fun toString() = toJson()
}
