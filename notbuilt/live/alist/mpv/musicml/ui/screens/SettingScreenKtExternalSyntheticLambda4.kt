package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.router.Navigator

// Shared holder for two navigation callbacks; classId selects which one runs.
class SettingScreenKtExternalSyntheticLambda4(
    val navigator: Navigator,
    val classId: Int
) : () -> Any? {

    override fun invoke(): Any? {
        // Only classId 0 goes back; any other value navigates forward.
        return if (this.classId != 0) onNavigateClick(this.navigator) else onBackClick(this.navigator)
    }
}
