package live.alist.mpv.ui.browser.networkstreaming

/**
 * Content type is null for every index; a bad index still throws.
 */
class IndexedItemsDefaultKey(
    private val items: List<Any?>,
) : Function1<Int, Nothing?> {
    override fun invoke(index: Int): Nothing? {
        // The item is still looked up, but no content type is produced.
        items[index]
        return null
    }
}
