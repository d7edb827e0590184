/*
 * A key function that returns null for every item it is given.
 */
package live.alist.mpv.ui.browser.folderlist

object ItemsDefaultKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
