package live.alist.mpv.musicml.ui.components

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * A square picture of the first letter of [text], on a colour taken from the text, for items
 * without a cover.
 */
@Composable
fun textToBitmap(text: String): Bitmap = remember(text) {
    val size = 256
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.HSVToColor(floatArrayOf((text.hashCode() and 0xffff) % 360f, 0.5f, 0.6f)))
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = size / 2f
        textAlign = Paint.Align.CENTER
    }
    canvas.drawText(text.take(1).uppercase(), size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2, paint)
    bitmap
}
