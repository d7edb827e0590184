/*
 * Builds an action that hides the bottom sheet in the given scope. When that coroutine ends, it
 * dismisses the sheet object and opens library selection for the bound connection. Dismissal and
 * navigation are ordered after the hide.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import live.alist.mpv.musicml.localdata.data.connection.ConnectionConfig
import live.alist.mpv.musicml.router.Navigator
import live.alist.mpv.musicml.router.SelectLibrary
import live.alist.mpv.musicml.ui.components.BottomSheetObject
import live.alist.mpv.musicml.ui.components.dismiss

class HideSheetAndSelectLibrary(
    private val coroutineScope: CoroutineScope,
    private val sheetState: SheetState,
    private val sheetObject: BottomSheetObject,
    private val navigator: Navigator,
    private val connectionConfig: ConnectionConfig
) {
    fun hideAndSelectLibrary() {
        coroutineScope.launch {
            sheetState.hide()
        }.invokeOnCompletion {
            sheetObject.dismiss()
            // The route gets both the connection id and the library ids currently stored in its
            // config.
            navigator.navigate(
                SelectLibrary(
                    connectionId = connectionConfig.id,
                    libraryIds = connectionConfig.libraryIds
                )
            )
        }
    }
}
