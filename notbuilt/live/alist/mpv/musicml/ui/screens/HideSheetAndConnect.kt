/*
 * Builds an action that starts hiding the bottom sheet in the given scope. Once that coroutine
 * ends, it dismisses the sheet object and navigates to the connection's info screen. The later
 * steps wait for the hide to finish.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import live.alist.mpv.musicml.localdata.data.connection.ConnectionConfig
import live.alist.mpv.musicml.router.ConnectionInfo
import live.alist.mpv.musicml.router.Navigator
import live.alist.mpv.musicml.ui.components.BottomSheetObject
import live.alist.mpv.musicml.ui.components.dismiss

class HideSheetAndConnect(
    private val coroutineScope: CoroutineScope,
    private val sheetState: SheetState,
    private val sheetObject: BottomSheetObject,
    private val navigator: Navigator,
    private val connectionConfig: ConnectionConfig
) {
    fun hideAndConnect() {
        coroutineScope.launch {
            sheetState.hide()
        }.invokeOnCompletion {
            sheetObject.dismiss()
            navigator.navigate(ConnectionInfo(connectionConfig.id))
        }
    }
}
