/*
 * Merges the paths of the selected folders into the stored folder blacklist, then clears the
 * selection, refreshes the view model and shows a short confirmation toast.
 */
package live.alist.mpv.ui.browser.folderlist

import android.content.Context
import android.widget.Toast
import live.alist.mpv.R
import live.alist.mpv.domain.media.model.VideoFolder
import live.alist.mpv.preferences.FoldersPreferences
import live.alist.mpv.ui.browser.selection.SelectionManager

internal fun blacklistSelectedFolders(
    selectionManager: SelectionManager<VideoFolder, String>,
    foldersPreferences: FoldersPreferences,
    viewModel: FolderListViewModel,
    context: Context
) {
    val itemsToBlacklist = selectionManager.getSelectedItems()
    // Working on a set copy means a path that is already blacklisted, or selected twice, is kept
    // only once; writing it back replaces the whole stored set.
    val currentBlacklist = foldersPreferences.blacklistedFolders.get().toMutableSet()
    itemsToBlacklist.forEach { folder ->
        currentBlacklist.add(folder.path)
    }
    foldersPreferences.blacklistedFolders.set(currentBlacklist)
    selectionManager.clear()
    viewModel.refresh()
    Toast.makeText(context, context.getString(R.string.pref_folders_blacklisted), Toast.LENGTH_SHORT).show()
}
