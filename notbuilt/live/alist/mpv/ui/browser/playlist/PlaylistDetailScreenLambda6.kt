/*
 * Captures the state that the playlist body needs and, when invoked with padding values, a
 * composer and an Int, forwards all of it to PlaylistDetailScreen.contentBodyLambda. As a
 * three-argument function object, it can be passed where a content lambda receiving padding is
 * expected.
 */
package live.alist.mpv.ui.browser.playlist

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.ui.browser.selection.SelectionManager

/** Compose lambda wrapper. */
class PlaylistDetailScreenLambda6(
    val list: List<*>,
    val manager: SelectionManager<*, *>,
    val state: MutableState<*>,
    state2: MutableState<*>,
    val model: PlaylistDetailViewModel,
    val context: Context,
    val state3: LazyListState,
    val state4: MutableState<*>,
    val state9: MutableState<*>,
    val state7: MutableState<*>,
    val state8: MutableState<*>,
    val state6: MutableState<*>,
    val flag: Boolean,
    val state5: MutableState<*>,
    val scope: CoroutineScope,
    state10: MutableState<*>,
    val screen: PlaylistDetailScreen,
    state11: MutableState<*>,
    state12: MutableState<*>,
    val state13: MutableState<*>,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * These four states are narrowed to read-only State at construction, while the rest stay
     * MutableState.
     */
    val state2: State<*> = state2
    val state10: State<*> = state10
    val state11: State<*> = state11
    val state12: State<*> = state12

    /**
     * Fields are passed in contentBodyLambda's order, not the constructor's: state9 comes before
     * state7, and screen follows state10. Adding or moving a parameter therefore means matching
     * the callee, and p1 must be PaddingValues.
     */
    override fun invoke(p1: Any?, cp: Any?, cf: Any?): Any? =
        PlaylistDetailScreen.contentBodyLambda(
            list,
            manager,
            state,
            state2,
            model,
            context,
            state3,
            state4,
            state9,
            state7,
            state8,
            state6,
            flag,
            state5,
            scope,
            state10,
            screen,
            state11,
            state12,
            state13,
            p1 as PaddingValues,
            cp as Composer,
            cf as Int,
        )
}
