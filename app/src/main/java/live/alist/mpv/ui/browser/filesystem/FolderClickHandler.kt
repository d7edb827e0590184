/*
 * Binds one folder to a folder callback, so invoking the handler passes that folder to the
 * callback.
 */
package live.alist.mpv.ui.browser.filesystem

import live.alist.mpv.domain.browser.FileSystemItem

internal class FolderClickHandler(
    private val onFolderClick: (FileSystemItem.Folder) -> Unit,
    private val folder: FileSystemItem.Folder,
) : () -> Unit {
    override fun invoke() {
        onFolderClick.invoke(folder)
    }
}
