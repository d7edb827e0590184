/*
 * Opens an artist page using the id passed at call time and the stored artist's name, which
 * becomes an empty string when null.
 */
package live.alist.mpv.musicml.ui.screens

import kotlin.Unit
import live.alist.mpv.musicml.localdata.data.artist.XyArtist
import live.alist.mpv.musicml.router.ArtistInfo
import live.alist.mpv.musicml.router.Navigator

internal class SearchResultArtistNavigation(
    private val navigator: Navigator,
    private val artist: XyArtist,
) : (String) -> Unit {
    override fun invoke(artistId: String) {
        navigator.navigate(
            ArtistInfo(
                artistId,
                artist.name ?: "",
            ),
        )
    }
}
