package live.alist.mpv.preferences

import android.content.Context
import live.alist.mpv.preferences.preference.AndroidPreferenceStore

class SubtitlesPreferences(context: Context) {
    private val preferenceStore = AndroidPreferenceStore(context)

    /** Subtitle languages to select first, comma-separated codes (mpv slang). */
    val preferredLanguages = preferenceStore.getString("sub_preferred_languages", "")

    /** Load external subtitle files that match the video's name (mpv sub-auto). */
    val autoload = preferenceStore.getBoolean("sub_autoload", true)

    /** Apply the app's subtitle style to ASS/SSA subtitles too (mpv sub-ass-override). */
    val overrideAssSubs = preferenceStore.getBoolean("sub_override_ass", false)

    /** Scale subtitles with the window instead of the video (mpv sub-scale-by-window). */
    val scaleByWindow = preferenceStore.getBoolean("sub_scale_by_window", true)
}
