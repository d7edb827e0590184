/*
 * Wraps an XyMusic with an optional file path and flattens both into one XyPlayMusic for playback.
 */
package live.alist.mpv.musicml.localdata.data.music

data class XyMusicExtend(
    val music: XyMusic,
    val filePath: String? = null,
){

    /**
     * Arguments are positional, so their order must match XyPlayMusic's constructor; filePath
     * passes through as null when unset.
     */
    fun toPlayMusic(): XyPlayMusic {
        return XyPlayMusic(
            music.itemId,
            music.pic,
            music.name,
            music.album,
            music.albumName,
            music.container,
            music.artists,
            music.artistIds,
            music.ifFavoriteStatus,
            music.size,
            filePath,
            music.runTimeTicks,
            music.plexPlayKey
        )
    }


}
