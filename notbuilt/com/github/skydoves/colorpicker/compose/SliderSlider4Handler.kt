/*
 * Installs one pointer gesture detector chosen by usBitmap, using the three stored values as
 * captures for the callback lambdas. Mode 0 feeds horizontal drags and mode 1 feeds taps, both
 * into a ColorPickerController with a Ref and a three-argument function. Any other mode handles
 * vertical drags, with separate drag and drag-end callbacks.
 */
package com.github.skydoves.colorpicker.compose

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.material3.`MenuKt$$ExternalSyntheticLambda3`
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import coil3.compose.internal.`UtilsKt$$ExternalSyntheticLambda0`
import kotlin.jvm.internal.Ref
import okhttp3.`Handshake$$ExternalSyntheticLambda0`
import remix.myplayer.ui.widget.lyric.DesktopLyricUiState

public class SliderSlider4Handler(
  public val background: Any?,
  public val setValue: Function<*>,
  public val controller: Any?,
  public val usBitmap: Int,
) :
  PointerInputEventHandler {
  /**
   * Each detector suspends while the pointer input block is active, so only one gesture kind is
   * handled per handler.
   */
  public override suspend fun PointerInputScope.invoke() {
    when (usBitmap) {
      0 -> {
        detectHorizontalDragGestures(
          onHorizontalDrag = `MenuKt$$ExternalSyntheticLambda3`(
            background as Ref.ObjectRef<*>,
            setValue as Function3<*, *, *, *>,
            controller as ColorPickerController
          )
        )
      }

      1 -> {
        detectTapGestures(
          onTap = `UtilsKt$$ExternalSyntheticLambda0`(
            background as Ref.ObjectRef<*>,
            setValue as Function3<*, *, *, *>,
            controller as ColorPickerController,
            29
          )
        )
      }

      else -> {
        // locked is read once when the block starts, so a later change takes effect only after the
        // pointer input restarts. While locked, no vertical gestures are detected at all.
        if (!((background as MutableState<*>).value as DesktopLyricUiState).locked) {
          detectVerticalDragGestures(
            onDragEnd = `Handshake$$ExternalSyntheticLambda0`(27, setValue as Function0<*>),
            onVerticalDrag = io.ktor.client.engine.`UtilsKt$$ExternalSyntheticLambda0`(
              controller as Function2<*, *, *>,
              17,
              0.toByte()
            )
          )
        }
      }
    }
  }
}
