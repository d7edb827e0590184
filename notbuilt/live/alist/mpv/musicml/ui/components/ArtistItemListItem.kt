/*
 * Renders one artist card of a lazy grid, looked up by index, and handles its click by first
 * navigating to that artist's info screen, then hiding the sheet and closing the artist list.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.alist.mpv.musicml.localdata.data.artist.XyArtist
import live.alist.mpv.musicml.router.ArtistInfo
import live.alist.mpv.musicml.router.Navigator

class ArtistItemListItem(
    private val items: List<XyArtist>,
    private val navHostController: Navigator,
    private val coroutineScope: CoroutineScope,
    private val sheetState: SheetState,
    private val onSetShowArtistList: Function1<Boolean, Unit>,
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        // An index outside items throws here, before anything is drawn.
        val item = this.items[index]
        // The id comes from the card's click callback rather than from item, and a null artist
        // name reaches ArtistInfo as an empty string.
        MusicArtistCardComponent(
            artist = { item },
            onItemClick = { id ->
                this.navHostController.navigate(
                    ArtistInfo(id = id, name = item.name ?: ""),
                )
                // Hide the sheet, then close the artist list once hiding ends
                coroutineScope
                    .launch {
                        sheetState.hide()
                    }.invokeOnCompletion {
                        // This handler runs when the hide job ends for any reason, including
                        // cancellation, so the list still closes if hiding is interrupted.
                        onSetShowArtistList(false)
                    }
            },
        )
    }
}
