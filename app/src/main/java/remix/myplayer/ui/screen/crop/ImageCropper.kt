/*
 * Draws the loaded bitmap scaled to fit the canvas and centred, dims everything outside the crop
 * square, and outlines the square with optional guidelines at thirds. Drags are turned from screen
 * pixels back to image pixels by dividing by the fit scale, then passed to ImageCropState.moveBy,
 * which keeps the square inside the image. ImageCropperFab offers cancel and save.
 */
package remix.myplayer.ui.screen.crop

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import live.alist.mpv.R

/** The image fitted into the box, the rest dimmed, and the crop square with its guidelines; a drag moves the square. */
@Composable
fun ImageCropper(cropState: ImageCropState, modifier: Modifier = Modifier) {
    // Nothing is drawn, and no drag is handled, until a bitmap is loaded.
    val bitmap = cropState.bitmap ?: return
    val image = bitmap.asImageBitmap()
    // Written while drawing and read by the drag handler. The handler starts once per cropState
    // and reads this state each time, so it always uses the latest fit scale.
    var scale by remember { mutableStateOf(1f) }
    Canvas(modifier.pointerInput(cropState) {
        detectDragGestures { change, drag ->
            change.consume()
            // At a scale of 0.5, a 10 px drag moves the square 20 image pixels.
            cropState.moveBy(drag / scale)
        }
    }) {
        // The smaller ratio makes the whole image fit. A 1000×800 canvas with a 2000×1000 image
        // gives min(0.5, 0.8) = 0.5, drawn at 1000×500 with origin (0, 150).
        scale = minOf(size.width / bitmap.width, size.height / bitmap.height)
        val origin = Offset((size.width - bitmap.width * scale) / 2, (size.height - bitmap.height * scale) / 2)
        drawImage(
            image, dstOffset = IntOffset(origin.x.toInt(), origin.y.toInt()),
            dstSize = IntSize((bitmap.width * scale).toInt(), (bitmap.height * scale).toInt())
        )
        val rect = cropState.cropRect
        // Image coordinates map to the canvas by scaling, then offsetting by the origin.
        val topLeft = origin + rect.topLeft * scale
        val side = Size(rect.width * scale, rect.height * scale)
        val dim = Color.Black.copy(alpha = 0.5f)
        // Four dim bands: above and below span the full width, and the left and right bands cover
        // only the square's height, so none overlap.
        drawRect(dim, Offset(0f, 0f), Size(size.width, topLeft.y))
        drawRect(dim, Offset(0f, topLeft.y + side.height), Size(size.width, size.height - topLeft.y - side.height))
        drawRect(dim, Offset(0f, topLeft.y), Size(topLeft.x, side.height))
        drawRect(dim, Offset(topLeft.x + side.width, topLeft.y), Size(size.width - topLeft.x - side.width, side.height))
        val color = Color(cropState.color)
        // Outline of the square, 2 dp wide.
        drawRect(color, topLeft, side, style = Stroke(2.dp.toPx()))
        // i = 1 and 2 draw lines at one and two thirds, making a 3×3 grid.
        if (cropState.guidelines) for (i in 1..2) {
            drawLine(color, topLeft + Offset(side.width * i / 3, 0f), topLeft + Offset(side.width * i / 3, side.height))
            drawLine(color, topLeft + Offset(0f, side.height * i / 3), topLeft + Offset(side.width, side.height * i / 3))
        }
    }
}

/** Cancel and save buttons of the crop screen; save needs a loaded image. */
@Composable
fun ImageCropperFab(onCancel: () -> Unit, cropState: ImageCropState, onSave: () -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        FloatingActionButton(onClick = onCancel) { Icon(Icons.Default.Close, stringResource(R.string.cancel)) }
        // A tap does nothing while no bitmap is loaded.
        FloatingActionButton(onClick = { if (cropState.bitmap != null) onSave() }) {
            Icon(Icons.Default.Check, stringResource(R.string.save))
        }
    }
}
