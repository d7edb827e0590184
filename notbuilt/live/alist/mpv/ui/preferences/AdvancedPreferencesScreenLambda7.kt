/*
 * Carries an AdvancedPreferences and a CoroutineScope inside a Function3 and forwards both, ahead
 * of the cast Compose arguments, to one of two AdvancedPreferencesScreen handlers.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.preferences.AdvancedPreferences

class AdvancedPreferencesScreenLambda7(val preferences: AdvancedPreferences, val scope: kotlinx.coroutines.CoroutineScope, val classId: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Only 0 selects the LazyItemScope handler; every other classId selects the ColumnScope
        // one.
        when (classId) {
            0 -> return AdvancedPreferencesScreen.lambda_KHphc4wwOJa0PQqwgfd37jw2cn4(preferences, scope, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            else -> return AdvancedPreferencesScreen.lambda_z_fBwNfF9XwaoOlNTSjPSfHaSu0(preferences, scope, p1 as ColumnScope, p2 as Composer, p3 as Int)
        }
    }
}
