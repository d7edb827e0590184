package live.alist.mpv.musicml.common.enums

/**
 * The bit rates songs can stream at ([audioBitRate] kbps; 0 is the original file), shown as
 * [audioBitRateStr].
 */
enum class TranscodeAudioBitRateType(val audioBitRate: Int, val audioBitRateStr: String) {
    ORIGINAL(0, "Original"),
    K64(64, "64 kbps"),
    K96(96, "96 kbps"),
    K128(128, "128 kbps"),
    K192(192, "192 kbps"),
    K256(256, "256 kbps"),
    K320(320, "320 kbps");

    companion object {
        /** The type of [audioBitRate] kbps; an unlisted rate reads as the original. */
        fun of(audioBitRate: Int): TranscodeAudioBitRateType = entries.find { it.audioBitRate == audioBitRate } ?: ORIGINAL
    }
}
