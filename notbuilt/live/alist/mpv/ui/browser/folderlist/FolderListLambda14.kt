/*
 * Captures everything a folder section needs, then passes it to folderGridContent or
 * folderListContent when called with a lazy layout scope, so the same captured state can fill a
 * grid or a list. The scope is the only value supplied at call time; everything else comes from
 * the constructor.
 */
package live.alist.mpv.ui.browser.folderlist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import live.alist.mpv.domain.media.model.VideoFolder
import live.alist.mpv.ui.browser.selection.SelectionManager

// Builds the folder content in a grid (class_id 0) or a list.
class FolderListLambda14(
    items: List<*>,
    title: String,
    videoFolders: List<*>,
    selectionManager: SelectionManager<VideoFolder>,
    gesturesEnabled: Boolean,
    onFolderClick: Function1<*, *>,
    onFolderLongClick: Function1<*, *>,
    i: Int
) : Function1<Any?, Any?> {
    val class_id: Int = i
    val items: List<*> = items
    val title: String = title
    val videoFolders: List<*> = videoFolders
    val selectionManager: SelectionManager<VideoFolder> = selectionManager
    val gesturesEnabled: Boolean = gesturesEnabled
    val onFolderClick: Function1<*, *> = onFolderClick
    val onFolderLongClick: Function1<*, *> = onFolderLongClick

    override fun invoke(obj: Any?): Any? {
        return when (this.class_id) {
            // The scope cast must match the branch. A LazyListScope handed to class_id 0, or a
            // grid scope handed to any other id, throws ClassCastException.
            0 -> FolderListScreenKt.folderGridContent(this.items, this.title, this.videoFolders, this.selectionManager, this.gesturesEnabled, this.onFolderClick, this.onFolderLongClick, obj as LazyGridScope)
            else -> FolderListScreenKt.folderListContent(this.items, this.title, this.videoFolders, this.selectionManager, this.gesturesEnabled, this.onFolderClick, this.onFolderLongClick, obj as LazyListScope)
        }
    }
}
