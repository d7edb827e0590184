/*
 * A key function that returns null for every argument it receives.
 */
package live.alist.mpv.musicml.ui.components

object ArtistItemListDefaultKey : Function1<Any?, Nothing?> {
    override fun invoke(p1: Any?): Nothing? = null
}
