/*
 * Casts both the captured value and the argument according to the class id before forwarding. Id 0
 * expects a back stack and a VideoFolder, and id 1 expects a SelectionManager and a VideoFolder.
 * Any other id expects AppearancePreferences and a Boolean.
 */
package live.alist.mpv.ui.browser.folderlist

import androidx.navigation3.runtime.NavBackStack
import live.alist.mpv.domain.media.model.VideoFolder
import live.alist.mpv.preferences.AppearancePreferences
import live.alist.mpv.ui.browser.selection.SelectionManager

// The class id picks which lambda body runs and how the captured value is cast.
class `FolderListScreen$$ExternalSyntheticLambda17`(obj: Any?, i: Int) : Function1<Any?, Any?> {
    @JvmField val `$r8$classId`: Int = i
    @JvmField val `f$0`: Any? = obj

    override fun invoke(obj: Any?): Any? {
        val i = `$r8$classId`
        val obj2 = `f$0`
        // A wrong pairing of id and captured value fails with a cast exception only when invoked,
        // not at construction.
        return when (i) {
            0 -> FolderListScreen.`$r8$lambda$mHWZ6Q27I_ntLU8k_qdemBgUNRg`(obj2 as NavBackStack<*>, obj as VideoFolder)
            1 -> FolderListScreen.`$r8$lambda$wrZp66DhDLS2cfytgKRsmcmSxV8`(obj2 as SelectionManager<*, *>, obj as VideoFolder)
            else -> `$r8$lambda$GOom9o22qBKDwlYFEIWF_shzOwU`(obj2 as AppearancePreferences, obj as Boolean)
        }
    }
}
