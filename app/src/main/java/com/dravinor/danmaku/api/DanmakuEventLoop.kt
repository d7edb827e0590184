/*
 * Turns the shared playback position into danmaku events for one playing-or-paused phase. A ticker
 * launched on the main dispatcher publishes the position, and this loop reads it every 400 ms. A
 * position jump, or the first tick, sends one Repopulate. Otherwise each danmaku whose play time
 * has arrived is sent as an Add. The algorithm state's lastIndex marks the last list entry already
 * handled, so both paths resume at lastIndex + 1 and write it back in finally blocks.
 */
package com.dravinor.danmaku.api

import kotlin.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class DanmakuEventLoop(
    private val isPlaying: Boolean,
    private val algorithm: DanmakuSessionAlgorithm,
    private val session: TimeBasedDanmakuSession,
    private val state: DanmakuSessionFlowState,
    private val curTimeMillis: () -> Duration,
) {
    suspend fun ProducerScope<DanmakuEvent>.run() {
        launch(Dispatchers.Main) {
            PlaybackTimeTicker(
                isPlaying, state, curTimeMillis, session
            ).apply {
                playbackTicker()
            }
        }

        // trySend never suspends, so a full channel makes it return false and the Add loop stops
        // instead of blocking; the unsent entry is retried on a later tick.
        val sendItem: (DanmakuEvent) -> Boolean = { trySend(it).isSuccess }

        // isPlaying is fixed per instance, so a paused loop exits at once and sends nothing; the
        // session starts a new loop whenever the distinct playing flag changes.
        while (isActive && isPlaying) {
            val algorithmState = algorithm.state
            val curTimeShared = algorithmState.curTimeShared
            // INFINITE means no position has been published yet, so the tick only waits.
            if (curTimeShared != Duration.INFINITE) {
                val list = algorithmState.list
                val repopulated = try {
                    val lastTime = algorithmState.lastTime
                    // a jump larger than the threshold (or the first tick) rebuilds the visible danmaku
                    if (lastTime == Duration.INFINITE ||
                        (curTimeShared - lastTime).absoluteValue >= algorithmState.repopulateThreshold
                    ) {
                        // With play times 1000, 2000, 3000 and a target of 2500, the search
                        // returns -3, which maps to 1, so rebuilding starts at the 3000 entry.
                        val targetMillis =
                            (curTimeShared - algorithmState.repopulateDistance()).inWholeMilliseconds
                        // index of the last danmaku before the repopulate window
                        algorithmState.lastIndex = list.binarySearchBy(targetMillis) { it.playTimeMillis }
                            .let { index ->
                                if (index >= 0) {
                                    if (list[index].playTimeMillis < targetMillis) index + 1 else index
                                } else {
                                    -(index + 1) - 1
                                }
                            }
                            .coerceAtLeast(-1)

                        val curMillis = curTimeShared.inWholeMilliseconds
                        val new = buildList {
                            var i = algorithmState.lastIndex + 1
                            var count = 0
                            try {
                                // At most repopulateMaxCount entries are taken; further due
                                // entries stay after lastIndex and go out as Add events on later
                                // ticks, because the next small time step skips repopulation.
                                while (i <= algorithmState.list.lastIndex) {
                                    val danmaku = algorithmState.list[i]
                                    if (curMillis < danmaku.playTimeMillis ||
                                        count >= algorithmState.repopulateMaxCount
                                    ) {
                                        break
                                    }

                                    add(danmaku)
                                    count++
                                    i++
                                }
                            } finally {
                                algorithmState.lastIndex = i - 1
                            }
                        }

                        // send suspends until the channel has room, so this Repopulate is
                        // delivered after lastIndex has advanced.
                        send(DanmakuEvent.Repopulate(new, curMillis))
                        true
                    } else {
                        false
                    }
                } finally {
                    // The time is recorded even when the send throws, so the next tick measures
                    // its jump from this position.
                    algorithmState.lastTime = curTimeShared
                }

                if (!repopulated) {
                    val curMillis = curTimeShared.inWholeMilliseconds
                    var i = algorithmState.lastIndex + 1
                    try {
                        while (i <= algorithmState.list.lastIndex) {
                            val danmaku = algorithmState.list[i]
                            if (curMillis < danmaku.playTimeMillis) { // hasn't reached play time
                                break
                            }
                            if (!sendItem(DanmakuEvent.Add(danmaku))) {
                                break
                            }
                            i++
                        }
                    } finally {
                        // i - 1 is the last entry actually sent, so a break on a full channel or
                        // an exception skips no entry.
                        algorithmState.lastIndex = i - 1
                    }
                }
            }

            delay(400)
        }
    }
}
