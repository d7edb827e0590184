/*
 * Samples the player clock every 400 ms into curTimeShared, which DanmakuEventLoop polls on its
 * own 400 ms loop. isPlaying is fixed, so the loop either never runs or runs until its scope is
 * cancelled.
 */
package com.dravinor.danmaku.api

import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class PlaybackTimeTicker(
    private val isPlaying: Boolean,
    private val state: DanmakuSessionFlowState,
    private val curTimeMillis: () -> Duration,
    private val session: TimeBasedDanmakuSession,
) {
    /**
     * Polls the player progress every 400 ms and stores it in [DanmakuSessionFlowState.curTimeShared].
     */
    suspend fun CoroutineScope.playbackTicker() {
        while (isActive && isPlaying) {
            state.curTimeShared = curTimeMillis()
            delay(400)
        }
    }
}
