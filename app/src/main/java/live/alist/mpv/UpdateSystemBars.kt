/*
 * Makes the activity draw edge-to-edge, with a status bar colored from a Compose color.
 */
package live.alist.mpv

import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

internal fun ComponentActivity.updateSystemBars(backgroundColor: Color, isDark: Boolean) {
    // Both scrims get the same ARGB value, and the lambda chooses dark styling from isDark alone.
    enableEdgeToEdge(
        statusBarStyle =
            SystemBarStyle.auto(
                backgroundColor.toArgb(),
                backgroundColor.toArgb(),
            ) { isDark },
    )
}
