/*
 * Ad listener with two modes set by the constructor in $r8$classId. Mode 0 holds an adapter and a
 * native mediation listener and, on the main thread, forwards clicks, closes, impressions and
 * opens to the zzbpk reached through the zzyy listener. Mode 1 holds a zzdvs target and an id and
 * forwards only load failures, leaving clicks and impressions to AdListener and ignoring closes
 * and opens. Load success is ignored in both modes.
 */
package com.google.ads.mediation;

import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.common.internal.zzae;
import com.google.android.gms.internal.ads.zzbpk;
import com.google.android.gms.internal.ads.zzdvs;
import com.google.android.gms.internal.ads.zzyy;

public final class zze extends AdListener {
   /**
    * Mode selector: 0 from the adapter constructor, 1 from the zzdvs constructor.
    */
   public final int $r8$classId;

   /**
    * The meaning of zza and zzb depends on the mode, so each branch casts them to its own types.
    */
   public final Object zza;
   public final Object zzb;

  public zze(AbstractAdViewAdapter adapter, MediationNativeListener mediationListener) {
    $r8$classId = 0;
    this.zza = adapter;
    this.zzb = mediationListener;
  }

  /**
   * Note the reversed order: the id goes in zza and the target in zzb.
   */
  public zze(zzdvs target, String id) {
    $r8$classId = 1;
    this.zza = id;
    this.zzb = target;
  }


  private void onAdLoaded$com$google$ads$mediation$zze() {
  }

   @Override
   public final void onAdClicked() {
      switch(this.$r8$classId) {
      case 0:
         MediationNativeListener mediationListener1 = (MediationNativeListener)this.zzb;
         zzae.checkMainThread("#008 Must be called on the main UI thread.");
         zza adData = (zza) ((zzyy)mediationListener1).zzd;
         // With zze null, a click is forwarded only if ad data exists and zzq is true; with zze
         // set, both checks are skipped.
         if(((zzyy)mediationListener1).zze == null) {
            if(adData == null) {
               zzo.zzl("#007 Could not call remote method.", (Throwable)null);
               return;
            }

            if(!adData.zzq) {
               zzo.zze("Could not call onAdClicked since setOverrideClickHandling is not set to true");
               return;
            }
         }

         zzo.zze("Adapter called onAdClicked.");

         // Every path in case 0 returns, so it never falls through into default.
         try {
            ((zzbpk)((zzyy)mediationListener1).zzc).zze();
            return;
         } catch (RemoteException remoteException) {
            zzo.zzl("#007 Could not call remote method.", remoteException);
            return;
         }
      default:
         super.onAdClicked();
      }
   }

   @Override
   public final void onAdClosed() {
      switch(this.$r8$classId) {
      case 0:
         MediationNativeListener mediationListener1 = (MediationNativeListener)this.zzb;
         zzae.checkMainThread("#008 Must be called on the main UI thread.");
         zzo.zze("Adapter called onAdClosed.");

         try {
            ((zzbpk)((zzyy)mediationListener1).zzc).zzf();
            return;
         } catch (RemoteException remoteException1) {
            zzo.zzl("#007 Could not call remote method.", remoteException1);
            return;
         }
      // Mode 1 ignores a close.
      default:
      }
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError loadAdError) {
      switch(this.$r8$classId) {
      // Mode 0 hands the error to the listener's onAdFailedToLoad$2.
      case 0:
         ((zzyy)((MediationNativeListener)this.zzb)).onAdFailedToLoad$2(loadAdError);
         return;
      // Mode 1 converts the error with zzdvs.zzl and reports it together with the stored id.
      default:
         ((zzdvs)this.zzb).zzm(zzdvs.zzl(loadAdError), (String)this.zza);
      }
   }

   @Override
   public final void onAdImpression() {
      switch(this.$r8$classId) {
      case 0:
         MediationNativeListener mediationListener1 = (MediationNativeListener)this.zzb;
         zzae.checkMainThread("#008 Must be called on the main UI thread.");
         zza adData = (zza) ((zzyy)mediationListener1).zzd;
         // Same gate as for clicks, but impressions require zzp instead of zzq.
         if(((zzyy)mediationListener1).zze == null) {
            if(adData == null) {
               zzo.zzl("#007 Could not call remote method.", (Throwable)null);
               return;
            }

            if(!adData.zzp) {
               zzo.zze("Could not call onAdImpression since setOverrideImpressionRecording is not set to true");
               return;
            }
         }

         zzo.zze("Adapter called onAdImpression.");

         try {
            ((zzbpk)((zzyy)mediationListener1).zzc).zzm();
            return;
         } catch (RemoteException remoteException) {
            zzo.zzl("#007 Could not call remote method.", remoteException);
            return;
         }
      default:
         super.onAdImpression();
      }
   }

   /**
    * Load success needs no action in either mode.
    */
   @Override
   public final void onAdLoaded() {
   }

   @Override
   public final void onAdOpened() {
      switch(this.$r8$classId) {
      case 0:
         MediationNativeListener mediationListener1 = (MediationNativeListener)this.zzb;
         zzae.checkMainThread("#008 Must be called on the main UI thread.");
         zzo.zze("Adapter called onAdOpened.");

         try {
            ((zzbpk)((zzyy)mediationListener1).zzc).zzp();
            return;
         } catch (RemoteException remoteException) {
            zzo.zzl("#007 Could not call remote method.", remoteException);
            return;
         }
      // Mode 1 ignores an open.
      default:
      }
   }
}
