/*
 * Turns an index into a content type by reading that item from `$items` and passing it to
 * `$contentType`.
 */
package live.alist.mpv.musicml.ui.screens

class DownloadItemsContentType(
    private val `$contentType`: Function1<Any, Any?>,
    private val `$items`: List<Any>,
) : Function1<Int, Any?> {

    override operator fun invoke(index: Int): Any? {
        // An index outside `$items` makes the list access throw IndexOutOfBoundsException.
        return `$contentType`.invoke(`$items`[index])
    }
}
