/*
 * Renders one lazy-list row as an album card, with the row index choosing the album from items.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import live.alist.mpv.musicml.localdata.data.album.XyAlbum
import live.alist.mpv.musicml.router.Navigator
import live.alist.mpv.musicml.ui.components.MusicAlbumCardComponent

class AlbumItemContent(
    private val items: List<XyAlbum>,
    private val navigator: Navigator,
) : @Composable LazyItemScope.(Int) -> Unit
{
  @Composable
  override fun invoke(
      scope: LazyItemScope,
      index: Int
  ) {
    // The receiver of the function type arrives as the first invoke parameter, scope.
    val item = items[index]
    // The click action is rebuilt only when the album changes, and the navigate action only when
    // the navigator changes.
    MusicAlbumCardComponent(
        onClick = remember(item) { albumClickAction(item) },
        onNavigate = remember(navigator) { albumNavigateAction(navigator) }
    )
  }
}
