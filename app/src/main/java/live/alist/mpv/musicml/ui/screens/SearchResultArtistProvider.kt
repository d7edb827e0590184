/*
 * Supplier that returns, on every call, the artist it was built with.
 */
package live.alist.mpv.musicml.ui.screens

import kotlin.jvm.functions.Function0
import live.alist.mpv.musicml.localdata.data.artist.XyArtist

internal class SearchResultArtistProvider(
    private val artist: XyArtist,
) : Function0<XyArtist> {
    override fun invoke(): XyArtist = artist
}
