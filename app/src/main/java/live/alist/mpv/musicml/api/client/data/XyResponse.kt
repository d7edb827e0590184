/*
 * Holds one page of generic results: items default to null, and the total count and start index
 * default to zero.
 */
package live.alist.mpv.musicml.api.client.data

data class XyResponse<T>(
    val items: List<T>? = null,
    val totalRecordCount: Int = 0,
    val startIndex: Int = 0
)
