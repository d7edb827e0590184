/*
 * Callback that Navigator invokes with the new destination after each navigate or goBack.
 */
package live.alist.mpv.musicml.router

import androidx.navigation3.runtime.NavKey

interface OnDestinationChangedListener {
    fun onDestinationChanged(navigator: Navigator, destination: NavKey)
}
