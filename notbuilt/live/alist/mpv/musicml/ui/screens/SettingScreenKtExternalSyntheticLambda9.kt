/*
 * Fits two composable blocks to one function that takes an untyped receiver, a composer and change
 * flags. Both blocks share the same captured model, scope, clipboard, text, context and Boolean
 * state.
 */
package live.alist.mpv.musicml.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.Clipboard
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.viewmodel.SettingsViewModel

// Shared holder for a list item and a column section; classId selects which one runs.
class SettingScreenKtExternalSyntheticLambda9(
    val model: SettingsViewModel,
    val scope: CoroutineScope,
    val clipboard: Clipboard,
    val text: String,
    val context: Context,
    val state: MutableState<Boolean>,
    val classId: Int
) : (Any?, Composer, Int) -> Any? {

    /**
     * The receiver is cast per branch, so it must be a LazyItemScope when classId is 0 and a
     * ColumnScope for any other id, or the cast throws.
     */
    override fun invoke(receiver: Any?, composer: Composer, changed: Int): Any? {
        return when (this.classId) {
            // The composer and changed values are passed on exactly as received.
            0 -> stateSettingsItem(this.model, this.scope, this.clipboard, this.text, this.context, this.state, receiver as LazyItemScope, composer, changed)
            else -> stateSettingsSection(this.model, this.scope, this.clipboard, this.text, this.context, this.state, receiver as ColumnScope, composer, changed)
        }
    }
}
