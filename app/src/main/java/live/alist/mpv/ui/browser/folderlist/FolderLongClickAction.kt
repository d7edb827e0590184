package live.alist.mpv.ui.browser.folderlist

import live.alist.mpv.domain.media.model.VideoFolder

/**
 * Long-click callback for a folder item in the LazyList.
 * Captures the item it was created for so it can be remembered per folder.
 */
internal class FolderLongClickAction(onFolderLongClick: (VideoFolder) -> Unit, folder: VideoFolder) : () -> Unit {
    val onFolderLongClick: (VideoFolder) -> Unit = onFolderLongClick
    val folder: VideoFolder = folder

    fun performLongClick() {
        this.onFolderLongClick.invoke(this.folder)
    }

    /**
     * Forwards the captured folder, so one remembered instance serves every recomposition of its
     * item.
     */
    override fun invoke() {
        performLongClick()
    }
}
