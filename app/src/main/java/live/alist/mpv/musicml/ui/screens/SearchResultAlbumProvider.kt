/*
 * Supplier that returns, on every call, the album it was built with.
 */
package live.alist.mpv.musicml.ui.screens

import kotlin.jvm.functions.Function0
import live.alist.mpv.musicml.localdata.data.album.XyAlbum

internal class SearchResultAlbumProvider(
    private val album: XyAlbum,
) : Function0<XyAlbum> {
    override fun invoke(): XyAlbum = album
}
