/*
 * Renders the storage-volume row at a list index. The row is shown only when the volume resolves
 * to a path. The row gets an action that stores that path in the shared selected-path state.
 */
package live.alist.mpv.ui.browser.dialogs

import android.content.Context
import android.os.storage.StorageVolume
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import live.alist.mpv.utils.storage.StorageVolumeUtils

internal class StorageVolumeItemContent(
    private val items: List<StorageVolume>,
    private val context: Context,
    private val selectedPath: MutableState<String>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]

        // Volumes without a resolvable path are not shown
        val volumePath = StorageVolumeUtils.getVolumePath(item)
        // When the path is null, this item composes nothing at all.
        if (volumePath != null) {
            // The action is keyed on the path, so it is rebuilt only when the resolved path or the
            // state changes.
            val selectVolumeAction = remember(selectedPath, volumePath) { SelectVolumeAction(volumePath, selectedPath) }
            StorageVolumeItem(context, item, volumePath, selectVolumeAction)
        }
    }
}
