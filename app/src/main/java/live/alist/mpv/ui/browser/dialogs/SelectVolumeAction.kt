/*
 * Click action that writes a volume's already resolved path into the shared selected-path state.
 */
package live.alist.mpv.ui.browser.dialogs

import androidx.compose.runtime.MutableState

internal class SelectVolumeAction(
    private val volumePath: String,
    private val selectedPath: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        selectedPath.value = volumePath
    }
}
