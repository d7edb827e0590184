/*
 * Captures AdvancedPreferences, the navigation back stack and a state, and when invoked with three
 * arguments passes them on to one of two AdvancedPreferencesScreen functions.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation3.runtime.NavBackStack
import live.alist.mpv.preferences.AdvancedPreferences

/**
 * classId 0 sends the call to the variant taking a LazyItemScope and any other value to the one
 * taking a ColumnScope. The class does nothing else, so which variant runs depends wholly on the
 * classId given at construction.
 */
class AdvancedPreferencesScreenLambda3(
    private val preferences: AdvancedPreferences,
    private val stack: NavBackStack<*>,
    private val state: State<*>,
    private val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (classId) {
            0 -> {
                AdvancedPreferencesScreen.lambdaYvSAgKUdhzbuZE6c9M0CHergJkE(
                    preferences,
                    stack,
                    state,
                    p1 as LazyItemScope,
                    p2 as Composer,
                    p3 as Int
                )
            }
            else -> {
                AdvancedPreferencesScreen.lambdaQxkAC8Xo1Hnm7dFNqNrzVFN1ndA(
                    preferences,
                    stack,
                    state,
                    p1 as ColumnScope,
                    p2 as Composer,
                    p3 as Int
                )
            }
        }
    }
}
