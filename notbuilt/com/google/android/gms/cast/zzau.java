/*
 * A single class serves several callback interfaces at once, and the integer id fixed at
 * construction picks what zza() returns. The static instances carry ids 0 and 6 to 29 and are
 * shared, while the constructor that takes a helper always sets id 2. selectModule, accept and
 * zza(String) ignore the id entirely. The static helpers open ad links: zzb builds a VIEW intent
 * from a description record and hands it to the static zza, which launches it by one of two paths
 * and reports the outcome to optional listeners.
 */
package com.google.android.gms.cast;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.text.TextUtils;

import androidx.paging.PagingConfig;

import com.bumptech.glide.util.GlideSuppliers$1;
import com.google.android.gms.ads.internal.overlay.zzaa;
import com.google.android.gms.ads.internal.overlay.zzc;
import com.google.android.gms.ads.internal.util.client.zzf;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.google.android.gms.cast.internal.Logger;
import com.google.android.gms.cast.internal.zzah;
import com.google.android.gms.cast.internal.zzy;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.dynamite.DynamiteModule$VersionPolicy;
import com.google.android.gms.dynamite.DynamiteModule$VersionPolicy$IVersions;
import com.google.android.gms.internal.ads.zzbcl;
import com.google.android.gms.internal.ads.zzdrw;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.cast.zzfr;
import com.google.android.gms.internal.measurement.zzags;
import com.google.android.gms.internal.measurement.zzagu;
import com.google.android.gms.internal.measurement.zzagv;
import com.google.android.gms.internal.measurement.zzagx;
import com.google.android.gms.internal.measurement.zzahb;
import com.google.android.gms.internal.measurement.zzahd;
import com.google.android.gms.internal.measurement.zzahe;
import com.google.android.gms.internal.measurement.zzahg;
import com.google.android.gms.internal.measurement.zzahn;
import com.google.android.gms.internal.measurement.zzahp;
import com.google.android.gms.internal.measurement.zzaic;
import com.google.android.gms.internal.measurement.zzaie;
import com.google.android.gms.internal.measurement.zzj;
import com.google.android.gms.internal.measurement.zznz;
import com.google.android.gms.internal.measurement.zzof;
import com.google.android.gms.internal.measurement.zzz;
import com.google.android.gms.measurement.internal.zzbo;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class zzau implements com.google.android.gms.ads.internal.util.client.zze, CustomEventNativeListener, RemoteCall, DynamiteModule$VersionPolicy, zzbo {
    /**
     * Only zza() reads this; it is set once in a constructor and never changes afterwards.
     */
    public final int $r8$classId;
    /**
     * There is no case 0 in zza(), so this instance, like ids 2 and 29, takes the default branch.
     */
    public static final zzau zza = new zzau(0);
    public static final zzau zza$1 = new zzau(6);
    public static final zzau zza$2 = new zzau(7);
    public static final zzau zza$3 = new zzau(8);
    public static final zzau zza$4 = new zzau(9);
    public static final zzau zza$5 = new zzau(10);
    public static final zzau zza$6 = new zzau(11);
    public static final zzau zza$7 = new zzau(12);
    public static final zzau zza$8 = new zzau(13);
    public static final zzau zza$9 = new zzau(14);
    public static final zzau zza$10 = new zzau(15);
    public static final zzau zza$11 = new zzau(16);
    public static final zzau zza$12 = new zzau(17);
    public static final zzau zza$13 = new zzau(18);
    public static final zzau zza$14 = new zzau(19);
    public static final zzau zza$15 = new zzau(20);
    public static final zzau zza$16 = new zzau(21);
    public static final zzau zza$17 = new zzau(22);
    public static final zzau zza$18 = new zzau(23);
    public static final zzau zza$19 = new zzau(24);
    public static final zzau zza$20 = new zzau(25);
    public static final zzau zza$21 = new zzau(26);
    public static final zzau zza$22 = new zzau(27);
    public static final zzau zza$23 = new zzau(28);
    public static final zzau zza$24 = new zzau(29);

    /**
     * The helper argument is not stored; only the id 2 is kept, and zza() handles that id in its
     * default branch.
     */
    public zzau(zzf helper) {
        this.$r8$classId = 2;
    }

    public zzau(int flagId) {
        this.$r8$classId = flagId;
    }

    // Each instance reads the single flag chosen by the id given at construction.
    @Override
    public final Object zza() {
        // Ids 6 to 28 each have their own case, and every other id falls to the default branch.
        // Flags stored as Long but returned as int are narrowed with a cast, so a stored value
        // outside the int range would wrap.
        switch (this.$r8$classId) {
            case 6: {
                zzahd instance = (zzahd) zzahb.zza.zzb.instance;
                return new Boolean(((Boolean) zzahd.zza.get()).booleanValue());
            }
            case 7: {
                List list = zzfy.zzbk;
                // The result of this get() call is discarded; the returned value comes from
                // zzagu.zza with the name and default given on the next line.
                zzags.zza.get();
                // The default "gclid,gbraid,gad_campaignid" is passed alongside the flag name;
                // callers receive it as a plain String.
                return (String) zzagu.zza.zzd(4, "measurement.gbraid_campaign.campaign_params_triggering_info_update", "gclid,gbraid,gad_campaignid").get();
            }
            case 8: {
                List list = zzfy.zzbk;
                zzahg instance = (zzahg) zzahe.zza.zzb.instance;
                return (String) zzahg.zzc.get();
            }
            case 9: {
                List list = zzfy.zzbk;
                zzags.zza.get();
                // The Long flag, whose default is 10, is narrowed to an int before it is boxed and
                // returned.
                return (int) ((Long) zzagu.zza.zzb(10L, "measurement.upload.max_realtime_events_per_day", 74).get()).longValue();
            }
            case 10: {
                List list = zzfy.zzbk;
                zzags.zza.get();
                // The default is an empty string, so callers must handle an empty result as well
                // as a configured list.
                return (String) zzagu.zza.zzd(44, "measurement.sgtm.service_upload_apps_list", "").get();
            }
            case 11: {
                List list = zzfy.zzbk;
                zzags.zza.get();
                return (Long) zzagu.zza.zzb(21600000L, "measurement.sgtm.upload.retry_max_wait", 52).get();
            }
            case 12: {
                List list = zzfy.zzbk;
                zzags.zza.get();
                return (int) ((Long) zzagu.zza.zzb(5000L, "measurement.sgtm.upload.max_queued_batches", 47).get()).longValue();
            }
            case 13: {
                List list = zzfy.zzbk;
                zzags.zza.get();
                return (Long) zzagu.zza.zzb(600000L, "measurement.sgtm.upload.min_delay_after_background", 48).get();
            }
            case 14: {
                List list = zzfy.zzbk;
                zzags.zza.get();
                return (Long) zzagu.zza.zzb(3600000L, "measurement.upload.window_interval", 79).get();
            }
            case 15: {
                List list = zzfy.zzbk;
                zzags.zza.get();
                return (Long) zzagu.zza.zzb(500L, "measurement.upload.minimum_delay", 28).get();
            }
            case 16: {
                List list = zzfy.zzbk;
                zzags.zza.get();
                return (Long) zzagu.zza.zzb(15000L, "measurement.upload.initial_upload_delay_time", 64).get();
            }
            case 17: {
                List list = zzfy.zzbk;
                zzags.zza.get();
                return (Long) zzagu.zza.zzb(518400000L, "measurement.upload.max_queue_time", 73).get();
            }
            case 18: {
                List list = zzfy.zzbk;
                zzags.zza.get();
                return (Long) zzagu.zza.zzb(5000L, "measurement.service_client.idle_disconnect_millis", 36).get();
            }
            case 19: {
                List list = zzfy.zzbk;
                zzags.zza.get();
                return (String) zzagu.zza.zzd(7, "measurement.config.url_authority", "app-measurement.com").get();
            }
            case 20: {
                List list = zzfy.zzbk;
                zzaic.zza.get();
                zzz holder = zzaie.zza;
                // Slot 2 of this shared array holds the flag object, which is created lazily the
                // first time any instance asks for it.
                AtomicReferenceArray atomicReferenceArray = (AtomicReferenceArray) holder.zza;
                zzof flag = (zzof) atomicReferenceArray.get(2);
                if (flag == null) {
                    GlideSuppliers$1 supplier = (GlideSuppliers$1) ((zzj) holder.zzb).zza_4;
                    zznz created = new zznz("measurement.test.double_flag", supplier);
                    // compareAndSet publishes the new flag only if the slot is still empty. If
                    // another thread filled the slot first, the loop rereads it and uses that
                    // thread's object, so every caller shares one flag and the extra object built
                    // here is dropped.
                    while (true) {
                        if (atomicReferenceArray.compareAndSet(2, null, created)) {
                            flag = created;
                            break;
                        }
                        flag = (zzof) atomicReferenceArray.get(2);
                        if (flag != null) {
                            break;
                        }
                    }
                }
                // The double value is read through whichever flag object ended up in slot 2.
                return (Double) flag.get();
            }
            case 21: {
                List list = zzfy.zzbk;
                zzags.zza.get();
                return (int) ((Long) zzagu.zza.zzb(100L, "measurement.max_bundles_per_iteration", 3).get()).longValue();
            }
            case 22: {
                List list = zzfy.zzbk;
                zzags.zza.get();
                return (int) ((Long) zzagu.zza.zzb(7L, "measurement.rb.attribution.client.min_ad_services_version", 26).get()).longValue();
            }
            case 23: {
                List list = zzfy.zzbk;
                zzags.zza.get();
                return (String) zzagu.zza.zzd(58, "measurement.rb.attribution.uri_path", "privacy-sandbox/register-app-conversion").get();
            }
            case 24: {
                List list = zzfy.zzbk;
                zzags.zza.get();
                return (String) zzagu.zza.zzd(13, "measurement.rb.attribution.event_params", "value|currency").get();
            }
            case 25: {
                List list = zzfy.zzbk;
                zzags.zza.get();
                return (int) ((Long) zzagu.zza.zzb(16L, "measurement.rb.attribution.max_retry_delay_seconds", 54).get()).longValue();
            }
            case 26: {
                List list = zzfy.zzbk;
                zzags.zza.get();
                return (Boolean) zzagu.zza.zza(2, true, "measurement.config.bundle_for_all_apps_on_backgrounded").get();
            }
            case 27: {
                List list = zzfy.zzbk;
                zzags.zza.get();
                // This flag is keyed by a numeric name rather than a dotted one, with a default of
                // 3600000.
                return (Long) zzagu.zza.zzb(3600000L, "45769094", 11).get();
            }
            case 28: {
                List list = zzfy.zzbk;
                zzahp instance = (zzahp) zzahn.zza.zzb.instance;
                return (Boolean) zzahp.zzc.get();
            }
            // Covers ids 0, 2 and 29 and any id not matched above, returning an int narrowed from
            // a Long flag.
            default: {
                List list = zzfy.zzbk;
                zzagx instance = (zzagx) zzagv.zza.zzb.instance;
                return (int) ((Long) zzagx.zza.get()).longValue();
            }
        }
    }

    @Override
    public final PagingConfig selectModule(Context context, String str, DynamiteModule$VersionPolicy$IVersions versions) {
        PagingConfig config = new PagingConfig();
        int primaryVersion = versions.zzb(context, str);
        config.pageSize = primaryVersion;
        if (primaryVersion != 0) {
            config.initialLoadSize = -1;
        } else {
            int fallbackVersion = versions.zza(context, str, true);
            config.prefetchDistance = fallbackVersion;
            if (fallbackVersion != 0) {
                config.initialLoadSize = 1;
            }
        }
        return config;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        BaseGmsClient client = (zzy) obj;
        Logger logger = zzbm.zzg;
        zaa service = (zzah) client.getService();
        ApiMetadata metadata = zzfr.zza();
        Parcel parcel = service.zza();
        com.google.android.gms.internal.cast.zzc.zzc(parcel, metadata);
        service.zzd(parcel, 1);
        taskCompletionSource.setResult(null);
    }

    @Override
    public final com.google.android.gms.ads.internal.util.client.zzt zza(String str) {
        new com.google.android.gms.ads.identifier.zza(1, str).start();
        return com.google.android.gms.ads.internal.util.client.zzt.SUCCESS;
    }

    /**
     * Looper.myLooper() returns null on a thread without a looper, so this is true only when
     * called on the main thread.
     */
    public static final boolean zza_3() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * With useDataUri, the intent's data URI is opened through zzs.zzn and resultListener receives
     * the numeric result; the method returns true only when that result is 5. Without it, the
     * whole intent is launched and resultListener receives a boolean. An ActivityNotFoundException
     * is logged and turned into a failure; any other exception propagates to the caller.
     */
    public static final boolean zza(Context context, Intent intent, com.google.android.gms.ads.internal.overlay.zzac overlayListener, zzaa resultListener, boolean useDataUri, zzdrw tracker, String label) {
        if (useDataUri) {
            Uri data = intent.getData();
            int result;
            try {
                zzv.zza.zzd.getClass();
                result = zzs.zzn(context, data);
                // overlayListener.zzg runs only if opening the URI did not throw.
                if (overlayListener != null) {
                    overlayListener.zzg();
                }
            } catch (ActivityNotFoundException e) {
                zzo.zzj(e.getMessage());
                // A missing activity is reported as result 6, so the method returns false.
                result = 6;
            }
            if (resultListener != null) {
                resultListener.zzb(result);
            }
            return result == 5;
        }
        try {
            com.google.android.gms.ads.internal.util.zze.zza("Launching an intent: ".concat(intent.toURI()));
            // The zzmU flag decides whether the launch also passes the tracker and label (zzX) or
            // uses the plain call (zzT).
            if (((Boolean) com.google.android.gms.ads.internal.client.zzbe.zza.zzd.zza(zzbcl.zzmU)).booleanValue()) {
                zzv.zza.zzd.zzX(context, intent, tracker, label);
            } else {
                zzv.zza.zzd.zzT(context, intent);
            }
            // As in the data-URI path, the overlay listener hears of the launch only after the
            // start call has returned without throwing.
            if (overlayListener != null) {
                overlayListener.zzg();
            }
            if (resultListener != null) {
                resultListener.zza(true);
            }
            return true;
        } catch (ActivityNotFoundException e2) {
            zzo.zzj(e2.getMessage());
            if (resultListener != null) {
                resultListener.zza(false);
            }
            return false;
        }
    }

    /**
     * Returns false without notifying either listener when the record is null, the URL is empty or
     * the component cannot be parsed. In every other case the result comes from the static zza.
     */
    public static final boolean zzb(Context context, zzc intentInfo, com.google.android.gms.ads.internal.overlay.zzac overlayListener, zzaa resultListener, zzdrw tracker, String label) {
        int flags = 0;
        if (intentInfo == null) {
            zzo.zzj("No intent data for launcher overlay.");
            return false;
        }
        zzbcl.zza(context);
        // A prebuilt intent in zzh takes priority, and the URL, type, package, component and flag
        // fields are then ignored.
        if (intentInfo.zzh != null) {
            return zza(context, intentInfo.zzh, overlayListener, resultListener, intentInfo.zzj, tracker, label);
        }
        Intent intent = new Intent();
        if (TextUtils.isEmpty(intentInfo.zzb)) {
            zzo.zzj("Open GMSG did not contain a URL.");
            return false;
        }
        // The MIME type in zzc is optional; when it is empty, only the data URI is set.
        if (TextUtils.isEmpty(intentInfo.zzc)) {
            intent.setData(Uri.parse(intentInfo.zzb));
        } else {
            intent.setDataAndType(Uri.parse(intentInfo.zzb), intentInfo.zzc);
        }
        intent.setAction("android.intent.action.VIEW");
        if (!TextUtils.isEmpty(intentInfo.zzd)) {
            intent.setPackage(intentInfo.zzd);
        }
        if (!TextUtils.isEmpty(intentInfo.zze)) {
            // The limit of 2 keeps later slashes in the class part, so "pkg/a/b" gives package
            // "pkg" and class "a/b". A value with no slash, such as "pkg", yields one part, and
            // the method aborts.
            String[] parts = intentInfo.zze.split("/", 2);
            if (parts.length < 2) {
                String componentText = String.valueOf(intentInfo.zze);
                zzo.zzj(componentText.length() != 0 ? "Could not parse component name from open GMSG: ".concat(componentText) : new String("Could not parse component name from open GMSG: "));
                return false;
            }
            String packageName = parts[0];
            String className = parts[1];
            intent.setClassName(packageName, className);
        }
        // If parsing fails, for example on "abc", flags stays 0, so addFlags(0) adds nothing and
        // the launch still goes ahead.
        if (!TextUtils.isEmpty(intentInfo.zzf)) {
            try {
                flags = Integer.parseInt(intentInfo.zzf);
            } catch (NumberFormatException e) {
                zzo.zzj("Could not parse intent flags.");
            }
            intent.addFlags(flags);
        }
        // zzeD is checked first; when it is true, zzeC is never consulted. It adds a launch flag
        // and the custom-tabs opt-out extra. Otherwise zzeC lets zzp adjust the intent.
        if (((Boolean) com.google.android.gms.ads.internal.client.zzbe.zza.zzd.zza(zzbcl.zzeD)).booleanValue()) {
            intent.addFlags(268435456);
            intent.putExtra("android.support.customtabs.extra.user_opt_out", true);
        } else if (((Boolean) com.google.android.gms.ads.internal.client.zzbe.zza.zzd.zza(zzbcl.zzeC)).booleanValue()) {
            zzv.zza.zzd.zzp(context, intent);
        }
        // zzj from the record chooses whether the built intent is opened by its data URI or
        // launched whole.
        return zza(context, intent, overlayListener, resultListener, intentInfo.zzj, tracker, label);
    }
}
