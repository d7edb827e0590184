/*
 * Pairs a success flag with optional text, defaulting to false and empty.
 */
package live.alist.mpv.musicml.entity.dto

data class NetworkLrcDto(
    val ifOk: Boolean = false,
    val lrcTxt: String? = ""
)
