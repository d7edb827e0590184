package live.alist.mpv.musicml.entity.data

import live.alist.mpv.musicml.localdata.data.album.XyAlbum
import live.alist.mpv.musicml.localdata.data.music.XyMusic

/** The results of one search: songs and albums (null where that part of the search failed). */
data class SearchData(
    var musics: List<XyMusic>? = null,
    var albums: List<XyAlbum>? = null,
)
