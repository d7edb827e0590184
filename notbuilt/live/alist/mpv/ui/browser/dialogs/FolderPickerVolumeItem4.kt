/*
 * Draws one storage-volume row of a lazy list. It casts the item at the index to a StorageVolume,
 * resolves the volume's path, and passes a remembered callback that writes that path into the
 * shared selected-path state.
 */
package live.alist.mpv.ui.browser.dialogs

import android.content.Context
import android.os.storage.StorageVolume
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import live.alist.mpv.utils.storage.StorageVolumeUtils

class FolderPickerVolumeItem4(
    private val items: List<Any>,
    private val context: Context,
    private val selectedPath: MutableState<String>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws ClassCastException if the item at this index is not a StorageVolume.
        val volume = items[index] as StorageVolume
        // Volumes without a resolvable path are not shown
        val volPath = StorageVolumeUtils.getVolumePath(volume) ?: return
        // Keyed on the resolved path, so a volume whose path changes gets a new callback.
        val onSelect = remember(selectedPath, volPath) {
            StorageVolumeSelect(volPath, selectedPath)
        }
        StorageVolumeItem(
            context = context,
            volume = volume,
            volPath = volPath,
            onSelect = onSelect,
        )
    }
}
