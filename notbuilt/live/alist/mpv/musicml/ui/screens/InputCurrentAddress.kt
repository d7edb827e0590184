package live.alist.mpv.musicml.ui.screens

import android.content.Context
import live.alist.mpv.musicml.viewmodel.ConnectionViewModel

private suspend fun inputCurrentAddress(
    connectionViewModel: ConnectionViewModel,
    context: Context
) {

    // Seeds the temporary address with the current address before inputAddress runs.
    connectionViewModel.setTmpAddressData(connectionViewModel.getAddress())

    connectionViewModel.inputAddress(context)
}
