/*
 * Adds a listener to a Glide drawable request that reports the result as a bitmap, or null when
 * the load fails.
 */
package remix.myplayer.glide

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

object AudioFileCoverUtils {
    /** Hands the loaded cover to [onBitmap] as a bitmap, or null when there is none. */
    fun addBitmapListener(builder: RequestBuilder<Drawable>, onBitmap: (Bitmap?) -> Unit): RequestBuilder<Drawable> =
        builder.addListener(object : RequestListener<Drawable> {
            // Returning false lets Glide go on with its own handling, such as showing the error
            // drawable.
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                onBitmap(null)
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                // A drawable that is not a BitmapDrawable also gives null.
                onBitmap((resource as? BitmapDrawable)?.bitmap)
                return false
            }
        })
}
