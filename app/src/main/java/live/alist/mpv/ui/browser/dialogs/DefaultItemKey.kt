/*
 * Function object returning null for every item, ignoring the argument.
 */
package live.alist.mpv.ui.browser.dialogs

internal object DefaultItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
