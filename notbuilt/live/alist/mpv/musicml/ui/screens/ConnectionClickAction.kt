/*
 * Debounces taps on a connection row and, when a tap is accepted, opens a full-screen bottom sheet
 * showing ConnectionSheetContent for one connection config. It implements Function0<Unit>, so it
 * can be passed anywhere a plain () -> Unit click callback is expected. The caller owns the
 * timestamp state, so it survives between invocations.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.localdata.data.connection.ConnectionConfig
import live.alist.mpv.musicml.router.Navigator
import live.alist.mpv.musicml.ui.components.BottomSheetObject
import live.alist.mpv.musicml.ui.components.show
import live.alist.mpv.musicml.viewmodel.ConnectionManagementViewModel

class ConnectionClickAction(
    private val debounceInterval: Long,
    private val lastClickTime: MutableLongState,
    private val sheetState: SheetState,
    private val coroutineScope: CoroutineScope,
    private val navigator: Navigator,
    private val connectionConfig: ConnectionConfig,
    private val warning: String,
    private val viewModel: ConnectionManagementViewModel,
    private val isSelected: Boolean
) : Function0<Unit> {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Ignore clicks that come within debounceInterval of the last accepted one
        if (currentTime - debounceInterval >= lastClickTime.longValue) {
            show(
                BottomSheetObject(
                    sheetState = sheetState,
                    isFullScreen = true,
                    content = {
                        ConnectionSheetContent(
                            coroutineScope = coroutineScope,
                            sheetState = sheetState,
                            navigator = navigator,
                            connectionConfig = connectionConfig,
                            warning = warning,
                            viewModel = viewModel,
                            isSelected = isSelected
                        )
                    }
                )
            )
            // The timestamp is written only after an accepted tap, so dropped taps never extend
            // the quiet window.
            lastClickTime.longValue = currentTime
        }
    }
}
