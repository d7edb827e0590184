/*
 * Function object that always returns null, whatever item it receives.
 */
package live.alist.mpv.ui.browser.dialogs

internal object DefaultContentType2 : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
