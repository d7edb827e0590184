/*
 * Maps a single untyped value to one of sixteen change handlers, so one class can serve as the
 * callback for many settings, and each instance is fixed to one handler by the lambdaId it is
 * built with. Every handler receives the stored appearance preferences together with the value
 * cast to the type it expects.
 */
package live.alist.mpv.ui.preferences

import live.alist.mpv.preferences.AppearancePreferences
import live.alist.mpv.ui.browser.MainTab
import live.alist.mpv.ui.theme.AppTheme

// Forwards a changed value to the appearance preference handler selected by lambdaId.
class AppearancePreferenceChangeLambda(
    val appearancePreferences: AppearancePreferences,
    val lambdaId: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // The cast type depends on the id: id 2 needs a MainTab, id 4 an AppTheme, id 3 an Int,
        // and ids 9 and 10 a Float, while the rest take a Boolean; a value of any other type
        // throws from the cast.
        return when (lambdaId) {
            0 -> AppearancePreferencesScreen.onFirstAppearanceToggleChanged(appearancePreferences, p1 as Boolean)
            1 -> AppearancePreferencesScreen.onSecondAppearanceToggleChanged(appearancePreferences, p1 as Boolean)
            2 -> AppearancePreferencesScreen.onMainTabChanged(appearancePreferences, p1 as MainTab)
            3 -> AppearancePreferencesScreen.onAppearanceValueChanged(appearancePreferences, p1 as Int)
            4 -> AppearancePreferencesScreen.onAppThemeChanged(appearancePreferences, p1 as AppTheme)
            5 -> AppearancePreferencesScreen.onThirdAppearanceToggleChanged(appearancePreferences, p1 as Boolean)
            6 -> AppearancePreferencesScreen.onFourthAppearanceToggleChanged(appearancePreferences, p1 as Boolean)
            7 -> AppearancePreferencesScreen.onFifthAppearanceToggleChanged(appearancePreferences, p1 as Boolean)
            8 -> AppearancePreferencesScreen.onSixthAppearanceToggleChanged(appearancePreferences, p1 as Boolean)
            // The two slider handlers take a Float, unlike the Int taken by id 3.
            9 -> AppearancePreferencesScreen.onFirstAppearanceSliderChanged(appearancePreferences, p1 as Float)
            10 -> AppearancePreferencesScreen.onSecondAppearanceSliderChanged(appearancePreferences, p1 as Float)
            11 -> AppearancePreferencesScreen.onSeventhAppearanceToggleChanged(appearancePreferences, p1 as Boolean)
            12 -> AppearancePreferencesScreen.onEighthAppearanceToggleChanged(appearancePreferences, p1 as Boolean)
            13 -> AppearancePreferencesScreen.onNinthAppearanceToggleChanged(appearancePreferences, p1 as Boolean)
            14 -> AppearancePreferencesScreen.onTenthAppearanceToggleChanged(appearancePreferences, p1 as Boolean)
            else -> PlayerControlsPreferencesScreen.onPlayerControlsToggleChanged(appearancePreferences, p1 as Boolean)
        }
    }
}
