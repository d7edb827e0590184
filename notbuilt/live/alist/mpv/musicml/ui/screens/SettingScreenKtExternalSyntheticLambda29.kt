/*
 * Binds one of three click handlers to the captured scope, view model, context and Boolean state,
 * so one instance can serve as a click callback.
 */
package live.alist.mpv.musicml.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.viewmodel.SettingsViewModel

// Shared holder for three click callbacks; classId selects which one runs.
class SettingScreenKtExternalSyntheticLambda29(
    val scope: CoroutineScope,
    val model: SettingsViewModel,
    val context: Context,
    val state: MutableState<Boolean>,
    val classId: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // Ids 0 and 1 pick onConfirm and onDismiss; every other value runs onAction. The handlers
        // get the same MutableState reference the caller holds, so a write in a handler changes
        // that state.
        return when (this.classId) {
            0 -> onConfirm(this.scope, this.model, this.context, this.state)
            1 -> onDismiss(this.scope, this.model, this.context, this.state)
            else -> onAction(this.scope, this.model, this.context, this.state)
        }
    }
}
