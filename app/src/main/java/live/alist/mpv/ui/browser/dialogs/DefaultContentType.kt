/*
 * Function object that ignores its argument and always returns null.
 */
package live.alist.mpv.ui.browser.dialogs

internal object DefaultContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
