/*
 * Shared one-argument function that ignores its input and always returns null.
 */
package live.alist.mpv.musicml.ui.screens

import kotlin.jvm.functions.Function1

object SearchResultItemsDefault : Function1<Any?, Nothing?> {
    override fun invoke(value: Any?): Nothing? = null
}
