/*
 * Single-argument callback bound to one BrowserPreferences instance. The class id decides both
 * which function receives the preferences and how the argument is cast. Id 0 takes a
 * FolderSortType and id 1 a SortOrder, both in FolderListScreen. Ids 2 to 7 and every other id
 * take a Boolean and call unqualified functions.
 */
package live.alist.mpv.ui.browser.folderlist

import live.alist.mpv.preferences.BrowserPreferences
import live.alist.mpv.preferences.FolderSortType
import live.alist.mpv.preferences.SortOrder

// The class id picks which preference callback runs with the captured preferences.
class `FolderListScreen$$ExternalSyntheticLambda27`(browserPreferences: BrowserPreferences, i: Int) :
    Function1<Any?, Any?> {
    @JvmField val `$r8$classId`: Int = i
    @JvmField val `f$0`: BrowserPreferences = browserPreferences

    override fun invoke(obj: Any?): Any? {
        val i = `$r8$classId`
        val browserPreferences = `f$0`
        return when (i) {
            0 -> FolderListScreen.`$r8$lambda$cxWod5qpebIlbwwdExLKO76RCKs`(browserPreferences, obj as FolderSortType)
            1 -> FolderListScreen.`$r8$lambda$7yzeq_0DXyVRhY7rFKsb2hI3YhU`(browserPreferences, obj as SortOrder)
            // Ids 2 to 7 and the else branch all cast to Boolean. A wrong id among them therefore
            // reaches a different function with no cast error to reveal it.
            2 -> `$r8$lambda$GpYrbyVLJ30GAcaxUx2HZIaSUg8`(browserPreferences, obj as Boolean)
            3 -> `$r8$lambda$turBB1YnQFp2iTxE5UMfiD6NjCs`(browserPreferences, obj as Boolean)
            4 -> `$r8$lambda$slPmuEg7bNRFZueDxhTxPZhWzLM`(browserPreferences, obj as Boolean)
            5 -> `$r8$lambda$Bk47nY5hLnDq8H9c6gP4qwuAMRs`(browserPreferences, obj as Boolean)
            6 -> `$r8$lambda$PrNgTTM6grrWh9anj9_dILYsdlQ`(browserPreferences, obj as Boolean)
            7 -> `$r8$lambda$aWIfqDwpz0a6fGi0F5bml05H1ls`(browserPreferences, obj as Boolean)
            else -> `$r8$lambda$_6dZP4yzvxfN_UIVj4zQKh8RxWU`(browserPreferences, obj as Boolean)
        }
    }
}
