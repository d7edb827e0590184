/*
 * Holds a folder callback, one folder and a selector. On invoke it hands the callback and folder
 * to one of eight FolderListScreenKt functions and returns whatever that function returns.
 */
package live.alist.mpv.ui.browser.folderlist

import live.alist.mpv.domain.media.model.VideoFolder

// Runs one of the folder callbacks; class_id selects which one.
class FolderListLambda0(onFolderClick: (VideoFolder) -> Unit, folder: VideoFolder, i: Int) : Function0<Any?> {
    /**
     * This is fixed at construction. Values 0 to 6 pick their matching function, and any other
     * value, such as 7, -1 or 12, falls to folderAction7.
     */
    val class_id: Int = i
    val onFolderClick: (VideoFolder) -> Unit = onFolderClick
    val folder: VideoFolder = folder

    override fun invoke(): Any? {
        return when (this.class_id) {
            0 -> FolderListScreenKt.folderAction0(this.onFolderClick, this.folder)
            1 -> FolderListScreenKt.folderAction1(this.onFolderClick, this.folder)
            2 -> FolderListScreenKt.folderAction2(this.onFolderClick, this.folder)
            3 -> FolderListScreenKt.folderAction3(this.onFolderClick, this.folder)
            4 -> FolderListScreenKt.folderAction4(this.onFolderClick, this.folder)
            5 -> FolderListScreenKt.folderAction5(this.onFolderClick, this.folder)
            6 -> FolderListScreenKt.folderAction6(this.onFolderClick, this.folder)
            else -> FolderListScreenKt.folderAction7(this.onFolderClick, this.folder)
        }
    }
}
