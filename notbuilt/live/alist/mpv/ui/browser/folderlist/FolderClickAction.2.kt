package live.alist.mpv.ui.browser.folderlist

import live.alist.mpv.domain.media.model.VideoFolder

/**
 * Click callback for a folder item in the LazyList.
 * Captures the item it was created for so it can be remembered per folder.
 */
internal class FolderClickAction(
    private val onFolderClick: (VideoFolder) -> Unit,
    private val folder: VideoFolder,
) : () -> Unit {
    /**
     * Forwards the captured folder; remembered per folder, so recomposition reuses the same
     * callback.
     */
    override fun invoke() {
        onFolderClick(folder)
    }
}
