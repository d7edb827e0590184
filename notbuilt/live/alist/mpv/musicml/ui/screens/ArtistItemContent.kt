/*
 * Renders one lazy-list row as an artist card, with the row index choosing the artist from items.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import live.alist.mpv.musicml.localdata.data.artist.XyArtist
import live.alist.mpv.musicml.router.Navigator
import live.alist.mpv.musicml.ui.components.MusicArtistCardComponent

class ArtistItemContent(
    private val items: List<XyArtist>,
    private val navigator: Navigator,
) : @Composable LazyItemScope.(Int) -> Unit
{
  @Composable
  override fun invoke(
      scope: LazyItemScope,
      index: Int
  ) {
    val item = items[index]
    // Both callbacks are remembered; the navigate action is keyed on both navigator and item, so a
    // change to either rebuilds it.
    MusicArtistCardComponent(
        onClick = remember(item) { artistClickAction(item) },
        onNavigate = remember(navigator, item) { artistNavigateAction(navigator, item) }
    )
  }
}
