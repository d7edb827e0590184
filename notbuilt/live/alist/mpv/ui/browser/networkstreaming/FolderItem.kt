/*
 * Draws one folder entry of a lazy list. It looks up the folder at the given index, wraps the
 * click and long-click callbacks in remembered actions tied to that folder, and shows a folder
 * card with its selection state. Before drawing, it records in a flag word whether the scope and
 * the index changed, and lets the composer skip the body when nothing relevant changed.
 */
package live.alist.mpv.ui.browser.networkstreaming

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import live.alist.mpv.domain.network.NetworkFile
import live.alist.mpv.ui.browser.cards.NetworkFolderCard

class FolderItem(
    private val items: List<NetworkFile>,
    private val onFolderClick: (NetworkFile) -> Unit,
    private val onItemLongClick: (NetworkFile) -> Unit,
    private val isItemSelected: Function1<Any, Boolean>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // The composer is asked only when the caller left the scope bits unset; 4 records a
        // changed scope and 2 an unchanged one.
        if (dirty and 0x6 == 0) {
            dirty =
                dirty or
                    (
                        if (composer.changed(scope)) {
                            4
                        } else {
                            2
                        }
                    )
        }
        if (dirty and 0x30 == 0) {
            dirty =
                dirty or
                    (
                        if (composer.changed(index)) {
                            32
                        } else {
                            16
                        }
                    )
        }
        // Worked trace: with changed 0 and neither scope nor index changed, dirty becomes 0x12,
        // which masks to 0x12 rather than 0x92, so the body runs. With changed 0x80, dirty becomes
        // 0x92, the first argument is false, and the composer may skip.
        if (composer.shouldExecute(dirty and 0x93 != 0x92, dirty and 0x1)) {
            val folder = items[index]
            NetworkFolderCard(
                folder = folder,
                onClick = remember(onFolderClick, folder) { FolderClickAction(onFolderClick, folder) },
                onLongClick = remember(onItemLongClick, folder) { FolderLongClickAction(onItemLongClick, folder) },
                isSelected = isItemSelected(folder),
                showPlaceholderMetadata = false,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
