/*
 * Packs the captures of two unrelated two-argument bodies into one set of ten fields and picks the
 * body by classId, which only the two public constructors set. Both constructors put the Float
 * into slot5 whatever its parameter position, so invoke reads it the same way in both cases.
 * classId 0 serves a body that receives a LazyListScope and LazyPagingItems. classId 1 serves a
 * composable body, imported from the sheets package, that receives a Composer and an Int.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.viewmodel.AlbumInfoViewModel
import live.alist.mpv.ui.player.controls.components.sheets.`$r8$lambda$0vFxd50e4hImL1nVnYLSTsXepUA`

// Shared two-argument lambda holder; classId selects which lambda body runs, slot5 holds the captured float.
class AlbumInfoScreenLambda18 private constructor(val classId: Int, val slot0: Any?, val slot1: Any?, val slot2: Any?, val slot3: Any?, val slot4: Any?, val slot5: Any?, val slot6: Any?, val slot7: Any?, val slot8: Any?) : Function2<Any?, Any?, Any?> {

    constructor(model: AlbumInfoViewModel, s: String, lazyPagingItems: LazyPagingItems<*>, state: State<*>, state2: State<*>, f: Float, state3: State<*>, state4: State<*>, coroutineScope: CoroutineScope) : this(0, model, s, lazyPagingItems, state, state2, f, state3, state4, coroutineScope)

    /**
     * The Float is the third parameter here but is stored in slot5. The first three function
     * parameters therefore move to slots 2 to 4 and the last three to slots 6 to 8. For example,
     * function24 lands in slot6, which invoke reads back as function24.
     */
    constructor(modifier: Modifier, list: List<*>, f: Float, function2: Function1<*, *>, function22: Function1<*, *>, function23: Function1<*, *>, function24: Function1<*, *>, function25: Function0<*>, function26: Function0<*>) : this(1, modifier, list, function2, function22, function23, f, function24, function25, function26)

    override fun invoke(first: Any?, second: Any?): Any? {
        val captured8 = slot8
        val captured7 = slot7
        val captured6 = slot6
        val captured4 = slot4
        val captured3 = slot3
        val captured2 = slot2
        val captured1 = slot1
        val captured0 = slot0
        // Any classId other than 0 takes the else branch, which expects the second constructor's
        // slot layout.
        when (classId) {
            0 -> {
                val model = captured0 as AlbumInfoViewModel
                val s = captured1 as String
                val lazyPagingItems = captured2 as LazyPagingItems<*>
                val state = captured3 as State<*>
                val state2 = captured4 as State<*>
                val state3 = captured6 as State<*>
                val state4 = captured7 as State<*>
                val coroutineScope = captured8 as CoroutineScope
                val lazyListScope = first as LazyListScope
                val lazyPagingItems2 = second as LazyPagingItems<*>
                // Both the captured LazyPagingItems and the one passed as the second argument are
                // forwarded. slot5 is unboxed to Float only here, at call time.
                return `$r8$lambda$1J_dvELn8Aq4S_Hijz_uJNVO1Z8`(model, s, lazyPagingItems, state, state2, slot5 as Float, state3, state4, coroutineScope, lazyListScope, lazyPagingItems2)
            }
            else -> {
                val modifier = captured0 as Modifier
                val list = captured1 as List<*>
                val function2 = captured2 as Function1<*, *>
                val function22 = captured3 as Function1<*, *>
                val function23 = captured4 as Function1<*, *>
                val function24 = captured6 as Function1<*, *>
                val function25 = captured7 as Function0<*>
                val function26 = captured8 as Function0<*>
                val composer = first as Composer
                val intValue = second as Int
                return `$r8$lambda$0vFxd50e4hImL1nVnYLSTsXepUA`(modifier, list, slot5 as Float, function2, function22, function23, function24, function25, function26, composer, intValue)
            }
        }
    }
}
