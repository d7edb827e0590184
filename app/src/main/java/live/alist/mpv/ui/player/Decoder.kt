package live.alist.mpv.ui.player

/**
 * mpv's hwdec modes; [value] is what the hwdec property takes and hwdec-current reports.
 */
enum class Decoder(val title: String, val value: String) {
    AutoCopy("Auto copy", "auto-copy"),
    Auto("Auto", "auto"),
    SW("SW", "no"),
    HW("HW", "mediacodec-copy"),
    HWPlus("HW+", "mediacodec"),
    ;

    companion object {
        fun getDecoderFromValue(value: String): Decoder = entries.firstOrNull { it.value == value } ?: Auto
    }
}
