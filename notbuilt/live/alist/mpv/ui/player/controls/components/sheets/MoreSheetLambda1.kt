/*
 * Composable content lambda for the more sheet that holds the states, preferences and callbacks it
 * needs and forwards them, unchanged and in the same order, to moreSheetContent.
 */
package live.alist.mpv.ui.player.controls.components.sheets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.domain.anime4k.Anime4KManager
import live.alist.mpv.preferences.AdvancedPreferences
import live.alist.mpv.preferences.DecoderPreferences

/**
 * Each constructor argument is captured once and passed through on every invocation, so each call
 * sees the values given at construction.
 */
class MoreSheetLambda1(private val anime4kModeState: State<Any?>, private val advancedPreferences: AdvancedPreferences, private val stateB: State<Any?>, private val decoderPreferences: DecoderPreferences, private val coroutineScope: CoroutineScope, private val anime4kManager: Anime4KManager, private val onDismiss: () -> Unit, private val stateC: State<Any?>, private val onAnime4KChanged: () -> Unit, private val onClose: () -> Unit, private val index: Int, private val onSelected: (Any?) -> Unit, private val stateD: State<Any?>, private val stateE: State<Any?>, private val stateF: State<Any?>, private val stateG: State<Any?>, private val stateH: State<Any?>, private val stateI: State<Any?>, private val mutableStateJ: MutableState<Any?>, private val mutableStateK: MutableState<Any?>) : Function2<Any?, Any?, Any> {
    /**
     * The two untyped arguments are cast to Composer and Int before the call, so any other
     * argument types throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?) = moreSheetContent(anime4kModeState, advancedPreferences, stateB, decoderPreferences, coroutineScope, anime4kManager, onDismiss, stateC, onAnime4KChanged, onClose, index, onSelected, stateD, stateE, stateF, stateG, stateH, stateI, mutableStateJ, mutableStateK, p1 as Composer, p2 as Int)
}
