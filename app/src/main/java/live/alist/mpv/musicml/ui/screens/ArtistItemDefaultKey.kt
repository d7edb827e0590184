/*
 * Key function that returns null for every artist, whatever artist is passed.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.localdata.data.artist.XyArtist

object ArtistItemDefaultKey : (XyArtist) -> Nothing? {
  override fun invoke(artist: XyArtist): Nothing? = null
}
