/*
 * Captures a coroutine scope, a context, AdvancedPreferences and two mutable states. When invoked
 * with three arguments it forwards all five plus those arguments to one of two
 * AdvancedPreferencesScreen functions chosen by classId.
 */
package live.alist.mpv.ui.preferences

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.preferences.AdvancedPreferences

class AdvancedPreferencesScreenLambda5(
    private val scope: CoroutineScope,
    private val context: Context,
    private val preferences: AdvancedPreferences,
    private val state: MutableState<*>,
    private val state1: MutableState<*>,
    private val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * classId 0 targets the LazyItemScope variant and any other value the ColumnScope one. state
     * and state1 are passed in that fixed order, so the constructor's argument order decides which
     * state each target sees in which position. A mismatched p1 or a non-Int p3 fails its cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (classId) {
            0 -> {
                AdvancedPreferencesScreen.lambdaJfWZ96D4wopSKorgFk9PVcbRuM0(
                    scope,
                    context,
                    preferences,
                    state,
                    state1,
                    p1 as LazyItemScope,
                    p2 as Composer,
                    p3 as Int
                )
            }
            else -> {
                AdvancedPreferencesScreen.lambdalx6zxUsLGoy_0g0onT20Qn3BQDY(
                    scope,
                    context,
                    preferences,
                    state,
                    state1,
                    p1 as ColumnScope,
                    p2 as Composer,
                    p3 as Int
                )
            }
        }
    }
}
