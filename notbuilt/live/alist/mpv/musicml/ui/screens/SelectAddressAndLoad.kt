package live.alist.mpv.musicml.ui.screens

import androidx.compose.runtime.MutableState
import live.alist.mpv.musicml.viewmodel.ConnectionViewModel

private suspend fun selectAddressAndLoad(connectionViewModel: ConnectionViewModel,
                                 ifSelectDataSource: MutableState<ScreenType>,
) {

    // The screen switches before getResources is awaited, so it changes even while loading is
    // slow.
    ifSelectDataSource.value = ScreenType.SELECT_ADDRESS

    connectionViewModel.getResources()
}
