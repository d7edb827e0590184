package live.alist.mpv.preferences

import android.content.Context
import live.alist.mpv.preferences.preference.AndroidPreferenceStore

class AdvancedPreferences(context: Context) {
    private val preferenceStore = AndroidPreferenceStore(context)

    /** Start the local file-server service when the app starts. */
    val enableOpenListService = preferenceStore.getBoolean("enable_openlist_service", false)

    /** Play the last played file again when the app starts. */
    val autoStartLastPlayed = preferenceStore.getBoolean("auto_start_last_played", false)

    /** The statistics page drawn over the player (0 = none; page 6 is the app's own overlay). */
    val enabledStatisticsPage = preferenceStore.getInt("enabled_statistics_page", 0)
}
