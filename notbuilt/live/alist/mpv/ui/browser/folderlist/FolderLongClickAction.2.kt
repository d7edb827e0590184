package live.alist.mpv.ui.browser.folderlist

import live.alist.mpv.domain.media.model.VideoFolder

/**
 * Long-click callback for a folder item in the LazyList.
 * Captures the item it was created for so it can be remembered per folder.
 */
internal class FolderLongClickAction(
    private val onFolderLongClick: (VideoFolder) -> Unit,
    private val folder: VideoFolder,
) : () -> Unit {
    /**
     * Forwards the captured folder, so one remembered instance serves every recomposition of its
     * item.
     */
    override fun invoke() {
        onFolderLongClick(folder)
    }
}
