/*
 * Pairs a display name with its full path.
 */
package live.alist.mpv.domain.browser

data class PathComponent(
    val name: String,
    val fullPath: String,
)
