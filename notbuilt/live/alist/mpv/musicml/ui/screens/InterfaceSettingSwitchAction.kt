/*
 * Switch callback that forwards the checked value, scope and model to one of two updates.
 */
package live.alist.mpv.musicml.ui.screens

import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

class InterfaceSettingSwitchAction(
    private val scope: CoroutineScope,
    private val model: InterfaceSettingViewModel,
    private val classId: Int
) : (Boolean) -> Any? {

    override fun invoke(checked: Boolean): Any? {
        // Only id 0 calls updateDarkMode; any other id calls updateFabShow.
        return when (classId) {
            0 -> updateDarkMode(scope, model, checked)
            else -> updateFabShow(scope, model, checked)
        }
    }
}
