package live.alist.mpv.ui.browser.folderlist

import live.alist.mpv.domain.media.model.VideoFolder

// Passes the folder to the click callback.
internal class FolderClickAction(onFolderClick: (VideoFolder) -> Unit, folder: VideoFolder) : Function0<Any?> {
    val onFolderClick: (VideoFolder) -> Unit = onFolderClick
    val folder: VideoFolder = folder

    /**
     * Invokes the callback with the folder captured at construction, never a later one.
     */
    fun performClick() {
        this.onFolderClick.invoke(this.folder)
    }

    /**
     * Function0<Any?> requires a return value, so Unit follows the click callback.
     */
    override fun invoke(): Any? {
        performClick()
        return Unit
    }
}
