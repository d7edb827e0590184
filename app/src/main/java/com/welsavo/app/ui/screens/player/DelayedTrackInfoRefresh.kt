/*
 * Suspends for delayMillis, then asks the view model to refresh its track information; as a
 * suspend function of a scope, it can serve as a coroutine block.
 */
package com.welsavo.app.ui.screens.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedTrackInfoRefresh(private val viewModel: PlayerViewModel, private val delayMillis: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        viewModel.updateTrackInformation()
    }
}
