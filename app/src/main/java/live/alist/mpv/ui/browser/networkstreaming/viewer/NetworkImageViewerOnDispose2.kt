/*
 * Dispose result with an empty dispose, for an effect with nothing to undo.
 */
package live.alist.mpv.ui.browser.networkstreaming.viewer

import androidx.compose.runtime.DisposableEffectResult

class NetworkImageViewerOnDispose2 : DisposableEffectResult {
    override fun dispose() {
        // Nothing to release.
    }
}
