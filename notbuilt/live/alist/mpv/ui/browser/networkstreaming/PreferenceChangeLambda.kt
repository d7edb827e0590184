/*
 * A one-argument callback bound to one BrowserPreferences instance that casts each incoming value
 * to the type its classId expects before handing both on.
 */
package live.alist.mpv.ui.browser.networkstreaming

import live.alist.mpv.preferences.BrowserPreferences
import live.alist.mpv.preferences.FolderSortType
import live.alist.mpv.preferences.MediaLayoutMode
import live.alist.mpv.preferences.NetworkItemOrder
import live.alist.mpv.preferences.SortOrder

// Forwards a changed preference value to the handler chosen by classId.
class PreferenceChangeLambda(
    val preferences: BrowserPreferences,
    val classId: Int,
) : (Any?) -> Any? {
    /**
     * Branches 0 to 3 take the four preference enums, and any other classId treats value as
     * Boolean. A null value fails every cast, since none of the target types is nullable.
     */
    override fun invoke(value: Any?): Any? =
        when (classId) {
            0 -> NetworkBrowserScreen.onFolderSortTypeChanged(preferences, value as FolderSortType)
            1 -> NetworkBrowserScreen.onSortOrderChanged(preferences, value as SortOrder)
            2 -> NetworkBrowserScreen.onNetworkItemOrderChanged(preferences, value as NetworkItemOrder)
            3 -> NetworkBrowserScreen.onMediaLayoutModeChanged(preferences, value as MediaLayoutMode)
            else -> onBooleanPreferenceChanged(preferences, value as Boolean)
        }
}
