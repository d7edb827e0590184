/*
 * Passes the current skip time to the save callback, without hiding any sheet.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.runtime.MutableState

import live.alist.mpv.musicml.localdata.data.setting.SkipTime

suspend fun (suspend (skipTime: SkipTime) ->Unit).invokeSkipTimeSave(skipTime: MutableState<SkipTime>){
    invoke(skipTime.value)
}
