/*
 * Captures a HomeViewModel, a padding State and a Navigator and exposes them as a three-argument
 * function. invoke casts the arguments to a scope, a Composer and an Int and forwards all six
 * values to one of two HomeScreenKt helpers.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

import live.alist.mpv.musicml.router.Navigator
import live.alist.mpv.musicml.viewmodel.HomeViewModel

class HomeScreenKtExternalSyntheticLambda10(
    @JvmField val model: HomeViewModel?,
    @JvmField val contentPadding: State<*>?,
    @JvmField val navController: Navigator?,
    // Selects which lambda body this instance runs
    @JvmField val id: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        val result: Any?
        when (id) {
            // id 0 treats the first argument as a LazyItemScope, and every other id treats it as a
            // RowScope.
            0 -> result = HomeScreenKt.`$r8$lambda$QkV_49GirfsDkDs2kD38IhUzxq8`(model, contentPadding, navController, obj as LazyItemScope?, obj2 as Composer?, obj3 as Int)
            else -> result = HomeScreenKt.`$r8$lambda$Jmv5IvONPuk0fzDpp_2SUQBSl_g`(model, contentPadding, navController, obj as RowScope?, obj2 as Composer?, obj3 as Int)
        }
        return result
    }
}
