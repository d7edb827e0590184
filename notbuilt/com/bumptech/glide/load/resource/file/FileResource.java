/*
 * Wraps a File, Bitmap, byte array or AnimatedImageDrawable as a Glide Resource. kind 0 to 3
 * chooses how get, getResourceClass, getSize and recycle treat the stored object. The one-argument
 * constructors fix the kind and reject null. The two-argument constructor accepts any kind and
 * object without a null check, so its caller must pair them correctly.
 */
package com.bumptech.glide.load.resource.file;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

import java.io.File;

public final class FileResource implements Resource {
	// Selects which kind of data this resource wraps.
	public final int kind;
	public final Object data;

	public FileResource(Object obj, int i) {
		this.kind = i;
		this.data = obj;
	}

	@Override
	public final Object get() {
		int i = this.kind;
		Object obj = this.data;
		switch (i) {
			case 0:
				return (File) obj;
			case 1:
				return (Bitmap) obj;
			case 2:
				return (byte[]) obj;
			default:
				return (AnimatedImageDrawable) obj;
		}
	}

	@Override
	public final Class getResourceClass() {
		int i = this.kind;
		Object obj = this.data;
		switch (i) {
			case 0:
				// Reports the file's runtime class rather than File.class.
				return ((File) obj).getClass();
			case 1:
				return Bitmap.class;
			case 2:
				return byte[].class;
			default:
				return Drawable.class;
		}
	}

	@Override
	public final int getSize() {
		int bytesPerPixel;
		switch (this.kind) {
			case 0:
				// A file counts as one unit of size whatever its length on disk.
				return 1;
			case 1:
				return Util.getBitmapByteSize((Bitmap) this.data);
			case 2:
				return ((byte[]) this.data).length;
			default:
				AnimatedImageDrawable animatedImageDrawable = (AnimatedImageDrawable) this.data;
				int intrinsicWidth = animatedImageDrawable.getIntrinsicWidth();
				int intrinsicHeight = animatedImageDrawable.getIntrinsicHeight();
				Bitmap.Config config = Bitmap.Config.ARGB_8888;
				bytesPerPixel = Util.getBytesPerPixel(config);
				// Estimates two ARGB_8888 frames at four bytes per pixel; a 100 by 50 drawable
				// gives 100*50*4*2 = 40000.
				return (intrinsicHeight * intrinsicWidth * bytesPerPixel) * 2;
		}
	}

	@Override
	public final void recycle() {
		int i = this.kind;
		Object obj = this.data;
		switch (i) {
			case 0:
			case 1:
			case 2:
				// The file, bitmap and byte kinds need no cleanup here.
				return;
			default:
				AnimatedImageDrawable animatedImageDrawable = (AnimatedImageDrawable) obj;
				// Stopping the animation and dropping its callbacks is all the release the
				// drawable kind gets.
				animatedImageDrawable.stop();
				animatedImageDrawable.clearAnimationCallbacks();
				return;
		}
	}

	public FileResource(byte[] bArr) {
		this.kind = 2;
		Util.checkNotNull(bArr, "Argument must not be null");
		this.data = bArr;
	}

	public FileResource(File file) {
		this.kind = 0;
		Util.checkNotNull(file, "Argument must not be null");
		this.data = file;
	}
}
