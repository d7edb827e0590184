/*
 * Renders one list row for a given index. It works like the grid cell content, but hands
 * PlaylistTrackListItem an accentColor as well. The click callback is a PlaylistListItemClick
 * cached in the composer's remembered slot. The row is rebuilt only when the change checks say so.
 * An index beyond list_context throws IndexOutOfBoundsException.
 */
package live.alist.mpv.ui.player.controls.components.sheets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import coil3.ImageLoader

class PlaylistListItemContent(private val list_context: List<PlaylistItem>, private val imageLoader: ImageLoader, private val onItemClick: (PlaylistItem) -> Unit, private val isM3UPlaylist: Boolean, private val accentColor: Long) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Record whether the scope and index changed so the item can be skipped otherwise
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }

        // Skipping happens only when dirty masked with 0x93 is exactly 146. If changed is 0 and
        // neither scope nor index changed, dirty is 18, so the masked value 18 lets the row run.
        if (composer.shouldExecute((dirty and 0x93) != 146, (dirty and 1))) {
            val item = list_context[index]
            composer.startReplaceGroup(1422818313)
            val loader = imageLoader
            val invalid = composer.changed(onItemClick) or composer.changedInstance(item)
            var onClick = composer.rememberedValue()
            // The callback is recreated when onItemClick or the item instance differs from last
            // time, or when nothing is stored yet (Composer.Empty). This keeps one stable instance
            // per unchanged row.
            if (invalid || onClick === Composer.Empty) {
                onClick = PlaylistListItemClick(onItemClick, item)
                composer.updateRememberedValue(onClick)
            }

            PlaylistTrackListItem(

                item = item,
                loader = loader,
                onClick = onClick as Function0<Unit>,
                isM3UPlaylist = isM3UPlaylist,
                accentColor = accentColor,
                modifier = null,
                composer,
                0,
                32
            )
            // Closes the group opened with startReplaceGroup; returning here means skipToGroupEnd
            // only runs on the skipped path.
            composer.endReplaceGroup()
            return
        }
        composer.skipToGroupEnd()

    }
}
