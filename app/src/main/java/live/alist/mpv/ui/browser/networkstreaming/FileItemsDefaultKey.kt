/*
 * Ignores the item and always returns null as its key.
 */
package live.alist.mpv.ui.browser.networkstreaming

object FileItemsDefaultKey : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
