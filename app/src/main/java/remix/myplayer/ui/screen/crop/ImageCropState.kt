package remix.myplayer.ui.screen.crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * The image being cropped and the square cut out of it (in image pixels), drawn with [color].
 * A new image starts with the largest centred square.
 */
class ImageCropState(val color: Int) {
    var bitmap by mutableStateOf<Bitmap?>(null)
        private set
    var isAutoZoomEnabled by mutableStateOf(true)
    var cropShape by mutableStateOf<Shape>(RectangleShape)
    var guidelines by mutableStateOf(true)
    var cropRect by mutableStateOf(Rect.Zero)

    /** Loads the image at [path] (a content or file uri); an empty path loads nothing. */
    suspend fun setImage(path: String) {
        if (path.isNotEmpty()) load(Uri.parse(path))
    }

    suspend fun load(uri: Uri) {
        val context = KoinJavaComponent.get<Context>(Context::class.java)
        bitmap = withContext(Dispatchers.IO) {
            runCatching { context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }
                .onFailure { Timber.e(it) }.getOrNull()
        }
        updateCropProperties()
    }

    /** Puts the crop square back to the largest centred one when auto zoom is on (or none is set yet). */
    fun updateCropProperties() {
        val bitmap = bitmap ?: return
        if (!isAutoZoomEnabled && cropRect != Rect.Zero) return
        val side = minOf(bitmap.width, bitmap.height).toFloat()
        cropRect = Rect(Offset((bitmap.width - side) / 2, (bitmap.height - side) / 2), Size(side, side))
    }

    /** Moves the crop square by [delta] image pixels, keeping it inside the image. */
    fun moveBy(delta: Offset) {
        val bitmap = bitmap ?: return
        val left = (cropRect.left + delta.x).coerceIn(0f, bitmap.width - cropRect.width)
        val top = (cropRect.top + delta.y).coerceIn(0f, bitmap.height - cropRect.height)
        cropRect = Rect(Offset(left, top), cropRect.size)
    }

    /** Writes the cut-out square as a JPEG to [uri]. */
    suspend fun saveCroppedImage(context: Context, uri: Uri) {
        val bitmap = bitmap ?: return
        withContext(Dispatchers.IO) {
            val cropped = Bitmap.createBitmap(
                bitmap, cropRect.left.toInt(), cropRect.top.toInt(),
                cropRect.width.toInt().coerceAtLeast(1), cropRect.height.toInt().coerceAtLeast(1)
            )
            context.contentResolver.openOutputStream(uri)?.use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
    }
}
