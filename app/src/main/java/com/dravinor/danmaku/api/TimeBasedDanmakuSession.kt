package com.dravinor.danmaku.api

import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn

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

    /**
     * Each collection keeps its own position in [list]. While playing, the danmaku that come due
     * are sent as they pass; a jump (or the first tick) repopulates; paused, nothing is sent.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun at(curTimeMillis: () -> Duration, isPlayingFlow: Flow<Boolean>): Flow<DanmakuEvent> {
        return flow {
            val state = DanmakuSessionFlowState(list)
            val algorithm = DanmakuSessionAlgorithm(state)
            emitAll(isPlayingFlow.distinctUntilChanged().flatMapLatest { isPlaying ->
                channelFlow {
                    with(DanmakuEventLoop(isPlaying, algorithm, this@TimeBasedDanmakuSession, state, curTimeMillis)) {
                        run()
                    }
                }
            })
        }.flowOn(flowCoroutineContext)
    }
}
