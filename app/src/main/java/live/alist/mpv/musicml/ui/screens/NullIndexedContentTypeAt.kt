/*
 * Index-to-content-type function whose result is null for every valid index.
 */
package live.alist.mpv.musicml.ui.screens

internal class NullIndexedContentTypeAt<T>(
    private val items: List<T>
) : Function1<Int, Nothing?> {
    override operator fun invoke(index: Int): Nothing? {
        // The item is still read, so an out-of-range index throws.
        items[index]
        return null
    }
}
