/*
 * Captures the list state, other states, view model, coroutine scope and drag holder of one lyric
 * view as a four-argument function. Each call forwards all of them, with its own arguments, to a
 * single LrcViewNewComposeKt helper.
 */
package live.alist.mpv.musicml.ui.components.lrc

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.viewmodel.LrcViewModel

class LrcViewNewComposeKtExternalSyntheticLambda22(
    val value: Float,
    val listState: LazyListState,
    val state: State<*>,
    mutableState: MutableState<*>,
    val viewModel: LrcViewModel,
    val scope: CoroutineScope,
    val isDragState: Ref.ObjectRef<*>,
    val longState: MutableLongState,
) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * The constructor takes a MutableState but keeps it typed only as State, so readers of this
     * property cannot write through it.
     */
    val mutableState: State<*> = mutableState

    /**
     * The arguments arrive as Any? and are cast to AnimatedContentScope, Boolean, Composer and Int
     * in that order. A targetState that is not a Boolean throws before the helper runs.
     */
    override fun invoke(contentScope: Any?, targetState: Any?, composer: Any?, changed: Any?): Any? =
        LrcViewNewComposeKt.`lrcViewNewCompose$lambda$33`(
            value, listState, state, mutableState, viewModel, scope, isDragState, longState,
            contentScope as AnimatedContentScope, targetState as Boolean, composer as Composer, changed as Int,
        )
}
