/*
 * Draws the floating lyric panel from two flows of `LyricManager`: the current and next line, and
 * the lock flag. The lock flag controls three things at once: the background, whether vertical
 * drags are detected, and whether the control row exists. The overlay never changes the lock
 * itself. It calls `onLockToggle` and redraws when `desktopLyricLocked` emits a new value.
 */
package remix.myplayer.ui.widget.lyric

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import live.alist.mpv.R
import remix.myplayer.lyric.LyricManager
import remix.myplayer.ui.theme.ThemeController
import remix.myplayer.ui.theme.ThemeControllerImpl
import remix.myplayer.util.ext.clickWithRipple

/**
 * The floating lyric window: the current line and the next, in the theme's primary colour; while
 * unlocked, a vertical drag moves it ([onDrag]) and its controls lock it or close it.
 */
@Composable
fun DesktopLyricOverlay(
    manager: LyricManager,
    themeController: ThemeController,
    onLockToggle: () -> Unit,
    onDrag: (PointerInputChange, Float) -> Unit,
    onClose: () -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, so the lines stop updating when the
    // host is not visible.
    val line by manager.currentNextLyricsLine.collectAsStateWithLifecycle()
    val locked by manager.desktopLyricLocked.collectAsStateWithLifecycle()
    // The cast requires the controller to be a `ThemeControllerImpl`; any other implementation
    // throws `ClassCastException` here.
    val color = (themeController as ThemeControllerImpl).appTheme.primary
    // When unlocked, the panel gets a translucent black rounded background; when locked it is
    // transparent. `pointerInput` is keyed on `locked`, so flipping the lock restarts the gesture
    // block, which then installs or drops the drag detector. Each drag delta goes straight to
    // `onDrag`.
    Column(
        Modifier
            .fillMaxWidth()
            .background(if (locked) Color.Transparent else Color.Black.copy(alpha = 0.3f), RoundedCornerShape(8.dp))
            .pointerInput(locked) { if (!locked) detectVerticalDragGestures { change, amount -> onDrag(change, amount) } }
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // While locked, the control row is not composed at all, so this overlay then shows no
        // button to unlock it.
        if (!locked) {
            Row(horizontalArrangement = Arrangement.Center) {
                // The buttons appear left to right in list order. Each one's click runs its stored
                // action: `onLockToggle` for Lock and `onClose` for Close.
                listOf(
                    DesktopLyricControl(Icons.Default.Lock, "Lock", onLockToggle),
                    DesktopLyricControl(Icons.Default.Close, "Close", onClose),
                ).forEach { control ->
                    Icon(
                        control.icon,
                        control.contentDescription,
                        Modifier
                            .clickWithRipple(true, false) { control.action.invoke() }
                            .size(dimensionResource(R.dimen.desktop_lyrics_control_button_size))
                            .padding(dimensionResource(R.dimen.desktop_lyrics_control_button_padding)),
                        tint = colorResource(R.color.desktop_lyrics_control_color)
                    )
                }
            }
        }
        val current = line.currentLine
        // Progress is null, so `LyricSingleLine` draws the whole line in its first colour and the
        // 0.6-alpha second colour is not seen. `multiLine` false keeps the line to one ellipsized
        // row at 18sp.
        LyricSingleLine(color, color.copy(alpha = 0.6f), 18.sp, false, null, current)
        // The next line is smaller (15sp) and dimmed to 0.8 alpha. A null `nextLine` shows as
        // empty text.
        LyricSingleLine(color.copy(alpha = 0.8f), color, 15.sp, false, null, line.nextLine)
    }
}
