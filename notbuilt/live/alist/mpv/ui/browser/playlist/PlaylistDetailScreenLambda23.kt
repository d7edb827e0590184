/*
 * Wraps one of two composable calls as a three-argument function object, so it can be passed where
 * a content lambda is expected. The call that runs depends on classId, which the constructor
 * fixes. The first constructor sets 0, and invoke then renders the playlist detail content box.
 * The second sets 1, and invoke then renders the music bottom menu. Both modes share the same
 * generic value fields, so a field holds different kinds of data per mode, and invoke casts each
 * one back to the type its constructor took.
 */
package live.alist.mpv.ui.browser.playlist

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.ui.components.musicBottomMenuLambda
import live.alist.mpv.ui.browser.selection.SelectionManager

/**
 * Holds the captured values until invoke. The three invoke arguments are cast to a layout scope
 * receiver, a Composer and an Int, and a wrong type throws ClassCastException.
 */
class PlaylistDetailScreenLambda23 : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(cs: Any?, cp: Any?, cf: Any?): Any? =
        when (classId) {
            // classId 1 comes only from the second constructor, whose argument types match these
            // casts. For example, value2 is a Function0 here but a SelectionManager in mode 0.
            1 ->
                musicBottomMenuLambda(
                    value2 as Function0<*>,
                    value4 as Function0<*>,
                    value5 as String,
                    value6 as String,
                    value9 as String,
                    value11 as Function1<*, *>,
                    value12 as Function2<*, *, *>,
                    flag,
                    value7 as Function0<*>,
                    scope,
                    value8 as Function1<*, *>,
                    state,
                    extraState,
                    value10 as MutableState<*>,
                    cs as ColumnScope,
                    cp as Composer,
                    cf as Int,
                )
            else ->
                PlaylistDetailScreen.contentBoxLambda(
                    flag,
                    state,
                    value2 as SelectionManager<*, *>,
                    scope,
                    value4 as PlaylistDetailViewModel,
                    value5 as List<*>,
                    value6 as State<*>,
                    value7 as Context,
                    value8 as PlaylistDetailScreen,
                    value9 as State<*>,
                    value10 as LazyListState,
                    value11 as State<*>,
                    value12 as State<*>,
                    extraState,
                    cs as BoxScope,
                    cp as Composer,
                    cf as Int,
                )
        }

    /**
     * Either 0 or 1, set only by the constructors, and any value other than 1 takes the
     * content-box branch.
     */
    val classId: Int
    val flag: Boolean
    val scope: CoroutineScope
    val state: MutableState<*>
    val extraState: MutableState<*>
    /**
     * These are generic slots whose meaning depends on classId, so check the matching constructor
     * before reading or retyping one.
     */
    val value2: Any?
    val value4: Any?
    val value5: Any?
    val value6: Any?
    val value7: Any?
    val value8: Any?
    val value9: Any?
    val value10: Any?
    val value11: Any?
    val value12: Any?

    /* synthetic */ constructor(
        flag: Boolean,
        state: MutableState<*>,
        value2: SelectionManager<*, *>,
        scope: CoroutineScope,
        value4: PlaylistDetailViewModel,
        value5: List<*>,
        value6: State<*>,
        value7: Context,
        value8: PlaylistDetailScreen,
        value9: State<*>,
        value10: LazyListState,
        value11: State<*>,
        value12: State<*>,
        extraState: MutableState<*>,
    ) {
        this.classId = 0
        this.flag = flag
        this.state = state
        this.value2 = value2
        this.scope = scope
        this.value4 = value4
        this.value5 = value5
        this.value6 = value6
        this.value7 = value7
        this.value8 = value8
        this.value9 = value9
        this.value10 = value10
        this.value11 = value11
        this.value12 = value12
        this.extraState = extraState
    }

    /* synthetic */ constructor(
        value2: Function0<*>,
        value4: Function0<*>,
        value5: String,
        value6: String,
        value9: String,
        value11: Function1<*, *>,
        value12: Function2<*, *, *>,
        flag: Boolean,
        value7: Function0<*>,
        scope: CoroutineScope,
        value8: Function1<*, *>,
        state: MutableState<*>,
        extraState: MutableState<*>,
        value10: MutableState<*>,
    ) {
        // Mode 1 stores callbacks and strings in the slots that mode 0 uses for the selection
        // manager, view model and states, and the mode-1 branch of invoke casts them back.
        this.classId = 1
        this.value2 = value2
        this.value4 = value4
        this.value5 = value5
        this.value6 = value6
        this.value9 = value9
        this.value11 = value11
        this.value12 = value12
        this.flag = flag
        this.value7 = value7
        this.scope = scope
        this.value8 = value8
        this.state = state
        this.extraState = extraState
        this.value10 = value10
    }
}
