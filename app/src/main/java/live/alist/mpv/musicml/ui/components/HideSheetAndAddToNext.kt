/*
 * Dismisses the bottom sheet, then queues the given track to play next through the view model by
 * its item id, and shows a pop-up tip with the supplied text.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package live.alist.mpv.musicml.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import live.alist.mpv.musicml.common.utils.MessageUtils
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.viewmodel.MusicBottomMenuViewModel

/**
 * 隐藏BottomSheet并添加下一首  * @param sheetState BottomSheet的状态  * @param model MusicBottomMenuViewModel  * @param music XyMusic  * @param addToNextPlaySuccess 添加下一首播放成功的提示  */internal suspend fun hideSheetAndAddToNext(sheetState: SheetState, model: MusicBottomMenuViewModel,music: XyMusic,addToNextPlaySuccess: String) {
    sheetState.hide()
    // Runs only after hide() returns, so the sheet has closed before the track is queued.
    model.addNextPlayer(music.itemId)
    MessageUtils.sendPopTip(addToNextPlaySuccess)
}
