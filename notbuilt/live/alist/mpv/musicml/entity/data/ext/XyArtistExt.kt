/*
 * Maps a Subsonic ArtistID3 to a local XyArtist, using caller-supplied picture and backdrop URLs
 * and marking it as a favourite when starred is not blank.
 */
package live.alist.mpv.musicml.entity.data.ext

import live.alist.mpv.musicml.api.client.subsonic.data.ArtistID3
import live.alist.mpv.musicml.localdata.data.artist.XyArtist

fun ArtistID3.convertToArtist(
    pic: String?,
    backdrop: String?,
    index: String? = null,
    connectionId: Long,
): XyArtist {
    // A null index is stored as an empty string.
    return XyArtist(
        itemId = id,
        pic = pic,
        backdrop = backdrop,
        name = name,
        connectionId = connectionId,
        index = index ?: "",
        ifFavoriteBoolean = !starred.isNullOrBlank()
    )
}
