/*
 * Captures the folder, file and storage volume lists, the context, the selection state and the
 * select callback. When run as a LazyListScope builder, it passes them with that scope to one of
 * two item-emitting functions.
 */
package live.alist.mpv.ui.browser.dialogs

import android.content.Context
import android.os.storage.StorageVolume
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import java.io.File

class FilePickerDialogLambda17(
    val showHeader: Boolean,
    val folders: List<File>,
    val files: List<File>,
    val shortcuts: List<StorageVolume>,
    val context: Context,
    val state: MutableState<String?>,
    val onSelect: (File) -> Unit,
    val classId: Int,
) : Function1<LazyListScope, kotlin.Unit> {

    /**
     * classId 0 uses filePickerListItems; every other value, not only 1, uses
     * danmakuFilePickerListItems.
     */
    override operator fun invoke(lazyListScope: LazyListScope): Unit {
        // classId selects which dialog's lambda this instance stands for
        return when (classId) {
            0 -> filePickerListItems(
                this.showHeader, this.folders, this.files, this.shortcuts,
                this.context, this.state, this.onSelect, lazyListScope
            )
            else -> danmakuFilePickerListItems(
                this.showHeader, this.folders, this.files, this.shortcuts,
                this.context, this.state, this.onSelect, lazyListScope
            )
        }
    }
}
