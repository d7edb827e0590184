/*
 * Lays out the general player settings body as a lazy list inside the incoming padding, with extra
 * side margins and fixed row spacing. The rows come from PlayerSettingsScreenLambda21, which
 * receives the UI state, view model, delete-all-subtitles callback and the seven Long values held
 * here.
 */
package com.welsavo.app.ui.screens.dashboard.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The seven Long fields are only carried through to Lambda21; none is read in this class.
 */
class PlayerSettingsScreenLambda15(
    private val uiState: MutableState<PlayerSettingsUiState>,
    private val viewModel: PlayerSettingsViewModel,
    private val dimFillColor: Long,
    private val onShowDeleteAllSubtitlesDialog: () -> Unit,
    private val accentColorArgb: Long,
    private val inputBackgroundColor: Long,
    private val inputBorderColor: Long,
    private val accentContentColor: Long,
    private val errorContentColor: Long,
    private val errorBorderColor: Long
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The bottom content padding adds 96 dp of scrollable space after the last row instead of
        // shrinking the visible area.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            contentPadding = PaddingValues(bottom = 96.dp)
        ) {
            // Lambda21 orders its parameters differently from this class (view model first, then
            // dimFillColor, then uiState), so arguments must follow its constructor. It takes
            // uiState only as a read-only State.
            PlayerSettingsScreenLambda21(
                viewModel,
                dimFillColor,
                uiState,
                onShowDeleteAllSubtitlesDialog,
                accentColorArgb,
                inputBackgroundColor,
                inputBorderColor,
                accentContentColor,
                errorContentColor,
                errorBorderColor
            ).invoke(this)
        }
    }
}
