/*
 * Binds one folder to a long-click callback, and invoking the action or calling perform sends that
 * folder to it.
 */
package live.alist.mpv.ui.browser.filesystem

import live.alist.mpv.domain.browser.FileSystemItem

internal class FolderLongClickAction1(
    val onFolderLongClick: (FileSystemItem.Folder) -> Unit,
    val folder: FileSystemItem.Folder,
) : () -> Unit {

    fun perform() {
        onFolderLongClick(folder)
    }

    override fun invoke() {
        perform()
    }
}
