package remix.myplayer.ui.theme

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.compositionLocalOf

val LocalThemeController = compositionLocalOf<ThemeController> { error("No ThemeController provided") }

/** Gives the music player the light or dark [AppTheme], following the system's night mode as it is now. */
class ThemeControllerImpl(private val context: Context) : ThemeController {
    val appTheme: AppTheme
        get() = if (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) AppTheme.Dark
        else AppTheme.Light
}
