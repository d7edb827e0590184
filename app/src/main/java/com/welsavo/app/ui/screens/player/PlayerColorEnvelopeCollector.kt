/*
 * Adapts a color-picker flow to a plain callback: every emitted ColorEnvelope goes straight to
 * onColorChanged.
 */
package com.welsavo.app.ui.screens.player

import kotlinx.coroutines.flow.FlowCollector

class PlayerColorEnvelopeCollector(
    private val onColorChanged: (com.github.skydoves.colorpicker.compose.ColorEnvelope) -> Unit
) : FlowCollector<com.github.skydoves.colorpicker.compose.ColorEnvelope> {
    override suspend fun emit(value: com.github.skydoves.colorpicker.compose.ColorEnvelope) {
        // There is no filtering, so repeated envelopes reach the callback too.
        onColorChanged(value)
    }
}
