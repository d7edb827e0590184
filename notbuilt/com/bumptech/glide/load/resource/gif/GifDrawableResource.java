/*
 * Holds a drawable as a Glide Resource. Kind 0 means the drawable is a GifDrawable, whose frame
 * loader and decoder supply the size, the warm-up and the teardown; any other kind treats it as an
 * ordinary drawable. get hands each caller a new instance from the drawable's constant state when
 * one exists. initialize prepares the first bitmap for drawing. recycle stops a GifDrawable and
 * returns its frames and buffers to the pools, and does nothing for other kinds.
 */
package com.bumptech.glide.load.resource.gif;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.room.concurrent.FileLock;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.util.Util;

import okhttp3.Dispatcher;

public final class GifDrawableResource implements Resource, Initializable {
	// 0 wraps a GifDrawable; any other value wraps a plain drawable.
	public final int kind;
	public final Drawable drawable;

	@Override
	public final Object get() {
		Drawable drawable = this.drawable;
		Drawable.ConstantState constantState = drawable.getConstantState();
		// Without a constant state, the same instance is returned and callers share it.
		if (constantState == null) {
			return drawable;
		}
		return constantState.newDrawable();
	}

	@Override
	public final Class getResourceClass() {
		int i = this.kind;
		Object obj = this.drawable;
		switch (i) {
			case 0:
				return GifDrawable.class;
			default:
				return ((Drawable) obj).getClass();
		}
	}

	@Override
	public final int getSize() {
		int i = this.kind;
		Object obj = this.drawable;
		switch (i) {
			case 0:
				GifFrameLoader gifFrameLoader = (GifFrameLoader) ((GifDrawable) obj).state.frameLoader;
				StandardGifDecoder gifDecoder = gifFrameLoader.gifDecoder;
				// Sums the decoder buffers in bytes, and mainScratch is an int array, hence times
				// four. For example, 1000 pixel bytes, 500 raw bytes, a 4000-byte first frame and
				// 1000 scratch ints give 1000+500+4000+4000 = 9500.
				return gifDecoder.mainPixels.length + gifDecoder.rawData.limit() + gifFrameLoader.firstFrameSize + (gifDecoder.mainScratch.length * 4);
			default:
				Drawable drawable = (Drawable) obj;
				// Assumes four bytes per pixel, and Math.max keeps the size at least 1; an
				// intrinsic width of -1 with height 10 gives -40, reported as 1.
				return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
		}
	}

	@Override
	public void initialize() {
		int i = this.kind;
		Object obj = this.drawable;
		switch (i) {
			case 0:
				GifFrameLoader gifFrameLoader = (GifFrameLoader) ((GifDrawable) obj).state.frameLoader;
				// Prepares the first frame for drawing before it is first drawn.
				gifFrameLoader.firstFrame.prepareToDraw();
				return;
			default:
				Drawable drawable = (Drawable) obj;
				// Bitmap and GIF drawables are warmed up, and other drawable types are left alone.
				if (drawable instanceof BitmapDrawable) {
					((BitmapDrawable) drawable).getBitmap().prepareToDraw();
					return;
				} else {
					if (drawable instanceof GifDrawable) {
						GifDrawable gifDrawable = (GifDrawable) drawable;
						((GifFrameLoader) gifDrawable.state.frameLoader).firstFrame.prepareToDraw();
						return;
					}
					return;
				}
		}
	}

	@Override
	public final void recycle() {
		int i = this.kind;
		Object obj = this.drawable;
		switch (i) {
			case 0:
				GifDrawable gifDrawable = (GifDrawable) obj;
				gifDrawable.stop();
				gifDrawable.isRecycled = true;
				GifFrameLoader gifFrameLoader = (GifFrameLoader) gifDrawable.state.frameLoader;
				RequestManager requestManager = gifFrameLoader.requestManager;
				// Drops registered callbacks, then returns the first frame to the bitmap pool and
				// nulls it.
				gifFrameLoader.callbacks.clear();
				Bitmap bitmap = gifFrameLoader.firstFrame;
				if (bitmap != null) {
					gifFrameLoader.bitmapPool.put(bitmap);
					gifFrameLoader.firstFrame = null;
				}
				// Each delay target (current, next and pending) is cleared through the request
				// manager and nulled, skipping any that are already null.
				gifFrameLoader.isRunning = false;
				GifFrameLoader$DelayTarget currentTarget = gifFrameLoader.current;
				if (currentTarget != null) {
					requestManager.clear(currentTarget);
					gifFrameLoader.current = null;
				}
				GifFrameLoader$DelayTarget nextTarget = gifFrameLoader.next;
				if (nextTarget != null) {
					requestManager.clear(nextTarget);
					gifFrameLoader.next = null;
				}
				GifFrameLoader$DelayTarget pendingTarget = gifFrameLoader.pendingTarget;
				if (pendingTarget != null) {
					requestManager.clear(pendingTarget);
					gifFrameLoader.pendingTarget = null;
				}
				StandardGifDecoder gifDecoder = gifFrameLoader.gifDecoder;
				FileLock bitmapProvider = gifDecoder.bitmapProvider;
				// Decoder buffers go back through bitmapProvider. The byte and int arrays go to
				// its lockChannel when that is non-null, and the previous image goes to its
				// lockFilename pool.
				gifDecoder.header = null;
				byte[] mainPixels = gifDecoder.mainPixels;
				if (mainPixels != null) {
					Dispatcher lockChannel = (Dispatcher) bitmapProvider.lockChannel;
					if (lockChannel != null) {
						lockChannel.put(mainPixels);
					}
				}
				int[] mainScratch = gifDecoder.mainScratch;
				if (mainScratch != null) {
					Dispatcher lockChannel = (Dispatcher) bitmapProvider.lockChannel;
					if (lockChannel != null) {
						lockChannel.put(mainScratch);
					}
				}
				Bitmap previousImage = gifDecoder.previousImage;
				if (previousImage != null) {
					((BitmapPool) bitmapProvider.lockFilename).put(previousImage);
				}
				gifDecoder.previousImage = null;
				gifDecoder.rawData = null;
				gifDecoder.isFirstFrameTransparent = null;
				byte[] block = gifDecoder.block;
				if (block != null) {
					Dispatcher lockChannel = (Dispatcher) bitmapProvider.lockChannel;
					if (lockChannel != null) {
						lockChannel.put(block);
					}
				}
				// Set last, after every release step above has run.
				gifFrameLoader.isCleared = true;
				return;
			default:
				// Non-GIF drawables have nothing to release here.
				return;
		}
	}

	public GifDrawableResource(int i, Drawable drawable) {
		this.kind = i;
		// Rejects a null drawable but does not check kind against the drawable's type; kind 0
		// needs a GifDrawable, or the casts fail.
		Util.checkNotNull(drawable, "Argument must not be null");
		this.drawable = drawable;
	}
}
