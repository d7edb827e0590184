/*
 * Turns a Boolean switch callback into one of four handlers, passing the checked value along with
 * the captured scope and view model.
 */
package live.alist.mpv.musicml.ui.screens

import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.viewmodel.SettingsViewModel

// Shared holder for four switch callbacks; classId selects which one runs.
class SettingScreenKtExternalSyntheticLambda21(
    val scope: CoroutineScope,
    val model: SettingsViewModel,
    val classId: Int
) : (Boolean) -> Any? {
    override fun invoke(checked: Boolean): Any? {
        // Ids 0, 1 and 2 each have their own handler; any other value, negative ones included,
        // falls through to togglePreference.
        return when (this.classId) {
            0 -> toggleSetting(this.scope, this.model, checked)
            1 -> toggleOption(this.scope, this.model, checked)
            2 -> toggleFeature(this.scope, this.model, checked)
            else -> togglePreference(this.scope, this.model, checked)
        }
    }
}
