/*
 * Debounced favorite click for an album: an accepted click launches a coroutine that sends the
 * current favorite flag and album id to FavoriteCoordinator, then stores the Boolean it returns in
 * the view model.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.alist.mpv.musicml.api.client.FavoriteCoordinator
import live.alist.mpv.musicml.common.enums.MusicTypeEnum
import live.alist.mpv.musicml.localdata.data.album.XyAlbum
import live.alist.mpv.musicml.viewmodel.AlbumInfoViewModel

internal class ComposeClickAction(
    private val debounceInterval: Long,
    private val lastClickTime: MutableLongState,
    private val coroutineScope: CoroutineScope,
    private val albumInfoViewModel: AlbumInfoViewModel,
) : () -> Unit {
    override fun invoke() {
        val currentTimeMillis = System.currentTimeMillis()
        // Ignore clicks that arrive within the debounce interval
        if (currentTimeMillis - debounceInterval >= this.lastClickTime.longValue) {
            this.coroutineScope.launch {
                val coordinator = FavoriteCoordinator
                val dataSourceManager = this@ComposeClickAction.albumInfoViewModel.dataSourceManager
                val type = MusicTypeEnum.ALBUM
                val xyAlbumInfoData: XyAlbum? = this@ComposeClickAction.albumInfoViewModel.xyAlbumInfoData
                // With no album loaded, an empty id is still sent.
                val itemId = xyAlbumInfoData?.itemId ?: ""
                val ifFavorite = this@ComposeClickAction.albumInfoViewModel.ifFavorite
                val musicController = this@ComposeClickAction.albumInfoViewModel.musicController
                val booleanValue = coordinator.setFavoriteData(dataSourceManager, type, itemId, ifFavorite, musicController)
                this@ComposeClickAction.albumInfoViewModel.updateIfFavorite(booleanValue)
            }
            // The time is stored at launch, not when the request ends, so only elapsed time limits
            // repeat clicks.
            this.lastClickTime.longValue = currentTimeMillis
        }
    }
}
