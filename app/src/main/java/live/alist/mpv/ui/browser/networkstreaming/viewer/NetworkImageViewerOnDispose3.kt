/*
 * Restores the status bars on dispose: for each saved insets controller it shows them again and
 * sets back the bars behavior paired with it.
 */
package live.alist.mpv.ui.browser.networkstreaming.viewer

import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Each pair holds a controller and the behavior to put back on it; an empty list makes dispose a
 * no-op.
 */
class NetworkImageViewerOnDispose3(
    private val controllers: List<Pair<WindowInsetsControllerCompat, Int>>,
) : DisposableEffectResult {
    override fun dispose() {
        // Restore the status bars and the saved bars behavior of each controller
        for ((windowInsetsController, currentBarsBehavior) in controllers) {
            windowInsetsController.apply {
                show(WindowInsetsCompat.Type.statusBars())
                systemBarsBehavior = currentBarsBehavior
            }
        }
    }
}
