/*
 * Holds a folder and its click callback, and hands that folder to the callback whenever the action
 * is invoked.
 */
package live.alist.mpv.ui.browser.filesystem

import live.alist.mpv.domain.browser.FileSystemItem

internal class FolderClickAction2(
    val onFolderClick: (FileSystemItem.Folder) -> Unit,
    val folder: FileSystemItem.Folder,
) : () -> Unit {

    fun perform() {
        onFolderClick(folder)
    }

    override fun invoke() {
        perform()
    }
}
