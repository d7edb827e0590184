package com.dravinor.danmaku.api

import kotlin.coroutines.CoroutineContext

/**
 * @param list items must be sorted in ascending order
 */
class TimeBasedDanmakuSession(
    val list: ArrayList<Danmaku>,
    val flowCoroutineContext: CoroutineContext,
) : DanmakuSession {
    init {
        list.size
    }
}
