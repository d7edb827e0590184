/*
 * Converts Subsonic songs into local XyMusic rows, and turns an XyMusicExtend into the XyPlayMusic
 * used for playback. Picture and download URLs come from caller-supplied lambdas, not from the
 * song data. Two comma-joining list helpers sit alongside them.
 */
package live.alist.mpv.musicml.entity.data.ext

import live.alist.mpv.musicml.api.client.subsonic.data.SongID3
import live.alist.mpv.musicml.api.client.subsonic.data.Songs
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.localdata.data.music.XyMusicExtend
import live.alist.mpv.musicml.localdata.data.music.XyPlayMusic

/**
 * The playback URL is the extend's filePath, not music.url, and albumId comes from music.album.
 */
fun XyMusicExtend.toPlayerMusic(): XyPlayMusic {
    return XyPlayMusic(
        itemId = music.itemId,
        pic = music.pic,
        name = music.name,
        albumId = music.album,
        albumName = music.albumName,
        container = music.container,
        artists = music.artists,
        artistIds = music.artistIds,
        ifFavoriteStatus = music.ifFavoriteStatus,
        size = music.size,
        url = filePath,
        runTimeTicks = music.runTimeTicks,
        plexPlayKey = music.plexPlayKey
    )
}

/**
 * runTimeTicks is duration times 1000, so 215 gives 215000. The artist string is split on ';' for
 * artists but kept whole for albumArtists.
 */
fun SongID3.toXyMusic(pic: String?, downloadUrl: String, connectionId: Long): XyMusic {
    return XyMusic(
        itemId = id,
        pic = pic,
        name = title,
        url = downloadUrl,
        album = albumId,
        albumName = album,
        genres = genre?.let { listOf(it) },
        connectionId = connectionId,
        artists = artist?.split(";"),
        artistIds = artistId?.let { listOf(it) },
        albumArtists = artist?.let { listOf(it) },
        albumArtistIds = artistId?.let { listOf(it) },
        prodictionYear = year,
        parentIndexNumber = 0,
        ifFavoriteStatus = !starred.isNullOrBlank(),
        mediaSource = true,
        container = "",
        filePath = path,
        bitRate = bitRate,
        indexNumber = 0,
        trackCount = 0,
        size = size,
        runTimeTicks = duration.toLong() * 1000L,
        path = path,
        suffix = suffix,
        plexPlayKey = id,
        plexTagsImage = 0,
        created = created
    )
}

/**
 * Joins with a bare comma and no space, so [a, b] gives "a,b".
 */
fun List<String>.joinToString(): String {
    return joinToString(separator = ",")
}

/**
 * Returns null when the receiver or its song list is null. Each song's picture comes from
 * getImageUrl(coverArt, title).
 */
inline fun Songs?.toXyMusic(connectionId: Long, createDownloadUrl: (String) -> String, getImageUrl: (String?, String?) -> String): List<XyMusic>? {
    return this?.song?.map { it ->
        it.toXyMusic(
            pic = getImageUrl(it.coverArt, it.title) ,
            downloadUrl = createDownloadUrl.invoke(it.id),
            connectionId = connectionId
        )
    }
}

/**
 * Maps each item through transform and then comma-joins the results, so [1, 2] with "x"+it gives
 * "x1,x2".
 */
fun <T> List<T>.joinToString(
    transform: (T) -> CharSequence,
): String {
    return this.joinToString(separator = ",", transform = transform)
}
