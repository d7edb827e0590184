/*
 * Holds the folder paths hidden from the folder list, stored as one string set.
 */
package live.alist.mpv.preferences

import android.content.Context
import live.alist.mpv.preferences.preference.AndroidPreferenceStore

class FoldersPreferences(context: Context) {
    private val preferenceStore = AndroidPreferenceStore(context)

    /** Folder paths the folder list hides. */
    val blacklistedFolders = preferenceStore.getStringSet("blacklisted_folders", emptySet())
}
