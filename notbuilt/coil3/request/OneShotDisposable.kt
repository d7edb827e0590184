/*
 * Gathers small implementations of many unrelated Android and image-loading callbacks in one
 * class, plus static helpers for table interpolation, HSV colour conversion and back stack entry
 * creation. Most instance methods delegate straight to platform calls or do nothing: the disk
 * cache stores nothing, the menu callbacks decline, and the tree node has no descendants. Both
 * media initializers share one private adapter that serves a ByteBuffer as a MediaDataSource, and
 * the GIF encoder writes a drawable's raw source bytes to a file. No instance state is kept; the
 * only shared state is the static summary provider field.
 */
package coil3.request

import android.media.CamcorderProfile
import android.media.MediaDataSource
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.camera.camera2.internal.CamcorderProfileHelper
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.databinding.CreateWeakListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.WeakListener
import androidx.databinding.WeakPropertyListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavControllerViewModel
import androidx.navigation.NavDestination
import androidx.navigation.internal.NavContext
import androidx.preference.ListPreference
import androidx.preference.Preference

import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.gif.GifFrameLoader
import com.bumptech.glide.manager.RequestManagerTreeNode
import com.bumptech.glide.util.ByteBufferUtil
import com.bumptech.glide.util.pool.FactoryPools

import java.io.File
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Arrays
import java.util.UUID

import kotlin.math.max
import kotlin.math.min

class OneShotDisposable : MenuPresenter.Callback, CamcorderProfileHelper, CreateWeakListener,
    CreationExtras.Key<Any>, Preference.SummaryProvider<ListPreference>, Option.CacheKeyUpdater<Any>, DiskCache,
    VideoDecoder.MediaInitializer<ByteBuffer>, ResourceEncoder<GifDrawable>, RequestManagerTreeNode,
    FactoryPools.Factory<Any> {

    companion object {

        /**
         * Starts as null and is a mutable static shared by all callers, so readers must handle
         * null.
         */
        @JvmField
        var sSimpleSummaryProvider: OneShotDisposable? = null

        /**
         * Looks up [value] in the sorted [keys] table and linearly interpolates the matching
         * entry of [values]; beyond the last key the last ratio is extrapolated.
         */
        @JvmStatic
        fun lookupAndInterpolate(value: Float, keys: FloatArray, values: FloatArray): Float {
            val abs = Math.abs(value)
            val signum = Math.signum(value)
            // binarySearch needs keys sorted ascending, and values must be at least as long. An
            // exact hit returns the matching value with the input's sign: keys [1,2,4], values
            // [2,6,10], value -2 gives -6.
            val index = Arrays.binarySearch(keys, abs)
            if (index >= 0) {
                return signum * values[index]
            }
            val insertionPoint = -(index + 1)
            val lower = insertionPoint - 1
            // Past the last key, the result scales by the last value/key ratio and multiplies the
            // signed input directly: value 5 gives 10/4*5 = 12.5. Empty keys make this index -1
            // and throw.
            if (lower >= keys.size - 1) {
                val lastKey = keys[keys.size - 1]
                val lastValue = values[keys.size - 1]
                if (lastKey == 0f) {
                    return 0f
                }
                return lastValue / lastKey * value
            }
            val startKey: Float
            val endKey: Float
            val startValue: Float
            val endValue: Float
            // Below the first key, interpolation starts from the origin, so value 0.5 gives 1.
            if (lower == -1) {
                endKey = keys[0]
                endValue = values[0]
                startKey = 0f
                startValue = 0f
            } else {
                startKey = keys[lower]
                endKey = keys[insertionPoint]
                startValue = values[lower]
                endValue = values[insertionPoint]
            }
            // Equal neighbouring keys give fraction 0 rather than dividing by zero. Value 3 lies
            // halfway between 2 and 4, giving 6 + (10-6)*0.5 = 8.
            val fraction = if (startKey == endKey) 0f else (abs - startKey) / (endKey - startKey)
            return ((endValue - startValue) * Math.max(0f, Math.min(1f, fraction)) + startValue) * signum
        }

        @JvmStatic
        fun create(
            context: NavContext,
            destination: NavDestination,
            bundle: Bundle?,
            state: Lifecycle.State,
            navControllerViewModel: NavControllerViewModel?
        ): NavBackStackEntry {
            // Each call draws a fresh random UUID string as the entry id, so entries built here
            // get distinct ids even for the same destination.
            return NavBackStackEntry(
                context,
                destination,
                bundle,
                state,
                navControllerViewModel,
                UUID.randomUUID().toString(),
                null
            )
        }

        @JvmStatic
        val Black: Color
            get() = Color.Black

        @JvmStatic
        val Transparent: Color
            get() = Color.Transparent

        @JvmStatic
        val White: Color
            get() = Color.White

        @JvmStatic
        fun hsv(hue: Float, saturation: Float, value: Float, alpha: Float = 1f): Color {
            val colorSpace: Rgb = ColorSpaces.Srgb
            // Out-of-range components throw IllegalArgumentException. Hue 360 is accepted and
            // yields the same colour as 0, because the modulo in hsvToRgbComponent wraps it.
            require(hue in 0f..360f && saturation in 0f..1f && value in 0f..1f) {
                "HSV ($hue, $saturation, $value) must be in range (0..360, 0..1, 0..1)"
            }
            // Offsets 5, 3 and 1 produce the red, green and blue channels.
            return Color(hsvToRgbComponent(hue, saturation, value, 5), hsvToRgbComponent(hue, saturation, value, 3), hsvToRgbComponent(hue, saturation, value, 1), alpha, colorSpace = colorSpace)
        }

        @JvmStatic
        fun hsvToRgbComponent(h: Float, s: Float, v: Float, n: Int): Float {
            // For h=0, s=1, v=1: n=5 gives k=5 and min(5, -1, 1) clamps to 0, so red is 1. n=3
            // gives k=3 and factor 1, so green is 0. n=1 also gives factor 1, so blue is 0.
            return v - v * s * max(0f, min(((h / 60f + n) % 6f), min(4f - ((h / 60f + n) % 6f), 1f)))
        }

        /** Exposes the readable part of [buffer] as a media data source. */
        private fun byteBufferDataSource(buffer: ByteBuffer): MediaDataSource = object : MediaDataSource() {
            override fun readAt(position: Long, bytes: ByteArray, offset: Int, size: Int): Int {
                // A position at or past the limit reports end of data with -1.
                if (position >= buffer.limit()) {
                    return -1
                }
                // Reads move the buffer's own position, so every data source made from one buffer
                // shares that position. With limit 100, readAt(90) asking for 20 bytes copies 10.
                buffer.position(position.toInt())
                val count = min(size, buffer.remaining())
                buffer.get(bytes, offset, count)
                return count
            }

            override fun getSize(): Long = buffer.limit().toLong()

            // Closing releases nothing; the buffer stays owned by the caller.
            override fun close() {}
        }
    }

    override fun create(
        binding: ViewDataBinding,
        localFieldId: Int,
        referenceQueue: ReferenceQueue<ViewDataBinding>
    ): WeakListener<*> {
        // Builds a property listener bound to the binding's field id and hands back its inner
        // WeakListener.
        return WeakPropertyListener(binding, localFieldId, referenceQueue).listener
    }

    override fun encode(data: Resource<GifDrawable>, file: File, options: Options): Boolean {
        val drawable = data.get()
        return try {
            // asReadOnlyBuffer gives an independent position over the same bytes, so writing the
            // file leaves the decoder's buffer position untouched. The cast fails if the frame
            // loader is another type.
            ByteBufferUtil.toFile(
                (drawable.state.frameLoader as GifFrameLoader).gifDecoder.rawData.asReadOnlyBuffer(),
                file
            )
            true
        } catch (e: IOException) {
            // The failure is logged only when the GifEncoder tag allows WARN; either way the
            // caller just sees false.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    override fun get(cameraId: Int, quality: Int): CamcorderProfile {
        return CamcorderProfile.get(cameraId, quality)
    }

    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        // SOURCE matches encode, which writes the original GIF bytes instead of a transformed
        // result.
        return EncodeStrategy.SOURCE
    }

    override fun hasProfile(cameraId: Int, quality: Int): Boolean {
        return CamcorderProfile.hasProfile(cameraId, quality)
    }

    @Throws(IOException::class)
    override fun initializeExtractor(extractor: MediaExtractor, buffer: ByteBuffer) {
        extractor.setDataSource(byteBufferDataSource(buffer))
    }

    override fun initializeRetriever(retriever: MediaMetadataRetriever, buffer: ByteBuffer) {
        retriever.setDataSource(byteBufferDataSource(buffer))
    }

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {}

    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
        return false
    }

    override fun provideSummary(preference: ListPreference): CharSequence? {
        // TextUtils.isEmpty treats null and "" alike, so either falls back to a fixed string
        // resource.
        return if (TextUtils.isEmpty(preference.entry)) preference.mContext.getString(2131953544) else preference.entry
    }

    /**
     * Writes are discarded and get at 281 always returns null, so every lookup through this cache
     * misses.
     */
    override fun put(key: Key, writer: DiskCache.Writer) {}

    /**
     * Adds nothing to the digest, so this option's value never changes a cache key.
     */
    override fun update(keyBytes: ByteArray, value: Any, messageDigest: MessageDigest) {}

    override fun get(key: Key): File? {
        return null
    }

    override fun delete(key: Key) {}

    override fun clear() {}

    override fun getDescendants(): Set<RequestManager> {
        return emptySet()
    }

    override fun create(): Any {
        // Each call returns a new empty list; nothing is reused between calls.
        return ArrayList<Any?>()
    }
}
