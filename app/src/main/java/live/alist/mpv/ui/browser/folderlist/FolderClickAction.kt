package live.alist.mpv.ui.browser.folderlist

import live.alist.mpv.domain.media.model.VideoFolder

/**
 * Click callback for a folder item in the LazyList.
 * Captures the item it was created for so it can be remembered per folder.
 */
internal class FolderClickAction(onFolderClick: (VideoFolder) -> Unit, folder: VideoFolder) : () -> Unit {
    val onFolderClick: (VideoFolder) -> Unit = onFolderClick
    val folder: VideoFolder = folder

    /**
     * Invokes the callback with the folder captured at construction, never a later one.
     */
    fun performClick() {
        this.onFolderClick.invoke(this.folder)
    }

    /**
     * Forwards the captured folder; remembered per folder, so recomposition reuses the same
     * callback.
     */
    override fun invoke() {
        performClick()
    }
}
