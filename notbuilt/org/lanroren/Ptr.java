/*
 * Holds one int, p, whose use depends on the calling interface, with $r8$classId choosing the
 * branch in errorMessage and zza(Object). As an animation spec it keeps the initial value until p
 * milliseconds have passed and then jumps to the target. As a property delegate it reads slot p of
 * a TypeAttributes array map. The zzb, zzc and zzd methods test bit masks in p, and zza() maps
 * selected codes to fixed numbers.
 */
package org.lanroren;

import android.content.Context;

import androidx.collection.IntIntPair$$ExternalSyntheticOutline0;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;

import com.google.android.gms.ads.internal.overlay.zzr;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.dynamite.DynamiteModule$VersionPolicy$IVersions;
import com.google.android.gms.internal.ads.zzbi;
import com.google.android.gms.internal.ads.zzdbi;
import com.google.android.gms.internal.ads.zzdk;
import com.google.android.gms.internal.ads.zzlu;
import com.google.android.gms.internal.ads.zzlw;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;

import kotlinx.datetime.internal.format.parser.NumberConsumptionError;

public class Ptr
  implements VectorizedDurationBasedAnimationSpec, DynamiteModule$VersionPolicy$IVersions, zzdbi, zzdk, ReadOnlyProperty, NumberConsumptionError
{
  /**
   * Set once per constructor; only the values 18, 6, 10 and 11 change behaviour in the shown
   * switches.
   */
  public final int $r8$classId;
  public int p;
  
  public Ptr(int classId)
  {
    this.$r8$classId = classId;
  }
  
  public Ptr(int value, int classId)
  {
    this.$r8$classId = classId;
    this.p = value;
  }
  
  /**
   * Copies the status's zze field and uses code 14, which falls to the default branches.
   */
  public Ptr(MediaStatus status)
  {
    this.$r8$classId = 14;
    this.p = status.zze;
  }
  
  public Ptr(Object source, int value, int classId)
  {
    this.$r8$classId = classId;
    this.p = value;
  }
  
  public Ptr(zzlu source, int value, long timeMs)
  {
    this.$r8$classId = 10;
    this.p = value;
  }
  
  public Ptr(zzlu source, int value, zzbi first, zzbi second)
  {
    this.$r8$classId = 12;
    this.p = value;
  }
  
  /**
   * Copies the other's value but always uses code 8, not the other's code.
   */
  public Ptr(Ptr other)
  {
    this.$r8$classId = 8;
    this.p = other.p;
  }
  
  @Override
  public String errorMessage()
  {
    // Example: p = 3 gives "expected at least 3 digits" with code 18 and "expected at most 3
    // digits" with any other code.
    switch (this.$r8$classId)
    {
    case 18: 
      return IntIntPair$$ExternalSyntheticOutline0.m(" digits", new StringBuilder("expected at least "), this.p);
    default: 
      return IntIntPair$$ExternalSyntheticOutline0.m(" digits", new StringBuilder("expected at most "), this.p);
    }
  }
  
  @Override
  public int getDelayMillis()
  {
    return this.p;
  }
  
  /**
   * The duration is 0, so the whole animation is the delay from getDelayMillis followed by an
   * instant jump.
   */
  @Override
  public int getDurationMillis()
  {
    return 0;
  }
  
  @Override
  public Object getValue(Object thisRef, KProperty property)
  {
    TypeAttributes attributes = (TypeAttributes)thisRef;
    attributes.getClass();
    property.getClass();
    // Null checks on both arguments, then a lookup of slot p in the attributes' array map.
    return attributes.arrayMap.get(this.p);
  }
  
  @Override
  public AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity)
  {
    // p is in milliseconds and play time in nanoseconds: with p = 300 the initial value holds
    // until 300000000 ns, and from then on the target is returned.
    if (playTimeNanos < this.p * 1000000L) {
      targetValue = initialValue;
    }
    return targetValue;
  }
  
  /**
   * Velocity does not change over time; the initial velocity is passed back as it is.
   */
  @Override
  public AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity)
  {
    return initialVelocity;
  }
  
  @Override
  public void zza(Object target)
  {
    // The target must match the code: zzr for 6 and zzlw for 10, 11 and every other code.
    switch (this.$r8$classId)
    {
    case 6: 
      ((zzr)target).zzds(this.p);
      return;
    case 10: 
      ((zzlw)target).zzh(this.p);
      return;
    case 11: 
      ((zzlw)target).zzk(this.p);
      return;
    default: 
      ((zzlw)target).zzm$1(this.p);
      return;
    }
  }
  
  public boolean zzb(int flags)
  {
    // True only when every bit of flags is set: with p = 96, zzb(32) and zzb(96) are true but
    // zzb(128) is false.
    return (this.p & flags) == flags;
  }
  
  public boolean zzc()
  {
    // This comes down to bit 64 set, or bit 32 set with bit 128 clear: p = 32 gives true, p = 160
    // gives false, and p = 64 gives true.
    return ((zzb(32)) && (!zzb(64)) && (!zzb(128))) || (zzb(64));
  }
  
  public boolean zzd()
  {
    // Also accepts bit 128 alone, so p = 160 is true here though zzc is false.
    return (zzc()) || (zzb(128));
  }
  
  public int zza()
  {
    // Maps six codes to fixed numbers, 22 to 1 << 30, and any other code to 0.
    switch (this.p)
    {
    case 2: 
      return 10;
    case 5: 
      return 11;
    case 29: 
      return 12;
    case 42: 
      return 16;
    case 22: 
      return 1073741824;
    case 23: 
      return 15;
    default: 
      return 0;
    }
  }
  
  @Override
  public int zza(Context context, String moduleId, boolean remote)
  {
    return 0;
  }
  
  /**
   * Returns p whatever module is asked for, while zza(Context, ...) returns 0 for every module.
   */
  @Override
  public int zzb(Context context, String moduleId)
  {
    return this.p;
  }
}
