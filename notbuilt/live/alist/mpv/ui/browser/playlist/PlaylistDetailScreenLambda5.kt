/*
 * Captures the playlist screen's selection manager, item list, states, navigation back stack,
 * focus requester, coroutine scope and view model. When Compose calls it with a composer and an
 * Int, it forwards everything to PlaylistDetailScreen.contentSlotLambda.
 */
package live.alist.mpv.ui.browser.playlist

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.navigation3.runtime.NavBackStack
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.ui.browser.selection.SelectionManager

/** Compose lambda wrapper. */
class PlaylistDetailScreenLambda5(
    val manager: SelectionManager<*, *>,
    val list: ArrayList<*>,
    state: MutableState<*>,
    val state2: MutableState<*>,
    val context: Context,
    val state7: MutableState<*>,
    val stack: NavBackStack<*>,
    val state6: MutableState<*>,
    val state5: MutableState<*>,
    val requester: FocusRequester,
    val state8: MutableState<*>,
    val state4: MutableState<*>,
    state3: MutableState<*>,
    val scope: CoroutineScope,
    val model: PlaylistDetailViewModel,
    val screen: PlaylistDetailScreen,
) : Function2<Any?, Any?, Any?> {
    /**
     * state and state3 arrive as MutableState but are kept as read-only State, unlike the other
     * captured states, which stay MutableState.
     */
    val state: State<*> = state
    val state3: State<*> = state3

    /**
     * Arguments go to contentSlotLambda in its own parameter order, and the two invoke parameters
     * must be a Composer and an Int or the casts throw.
     */
    override fun invoke(cp: Any?, cf: Any?): Any? =
        PlaylistDetailScreen.contentSlotLambda(
            manager,
            list,
            state,
            state2,
            context,
            state7,
            stack,
            state6,
            state5,
            requester,
            state8,
            state4,
            state3,
            scope,
            model,
            screen,
            cp as Composer,
            cf as Int,
        )
}
