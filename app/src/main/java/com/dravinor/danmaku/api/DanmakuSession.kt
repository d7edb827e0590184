package com.dravinor.danmaku.api

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow

/** A set of danmaku for one video, played against the player's clock. */
interface DanmakuSession {
    /** The events of the danmaku due at [curTimeMillis] while [isPlayingFlow] says playing. */
    fun at(curTimeMillis: () -> Duration, isPlayingFlow: Flow<Boolean>): Flow<DanmakuEvent>

    companion object {
        /** A session over [danmaku] (any order), its flows run in [coroutineContext]. */
        fun create(danmaku: Sequence<Danmaku>, coroutineContext: CoroutineContext = EmptyCoroutineContext): DanmakuSession =
            TimeBasedDanmakuSession(danmaku.sortedBy { it.playTimeMillis }.toCollection(ArrayList()), coroutineContext)
    }
}
