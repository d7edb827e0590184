/*
 * Pairs an AudioTranscodeMode with the id and text used to offer it as a selectable option.
 */
package com.welsavo.app.ui.screens.player

import com.welsavo.data.model.AudioTranscodeMode

data class AudioTranscodingModeOption(
    val id: String,
    val mode: AudioTranscodeMode,
    val label: String,
    val description: String,
    val channelSummary: String
)
