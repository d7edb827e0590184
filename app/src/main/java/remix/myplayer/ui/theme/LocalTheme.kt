/*
 * Supplies the current AppTheme to composables, falling back to Light when no provider is set.
 */
package remix.myplayer.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalTheme = staticCompositionLocalOf { AppTheme.Light }
