/*
 * Pushes MainScreen onto the typed back stack, but only when the caller reports no existing
 * entries.
 */
package live.alist.mpv

import androidx.navigation3.runtime.NavBackStack
import live.alist.mpv.presentation.Screen
import live.alist.mpv.ui.browser.MainScreen

internal fun addMainScreenIfNoEntries(
    hasNavEntries: Boolean,
    typedBackstack: NavBackStack<Screen>,
) {
    if (!hasNavEntries) {
        typedBackstack.add(MainScreen)
    }
}
