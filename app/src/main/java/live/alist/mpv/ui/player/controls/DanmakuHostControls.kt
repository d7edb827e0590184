/*
 * Draws a danmaku overlay over the mpv player and feeds it from the view model's danmaku session.
 * Enablement, the session and mpv's pause property are read as state. A DanmakuHostState is built
 * from a track height measured on a sample line, and the pause flag is mirrored into it. An effect
 * keyed on session and state clears the screen, then collects timed events: TOP and BOTTOM items
 * go into the first fixed track that accepts them, NORMAL items into the first floating track
 * where they cannot collide, and Repopulate clears everything.
 */
package live.alist.mpv.ui.player.controls

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.dravinor.danmaku.api.Danmaku
import com.dravinor.danmaku.api.DanmakuEvent
import com.dravinor.danmaku.api.DanmakuLocation
import com.dravinor.danmaku.ui.DanmakuHostState
import com.dravinor.danmaku.ui.FixedDanmaku
import com.dravinor.danmaku.ui.FixedDanmakuTrack
import com.dravinor.danmaku.ui.FloatingDanmaku
import com.dravinor.danmaku.ui.StyledDanmaku

import com.dravinor.danmaku.ui.DanmakuHost
import com.dravinor.danmaku.ui.calculateLengthBasedSpeed

import `is`.xyz.mpv.MPVLib

import java.util.UUID

import live.alist.mpv.preferences.rememberPreference
import live.alist.mpv.ui.player.PlayerViewModel
import live.alist.mpv.ui.preferences.DanmakuConfigData

import kotlin.time.Duration.Companion.seconds

@Composable
fun DanmakuHostControls(model: PlayerViewModel, modifier: Modifier = Modifier) {
  val danmakuEnabled by model.danmakuEnabled.collectAsStateWithLifecycle()
  val danmakuSession by model.danmakuSession.collectAsStateWithLifecycle()
  // Until mpv emits, the pause value falls back to model.paused, or to true when that is null.
  val isPaused by MPVLib.propBoolean["pause"].collectAsStateWithLifecycle(model.paused ?: true)
  // When this returns, the effects below leave composition, so event collection is cancelled.
  if (!danmakuEnabled) return //弹幕没开就不画
  val configData by rememberPreference("danmakuConfigData", DanmakuConfigData(), DanmakuConfigData.serializer())
  val config = configData.toDanmakuConfig() //读保存的字体、颜色、透明度等风格设置
  val textStyle = MaterialTheme.typography.bodyMedium  //拿当前主题的文字样式准备画字
  val density = LocalDensity.current
  val measurer = rememberTextMeasurer()
  // The sample height is padded and then truncated, e.g. 38.5 px plus 4 px at density 2 gives 42.
  val trackHeight = remember(density, textStyle, config) { //算每条轨道高度：样例弹幕高度 + 2dp 间隙
    with(density) { //用假文字测高度
      val danmakuHeight = StyledDanmaku(
        Danmaku(UUID.randomUUID().toString(), "dummy", 0L, "1", DanmakuLocation.NORMAL, "Lorem Ipsum", 0),
        measurer,
        textStyle,
        config.style,
        false,
      ).danmakuHeight +
        2.dp.toPx()
      (danmakuHeight).toInt()
    }
  }
  // A new state is made whenever trackHeight or config changes, and both effects restart because
  // they key on it.
  val state = remember(trackHeight, config) { DanmakuHostState(config, density, textStyle, measurer, trackHeight) } //建 DanmakuHostState(轨道管理器)
  danmakuSession?.let {
    DanmakuHost(state, modifier.fillMaxSize())
  }
  // Comparing with false means a null pause value counts as paused.
  LaunchedEffect(isPaused, state) {
    if (isPaused == false) {
      state.paused = false
    } else state.paused = true
  }
  // Remembered once, so session.at always gets the same flow; it emits true only while isPaused is
  // exactly false.
  val isPlayingFlow = remember { snapshotFlow { isPaused == false } }
  LaunchedEffect(danmakuSession, state) {
    // Clearing runs before the null check, so old items are removed even when the session goes
    // away.
    state.clearPresentDanmaku()
    val session = danmakuSession ?: return@LaunchedEffect
    // The lambda reads model.pos on each call, so event timing follows playback.
    val dataFlow = session.at({ positionDuration(model) }, isPlayingFlow)
    dataFlow.collect { event ->
      when (event) {
        is DanmakuEvent.Add -> {
          val danmaku = event.danmaku //弹幕内容
          val topTrack = state.topTracks //获取到顶部、底部、浮动弹幕轨道
          val bottomTrack = state.bottomTracks
          val floatingTrack = state.floatingTracks
          val styledDanmaku = StyledDanmaku(
            danmaku,
            state.danmakuTextMeasurer,
            state.baseStyle,
            state.config.style,
            state.config.enableColor,
          )
          // The first track whose tryPlace returns non-null wins, and the result is recorded in
          // the shared fixed list.
          val placeFixedDanmaku: (List<FixedDanmakuTrack>, MutableList<FixedDanmaku>) -> Unit =
            { tracks, presentList ->
              tracks
                .firstNotNullOfOrNull { track ->
                  track.tryPlace(styledDanmaku)
                }
                ?.let(presentList::add)
            }
          when (danmaku.location) { //插不进去的弹幕直接跳过，不挤弹幕
            DanmakuLocation.TOP -> {
              placeFixedDanmaku(topTrack, state.presentFixedDanmaku)
            }

            DanmakuLocation.BOTTOM -> {
              placeFixedDanmaku(bottomTrack, state.presentFixedDanmaku)
            }

            DanmakuLocation.NORMAL -> {
              val placeFloatingDanmaku =
                floatingTrack
                  .firstNotNullOfOrNull { track ->
                    val lastDanmaku = track.danmakuList.lastOrNull()
                    // 空轨道可直接放；否则上一条须已完整进入屏幕，且新弹幕不会在上一条离开前追上它
                    val canPlace = if (lastDanmaku == null) {
                      true
                    } else {
                      val lastDX = lastDanmaku.screenPosX //水平偏移量
                      val lastDanmakuWidth = lastDanmaku.danmaku.danmakuWidth
                      // The last item needs room for its width plus safeSeparation before
                      // trackWidth, e.g. width 1000, item 200, separation 20 requires lastDX ≤
                      // 780.
                      if (lastDX <= track.trackWidth - lastDanmakuWidth - track.safeSeparation) {
                        val speedPxPerSecond = lastDanmaku.speedPxPerSecond
                        val newSpeed = calculateLengthBasedSpeed(
                          styledDanmaku.danmakuWidth,
                          track.density,
                          track.baseSpeedPxPerSecond,
                        )
                        // A newcomer that is not faster can never catch up.
                        if (newSpeed <= speedPxPerSecond) {
                          true
                        } else {
                          // Placement happens only if the last item finishes leaving before the
                          // faster newcomer closes the gap. For example, lastDX 300, width 200,
                          // separation 20 at 100 px/s leaves in 5.2 s. With placePosition 1000 the
                          // gap of 480 px, closed at 50 px/s, takes 9.6 s, so it fits.
                          !((lastDX + lastDanmakuWidth + track.safeSeparation) / speedPxPerSecond >=
                            (lastDanmaku.placePosition - lastDX - lastDanmakuWidth - track.safeSeparation) /
                            (newSpeed - speedPxPerSecond))
                        }
                      } else {
                        false
                      }
                    }
                    if (canPlace) {
                      // Appending to the track's list makes this item the "last" one for the next
                      // placement check.
                      FloatingDanmaku(
                        styledDanmaku,
                        track.elapsedFrameTimeNanos(),
                        track.trackIndex,
                        track.trackHeight,
                        track.trackWidth,
                        track.density,
                        track.baseSpeedPxPerSecond,
                      ).also { track.danmakuList.add(it) }
                    } else {
                      null
                    }
                  }
              // The item is also added to the state's present list; when no track fits, it is
              // dropped.
              placeFloatingDanmaku?.let(state.presentFloatingDanmaku::add)
            }
          }
        }
        is DanmakuEvent.Repopulate -> state.clearPresentDanmaku()
      }
    }
  }
}

/**
 * A null position counts as zero and is turned into a Duration in seconds.
 */
private fun positionDuration(model: PlayerViewModel) = (model.pos ?: 0).seconds
