/*
 * Wraps content in MaterialTheme, choosing the selected AppTheme's dark or light scheme. Both
 * settings come from AppearancePreferences as state, so changing either one recomposes with the
 * new scheme.
 */
package live.alist.mpv.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import live.alist.mpv.preferences.AppearancePreferences
import live.alist.mpv.preferences.preference.collectAsState
import org.koin.compose.koinInject

/**
 * The app's Material theme: the chosen [AppTheme] in light or dark by the [DarkMode] setting.
 */
@Composable
fun MpvexTheme(content: @Composable () -> Unit) {
  val preferences = koinInject<AppearancePreferences>()
  val darkMode by preferences.darkMode.collectAsState()
  val appTheme by preferences.appTheme.collectAsState()
  // System follows isSystemInDarkTheme, which recomposes when the device's dark setting changes.
  val darkTheme = when (darkMode) {
    DarkMode.Dark -> true
    DarkMode.Light -> false
    DarkMode.System -> isSystemInDarkTheme()
  }
  // Only the colour scheme depends on the settings; typography is always AppTypography.
  MaterialTheme(
    colorScheme = if (darkTheme) appTheme.darkColorScheme else appTheme.lightColorScheme,
    typography = AppTypography,
    content = content,
  )
}
