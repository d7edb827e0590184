/*
 * Key function that ignores its item and always returns null.
 */
package live.alist.mpv.musicml.ui.screens

object DefaultItemKey : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
