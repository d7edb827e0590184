/*
 * Wraps a HomeViewModel in a three-argument function object. invoke casts its arguments to a
 * scope, a Composer and an Int, then forwards them, with the model first, to one of three
 * HomeScreenKt helpers chosen by id.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

import live.alist.mpv.musicml.viewmodel.HomeViewModel

class HomeScreenKtExternalSyntheticLambda1(
    @JvmField val model: HomeViewModel?,
    // Selects which lambda body this instance runs
    @JvmField val id: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        val result: Any?
        when (id) {
            // Any id other than 0 or 1 falls to the last helper, and a null third argument fails
            // the cast to Int.
            0 -> result = HomeScreenKt.`$r8$lambda$AtI6Zhw54wAFZoYcVxbwXXltVRE`(model, obj as BoxScope?, obj2 as Composer?, obj3 as Int)
            1 -> result = HomeScreenKt.`$r8$lambda$jkHPW_4MJVt4ogwisStKUFfPu8M`(model, obj as LazyItemScope?, obj2 as Composer?, obj3 as Int)
            else -> result = HomeScreenKt.`$r8$lambda$pxULznmCh1yv0Z5TnwfKEkYCuLo`(model, obj as LazyItemScope?, obj2 as Composer?, obj3 as Int)
        }
        return result
    }
}
