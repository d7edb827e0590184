/*
 * Maps a list index to its item's content type; out-of-range indexes throw.
 */
package live.alist.mpv.musicml.ui.screens

internal class ContentTypeAt<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? = contentType(items[index])
}
