/*
 * Turns an item-to-key function into an index-to-key function over a fixed item list.
 */
package live.alist.mpv.ui.browser.dialogs

class FolderPickerItemKey2(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
