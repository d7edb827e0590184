package live.alist.mpv.preferences

import android.content.Context
import live.alist.mpv.preferences.preference.AndroidPreferenceStore

class AudioPreferences(context: Context) {
    private val preferenceStore = AndroidPreferenceStore(context)

    /** Volume allowed above 100 (mpv volume-max = 100 + this). */
    val volumeBoostCap = preferenceStore.getInt("volume_boost_cap", 30)
}
