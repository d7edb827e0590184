/*
 * When the enclosing DisposableEffect is disposed, this resets the menu's expanded flag to
 * collapsed.
 */
package live.alist.mpv.musicml.ui.components.lrc

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class LrcFabMenuDisposable(
    private val fabMenuExpanded: MutableState<Boolean>,
) : DisposableEffectResult {
    override fun dispose() {
        fabMenuExpanded.value = false
    }
}
