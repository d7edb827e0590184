/*
 * Callback for an interstitial load. On success it stores the ad on the adapter, registers a zzd
 * listener with the ad's remote object, then notifies the mediation listener. On failure it
 * forwards the error to that listener.
 */
package com.google.ads.mediation;

import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.client.zzbf;
import com.google.android.gms.ads.internal.client.zzby;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.common.internal.zzae;
import com.google.android.gms.internal.ads.zzbmj;
import com.google.android.gms.internal.ads.zzbpk;
import com.google.android.gms.internal.ads.zzyy;

public final class zzc extends InterstitialAdLoadCallback {

    public final MediationInterstitialListener zzb;
    public final AbstractAdViewAdapter zza;

    public zzc(AbstractAdViewAdapter adViewAdapter, MediationInterstitialListener mediationInterstitialListener) {
        zza = adViewAdapter;
        zzb = mediationInterstitialListener;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // Stored first so the adapter keeps the ad even when the remote calls below fail.
        zza.mInterstitialAd = interstitialAd;

        zzd adListener = new zzd(zza, zzb, 0);
        zzbmj loadedAd = (zzbmj) interstitialAd;
        try {
            zzby remote = loadedAd.zzc;
            // Without a remote object no listener is registered, but the mediation listener is
            // still notified.
            if (remote != null) {
                remote.zzJ(new zzbf(adListener));
            }
        } catch (RemoteException e) {
            zzo.zzl("#007 Could not call remote method.", e);
        }

        // The listener must be a zzyy or this cast throws ClassCastException.
        zzyy mediationListener = (zzyy) zzb;
        zzae.checkMainThread("#008 Must be called on the main UI thread.");
        zzo.zze("Adapter called onAdLoaded.");
        try {
            ((zzbpk) mediationListener.zzc).zzo();
        } catch (RemoteException e) {
            zzo.zzl("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError err) {
        ((zzyy) zzb).onAdFailedToLoad$1(err);
    }
}
