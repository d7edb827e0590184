/*
 * Routes a changed browser setting to one of four handlers chosen by lambdaId, passing the stored
 * browser preferences along with the value.
 */
package live.alist.mpv.ui.preferences

import live.alist.mpv.preferences.BrowserPreferences

// Forwards a changed value to the browser preference handler selected by lambdaId.
class BrowserPreferenceChangeLambda(
    val browserPreferences: BrowserPreferences,
    val lambdaId: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Ids 0 and 1 take a Boolean; id 2 and every other id, negative ones included, take a
        // Float, so a Boolean passed to those ids throws from the cast.
        return when (lambdaId) {
            0 -> AppearancePreferencesScreen.onFirstBrowserToggleChanged(browserPreferences, p1 as Boolean)
            1 -> AppearancePreferencesScreen.onSecondBrowserToggleChanged(browserPreferences, p1 as Boolean)
            2 -> AppearancePreferencesScreen.onFirstBrowserSliderChanged(browserPreferences, p1 as Float)
            else -> AppearancePreferencesScreen.onSecondBrowserSliderChanged(browserPreferences, p1 as Float)
        }
    }
}
