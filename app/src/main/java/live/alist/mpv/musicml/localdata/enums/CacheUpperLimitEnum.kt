package live.alist.mpv.musicml.localdata.enums

/**
 * Upper limit of the playback cache; [Auto] lets the app pick it.
 */
enum class CacheUpperLimitEnum {
    Auto,
}
