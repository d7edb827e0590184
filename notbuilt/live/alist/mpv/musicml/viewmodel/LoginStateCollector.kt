package live.alist.mpv.musicml.viewmodel

import kotlinx.coroutines.flow.FlowCollector

import live.alist.mpv.musicml.common.enums.LoginStateType

/**
 * Collector for loginStateFlow events.
 * Starts the enable-progress observer on every login state.
 */
private class LoginStateCollector(
    private val viewModel: MainViewModel
) : FlowCollector<LoginStateType> {

    /**
     * The state value is ignored; any emitted login state restarts the enable-progress observer.
     */
    override suspend fun emit(type: LoginStateType) {
        viewModel.startEnableProgressObserver()
    }
}
