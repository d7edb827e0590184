/*
 * A one-argument function object that captures two values and, when called, forwards them plus its
 * single argument to one of five targets chosen by classId, across AniCliSectionKt,
 * NetworkBrowserScreen and NetworkStreamingScreen. The argument's expected type changes with the
 * branch: a keyboard action scope, a NetworkFileTypeFilter, a String, a PathComponent or a
 * LazyListScope. The same class therefore serves plain callbacks as well as lazy list builders.
 */
package live.alist.mpv.ui.browser.networkstreaming

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation3.runtime.NavBackStack
import live.alist.mpv.domain.browser.PathComponent
import live.alist.mpv.preferences.BrowserPreferences
import live.alist.mpv.ui.browser.selection.SelectionManager

class AniCliSectionKtExternalSyntheticLambda30(
    val first: Any?,
    val second: Any?,
    val classId: Int
) : (Any?) -> Any? {
    /**
     * Each branch passes first, then second, then the argument. A classId of 4, or any other
     * unmatched value, reaches the NetworkStreamingScreen branch, which expects a List and a
     * NavBackStack. Null passes every cast here because all the casts are to nullable types.
     */
    override fun invoke(argument: Any?): Any? {
        // classId selects which captured lambda body this instance forwards to
        return when (classId) {
            0 -> AniCliSectionKt.`$r8$lambda$Dj0poJt_D7flotajlU_f1z17R8w`(
                first as SoftwareKeyboardController?,
                second as Function0<*>?,
                argument as KeyboardActionScope?
            )
            1 -> NetworkBrowserScreen.`$r8$lambda$ih5C00OfZcrCUEBgNl1F5DeB9Zk`(
                first as BrowserPreferences?,
                second as State<*>?,
                argument as NetworkFileTypeFilter?
            )
            2 -> NetworkBrowserScreen.`$r8$lambda$vsc8mf0wOfDuuexj_FZlgfVK5f0`(
                first as NetworkBrowserScreen?,
                second as NavBackStack<*>?,
                argument as String?
            )
            3 -> NetworkBrowserScreen.`$r8$lambda$2Gtar9T2F6WXSykxe0o8fdsbn5s`(
                first as SelectionManager<*, *>?,
                second as Function1<*, *>?,
                argument as PathComponent?
            )
            else -> NetworkStreamingScreen.`$r8$lambda$s0zo27vYu5fQRab8NnerGIzqezI`(
                first as List<*>?,
                second as NavBackStack<*>?,
                argument as LazyListScope?
            )
        }
    }
}
