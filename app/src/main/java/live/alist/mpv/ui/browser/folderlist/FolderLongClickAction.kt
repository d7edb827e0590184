package live.alist.mpv.ui.browser.folderlist

import live.alist.mpv.domain.media.model.VideoFolder

// Passes the folder to the long-click callback.
internal class FolderLongClickAction(onFolderLongClick: (VideoFolder) -> Unit, folder: VideoFolder) : Function0<Any?> {
    val onFolderLongClick: (VideoFolder) -> Unit = onFolderLongClick
    val folder: VideoFolder = folder

    fun performLongClick() {
        this.onFolderLongClick.invoke(this.folder)
    }

    /**
     * Satisfies Function0<Any?>, which needs a returned value. Unit is returned after the callback
     * finishes.
     */
    override fun invoke(): Any? {
        performLongClick()
        return Unit
    }
}
