/*
 * Captures two result launchers and a SettingsManager and, when invoked with three arguments,
 * forwards them with those arguments to one of two AdvancedPreferencesScreen functions. classId 0
 * routes to the LazyItemScope variant and any other value to the ColumnScope variant, which is the
 * reverse of the pairing in AdvancedPreferencesScreenLambda0.
 */
package live.alist.mpv.ui.preferences

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import live.alist.mpv.preferences.SettingsManager

class AdvancedPreferencesScreenLambda1(
    private val launcher: ManagedActivityResultLauncher<*, *>,
    private val manager: SettingsManager,
    private val launcher1: ManagedActivityResultLauncher<*, *>,
    private val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * launcher and launcher1 keep their positions in the forwarded call, so swapping them in the
     * constructor swaps their roles in the target.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (classId) {
            0 -> {
                AdvancedPreferencesScreen.lambdaRRBP9cDxDyUbygrr3_xPUiBshCI(
                    launcher,
                    manager,
                    launcher1,
                    p1 as LazyItemScope,
                    p2 as Composer,
                    p3 as Int
                )
            }
            else -> {
                AdvancedPreferencesScreen.lambda5oIiSbKkXw6xHr6M2F9n01wHf9I(
                    launcher,
                    manager,
                    launcher1,
                    p1 as ColumnScope,
                    p2 as Composer,
                    p3 as Int
                )
            }
        }
    }
}
