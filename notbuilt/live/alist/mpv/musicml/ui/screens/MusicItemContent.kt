/*
 * Renders one lazy-list row as a music item: it takes the track from items by index, remembers its
 * callbacks per track, and recomputes the downloaded and previewing flags on each composition.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.ui.components.MusicItemComponent

class MusicItemContent(
    private val items: List<XyMusic>,
    private val onDownloadMusicIdList: () -> List<String>,
    private val musicController: MusicController,
    private val onFavoriteList: () -> Unit,
    private val onAddMusic: (XyMusic) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit
{
  @Composable
  override fun invoke(scope: LazyItemScope, index: Int) {
    val item = items[index]
    MusicItemComponent(
        item = item,
        onFavoriteClick = remember(onFavoriteList, item) { musicFavoriteClick(onFavoriteList, item) },
        downloaded = item.itemId in onDownloadMusicIdList(),
        isPreviewing = item.itemId == musicController.musicInfo?.itemId,
        onAddClick = remember(onAddMusic, item) { musicAddClick(onAddMusic, item) },
        onMoreClick = remember(item) { musicMoreClick(item) },
        onMenuClick = remember(item) { musicMenuClick(item) }
    )
  }
}
