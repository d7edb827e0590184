/*
 * Wraps a text value and a selector as a two-argument function that forwards the text, a Composer
 * and an Int to one of two screen functions.
 */
package live.alist.mpv.ui.browser.networkstreaming

import androidx.compose.runtime.Composer

class NetworkBrowserScreenKtExternalSyntheticLambda1(
    val text: String,
    val classId: Int,
) : Function2<Any?, Any?, Any?> {
    // classId selects which screen lambda this instance forwards to
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        // An argument of the wrong type makes this cast throw before either target runs.
        val composer = obj as Composer
        val intValue = obj2 as Int
        // Only 0 picks screenLambda1; any other value, not just 1, picks screenLambda2.
        return when (classId) {
            0 -> NetworkBrowserScreenKt.screenLambda1(text, composer, intValue)
            else -> NetworkBrowserScreenKt.screenLambda2(text, composer, intValue)
        }
    }
}
