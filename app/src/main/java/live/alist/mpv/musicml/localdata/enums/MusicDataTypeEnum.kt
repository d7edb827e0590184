package live.alist.mpv.musicml.localdata.enums

/**
 * The list a batch of cached songs or albums belongs to.
 */
enum class MusicDataTypeEnum {
    ALBUM,
    PLAYLIST,
    RECOMMEND,
}
