package live.alist.mpv.musicml.entity.data

import live.alist.mpv.musicml.localdata.data.album.XyAlbum
import live.alist.mpv.musicml.localdata.data.artist.XyArtist
import live.alist.mpv.musicml.localdata.data.music.XyMusic

/** The results of one search: songs, albums and artists (null where that part of the search failed). */
data class SearchData(
    var musics: List<XyMusic>? = null,
    var albums: List<XyAlbum>? = null,
    var artists: List<XyArtist>? = null,
)
