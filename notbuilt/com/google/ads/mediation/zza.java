/*
 * Mutable holder of ad data with public fields and no behaviour; zze reads zzq before forwarding
 * clicks and zzp before forwarding impressions.
 */
package com.google.ads.mediation;

import android.os.Bundle;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.internal.ads.zzbfx;

import java.util.List;

public final class zza {
    public String zza;
    public List zzb;
    public String zzc;
    public zzbfx zzd;
    public String zze;
    public String zzf;
    public Double zzg;
    public String zzh;
    public String zzi;
    public VideoController zzj;
    public Object zzn;
    public Bundle zzo;
    public boolean zzp;
    public boolean zzq;
}
