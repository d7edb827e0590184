/*
 * Content-type function that ignores its item and always returns null for every item.
 */
package live.alist.mpv.ui.browser.dialogs

object FolderPickerNoContentType5 : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
