/*
 * Binds one folder to a folder callback behind a no-argument Function0 that a click handler can
 * call.
 */
package live.alist.mpv.ui.browser.folderlist

import live.alist.mpv.domain.media.model.VideoFolder

// Passes the folder to the click callback.
internal class FolderClickAction2(onFolderClick: (VideoFolder) -> Unit, folder: VideoFolder) : Function0<Any?> {
    val onFolderClick: (VideoFolder) -> Unit = onFolderClick
    val folder: VideoFolder = folder

    fun performClick() {
        this.onFolderClick.invoke(this.folder)
    }

    override fun invoke(): Any? {
        performClick()
        // The callback's own result is dropped, so callers always get Unit.
        return Unit
    }
}
