package live.alist.mpv.musicml.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import live.alist.mpv.musicml.viewmodel.ConnectionViewModel

private suspend fun loginAndInputAddress(
    connectionViewModel: ConnectionViewModel,
    context: Context,
    ifSelectDataSource: MutableState<ScreenType>,
) {
    
    // The info index is copied from the URL index, so both point at the same entry before the
    // screen switches to LOGIN.
    connectionViewModel.setSelectInfoIndexData(connectionViewModel.getSelectUrlIndex()) 

    connectionViewModel.setSelectUrlIndexData(connectionViewModel.getSelectUrlIndex()) 

    ifSelectDataSource.value = ScreenType.LOGIN

    connectionViewModel.inputAddress(context)

}
