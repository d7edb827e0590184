package live.alist.mpv.musicml.common.enums

/**
 * The kinds of items the lists show; [code] is used as their lazy-list content type.
 */
enum class MusicTypeEnum(val code: String) {
    MUSIC("music"),
    ALBUM("album"),
    ARTIST("artist"),
}
