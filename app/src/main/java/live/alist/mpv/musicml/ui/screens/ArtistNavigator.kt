/*
 * Navigates to the artist info route with the given description and the held artist's name, using
 * an empty string when the name is null.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.localdata.data.artist.XyArtist
import live.alist.mpv.musicml.router.ArtistInfo
import live.alist.mpv.musicml.router.Navigator

private class ArtistNavigator(
    private val navigator: Navigator,
    private val artist: XyArtist,
) : (String) -> Unit {
    override fun invoke(des: String) {
        navigator.navigate(ArtistInfo(des, artist.name ?: ""))
    }
}
