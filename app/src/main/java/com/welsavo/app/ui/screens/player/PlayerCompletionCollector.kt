/*
 * Forwards each emitted string to an optional completion callback; when onComplete is null, every
 * emission is dropped.
 */
package com.welsavo.app.ui.screens.player

import kotlinx.coroutines.flow.FlowCollector

class PlayerCompletionCollector(
    private val onComplete: ((String) -> Unit)?
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        onComplete?.invoke(value)
    }
}
