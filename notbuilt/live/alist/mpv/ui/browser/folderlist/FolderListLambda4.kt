/*
 * Captures the folder list and a click callback, and on invoke renders one lazy item. It uses
 * folderGridItem for class_id 0 or folderItem otherwise, passing along the item scope, the
 * Composer and both Int arguments.
 */
package live.alist.mpv.ui.browser.folderlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer

// Renders a folder item in a grid (class_id 0) or a list.
class FolderListLambda4(i: Int, videoFolders: List<*>, onFolderClick: Function1<*, *>) : Function4<Any?, Any?, Any?, Any?, Any?> {
    val class_id: Int = i
    val videoFolders: List<*> = videoFolders
    val onFolderClick: Function1<*, *> = onFolderClick

    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?, obj4: Any?): Any? {
        return when (this.class_id) {
            // The four arguments must arrive in the order scope, Int, Composer, Int.
            0 -> FolderListScreenKt.folderGridItem(this.videoFolders, this.onFolderClick, obj as LazyGridItemScope, obj2 as Int, obj3 as Composer, obj4 as Int)
            else -> FolderListScreenKt.folderItem(this.videoFolders, this.onFolderClick, obj as LazyItemScope, obj2 as Int, obj3 as Composer, obj4 as Int)
        }
    }
}
