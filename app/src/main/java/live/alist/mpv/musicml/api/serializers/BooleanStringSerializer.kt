/*
 * Decodes a flag from a JSON boolean or from text, and always encodes it as a real boolean.
 */
package live.alist.mpv.musicml.api.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull

/**
 * Reads a flag given as a JSON boolean or as the text "true" / "false" (some Subsonic servers
 * send strings).
 */
object BooleanStringSerializer : KSerializer<Boolean> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("BooleanString", PrimitiveKind.BOOLEAN)

    override fun serialize(encoder: Encoder, value: Boolean) {
        encoder.encodeBoolean(value)
    }

    override fun deserialize(decoder: Decoder): Boolean {
        if (decoder is JsonDecoder) {
            val element = decoder.decodeJsonElement()
            // A JSON boolean is kept as is. Any other primitive is true only when its text equals
            // "true" ignoring case, so "TRUE" gives true, "1" gives false, and JSON null, arrays
            // and objects give false.
            return (element as? JsonPrimitive)?.let { it.booleanOrNull ?: it.content.equals("true", true) } ?: false
        }
        // With a decoder that is not JSON, the flag is read as a string by the same rule.
        return decoder.decodeString().equals("true", ignoreCase = true)
    }
}
