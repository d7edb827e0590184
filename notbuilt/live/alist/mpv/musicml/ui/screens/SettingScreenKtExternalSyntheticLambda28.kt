/*
 * Fits one of three composable content blocks to the (Composer, Int) function shape and passes the
 * captured view model to it.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.runtime.Composer
import live.alist.mpv.musicml.viewmodel.SettingsViewModel

// Shared holder for three composable slots; classId selects which one runs.
class SettingScreenKtExternalSyntheticLambda28(
    val model: SettingsViewModel,
    val classId: Int
) : (Composer, Int) -> Any? {

    override fun invoke(composer: Composer, changed: Int): Any? {
        // Any classId other than 0 or 1 selects settingsActionContent.
        return when (this.classId) {
            0 -> settingsTitleContent(this.model, composer, changed)
            1 -> settingsBodyContent(this.model, composer, changed)
            else -> settingsActionContent(this.model, composer, changed)
        }
    }
}
