/*
 * Holds an AdvancedPreferences instance inside a Function3 so that Compose content lambdas can
 * reach it. invoke picks one of four AdvancedPreferencesScreen handlers by classId and passes
 * preferences ahead of the cast arguments.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import live.alist.mpv.preferences.AdvancedPreferences

class AdvancedPreferencesScreenLambda6(val preferences: AdvancedPreferences, val classId: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // classId 0, and any value below 0 or above 2, expects a LazyItemScope; 1 and 2 expect a
        // ColumnScope.
        when (classId) {
            0 -> return AdvancedPreferencesScreen.lambda_whGGRdqGFQq_MT4ws2O9fqdwlCs(preferences, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            1 -> return AdvancedPreferencesScreen.lambda_2537GtxDyxuQC7YI3_E4qoDzeMs(preferences, p1 as ColumnScope, p2 as Composer, p3 as Int)
            2 -> return AdvancedPreferencesScreen.lambda_7DLY5RGCKy1dyJPsjRw2tvX92Jw(preferences, p1 as ColumnScope, p2 as Composer, p3 as Int)
            else -> return AdvancedPreferencesScreen.lambda_vMW6ah_5tStQKZLwUzXCUlo97aA(preferences, p1 as LazyItemScope, p2 as Composer, p3 as Int)
        }
    }
}
