/*
 * Hides the skip sheet, then passes the current skip time to the suspending save callback this
 * extends.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package live.alist.mpv.musicml.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

import live.alist.mpv.musicml.localdata.data.setting.SkipTime

suspend fun (suspend (skipTime: SkipTime) ->Unit).hideSheetAndInvokeSkipTimeSave(
    skipSheet: SheetState,
    skipTime: MutableState<SkipTime>
) {
    skipSheet.hide()
    // The state is read only after hide returns.
    invoke(skipTime.value)
}
