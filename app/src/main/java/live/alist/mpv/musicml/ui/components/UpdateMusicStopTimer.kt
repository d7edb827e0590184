/*
 * Cancels or schedules the music stop timer based on the view model's slider value and timer
 * value.
 */
package live.alist.mpv.musicml.ui.components

import live.alist.mpv.musicml.viewmodel.MusicBottomMenuViewModel

/**
 * 更新音乐停止定时器  * 如果定时器关闭，则取消定时器；否则创建一个新的定时器  * @param model [MusicBottomMenuViewModel] 音乐底部菜单视图模型  * @param timerClose 定时器关闭时显示的文本  */internal fun updateMusicStopTimer(model: MusicBottomMenuViewModel,
                                 timerClose: String) {
    // If either value is zero, the timer is cancelled. For example, a slider value of 0f with a
    // timerInfo of 30000L still cancels it.
    if (model.sliderTimerEndData == 0f|| model.timerInfo == 0L) {
        model.cancelAlarm()
    }else{
        model.createMusicStop(timerClose)
    }
}
