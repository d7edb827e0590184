/*
 * Function that ignores its argument and always returns null.
 */
package live.alist.mpv.musicml.ui.screens

internal object NullKeyFunction : Function1<Any?, Nothing?> {
    override fun invoke(p1: Any?): Nothing? = null
}
