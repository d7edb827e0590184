package live.alist.mpv.preferences

import android.content.Context
import live.alist.mpv.preferences.preference.AndroidPreferenceStore

class AudioPreferences(context: Context) {
    private val preferenceStore = AndroidPreferenceStore(context)

    /** Volume allowed above 100 (mpv volume-max = 100 + this). */
    val volumeBoostCap = preferenceStore.getInt("volume_boost_cap", 30)

    /** Audio languages to select first, comma-separated codes (mpv alang). */
    val preferredLanguages = preferenceStore.getString("audio_preferred_languages", "")

    /** Keep the pitch when playing faster or slower (mpv audio-pitch-correction). */
    val audioPitchCorrection = preferenceStore.getBoolean("audio_pitch_correction", true)
}
