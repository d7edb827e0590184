package live.alist.mpv.preferences

import android.content.Context
import live.alist.mpv.preferences.preference.AndroidPreferenceStore
import live.alist.mpv.preferences.preference.getEnum
import live.alist.mpv.ui.player.NavigationAnimStyle

class PlayerPreferences(context: Context) {
    private val preferenceStore = AndroidPreferenceStore(context)

    /** Transition between app screens and between MainScreen's tabs. */
    val appNavStyle = preferenceStore.getEnum("app_nav_style", NavigationAnimStyle.Default)

    /** Scales the duration of those transitions (1 = 250 ms). */
    val animationSpeed = preferenceStore.getFloat("animation_speed", 1f)
}
