/*
 * Turns the battery broadcast into a pair of ready-to-show strings held by BatterySnapshot.
 */
package live.alist.mpv.ui.player.controls

data class BatterySnapshot(
    val percentageText: String,
    val rateText: String,
)

/**
 * The battery level and whether it charges, from the sticky battery broadcast; "--%" / "Unknown"
 * when it can't be read.
 */
internal fun readBatterySnapshot(context: android.content.Context): BatterySnapshot {
    /**
     * A null receiver registers nothing and only returns the current sticky intent. A thrown
     * exception and a null result both end in the placeholders.
     */
    val intent = runCatching {
        context.registerReceiver(null, android.content.IntentFilter(android.content.Intent.ACTION_BATTERY_CHANGED))
    }.getOrNull() ?: return BatterySnapshot("--%", "Unknown")
    val level = intent.getIntExtra(android.os.BatteryManager.EXTRA_LEVEL, -1)
    val scale = intent.getIntExtra(android.os.BatteryManager.EXTRA_SCALE, -1)
    /**
     * Integer math truncates: level 45 of scale 100 gives 45%, and level 1 of scale 3 gives 33%. A
     * missing extra (-1) or a zero scale gives --%.
     */
    val percentage = if (level >= 0 && scale > 0) "${level * 100 / scale}%" else "--%"
    val rate = when (intent.getIntExtra(android.os.BatteryManager.EXTRA_STATUS, -1)) {
        android.os.BatteryManager.BATTERY_STATUS_CHARGING -> "Charging"
        android.os.BatteryManager.BATTERY_STATUS_FULL -> "Full"
        android.os.BatteryManager.BATTERY_STATUS_DISCHARGING,
        android.os.BatteryManager.BATTERY_STATUS_NOT_CHARGING -> "Discharging"
        else -> "Unknown"
    }
    return BatterySnapshot(percentage, rate)
}
