package live.alist.mpv.musicml.localdata.enums

/**
 * Where the current play queue came from.
 */
enum class MusicPlayTypeEnum {
    NEW_DATA,
    RANDOM,
    RECORD,
    SEARCH,
    PLAYLIST,
    FOUNDATION,
    PLAY_QUEUE,
    RECOMMEND,
    HOME,
    ALBUM,
    GENRE,
    MAX_PLAY,
    FAVORITE,
    ARTIST,
}
