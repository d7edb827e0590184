package remix.myplayer.ui.theme

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.compositionLocalOf
import live.alist.mpv.preferences.AppearancePreferences
import live.alist.mpv.ui.theme.DarkMode

val LocalThemeController = compositionLocalOf<ThemeController> { error("No ThemeController provided") }

/** Gives the music player the light or dark [AppTheme] of the app's Dark mode setting, by default the system's night mode as it is now. */
class ThemeControllerImpl(private val context: Context, private val appearance: AppearancePreferences) : ThemeController {
    val appTheme: AppTheme
        get() = when (appearance.darkMode.get()) {
            DarkMode.Dark -> AppTheme.Dark
            DarkMode.Light -> AppTheme.Light
            DarkMode.System -> if (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) AppTheme.Dark
            else AppTheme.Light
        }
}
