/*
 * Holds the screen's state, context, AdvancedPreferences, result launcher and navigation back
 * stack. When it is invoked with three arguments, it passes all five captured values plus those
 * arguments to one of two AdvancedPreferencesScreen functions. classId is fixed at construction
 * and picks the target: 0 selects the one taking a ColumnScope, and any other value selects the
 * one taking a LazyItemScope.
 */
package live.alist.mpv.ui.preferences

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation3.runtime.NavBackStack
import live.alist.mpv.preferences.AdvancedPreferences

class AdvancedPreferencesScreenLambda0(
    private val state: State<*>,
    private val context: Context,
    private val preferences: AdvancedPreferences,
    private val launcher: ManagedActivityResultLauncher<*, *>,
    private val stack: NavBackStack<*>,
    private val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The arguments are cast only inside the chosen branch, so p1 must match that branch's
        // scope type and p3 must be a non-null Int, or the cast throws before the target runs. The
        // target's result is returned unchanged.
        return when (classId) {
            0 -> {
                AdvancedPreferencesScreen.lambdaCqljjDlXTQ1EvqxxVhdk73kcUe0(
                    state,
                    context,
                    preferences,
                    launcher,
                    stack,
                    p1 as ColumnScope,
                    p2 as Composer,
                    p3 as Int
                )
            }
            else -> {
                AdvancedPreferencesScreen.lambdadx80uFBQ0QHC7MRhOSBcZnQWFwg(
                    state,
                    context,
                    preferences,
                    launcher,
                    stack,
                    p1 as LazyItemScope,
                    p2 as Composer,
                    p3 as Int
                )
            }
        }
    }
}
