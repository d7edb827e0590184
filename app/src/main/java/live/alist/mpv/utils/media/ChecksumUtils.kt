/*
 * Computes an uppercase hex CRC32 of a string's UTF-8 bytes.
 */
package live.alist.mpv.utils.media

import java.util.zip.CRC32

object ChecksumUtils {
    fun getCRC32(text: String): String {
        val crc = CRC32().apply { update(text.toByteArray()) }
        // Leading zeros are dropped, so results can be shorter than eight characters.
        return java.lang.Long.toHexString(crc.value).uppercase()
    }
}
