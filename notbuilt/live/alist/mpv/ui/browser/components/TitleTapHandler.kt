/*
 * Turns taps and long presses on a title into actions. A long press calls the optional callback,
 * and a tap starts a theme transition from the touch point and then launches ThemeTitleSync with
 * the current dark-mode values. The handler reads titleBounds at tap time, so the caller must keep
 * that state updated with the title's position.
 */
package live.alist.mpv.ui.browser.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.alist.mpv.preferences.AppearancePreferences
import live.alist.mpv.ui.theme.ThemeTransitionState

/**
 * 标题点击和长按事件处理器
 */
internal class TitleTapHandler(
    private val onTitleLongPress: (() -> Unit)?,
    private val themeTransition: ThemeTransitionState?,
    private val titleBounds: MutableState<Rect>,
    private val coroutineScope: CoroutineScope,
    private val darkTheme: Boolean,
    private val preferences: AppearancePreferences,
    private val darkMode: State<*>
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // When onTitleLongPress is null, no long-press handler is passed, so detectTapGestures
        // reports a long hold as an ordinary tap.
        detectTapGestures(
            onLongPress = onTitleLongPress?.let { callback -> { _: Offset -> callback() } },
            onTap = { offset ->
                if (themeTransition?.isAnimating() != true) {
                    // 点击位置换算为标题在窗口中的坐标，作为主题切换动画的起点
                    val origin = Offset(
                        x = titleBounds.value.left + offset.x,
                        y = titleBounds.value.top + offset.y
                    )
                    // With a null themeTransition the guard still passes, so the sync runs without
                    // any animation. While an animation is running, taps are dropped.
                    themeTransition?.startTransition(origin)
                    coroutineScope.launch {
                        ThemeTitleSync(
                            darkTheme,
                            preferences,
                            darkMode
                        )
                    }
                }
            }
        )
    }
}
