/*
 * Fits two composable blocks to one three-argument function whose receiver arrives as Any?. The
 * receiver is cast to the scope type the chosen block expects, and the captured model, scope,
 * navigator, clipboard and text are passed through with it.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.Clipboard
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.router.Navigator
import live.alist.mpv.musicml.viewmodel.SettingsViewModel

// Shared holder for a list item and a column section; classId selects which one runs.
class SettingScreenKtExternalSyntheticLambda7(
    val model: SettingsViewModel,
    val scope: CoroutineScope,
    val navigator: Navigator,
    val clipboard: Clipboard,
    val text: String,
    val classId: Int
) : (Any?, Composer, Int) -> Any? {

    /**
     * Typing the receiver as Any? lets one class cover both shapes, but a receiver of the wrong
     * scope type, or null, makes the cast throw.
     */
    override fun invoke(receiver: Any?, composer: Composer, changed: Int): Any? {
        return when (this.classId) {
            // Only classId 0 treats the receiver as a LazyItemScope; every other id casts it to
            // ColumnScope.
            0 -> clipboardSettingsItem(this.model, this.scope, this.navigator, this.clipboard, this.text, receiver as LazyItemScope, composer, changed)
            else -> clipboardSettingsSection(this.model, this.scope, this.navigator, this.clipboard, this.text, receiver as ColumnScope, composer, changed)
        }
    }
}
