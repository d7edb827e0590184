/*
 * Fills the general player settings list with pairs of items: a static item from shared singleton
 * content followed by an interactive item. Most interactive items come from one lambda class built
 * from the view model, one Long value, the UI state and a number from 1 to 7 that differs per row.
 * The pair holding the delete-all-subtitles callback uses a different two-argument lambda class
 * instead. Because uiState.value is read in this call, whether the transcoding pair appears
 * follows the current state.
 */
package com.welsavo.app.ui.screens.dashboard.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.internal.`TextFieldImplKt$$ExternalSyntheticLambda10`
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import remix.myplayer.ui.widget.app.`FAButtonKt$$ExternalSyntheticLambda0`

/**
 * uiState is a read-only State here; the caller passes a MutableState, but nothing in this class
 * writes to it.
 */
class PlayerSettingsScreenLambda21(
    private val model: PlayerSettingsViewModel,
    private val dimFillColor: Long,
    private val uiState: State<PlayerSettingsUiState>,
    private val onShowDeleteAllSubtitlesDialog: () -> Unit,
    private val accentColorArgb: Long,
    private val inputBackgroundColor: Long,
    private val inputBorderColor: Long,
    private val accentContentColor: Long,
    private val errorContentColor: Long,
    private val errorBorderColor: Long
) : Function1<LazyListScope, Unit> {
    
    /**
     * Each item call appends one entry, so the order of calls is the order of rows on screen.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item(content = `ComposableSingletons$PlayerSettingsScreenKt`.`lambda$200652887`)
        scope.item { 
            // Interactive rows are called directly with the item scope, the current composer and
            // 0.
            `TextFieldImplKt$$ExternalSyntheticLambda10`(
                    model, 
                    dimFillColor,
                    uiState,
                    1
                ).invoke(this, currentComposer, 0) 
            }
        scope.item(content = `ComposableSingletons$PlayerSettingsScreenKt`.`_lambda$_1314625649`)
        scope.item { 
            // This row gets no view model or UI state, only the number 2 and the
            // delete-all-subtitles callback.
            `FAButtonKt$$ExternalSyntheticLambda0`(
                    2,
                    onShowDeleteAllSubtitlesDialog
                ).invoke(this, currentComposer, 0) 
            }
        // Transcoding options are only offered when the server allows video or audio transcoding
        if ((uiState.value).isVideoTranscodingAllowed || 
            (uiState.value).isAudioTranscodingAllowed) {
            // The header and its row sit inside the same condition, so they are added or left out
            // together.
            scope.item(content = `ComposableSingletons$PlayerSettingsScreenKt`.`_lambda$_1943073230`)
            scope.item {
                // accentColorArgb is passed only to this conditional row; none of the rows that
                // are always shown gets it.
                `TextFieldImplKt$$ExternalSyntheticLambda10`(
                        model, 
                        accentColorArgb,
                        uiState,
                        2
                    ).invoke(this, currentComposer, 0)
                }
        }
        // The rows from here on are always added and keep their numbers 3 to 7 even when row 2 is
        // left out.
        scope.item(content = `ComposableSingletons$PlayerSettingsScreenKt`.`lambda$978229905`)
        scope.item {
            `TextFieldImplKt$$ExternalSyntheticLambda10`(
                    model, 
                    inputBackgroundColor,
                    uiState,
                    3
                ).invoke(this, currentComposer, 0)
            }
        scope.item(content = `ComposableSingletons$PlayerSettingsScreenKt`.`_lambda$_1023881837`)
        scope.item {
            `TextFieldImplKt$$ExternalSyntheticLambda10`(
                    model, 
                    inputBorderColor,
                    uiState,
                    4
                ).invoke(this, currentComposer, 0)
            }
        scope.item(content = `ComposableSingletons$PlayerSettingsScreenKt`.`lambda$1268973717`)
        scope.item {
            `TextFieldImplKt$$ExternalSyntheticLambda10`(
                    model, 
                    accentContentColor,
                    uiState,
                    5
                ).invoke(this, currentComposer, 0)
            }
        scope.item(content = `ComposableSingletons$PlayerSettingsScreenKt`.`_lambda$_1329686960`)
        scope.item {
            `TextFieldImplKt$$ExternalSyntheticLambda10`(
                    model, 
                    errorContentColor,
                    uiState,
                    6
                ).invoke(this, currentComposer, 0) 
            }
        // The final pair gives errorBorderColor to the row numbered 7.
        scope.item(content = `ComposableSingletons$PlayerSettingsScreenKt`.`lambda$963168594`)
        scope.item {
            `TextFieldImplKt$$ExternalSyntheticLambda10`(
                    model, 
                    errorBorderColor,
                    uiState,
                    7
                ).invoke(this, currentComposer, 0)
            }
    }
}
