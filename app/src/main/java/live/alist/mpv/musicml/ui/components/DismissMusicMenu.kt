package live.alist.mpv.musicml.ui.components

import androidx.compose.runtime.MutableState
import live.alist.mpv.musicml.localdata.data.music.XyMusic

/**
 * 关闭菜单  * @param ifShowBottom 是否显示底部菜单  * @param music 音乐对象  */internal fun dismissMusicMenu(ifShowBottom: MutableState<Boolean>,music: XyMusic) {
    // Clears the show flag before passing the same music to dismiss.
    ifShowBottom.value = false
    dismiss(music)
}
