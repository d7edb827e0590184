/*
 * Adds one lazy-grid cell per artist, each an artist card whose play and open callbacks call
 * ArtistPlayAction and ArtistOpenAction for that artist.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import live.alist.mpv.musicml.localdata.data.artist.XyArtist
import live.alist.mpv.musicml.router.Navigator
import live.alist.mpv.musicml.ui.components.MusicArtistCardComponent

/**
 * No key lambda is passed, so grid items are keyed by position rather than by artist.
 */
fun LazyGridScope.ArtistInfoGridItem(
    navigator: Navigator,
    items: List<XyArtist>) = items(
    items = items
) { artist ->
    // Callbacks are remembered per artist so the card is not recomposed needlessly
    val actionPlay = remember(artist) { { ArtistPlayAction(artist) } }
    // The onOpen lambda discards its argument and opens the current artist.
    MusicArtistCardComponent(
        modifier = Modifier,
        onPlay = actionPlay,
        enableExpand = true,
        onOpen = remember(navigator, artist) { { _ -> ArtistOpenAction(navigator, artist) } },
    )
}
