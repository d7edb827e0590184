package live.alist.mpv.musicml.viewmodel

import android.util.Log

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for login state change events.
 * Starts the player list observer on every change.
 */
private class LastPlayListCollector(
    private val viewModel: MainViewModel
) : FlowCollector<Long> {

    /**
     * Every emission restarts the player list observer; the Long value is only logged.
     */
    override suspend fun emit(value: Long) {
        Log.i("=====", "MainViewModel: 登录状态改变: $value")

        viewModel.startPlayerListObserver()
    }


}
