/*
 * Works like the plain folder item renderer but also carries card settings and a selection State.
 * Invoke sends these, with the caller's item scope, Int, Composer and Int, to
 * folderGridItemWithConfig for class_id 0 or to folderItemWithConfig for any other id.
 */
package live.alist.mpv.ui.browser.folderlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import live.alist.mpv.ui.browser.cards.VideoCardUiConfig

// Renders a configured item in a grid (class_id 0) or a list.
class FolderListLambda5(videoFolders: List<*>, onFolderClick: Function1<*, *>, config: VideoCardUiConfig, selectedFolders: State<*>, i: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Only 0 selects the grid version; 1, -1 or any other value selects the list version.
     */
    val class_id: Int = i
    val videoFolders: List<*> = videoFolders
    val onFolderClick: Function1<*, *> = onFolderClick
    val config: VideoCardUiConfig = config
    val selectedFolders: State<*> = selectedFolders

    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?, obj4: Any?): Any? {
        return when (this.class_id) {
            0 -> FolderListScreenKt.folderGridItemWithConfig(this.videoFolders, this.onFolderClick, this.config, this.selectedFolders, obj as LazyGridItemScope, obj2 as Int, obj3 as Composer, obj4 as Int)
            else -> FolderListScreenKt.folderItemWithConfig(this.videoFolders, this.onFolderClick, this.config, this.selectedFolders, obj as LazyItemScope, obj2 as Int, obj3 as Composer, obj4 as Int)
        }
    }
}
