/*
 * Stores a chosen track name in selectionState and then saves it together with the current value
 * of otherSelectionState. classId 0 passes the new value as the first of the two track arguments
 * and the stored value as the second. Any other classId swaps them: for example, p1 "eng" with a
 * stored "fre" gives ("fre", "eng").
 */
package com.welsavo.app.ui.screens.detail

import androidx.compose.runtime.MutableState

import com.welsavo.data.model.BaseItemDto
import com.welsavo.player.preferences.PlayerPreferences

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

// Stores a track choice and persists it together with the other current choice; classId picks the argument order.
class DetailScreenLambda88(
    val selectionState: MutableState<Any?>,
    val otherSelectionState: MutableState<Any?>,
    val items: List<Any?>,
    val item: BaseItemDto,
    val callback: Function2<Any?, Any?, Any?>,
    val preferences: PlayerPreferences,
    val classId: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        val mutableState = this.selectionState
        val state = this.otherSelectionState
        return when (this.classId) {
            0 -> {
                val audioTrack = p1 as String
                // The new value is written before the other state is read. The other value may be
                // null, because it is cast to String?.
                mutableState.value = audioTrack
                val subtitleTrack = state.value as String?
                `DetailContent$persistTrackSelection`(this.items, this.item, this.callback, this.preferences, audioTrack, subtitleTrack)
                unit
            }
            else -> {
                val str = p1 as String
                mutableState.value = str
                val value = state.value as String?
                `DetailContent$persistTrackSelection`(this.items, this.item, this.callback, this.preferences, value, str)
                unit
            }
        }
    }
}
