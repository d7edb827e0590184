/*
 * Content-type function that returns null for every item it is given.
 */
package live.alist.mpv.ui.browser.playlist

object PlaylistFilterRowNullContentType : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
