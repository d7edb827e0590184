/*
 * Function object that ignores its argument and always returns null.
 */
package live.alist.mpv.ui.browser.filesystem

object DefaultContentType : (Any?) -> Nothing? {
    override fun invoke(value: Any?): Nothing? = null
}
