/*
 * Maps any value, including null, to null and ignores its argument.
 */
package live.alist.mpv.ui.browser.filesystem

object DefaultItemKey : (Any?) -> Nothing? {
    override fun invoke(value: Any?): Nothing? = null
}
