package live.alist.mpv.ui.player.controls

/**
 * Holds preformatted display strings, not numeric battery readings.
 */
data class BatterySnapshot(
    val percentageText: String,
    val rateText: String,
)
