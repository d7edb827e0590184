/*
 * Resolves the content type at an index by applying the content-type function to that list item.
 */
package live.alist.mpv.ui.browser.dialogs

class FolderPickerItemContentType7(
    private val contentType: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = contentType(items[index])
}
