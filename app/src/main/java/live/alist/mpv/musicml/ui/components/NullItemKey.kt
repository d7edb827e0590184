/*
 * A key function that ignores its item and always returns null.
 */
package live.alist.mpv.musicml.ui.components

internal object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
