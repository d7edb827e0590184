/*
 * Binds one folder to a click callback; invoking it, directly or through perform, passes that
 * folder on.
 */
package live.alist.mpv.ui.browser.filesystem

import live.alist.mpv.domain.browser.FileSystemItem

internal class FolderClickAction1(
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
