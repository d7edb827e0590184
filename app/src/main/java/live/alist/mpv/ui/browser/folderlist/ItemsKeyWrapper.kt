/*
 * Turns a per-item key function into a lookup by index over items.
 */
package live.alist.mpv.ui.browser.folderlist

class ItemsKeyWrapper<T>(
    private val key: (T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
