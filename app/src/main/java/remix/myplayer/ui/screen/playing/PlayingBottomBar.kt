/*
 * Shows the strip under the playing screen, which holds either the next song's title or a row of
 * volume controls, cross-faded with AnimatedVisibility. When panelType is 0 only the title is
 * shown. For any other panelType, tapping the title brings in the volume row, and each volume
 * interaction bumps a counter that restarts a two-second timer that brings the title back. The
 * volume row changes STREAM_MUSIC through AudioManager. Its slider reads the stream's range once
 * and then follows outside volume changes through a broadcast receiver, ignoring them while the
 * user is dragging.
 */
package remix.myplayer.ui.screen.playing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt
import androidx.palette.graphics.Palette
import kotlinx.coroutines.delay
import live.alist.mpv.R
import remix.myplayer.service.playback.PlaybackUiState
import remix.myplayer.ui.theme.LocalTheme
import remix.myplayer.ui.widget.common.LineSlider
import remix.myplayer.ui.widget.common.defaultLineSliderProperties
import remix.myplayer.util.ext.CenterInBox
import remix.myplayer.util.ext.clickWithRipple
import remix.myplayer.util.ext.clickableWithoutRipple

@Composable
fun PlayingBottomBar(
    modifier: Modifier,
    panelType: Int,
    state: PlaybackUiState,
    swatch: Palette.Swatch
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopCenter
    ) {
        val tint = Color(swatch.rgb)

        // Both flags are keyed on panelType, so a new panel type resets them. For a non-zero type
        // the volume row starts visible and stays visible until the first interaction, because the
        // timer below only runs once animCount is above 0.
        var visible1 by remember(panelType) {
            mutableStateOf(panelType == 0)
        }

        var visible2 by remember(panelType) {
            mutableStateOf(panelType != 0)
        }

        // 计数变化时重新开始切回的计时
        var animCount by remember(panelType) {
            // Used only as an effect key: each increment cancels any pending delay and starts a
            // fresh one.
            mutableIntStateOf(0)
        }

        AnimatedVisibility(
            visible = visible1,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            NextSong(state, tint) {
                // 如果为音量面板 则切换
                if (panelType != 0) {
                    // Swapping both flags and incrementing the counter shows the volume row and
                    // starts the countdown to return to the title.
                    visible1 = false
                    visible2 = true
                    animCount++
                }
            }
        }

        AnimatedVisibility(
            visible = visible2,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            VolumeSeekbar(tint) {
                // Every button tap or slider move calls this, so the row stays up while the user
                // keeps adjusting.
                if (panelType != 0) {
                    animCount++
                }
            }
        }

        // Because animCount is a key, a change cancels the running coroutine. For example, with
        // taps at 0 s and 1.5 s, the first delay is cancelled and the title returns at 3.5 s.
        LaunchedEffect(key1 = animCount, key2 = panelType) {
            if (panelType != 0 && animCount > 0) {
                delay(2000)
                visible1 = true
                visible2 = false
            }
        }
    }
}

/**
 * Draws a full-width box with the tint at 10% alpha and the next song's title on one line. A tap
 * calls onToggle without a ripple.
 */
@Composable
fun NextSong(
    state: PlaybackUiState,
    tint: Color,
    onToggle: () -> Unit
) {
    CenterInBox(
        Modifier
            .padding(horizontal = 36.dp)
            .fillMaxWidth()
            .background(color = tint.copy(0.1f), shape = RoundedCornerShape(2.dp))
            .clickableWithoutRipple {
                onToggle()
            }
    ) {
        Text(
            text = state.nextSong.title,
            color = tint,
            maxLines = 1
        )
    }
}

@Composable
fun VolumeSeekbar(
    tint: Color,
    onToggle: () -> Unit
) {
    val context = LocalContext.current
    // Remembered so the system service lookup is not repeated on every recomposition.
    val am = remember {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    Row(
        modifier = Modifier
            .padding(horizontal = 18.dp),
        // 列表左右间隔40dp
        horizontalArrangement = Arrangement.spacedBy(40.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top
    ) {
        // volume down
        CenterInBox(
            Modifier
                .size(48.dp)
                .clickWithRipple {
                    // Lowers the volume by one step and plays the system feedback sound. The
                    // slider does not change here; it picks up the new level through the
                    // VOLUME_CHANGED broadcast receiver in VolumeSeekBar.
                    am.adjustStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_PLAY_SOUND
                    )
                    onToggle()
                },
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_volume_down_fill0_wght400_grad0_opsz48),
                modifier = Modifier
                    .size(32.dp),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(tint)
            )
        }

        // center
        VolumeSeekBar(
            am,
            tint,
            onToggle
        )

        // volume up
        CenterInBox(
            Modifier
                .size(48.dp)
                .clickWithRipple {
                    am.adjustStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_PLAY_SOUND
                    )
                    onToggle()
                },
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_volume_up_fill0_wght400_grad0_opsz48),
                modifier = Modifier
                    .size(32.dp),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(tint)
            )
        }
    }
}

/**
 * Declared on RowScope so that weight(1f) can stretch the slider across the space between the two
 * buttons.
 */
@Composable
fun RowScope.VolumeSeekBar(
    am: AudioManager,
    tint: Color,
    onToggle: () -> Unit,
) {
    val context = LocalContext.current

    // Placeholder range of 0..1 until the LaunchedEffect below reads the real one; the default max
    // of 1 keeps the range non-empty.
    var min by remember {
        mutableIntStateOf(0)
    }

    var max by remember {
        mutableIntStateOf(1)
    }

    var current by remember {
        mutableIntStateOf(0)
    }

    // True while a drag is in progress, so the broadcast receiver does not move the thumb under
    // the user's finger.
    var beginTrackingTouch by remember {
        mutableStateOf(false)
    }

    // One step per integer volume level. For example, min 0 and max 15 gives 14 steps, which is 16
    // thumb positions. A negative result is clamped to 0.
    val defaultMinSteps = (max - min - 1).takeIf { it >= 0 } ?: 0

    // During a drag the value is rounded down and coerced into min..max, then applied with no
    // flags, so no system UI or sound is shown. When the drag ends, the slider re-reads the
    // stream, because the device may have settled on a different level.
    LineSlider(
        modifier = Modifier
            .height(48.dp)
            .weight(1f),
        value = current.toFloat(),
        onValueChange = { progress ->
            onToggle()
            beginTrackingTouch = true
            current = progress.toInt().coerceIn(min, max)
            am.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                current,
                0
            )
            Unit
        },
        onValueChangeFinished = {
            beginTrackingTouch = false
            current = am.getStreamVolume(AudioManager.STREAM_MUSIC).coerceIn(min, max)
        },
        steps = defaultMinSteps,
        valueRange = min.toFloat()..max.toFloat(),
        properties = defaultLineSliderProperties.copy(
            2.dp,
            tint,
            Color(
                if (LocalTheme.current.isLight()) {
                    "#efeeed"
                } else {
                    "#343438"
                }.toColorInt()
            ),
            2.dp,
            6.dp,
            RectangleShape,
            tint
        )
    )

    // Runs once per composition. A stream minimum can only be queried from API 28 (P); below that,
    // 0 is assumed.
    LaunchedEffect(Unit) {
        max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        min = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            am.getStreamMinVolume(AudioManager.STREAM_MUSIC)
        } else {
            0
        }
        current = am.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    // 同步当前音量到进度条
    DisposableEffect(am, context, min, max) {
        // The effect is keyed on min and max because the receiver captures them. It is therefore
        // recreated once the real range is loaded, so it clamps against the correct bounds.
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Broadcasts that arrive mid-drag are skipped, and onValueChangeFinished does the
                // final resync.
                if (!beginTrackingTouch) {
                    current = am.getStreamVolume(AudioManager.STREAM_MUSIC).coerceIn(min, max)
                }
            }
        }
        // Listens for volume changes from any source, such as hardware keys or other apps, to keep
        // the thumb in step.
        context.registerReceiver(receiver, IntentFilter("android.media.VOLUME_CHANGED_ACTION"))

        onDispose {
            // Unregistering on dispose or on a key change stops receivers from piling up across
            // recompositions.
            context.unregisterReceiver(receiver)
        }
    }
}
