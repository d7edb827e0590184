package live.alist.mpv.ui.browser

import androidx.compose.runtime.Composer

// Shared composable content callback for a tab; lambdaId selects which content is drawn.
class MainScreenLambda16(
    @JvmField val tab: MainTab,
    @JvmField val lambdaId: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument must be a Composer and the second an Int, or the casts throw.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val composer = first as Composer
        val intValue = second as Int
        return when (lambdaId) {
            // Only id 0 draws the icon; every other id draws the label.
            0 -> MainScreen.tabIconContent(tab, composer, intValue)
            else -> MainScreen.tabLabelContent(tab, composer, intValue)
        }
    }
}
