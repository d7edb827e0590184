/*
 * Captures the folder and video lists, both click callbacks, card settings and a selection state.
 * On invoke it feeds them, together with the supplied lazy scope, to the grid builder for class_id
 * 0 or the list builder for any other id.
 */
package live.alist.mpv.ui.browser.folderlist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import live.alist.mpv.ui.browser.cards.VideoCardUiConfig

// Builds the folder and video content in a grid (class_id 0) or a list.
class FolderListLambda20(
    videoFolders: ArrayList<*>,
    videos: ArrayList<*>,
    onFolderClick: Function1<*, *>,
    onFolderLongClick: Function1<*, *>,
    config: VideoCardUiConfig,
    selectedFolders: State<*>,
    i: Int
) : Function1<Any?, Any?> {
    val class_id: Int = i
    val videoFolders: ArrayList<*> = videoFolders
    val videos: ArrayList<*> = videos
    val onFolderClick: Function1<*, *> = onFolderClick
    val onFolderLongClick: Function1<*, *> = onFolderLongClick
    val config: VideoCardUiConfig = config
    /**
     * This is passed on as the State holder itself, not as a value read from it.
     */
    val selectedFolders: State<*> = selectedFolders

    override fun invoke(obj: Any?): Any? {
        return when (this.class_id) {
            // Any id other than 0 expects a LazyListScope, and a mismatched scope fails the cast.
            0 -> FolderListScreenKt.folderGridContentWithState(this.videoFolders, this.videos, this.onFolderClick, this.onFolderLongClick, this.config, this.selectedFolders, obj as LazyGridScope)
            else -> FolderListScreenKt.folderListContentWithState(this.videoFolders, this.videos, this.onFolderClick, this.onFolderLongClick, this.config, this.selectedFolders, obj as LazyListScope)
        }
    }
}
