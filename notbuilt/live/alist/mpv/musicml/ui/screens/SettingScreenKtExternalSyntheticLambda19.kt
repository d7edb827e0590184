/*
 * Wraps one of two clipboard actions as a no-argument function and keeps the view model, scope,
 * clipboard and text that each action takes.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.platform.Clipboard
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.viewmodel.SettingsViewModel

// Shared holder for two clipboard callbacks; classId selects which one runs.
class SettingScreenKtExternalSyntheticLambda19(
    val model: SettingsViewModel,
    val scope: CoroutineScope,
    val clipboard: Clipboard,
    val text: String,
    val classId: Int
) : () -> Any? {
    override fun invoke(): Any? {
        val i = this.classId
        // Any nonzero classId, not only 1, runs pasteFromClipboard; only 0 reaches
        // copyToClipboard.
        return if (i != 0) pasteFromClipboard(this.model, this.scope, this.clipboard, this.text) else copyToClipboard(this.model, this.scope, this.clipboard, this.text)
    }
}
