/*
 * Installs tap detection on the circular seek bar. The single tap callback gets the thumb radius
 * in pixels, the canvas size and center states, the progress callback and progressMax. A tap
 * therefore has both the drawn geometry and the progress range available when it calls back.
 */
package remix.myplayer.ui.widget.app

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import live.alist.mpv.musicml.ui.xy.XySliderLambda11

public class CircleSeekBarTapLambda(
    private val thumbRadiusPx: Float,
    private val canvasSize: MutableState<Size>,
    private val canvasCenter: MutableState<Offset>,
    private val onProgressChange: Function2<*, *, *>,
    private val progressMax: Int,
) : PointerInputEventHandler {

    public override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = XySliderLambda11(
                thumbRadiusPx, canvasSize, canvasCenter, onProgressChange, progressMax
            )
        )
    }

}
