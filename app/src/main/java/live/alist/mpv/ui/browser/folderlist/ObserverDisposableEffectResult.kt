/*
 * Wraps a lifecycle observer so a Compose DisposableEffect can unregister it from the owner's
 * lifecycle when the effect leaves composition.
 */
package live.alist.mpv.ui.browser.folderlist

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Helper class for managing observer disposal
 */
internal class ObserverDisposableEffectResult(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
