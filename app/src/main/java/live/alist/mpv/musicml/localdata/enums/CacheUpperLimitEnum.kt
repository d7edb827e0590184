package live.alist.mpv.musicml.localdata.enums

/**
 * Upper limit of the playback cache; [Auto] lets the app pick from the free space.
 */
enum class CacheUpperLimitEnum(val value: Long) {
    Auto(0L),
    OneGB(1L * 1024 * 1024 * 1024),
    TwoGB(2L * 1024 * 1024 * 1024),
    FourGB(4L * 1024 * 1024 * 1024),
    EightGB(8L * 1024 * 1024 * 1024),
}
