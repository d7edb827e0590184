/*
 * Walks one of four sources chosen by kind, each with a forward-only index that starts at zero.
 * The sources are a plain Object array; a zzhei whose list zza caches elements pulled from its
 * iterator zzb; a window over the array zzb of a zzabc, whose length is zzc() minus zzb(); and the
 * zzc array of the zzzy behind an ArrayMap$EntrySet, bounded by zzd. hasNext and next switch on
 * the same kind value, and remove throws UnsupportedOperationException for every kind.
 */
package com.annimon.stream.operator;

import androidx.collection.ArrayMap$EntrySet;

import com.google.android.gms.internal.ads.zzhei;
import com.google.android.gms.internal.measurement.zzabb;
import com.google.android.gms.internal.measurement.zzabc;
import com.google.android.gms.internal.measurement.zzzy;

import java.util.Iterator;

import retrofit2.Utils$$ExternalSyntheticBUOutline0;

public final class ObjArray implements Iterator {
	// Selects which kind of source this iterator walks over.
	public final int kind;
	/**
	 * Holds the source for the kind, and its type must match kind, or each call fails with
	 * ClassCastException.
	 */
	public final Object elements;
	public int index;

	public ObjArray(Object obj, int i) {
		this.kind = i;
		this.elements = obj;
		this.index = 0;
	}

	@Override
	public final boolean hasNext() {
		boolean z;
		switch (this.kind) {
			case 0:
				Object[] array = (Object[]) this.elements;
				if (this.index >= array.length) {
					return false;
				}
				return true;
			case 1:
				zzhei buffered = (zzhei) this.elements;
				// Cached elements are served first; once the index passes the list size, more
				// remain only if the wrapped iterator has some.
				if (this.index >= buffered.zza.size()) {
					return buffered.zzb.hasNext();
				}
				return true;
			case 2:
				zzabb range = (zzabb) this.elements;
				int i = this.index;
				boolean inRange = false;
				// The window length is zzc() - zzb(); for example, bounds 3 and 7 give four
				// elements at indexes 0 to 3.
				if (i < range.zzc() - range.zzb()) {
					inRange = true;
				}
				return inRange;
			default:
				zzzy owner = (zzzy) ((ArrayMap$EntrySet) this.elements).this$0;
				int i2 = this.index;
				int i3 = owner.zzd;
				if (i2 < i3) {
					z = true;
				} else {
					z = false;
				}
				return z;
		}
	}

	@Override
	public final Object next() {
		Object obj;
		switch (this.kind) {
			case 0:
				if (!hasNext()) {
					// On an exhausted array this calls m$2, and returns null if that call returns.
					Utils$$ExternalSyntheticBUOutline0.m$2();
					return null;
				}
				Object[] array = (Object[]) this.elements;
				int i = this.index;
				this.index = i + 1;
				return array[i];
			case 1:
				zzhei buffered = (zzhei) this.elements;
				if (this.index < buffered.zza.size()) {
					obj = buffered.zza.get(this.index);
					this.index++;
				} else {
					// Pull the next element into the cache, then read it from there.
					buffered.zza.add(buffered.zzb.next());
					// The recursive call now finds the index below the list size, so it returns
					// the element just added and advances the index.
					obj = next();
				}
				return obj;
			case 2:
				zzabb range = (zzabb) this.elements;
				int i2 = this.index;
				if (i2 >= range.zzc() - range.zzb()) {
					Utils$$ExternalSyntheticBUOutline0.m$2();
					return null;
				}
				zzabc backing = range.zzb;
				// Offsets the index by the window start; with a start of 3, index 0 reads
				// backing.zzb[3].
				int position = range.zzb() + this.index;
				this.index++;
				return backing.zzb[position];
			default:
				zzzy owner = (zzzy) ((ArrayMap$EntrySet) this.elements).this$0;
				int i3 = this.index;
				this.index = i3 + 1;
				// Masking with 31 keeps the low five bits, so zzi gets a value from 0 to 31; for
				// example, an entry of 37 passes 5.
				return owner.zzi(owner.zzc[i3] & 31);
		}
	}

	@Override
	public final void remove() {
		switch (this.kind) {
			case 0:
				throw new UnsupportedOperationException("remove not supported");
			case 1:
				throw new UnsupportedOperationException();
			case 2:
				throw new UnsupportedOperationException();
			default:
				throw new UnsupportedOperationException();
		}
	}
}
