/*
 * Suspend extensions on DanmakuHostState that each check paused once at entry, then run either the
 * frame interpolation loop or an endless once-per-second track maintenance loop.
 */
package com.dravinor.danmaku.ui

import kotlinx.coroutines.delay

/**
 * 未暂停时运行逐帧插值循环。
 */
internal suspend fun DanmakuHostState.interpolateWhileRunning() {
    if (!paused) interpolateFrameLoop()
}

/**
 * 未暂停时每 1000ms 清理一次浮动轨道中的弹幕，并推进顶部与底部轨道。
 */
internal suspend fun DanmakuHostState.runTracks() {
    if (paused) return
    // The loop only ends when the coroutine is cancelled, which delay reacts to.
    while (true) {
        for (track in floatingTracks) {
            if (track.danmakuList.isNotEmpty()) {
                track.danmakuList.removeAll { it.hasShow() }
            }
        }
        for (track in topTracks) track.tick()
        for (track in bottomTracks) track.tick()
        delay(1000L)
    }
}
