package com.dravinor.danmaku.api

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * The position of one collection of a session: the player time last polled ([curTimeShared]),
 * the time of the last emitting tick and the index of the last danmaku sent. A jump of at least
 * [repopulateThreshold] repopulates with at most [repopulateMaxCount] danmaku of the last
 * [repopulateDistance].
 */
class DanmakuSessionFlowState(
    val list: List<Danmaku>,
    val repopulateThreshold: Duration = 3.seconds,
    val repopulateDistance: () -> Duration = { 3.seconds },
    val repopulateMaxCount: Int = 50,
) {
    @Volatile
    var curTimeShared: Duration = Duration.INFINITE

    @Volatile
    var lastTime: Duration = Duration.INFINITE

    @Volatile
    var lastIndex: Int = -1
}

/** The emitting algorithm's view of a collection's [state]. */
class DanmakuSessionAlgorithm(val state: DanmakuSessionFlowState)
