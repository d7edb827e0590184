/*
 * Installs drag detection for the circular seek bar. The drag-start callback gets the thumb radius
 * in pixels, the canvas size and center states, and thumbIsPressed. The drag callback gets
 * thumbIsPressed, the progress callback, progressMax and the center. Both share thumbIsPressed, so
 * whatever the start callback records is visible to the drag callback. The size and center have
 * the same types CircleSeekBarDraw writes; when the same states are passed, they hold the geometry
 * of the last draw.
 */
package remix.myplayer.ui.widget.app

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.github.skydoves.colorpicker.compose.`SliderKt$$ExternalSyntheticLambda1`
import remix.myplayer.ui.screen.home.HomeScreenLambda9

class CircleSeekBarDragLambda(
    private val thumbRadiusPx: Float,
    private val canvasSize: MutableState<Size>,
    private val canvasCenter: MutableState<Offset>,
    private val thumbIsPressed: MutableState<Boolean>,
    private val onProgressChange: Function2<*, *, *>,
    private val progressMax: Int,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        detectDragGestures(
            onDragStart = `SliderKt$$ExternalSyntheticLambda1`(
                thumbRadiusPx, canvasSize, canvasCenter, thumbIsPressed, 4
            ),
            onDrag = HomeScreenLambda9(
                thumbIsPressed, onProgressChange, progressMax, canvasCenter
            )
        )
    }

}
