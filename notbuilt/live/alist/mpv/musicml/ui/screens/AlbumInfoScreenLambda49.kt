/*
 * Stores the captures of two three-argument composable bodies, eighteen values each, in one set of
 * untyped slots and runs the body chosen by classId. classId 0 holds album screen state and
 * receives a BoxWithConstraintsScope. classId 1 holds a function, a SettingsViewModel and sixteen
 * State values and receives PaddingValues. Both bodies then receive a Composer and an Int. The two
 * constructors fill the slots differently, and invoke undoes each layout so that every callee gets
 * its values in its constructor's parameter order.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.paging.compose.LazyPagingItems
import com.cyveDex.ui.main.settings.`$r8$lambda$cNBjF7NTi_KXyC1AQkr3iyamsmY`
import com.cyveDex.ui.main.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.localdata.enums.MusicDataTypeEnum
import live.alist.mpv.musicml.router.Navigator
import live.alist.mpv.musicml.viewmodel.AlbumInfoViewModel

// Shared three-argument composable lambda holder; classId selects which lambda body runs.
class AlbumInfoScreenLambda49 private constructor(val classId: Int, val slot0: Any?, val slot1: Any?, val slot2: Any?, val slot3: Any?, val slot4: Any?, val slot5: Any?, val slot6: Any?, val slot7: Any?, val slot8: Any?, val slot9: Any?, val slot10: Any?, val slot11: Any?, val slot12: Any?, val slot13: Any?, val slot14: Any?, val slot15: Any?, val slot16: Any?, val slot17: Any?) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Stores its arguments in parameter order, slot0 to slot17. Slots 5 to 8 hold MutableState
     * values that invoke reads back as State, while slots 16 and 17 are read back as MutableState.
     */
    constructor(model: AlbumInfoViewModel, nestedScrollConnection: NestedScrollConnection, lazyListState: LazyListState, lazyPagingItems: LazyPagingItems<*>, s: String, state: MutableState<*>, state2: MutableState<*>, state3: MutableState<*>, state4: MutableState<*>, coroutineScope: CoroutineScope, state5: State<*>, mDTE: MusicDataTypeEnum, navigator: Navigator, str2: String, str3: String, str4: String, state6: MutableState<*>, state7: MutableState<*>) : this(0, model, nestedScrollConnection, lazyListState, lazyPagingItems, s, state, state2, state3, state4, coroutineScope, state5, mDTE, navigator, str2, str3, str4, state6, state7)

    /**
     * Stores the states out of parameter order. state6 to state8 go to slots 2 to 4, and state to
     * state4 go to slots 5 to 8. state12 goes to slot9, state5 to slot10, and state13 and state14
     * to slots 11 and 12. state9 to state11 go to slots 13 to 15, and state15 and state16 go to
     * slots 16 and 17.
     */
    constructor(function0: Function0<*>, settingsViewModel: SettingsViewModel, state: State<*>, state2: State<*>, state3: State<*>, state4: State<*>, state5: State<*>, state6: State<*>, state7: State<*>, state8: State<*>, state9: State<*>, state10: State<*>, state11: State<*>, state12: State<*>, state13: State<*>, state14: State<*>, state15: State<*>, state16: State<*>) : this(1, function0, settingsViewModel, state6, state7, state8, state, state2, state3, state4, state12, state5, state13, state14, state9, state10, state11, state15, state16)

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // Slots that both branches use are read into locals first. Slots 5 to 8, 10, 16 and 17 are
        // read directly where each call needs them.
        val captured12 = slot12
        val captured11 = slot11
        val captured9 = slot9
        val captured15 = slot15
        val captured14 = slot14
        val captured13 = slot13
        val captured4 = slot4
        val captured3 = slot3
        val captured2 = slot2
        val captured1 = slot1
        val captured0 = slot0
        // Any classId other than 0 takes the else branch and expects the second constructor's slot
        // layout.
        when (classId) {
            0 -> {
                val model = captured0 as AlbumInfoViewModel
                val nestedScrollConnection = captured1 as NestedScrollConnection
                val lazyListState = captured2 as LazyListState
                val lazyPagingItems = captured3 as LazyPagingItems<*>
                val s = captured4 as String
                val coroutineScope = captured9 as CoroutineScope
                val mDTE = captured11 as MusicDataTypeEnum
                val navigator = captured12 as Navigator
                val str2 = captured13 as String
                val str3 = captured14 as String
                val str4 = captured15 as String
                val state = slot16 as MutableState<*>
                val state2 = slot17 as MutableState<*>
                val boxWithConstraintsScope = first as BoxWithConstraintsScope
                val composer = second as Composer
                val intValue = third as Int
                return `$r8$lambda$CBgOeMKyXnDnWNjDRpILykfdNqw`(model, nestedScrollConnection, lazyListState, lazyPagingItems, s, slot5 as State<*>, slot6 as State<*>, slot7 as State<*>, slot8 as State<*>, coroutineScope, slot10 as State<*>, mDTE, navigator, str2, str3, str4, state, state2, boxWithConstraintsScope, composer, intValue)
            }
            else -> {
                val function0 = captured0 as Function0<*>
                val settingsViewModel = captured1 as SettingsViewModel
                // These local names do not follow the constructor's names. By the slot map, local
                // state3 is the constructor's state6 and local state9 is its state12.
                val state3 = captured2 as State<*>
                val state4 = captured3 as State<*>
                val state5 = captured4 as State<*>
                val state6 = captured13 as State<*>
                val state7 = captured14 as State<*>
                val state8 = captured15 as State<*>
                val state9 = captured9 as State<*>
                val state10 = captured11 as State<*>
                val state11 = captured12 as State<*>
                val paddingValues = first as PaddingValues
                val composer2 = second as Composer
                val intValue = third as Int
                // Traced through the slot map, the call receives state to state4 from slots 5 to 8
                // and state5 from slot10. It then receives state6 to state8 from slots 2 to 4,
                // state9 to state11 from slots 13 to 15, state12 to state14 from slots 9, 11 and
                // 12, and state15 and state16 from slots 16 and 17. This is the constructor's own
                // parameter order.
                return `$r8$lambda$cNBjF7NTi_KXyC1AQkr3iyamsmY`(function0, settingsViewModel, slot5 as State<*>, slot6 as State<*>, slot7 as State<*>, slot8 as State<*>, slot10 as State<*>, state3, state4, state5, state6, state7, state8, state9, state10, state11, slot16 as State<*>, slot17 as State<*>, paddingValues, composer2, intValue)
            }
        }
    }
}
