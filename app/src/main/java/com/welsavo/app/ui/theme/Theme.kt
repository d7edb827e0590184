/*
 * Defines the app's Material 3 color schemes from the md_theme_* color values and the WelsaVoTheme
 * composable that wraps content in MaterialTheme. WelsaVoTheme applies DarkColorScheme with the
 * app's Typography. Outside edit mode, a side effect reaches the hosting Activity's window and
 * sets the system bar icon appearance to suit the dark background.
 */
package com.welsavo.app.ui.theme

import android.app.Activity
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowInsetsControllerCompat

/**
 * This is the only scheme that WelsaVoTheme applies.
 */
val DarkColorScheme = darkColorScheme(
    primary = md_theme_dark_primary,
    onPrimary = md_theme_dark_onPrimary,
    primaryContainer = md_theme_dark_primaryContainer,
    onPrimaryContainer = md_theme_dark_onPrimaryContainer,
    inversePrimary = md_theme_dark_inversePrimary,
    secondary = md_theme_dark_secondary,
    onSecondary = md_theme_dark_onSecondary,
    secondaryContainer = md_theme_dark_secondaryContainer,
    onSecondaryContainer = md_theme_dark_onSecondaryContainer,
    tertiary = md_theme_dark_tertiary,
    onTertiary = md_theme_dark_onTertiary,
    tertiaryContainer = md_theme_dark_tertiaryContainer,
    onTertiaryContainer = md_theme_dark_onTertiaryContainer,
    background = md_theme_dark_background,
    onBackground = md_theme_dark_onBackground,
    surface = md_theme_dark_surface,
    onSurface = md_theme_dark_onSurface,
    surfaceVariant = md_theme_dark_surfaceVariant,
    onSurfaceVariant = md_theme_dark_onSurfaceVariant,
    surfaceTint = md_theme_dark_surfaceTint,
    inverseSurface = md_theme_dark_inverseSurface,
    inverseOnSurface = md_theme_dark_inverseOnSurface,
    error = md_theme_dark_error,
    onError = md_theme_dark_onError,
    errorContainer = md_theme_dark_errorContainer,
    onErrorContainer = md_theme_dark_onErrorContainer,
    outline = md_theme_dark_outline,
    outlineVariant = md_theme_dark_outlineVariant,
    scrim = md_theme_dark_scrim
)

/**
 * Maps each of the same color roles as DarkColorScheme to its md_theme_light counterpart.
 */
private val LightColorScheme = lightColorScheme(
    primary = md_theme_light_primary,
    onPrimary = md_theme_light_onPrimary,
    primaryContainer = md_theme_light_primaryContainer,
    onPrimaryContainer = md_theme_light_onPrimaryContainer,
    inversePrimary = md_theme_light_inversePrimary,
    secondary = md_theme_light_secondary,
    onSecondary = md_theme_light_onSecondary,
    secondaryContainer = md_theme_light_secondaryContainer,
    onSecondaryContainer = md_theme_light_onSecondaryContainer,
    tertiary = md_theme_light_tertiary,
    onTertiary = md_theme_light_onTertiary,
    tertiaryContainer = md_theme_light_tertiaryContainer,
    onTertiaryContainer = md_theme_light_onTertiaryContainer,
    background = md_theme_light_background,
    onBackground = md_theme_light_onBackground,
    surface = md_theme_light_surface,
    onSurface = md_theme_light_onSurface,
    surfaceVariant = md_theme_light_surfaceVariant,
    onSurfaceVariant = md_theme_light_onSurfaceVariant,
    surfaceTint = md_theme_light_surfaceTint,
    inverseSurface = md_theme_light_inverseSurface,
    inverseOnSurface = md_theme_light_inverseOnSurface,
    error = md_theme_light_error,
    onError = md_theme_light_onError,
    errorContainer = md_theme_light_errorContainer,
    onErrorContainer = md_theme_light_onErrorContainer,
    outline = md_theme_light_outline,
    outlineVariant = md_theme_light_outlineVariant,
    scrim = md_theme_light_scrim
)

/**
 * Set the system bar appearance, then provide the color scheme and typography to every composable
 * inside content.
 */
@Composable
fun WelsaVoTheme(
    darkTheme: Boolean = true,
    content: @Composable () -> Unit
) {
    // The hosting view is needed to reach its context, and through it the Activity window.
    val view = LocalView.current
    
    // Always use dark theme for modern minimal design
    val colorScheme = DarkColorScheme
    
    // In edit mode, as in a layout preview, there is no real Activity window to change, so the bar
    // setup is skipped.
    if (!view.isInEditMode) {
        // SideEffect runs after each successful composition, so the bar appearance is applied
        // again on every recomposition.
        SideEffect {
            // This requires the view's context to be an Activity itself; any other context type
            // makes the cast throw.
            val window = (view.context as Activity).window
            val controller = WindowInsetsControllerCompat(window, view)
            // Light status bar text and navigation bar text
            controller.isAppearanceLightStatusBars = false
            // With false, the bars use light icons, which stay readable on the dark scheme's
            // background.
            controller.isAppearanceLightNavigationBars = false
        }
    }

    // The chosen scheme and Typography become the values that MaterialTheme lookups return inside
    // content.
    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content
    )
}
