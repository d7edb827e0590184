/*
 * A supplier that returns the same artist object on every call.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.localdata.data.artist.XyArtist

private class ArtistProvider(private val artist: XyArtist) : () -> XyArtist {
    override fun invoke(): XyArtist = artist
}
