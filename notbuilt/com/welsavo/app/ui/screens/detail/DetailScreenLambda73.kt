/*
 * One Function3 object runs one of nine bodies, chosen by classId, and each body uses the same two
 * captured MutableStates. Bodies 0 and 1 are the same: they store the three arguments as a Triple
 * in tripleState and then set seasonState to "season". The other bodies pass both states to a
 * content function, together with a Compose receiver scope (or PaddingValues), a Composer and an
 * Int, and return whatever that function returns.
 */
package com.welsavo.app.ui.screens.detail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlin.Triple
import kotlin.jvm.functions.Function3
import live.alist.mpv.ui.browser.sheets.playlistActionSheetColumnContent
import live.alist.mpv.ui.preferences.ControlLayoutEditorScreen
import live.alist.mpv.ui.preferences.DanmakuSettingsScreen

// Shared lambda holder; classId selects which captured body runs.
class DetailScreenLambda73(
    val tripleState: MutableState<Any?>,
    val seasonState: MutableState<Any?>,
    val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val unit = Unit
        val mutableState = this.tripleState
        val mutableState2 = this.seasonState
        // classId is fixed when the object is built, so one instance always takes the same branch.
        // Any classId other than 0 to 7, negatives included, falls through to the danmaku column
        // content.
        return when (this.classId) {
            0 -> {
                // p1 and p2 are cast to non-null String, so a null here throws. Only p3 may be
                // null, and it can end up as null in the Triple's third slot.
                val s = p1 as String
                val s1 = p2 as String
                val s2 = p3 as String?
                mutableState.value = Triple(s, s1, s2)
                mutableState2.value = "season"
                // Both bodies return Unit, whatever value the states held before.
                unit
            }
            1 -> {
                val s = p1 as String
                val s1 = p2 as String
                val s2 = p3 as String?
                mutableState.value = Triple(s, s1, s2)
                mutableState2.value = "season"
                unit
            }
            // Each content branch expects its receiver scope first, then the Composer, then an
            // Int. A mismatched argument type throws ClassCastException.
            2 -> playlistActionSheetColumnContent(mutableState, mutableState2, p1 as ColumnScope, p2 as Composer, p3 as Int)
            3 -> ControlLayoutEditorScreen.controlLayoutFlowRowContent(mutableState, mutableState2, p1 as FlowRowScope, p2 as Composer, p3 as Int)
            4 -> ControlLayoutEditorScreen.controlLayoutGridItemContent(mutableState, mutableState2, p1 as LazyGridItemScope, p2 as Composer, p3 as Int)
            5 -> ControlLayoutEditorScreen.controlLayoutColumnContent(mutableState, mutableState2, p1 as ColumnScope, p2 as Composer, p3 as Int)
            // Unlike the other branches, this one takes PaddingValues as p1 and passes it ahead of
            // the two states.
            6 -> ControlLayoutEditorScreen.controlLayoutPaddedContent(p1 as PaddingValues, mutableState, mutableState2, p2 as Composer, p3 as Int)
            7 -> DanmakuSettingsScreen.danmakuSettingsItemContent(mutableState, mutableState2, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            else -> DanmakuSettingsScreen.danmakuSettingsColumnContent(mutableState, mutableState2, p1 as ColumnScope, p2 as Composer, p3 as Int)
        }
    }
}
