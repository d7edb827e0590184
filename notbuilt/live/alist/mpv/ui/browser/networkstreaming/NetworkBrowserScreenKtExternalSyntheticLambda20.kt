/*
 * Pairs a stored one-argument function with a selector and forwards each input, cast to String or
 * Boolean, together with that function to one of three screen functions.
 */
package live.alist.mpv.ui.browser.networkstreaming

class NetworkBrowserScreenKtExternalSyntheticLambda20(
    val function: Function1<*, *>,
    val classId: Int,
) : Function1<Any?, Any?> {
    // classId selects which screen lambda this instance forwards to
    override fun invoke(obj: Any?): Any? {
        // Selector 0 expects a String input; any value besides 0 and 1 reaches screenLambda5.
        return when (classId) {
            0 -> NetworkBrowserScreenKt.screenLambda3(obj as String, function)
            1 -> NetworkBrowserScreenKt.screenLambda4(function, obj as Boolean)
            else -> NetworkBrowserScreenKt.screenLambda5(function, obj as Boolean)
        }
    }
}
