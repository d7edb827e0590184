/*
 * Reads the UI mode type from UiModeManager once per context and keeps the answer across
 * recompositions. If the service is unavailable, the result is false instead of an error.
 */
package live.alist.mpv.utils.tv

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/** Whether the app runs on a TV (UI mode television). */
@Composable
fun rememberIsAndroidTV(): Boolean {
    val context = LocalContext.current
    return remember(context) {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }
}
