/*
 * Index adapter that applies the item key function to items[index].
 */
package live.alist.mpv.ui.browser.filesystem

class VideoItemKey(
    private val key: (item: Any?) -> Any,
    private val items: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key.invoke(items[index])
}
