/*
 * Two constructors fill one set of fields, and classId records which constructor was used, so each
 * field has a different meaning depending on it. In branch 0, invoke casts the fields back to a
 * String, a CoroutineScope, a MediaRepository, a Context, PlayerPreferences and MutableStates. It
 * then calls startPlaybackForItem with the current item and the two Int? arguments, and returns
 * Unit. In branch 1, invoke casts the fields back to a Function0, a SettingsViewModel and sixteen
 * States, forwards them with the Composer and Int to settingsDialogContent, and returns its
 * result.
 */
package com.welsavo.app.ui.screens.detail

import android.content.Context

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository
import com.welsavo.player.preferences.PlayerPreferences
import com.cyveDex.ui.main.settings.settingsDialogContent
import com.cyveDex.ui.main.settings.SettingsViewModel

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineScope

// Shared lambda holder; classId 0 starts playback, classId 1 renders the settings dialog content.
class DetailScreenLambda74 : Function2<Any?, Any?, Any?> {
    val classId: Int
    /**
     * Holds a String under classId 0 and a Function0 under classId 1.
     */
    val textOrCallback: Any
    /**
     * Holds the MutableState that carries the current item under classId 0, and the
     * SettingsViewModel under classId 1.
     */
    val itemStateOrViewModel: Any
    /**
     * Holds a CoroutineScope under classId 0 and the thirteenth settings State under classId 1.
     */
    val scopeOrState: Any
    /**
     * state1 through state12 keep the same position in both constructors. Under classId 0 they are
     * MutableStates stored as State, and invoke casts them back.
     */
    val state1: State<Any?>
    val state2: State<Any?>
    /**
     * Holds a MediaRepository under classId 0 and the fourteenth settings State under classId 1.
     */
    val repositoryOrState: Any
    /**
     * Holds a Context under classId 0 and the fifteenth settings State under classId 1.
     */
    val contextOrState: Any
    val state3: State<Any?>
    val state4: State<Any?>
    val state5: State<Any?>
    val state6: State<Any?>
    val state7: State<Any?>
    val state8: State<Any?>
    val state9: State<Any?>
    val state10: State<Any?>
    /**
     * Holds PlayerPreferences under classId 0 and the sixteenth settings State under classId 1.
     */
    val preferencesOrState: Any
    val state11: State<Any?>
    val state12: State<Any?>

    constructor(
        s: String, state: MutableState<Any?>, scope: CoroutineScope, state1: MutableState<Any?>,
        state2: MutableState<Any?>, repository: MediaRepository, context: Context, state3: MutableState<Any?>,
        state4: MutableState<Any?>, state5: MutableState<Any?>, state6: MutableState<Any?>,
        state7: MutableState<Any?>, state8: MutableState<Any?>, state9: MutableState<Any?>,
        state10: MutableState<Any?>, preferences: PlayerPreferences, state11: MutableState<Any?>,
        state12: MutableState<Any?>
    ) {
        // Marks this instance for the playback branch. invoke relies on this to pick which casts
        // are valid.
        this.classId = 0
        this.textOrCallback = s
        this.itemStateOrViewModel = state
        this.scopeOrState = scope
        this.state1 = state1
        this.state2 = state2
        this.repositoryOrState = repository
        this.contextOrState = context
        this.state3 = state3
        this.state4 = state4
        this.state5 = state5
        this.state6 = state6
        this.state7 = state7
        this.state8 = state8
        this.state9 = state9
        this.state10 = state10
        this.preferencesOrState = preferences
        this.state11 = state11
        this.state12 = state12
    }

    constructor(
        function0: Function0<Any?>, settingsViewModel: SettingsViewModel, state: State<Any?>, state2: State<Any?>,
        state3: State<Any?>, state4: State<Any?>, state5: State<Any?>, state6: State<Any?>, state7: State<Any?>,
        state8: State<Any?>, state9: State<Any?>, state10: State<Any?>, state11: State<Any?>, state12: State<Any?>,
        state13: State<Any?>, state14: State<Any?>, state15: State<Any?>, state16: State<Any?>
    ) {
        // In this constructor the first State goes to state1, the next eleven go to state2 through
        // state12, and the last four fill the Or fields.
        this.classId = 1
        this.textOrCallback = function0
        this.itemStateOrViewModel = settingsViewModel
        this.state1 = state
        this.state2 = state2
        this.state3 = state3
        this.state4 = state4
        this.state5 = state5
        this.state6 = state6
        this.state7 = state7
        this.state8 = state8
        this.state9 = state9
        this.state10 = state10
        this.state11 = state11
        this.state12 = state12
        this.scopeOrState = state13
        this.repositoryOrState = state14
        this.contextOrState = state15
        this.preferencesOrState = state16
    }

    /**
     * The casts to generic MutableState, State and Function0 cannot be checked at runtime, so
     * their warnings are silenced.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (this.classId) {
            0 -> {
                // The item is read from the state only when invoke runs, so playback uses the item
                // current at that moment. It may be null, because the cast is to BaseItemDto?.
                val state = this.itemStateOrViewModel as MutableState<Any?>
                // The item state is passed after preferences rather than in field order. After the
                // states come the item value, the text, and both nullable Int arguments.
                `DetailScreenContainer$startPlaybackForItem`(
                        this.scopeOrState as CoroutineScope,
                        this.state1 as MutableState<Any?>,
                        this.state2 as MutableState<Any?>,
                        this.repositoryOrState as MediaRepository,
                        this.contextOrState as Context,
                        this.state3 as MutableState<Any?>,
                        this.state4 as MutableState<Any?>,
                        this.state5 as MutableState<Any?>,
                        this.state6 as MutableState<Any?>,
                        this.state7 as MutableState<Any?>,
                        this.state8 as MutableState<Any?>,
                        this.state9 as MutableState<Any?>,
                        this.state10 as MutableState<Any?>,
                        this.preferencesOrState as PlayerPreferences,
                        state,
                        this.state11 as MutableState<Any?>,
                        this.state12 as MutableState<Any?>,
                        state.value as BaseItemDto?,
                        this.textOrCallback as String,
                        p1 as Int?,
                        p2 as Int?)
                // The playback branch discards the call's result and always returns Unit.
                Unit
            }
            else -> settingsDialogContent(
                    this.textOrCallback as Function0<Any?>,
                    this.itemStateOrViewModel as SettingsViewModel,
                    this.state1, this.state2, this.state3, this.state4, this.state5, this.state6, this.state7,
                    this.state8, this.state9, this.state10, this.state11, this.state12,
                    this.scopeOrState as State<Any?>,
                    this.repositoryOrState as State<Any?>,
                    this.contextOrState as State<Any?>,
                    this.preferencesOrState as State<Any?>,
                    p1 as Composer,
                    p2 as Int)
        }
    }
}
