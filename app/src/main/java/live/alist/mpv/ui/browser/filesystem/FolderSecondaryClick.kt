/*
 * Passes its bound folder to the folder callback, with the same effect as FolderClickHandler on
 * invoke.
 */
package live.alist.mpv.ui.browser.filesystem

import live.alist.mpv.domain.browser.FileSystemItem

internal class FolderSecondaryClick(
    private val onFolderClick: (FileSystemItem.Folder) -> Unit,
    private val folder: FileSystemItem.Folder,
) : () -> Unit {
    override fun invoke() {
        onFolderClick.invoke(folder)
    }
}
