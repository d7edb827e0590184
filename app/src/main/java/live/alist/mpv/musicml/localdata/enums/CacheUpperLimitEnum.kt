package live.alist.mpv.musicml.localdata.enums

/**
 * Upper limit of the playback cache (the songs cached while they play): [Auto] lets the app pick it
 * from the free storage; the others are a fixed size of [size] bytes, shown as [message].
 */
enum class CacheUpperLimitEnum(val message: String, val size: Long) {
    Auto("Auto", 0L),
    MB256("256 MB", 256L shl 20),
    MB512("512 MB", 512L shl 20),
    GB1("1 GB", 1L shl 30),
    GB2("2 GB", 2L shl 30),
    GB4("4 GB", 4L shl 30),
}
