/*
 * Captures a coroutine scope, SettingsManager, two mutable states and a context, and when invoked
 * with a Uri forwards them all with that Uri. The targets are two AdvancedPreferencesScreen
 * functions with identical parameter lists; classId 0 selects the first and any other value the
 * second.
 */
package live.alist.mpv.ui.preferences

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.preferences.SettingsManager

class AdvancedPreferencesScreenLambda24(
    private val scope: CoroutineScope,
    private val manager: SettingsManager,
    private val state: MutableState<*>,
    private val state1: MutableState<*>,
    private val context: Context,
    private val classId: Int
) : Function1<Any?, Any?> {
    /**
     * p1 must be a non-null Uri; anything else fails the cast before either target runs.
     */
    override fun invoke(p1: Any?): Any? {
        return when (classId) {
            0 -> {
                AdvancedPreferencesScreen.lambdagpsJojUeJeOZy9jc_1I9M8UZGAM(
                    scope,
                    manager,
                    state,
                    state1,
                    context,
                    p1 as Uri
                )
            }
            else -> {
                AdvancedPreferencesScreen.lambdaydCL49YUha66__k_ig7YRENhOA4(
                    scope,
                    manager,
                    state,
                    state1,
                    context,
                    p1 as Uri
                )
            }
        }
    }
}
