/*
 * Bundles many small, unrelated callbacks and helpers into one class, where the constructor picks
 * the variant: it records $r8$classId and fills the two slots zzb and zzc_2. Each method casts
 * those slots to the types its own variant needs and never checks the id, so it only works on an
 * instance built by the matching constructor; on any other instance the cast throws
 * ClassCastException. Variants that work in pairs share state through the slots. The classId 14
 * instance holds maps of outstanding results and tasks that zah fails in bulk, and classId 17
 * instances remove finished tasks from that owner's map. Other variants cache Play services
 * availability, apply bottom-sheet window insets, retry trigger registration with growing delays,
 * and build a Cast discovery category string.
 */
package com.google.android.gms.cast;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcel;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.core.graphics.Insets;
import androidx.core.util.Preconditions;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewKt;
import androidx.core.view.WindowInsetsCompat;
import androidx.paging.PagingConfig;

import com.android.billingclient.api.zzcj;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.introspect.TypeResolutionContext;
import com.fasterxml.jackson.databind.type.TypeBindings;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.fasterxml.jackson.databind.util.TypeKey;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzbk;
import com.google.android.gms.ads.internal.util.zzbw;
import com.google.android.gms.ads.internal.util.zzf;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.cast.framework.media.internal.zzm;
import com.google.android.gms.cast.internal.CastUtils;
import com.google.android.gms.cast.internal.zzah;
import com.google.android.gms.cast.internal.zzy;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api$ClientKey;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.zzae;
import com.google.android.gms.internal.ads.zzapq;
import com.google.android.gms.internal.ads.zzapv;
import com.google.android.gms.internal.appset.zzp;
import com.google.android.gms.internal.cast.zzc;
import com.google.android.gms.internal.cast.zzfr;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzhh;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzju;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zzoc;
import com.google.android.gms.measurement.internal.zzoh;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.zzw;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.carousel.KeylineState$Keyline;
import com.google.common.util.concurrent.FutureCallback;
import com.lxj.xpopup.core.PopupInfo;

import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.io.FileUtils$$ExternalSyntheticLambda1;

/**
 * Shared holder for several small callbacks; {@code $r8$classId} selects which variant an instance is.
 */
public final class zzt implements TypeResolutionContext, zzapq, com.google.android.gms.ads.internal.util.client.zze, com.google.android.gms.cast.framework.media.internal.zza, RemoteCall, OnCompleteListener, AppSetIdClient, FutureCallback, OnApplyWindowInsetsListener {
    /**
     * Read only by the constructors and toString; every other method relies on the slot contents
     * alone.
     */
    public final int $r8$classId;
    /**
     * First untyped slot. Its meaning depends on the constructor, for example a serializer map, a
     * pending-result map, an availability cache or a URL string.
     */
    public Object zzb;
    /**
     * Second untyped slot. It is paired with zzb and often holds the owner or collaborator the
     * callback reports to.
     */
    public Object zzc_2;

    /**
     * Preallocates slot contents for the ids that need fresh containers; any id without its own
     * case gets a ConcurrentHashMap and a ReferenceQueue.
     */
    public zzt(int classId) {
        this.$r8$classId = classId;
        switch (classId) {
            case 3:
                // Backing map for both untypedValueSerializer overloads, which read it under the
                // lock on this.
                this.zzb = new HashMap(64);
                this.zzc_2 = new AtomicReference();
                return;
            case 14:
                // Weak-keyed maps of pending results (zzb) and task sources (zzc_2) read by zah.
                // Wrapping with synchronizedMap lets zah lock the map itself while copying it.
                this.zzb = Collections.synchronizedMap(new WeakHashMap());
                this.zzc_2 = Collections.synchronizedMap(new WeakHashMap());
                return;
            case 20: {
                GoogleApiAvailability availability = GoogleApiAvailability.zab;
                // Cache from minimum APK version to availability result, used by zaa together with
                // the availability instance kept in zzc_2.
                this.zzb = new SparseIntArray();
                this.zzc_2 = availability;
                return;
            }
            case 26:
                this.zzb = new Rect();
                this.zzc_2 = new Rect();
                return;
            default:
                this.zzb = new ConcurrentHashMap();
                this.zzc_2 = new ReferenceQueue();
                return;
        }
    }

    /**
     * Builds either the app-set-id client (id 21) or, for any other id, a resource string lookup
     * used by getString.
     */
    public zzt(Context context, int classId) {
        this.$r8$classId = classId;
        switch (classId) {
            case 21: {
                this.zzb = new zzp(context, GoogleApiAvailabilityLight.zza);
                zzat instance;
                // Creates the shared zzat once under the class lock and hands it the application
                // context rather than the caller's context, so every instance gets the same
                // object.
                synchronized (zzat.class) {
                    if (zzat.zza == null) {
                        zzat.zza = new zzat(context.getApplicationContext());
                    }
                    instance = zzat.zza;
                }
                this.zzc_2 = instance;
                return;
            }
            default: {
                zzae.checkNotNull(context);
                Resources resources = context.getResources();
                this.zzc_2 = resources;
                // Stores the package name that owns a fixed resource id, so getString resolves
                // names in that package rather than the caller's.
                this.zzb = resources.getResourcePackageName(2131952175);
                return;
            }
        }
    }

    public zzt(String str, ViewKt viewKt, Api$ClientKey clientKey) {
        this.$r8$classId = 12;
        this.zzb = str;
        this.zzc_2 = viewKt;
    }

    /**
     * The target receives the loaded bitmap in zza(Bitmap), and the manager is then told about it.
     */
    public zzt(zzm manager, zzt target) {
        this.$r8$classId = 9;
        this.zzb = target;
        Objects.requireNonNull(manager);
        this.zzc_2 = manager;
    }

    /**
     * Resolves the type with the bindings held in zzc_2, passing no context for the lookup.
     */
    @Override // com.fasterxml.jackson.databind.introspect.TypeResolutionContext
    public final JavaType resolveType(Type type) {
        return ((TypeFactory) this.zzb)._fromAny(null, type, (TypeBindings) this.zzc_2);
    }

    /**
     * Sends the string in zzb to the connected service and registers the caller's task as the
     * client's single outstanding request.
     */
    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(Object obj, Object obj2) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        zzbm castClient = (zzbm) this.zzc_2;
        String str = (String) this.zzb;
        zzy client = (zzy) obj;
        // Requires castClient.zza() to hold before any parcel is built or sent.
        zzae.checkState("Not connected to device", castClient.zza());
        zzah service = (zzah) client.getService();
        ApiMetadata metadata = zzfr.zza();
        Parcel parcel = service.zza();
        parcel.writeString(str);
        zzc.zzc(parcel, metadata);
        // The string and metadata are written into the parcel in that order before the transaction
        // with code 5 is made.
        service.zzd(parcel, 5);
        // Only one task can sit in castClient.zzc. If one is already waiting, the new task fails
        // with an ApiException carrying status 2001 and the earlier task stays in place.
        synchronized (castClient.zzo) {
            if (castClient.zzc != null) {
                taskCompletionSource.setException(new ApiException(new Status(2001, null, null, null)));
            } else {
                castClient.zzc = taskCompletionSource;
            }
        }
    }

    /**
     * Appends a "name=value" entry for toString of classId 18; for example add(5, "count") adds
     * "count=5", and a null value becomes "null" through String.valueOf.
     */
    public final void add(Object obj, String str) {
        ArrayList arrayList = (ArrayList) this.zzb;
        String valueOf = String.valueOf(obj);
        int length = str.length();
        int length2 = valueOf.length();
        arrayList.add(ZoomStateImpl$$ExternalSyntheticOutline0.m(str, "=", valueOf, new StringBuilder(length + 1 + length2)));
    }

    /**
     * Looks up a serializer keyed by the raw class with the untyped flag; HashMap.get yields null
     * when none is registered.
     */
    public final JsonSerializer untypedValueSerializer(Class cls) {
        JsonSerializer jsonSerializer;
        synchronized (this) {
            jsonSerializer = (JsonSerializer) ((HashMap) this.zzb).get(new TypeKey(cls, false));
        }
        return jsonSerializer;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        zzcj insetsState = (zzcj) this.zzb;
        PagingConfig relativePadding = (PagingConfig) this.zzc_2;
        Insets insets = windowInsetsCompat.mImpl.getInsets(519);
        Insets gestureInsets = windowInsetsCompat.mImpl.getInsets(32);
        int insetLeft = insets.left;
        // The relative padding holds start in pageSize, end in prefetchDistance and bottom in
        // initialLoadSize, and these are used as they stand.
        int start = relativePadding.pageSize;
        int insetRight = insets.right;
        int end = relativePadding.prefetchDistance;
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) insetsState.zzb_2;
        bottomSheetBehavior.insetTop = insets.top;
        // Starts true, is cleared when the left margin needs no change, and is set again by a
        // right or top margin change. Layout params are therefore reapplied only when some margin
        // actually moved.
        boolean layoutChanged = true;
        boolean isRtl = view.getLayoutDirection() == 1;
        int bottom = relativePadding.initialLoadSize;
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        if (bottomSheetBehavior.paddingBottomSystemWindowInsets) {
            bottomSheetBehavior.insetBottom = windowInsetsCompat.getSystemWindowInsetBottom();
            paddingBottom = bottom + bottomSheetBehavior.insetBottom;
        }
        if (bottomSheetBehavior.paddingLeftSystemWindowInsets) {
            // In right-to-left layout the left edge is the end side. For example, with start 16,
            // end 8 and a left inset of 24, the left padding is 40 in left-to-right layout and 32
            // in right-to-left.
            paddingLeft = (isRtl ? end : start) + insetLeft;
        }
        if (bottomSheetBehavior.paddingRightSystemWindowInsets) {
            paddingRight = (isRtl ? start : end) + insetRight;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (!bottomSheetBehavior.marginLeftSystemWindowInsets || marginLayoutParams.leftMargin == insetLeft) {
            layoutChanged = false;
        } else {
            marginLayoutParams.leftMargin = insetLeft;
        }
        if (bottomSheetBehavior.marginRightSystemWindowInsets && marginLayoutParams.rightMargin != insetRight) {
            marginLayoutParams.rightMargin = insetRight;
            layoutChanged = true;
        }
        if (bottomSheetBehavior.marginTopSystemWindowInsets && marginLayoutParams.topMargin != insets.top) {
            marginLayoutParams.topMargin = insets.top;
            layoutChanged = true;
        }
        if (layoutChanged) {
            view.setLayoutParams(marginLayoutParams);
        }
        // Top padding is kept as it is; only the three computed edges change.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (insetsState.zza_2) {
            bottomSheetBehavior.gestureInsetBottom = gestureInsets.bottom;
        }
        // Peek height depends on both the bottom inset and the gesture inset, so it is recomputed
        // when either one was updated.
        if (bottomSheetBehavior.paddingBottomSystemWindowInsets || insetsState.zza_2) {
            bottomSheetBehavior.updatePeekHeight();
        }
        // The insets are returned unchanged, so child views still receive them.
        return windowInsetsCompat;
    }

    @Override // com.google.common.util.concurrent.FutureCallback
    public final void onFailure(Throwable throwable) {
        zzlj registrar = (zzlj) this.zzc_2;
        registrar.zzg();
        zzic service = (zzic) registrar.historyRoot;
        registrar.zzi = false;
        // The trigger goes back into the queue before any branch, so it stays pending whether or
        // not a retry is scheduled now.
        registrar.zzx().add((zzoh) this.zzb);
        // zzj is the retry delay in seconds. If the limit were 8, failures would wait 1, 2, 4 and
        // 8 seconds, and the next failure, seeing 16, would reset zzj to 1 without scheduling.
        if (registrar.zzj > ((Integer) zzfy.zzav.zzb(null)).intValue()) {
            registrar.zzj = 1;
            zzgu logger = service.zzi;
            zzic.zzP(logger);
            logger.zzg.zzc(zzgu.zzl(service.zzv().zzj()), "registerTriggerAsync failed. May try later. App ID, throwable", zzgu.zzl(throwable.toString()));
            return;
        }
        zzgu logger = service.zzi;
        zzic.zzP(logger);
        logger.zzg.zzd("registerTriggerAsync failed. App ID, delay in seconds, throwable", zzgu.zzl(service.zzv().zzj()), zzgu.zzl(String.valueOf(registrar.zzj)), zzgu.zzl(throwable.toString()));
        int delaySeconds = registrar.zzj;
        // The delayed task is created on first need and reused for later retries.
        if (registrar.zzk == null) {
            registrar.zzk = new zzju(registrar, service, 1);
        }
        registrar.zzk.zzb(delaySeconds * 1000L);
        // Double the retry delay for the next failure.
        registrar.zzj = registrar.zzj + registrar.zzj;
    }

    @Override // com.google.common.util.concurrent.FutureCallback
    public final void onSuccess(Object obj) {
        zzlj registrar = (zzlj) this.zzc_2;
        registrar.zzg();
        zzic service = (zzic) registrar.historyRoot;
        zzhh storage = service.zzh;
        zzic.zzN(storage);
        SparseArray sources = storage.zzf();
        zzoh trigger = (zzoh) this.zzb;
        // Replaces any earlier timestamp for the same key, so each source keeps only its latest
        // value.
        sources.put(trigger.zzc, trigger.zzb);
        zzhh sameStorage = service.zzh;
        zzic.zzN(sameStorage);
        // Two parallel arrays are filled at the same index, so uriSources[i] and uriTimestamps[i]
        // always describe the same entry.
        int[] keys = new int[sources.size()];
        long[] timestamps = new long[sources.size()];
        for (int i = 0; i < sources.size(); i++) {
            keys[i] = sources.keyAt(i);
            timestamps[i] = ((Long) sources.valueAt(i)).longValue();
        }
        Bundle bundle = new Bundle();
        bundle.putIntArray("uriSources", keys);
        bundle.putLongArray("uriTimestamps", timestamps);
        sameStorage.zzi.zzb(bundle);
        registrar.zzi = false;
        // A success restores the initial one-second delay for future failures.
        registrar.zzj = 1;
        zzgu logger = service.zzi;
        zzic.zzP(logger);
        logger.zzk.zzb(trigger.zza, "Successfully registered trigger URI");
        registrar.zzy$1();
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(zzw task) {
        ((Map) ((zzt) this.zzc_2).zzc_2).remove((TaskCompletionSource) this.zzb);
    }

    @Override // com.google.android.gms.ads.internal.util.client.zze
    public final com.google.android.gms.ads.internal.util.client.zzt zza(String url) {
        zzf sharedUtil = zzs.zza;
        zzs adUtils = zzv.zza.zzd;
        Context context = (Context) this.zzc_2;
        new zzbw(context, (String) this.zzb, url, null).zzb();
        return com.google.android.gms.ads.internal.util.client.zzt.SUCCESS;
    }

    @Override // com.google.android.gms.cast.framework.media.internal.zza
    public final void zza(Bitmap bitmap) {
        zzt target = (zzt) this.zzb;
        target.zzc_2 = bitmap;
        zzm manager = (zzm) this.zzc_2;
        manager.zzp = target;
        manager.zzf();
    }

    @Override // com.google.android.gms.internal.ads.zzapq
    public final void zza(zzapv error) {
        zzo.zzj("Failed to load URL: ".concat(String.valueOf((String) this.zzb) + "\n" + error.toString()));
        ((zzbk) this.zzc_2).zzc(null);
    }

    /**
     * Returns the availability status for the client's minimum APK version, using the cache where
     * it can and calling the availability API otherwise.
     */
    public final int zaa(Context context, GmsClient gmsClient) {
        zzae.checkNotNull(context);
        zzae.checkNotNull(gmsClient);
        int minApkVersion = gmsClient.getMinApkVersion();
        SparseIntArray cache = (SparseIntArray) this.zzb;
        int cached;
        synchronized (cache) {
            // -1 means no cached entry, since availability results are never negative.
            cached = cache.get(minApkVersion, -1);
        }
        if (cached != -1) {
            return cached;
        }
        SparseIntArray sameCache = (SparseIntArray) this.zzb;
        synchronized (sameCache) {
            // A newer required version already known to be available means this one is too.
            int result = 0;
            while (true) {
                if (result < sameCache.size()) {
                    int keyAt = sameCache.keyAt(result);
                    // For example, with cache {20: 0}, a request for version 15 returns 0 without
                    // calling the availability API.
                    if (keyAt > minApkVersion && sameCache.get(keyAt) == 0) {
                        result = 0;
                        break;
                    }
                    result++;
                } else {
                    result = -1;
                    break;
                }
            }
            if (result == -1) {
                // Only reached when no higher cached version reported success. The fresh result is
                // cached, success or not.
                result = ((GoogleApiAvailability) this.zzc_2).isGooglePlayServicesAvailable(context, minApkVersion);
            }
            sameCache.put(minApkVersion, result);
            return result;
        }
    }

    /**
     * Fails outstanding results and tasks with the given status. When includeAll is false, only
     * entries whose flag value is true are failed.
     */
    public final void zah(boolean includeAll, Status status) {
        Map map = (Map) this.zzb;
        HashMap pendingResults;
        synchronized (map) {
            // Each map is copied under its own lock, and callbacks then run on the copies, so no
            // lock is held while results fail and concurrent removals cannot disturb the loops.
            pendingResults = new HashMap((Map) this.zzb);
        }
        Map map2 = (Map) this.zzc_2;
        HashMap pendingTasks;
        synchronized (map2) {
            pendingTasks = new HashMap((Map) this.zzc_2);
        }
        for (Map.Entry entry : (Set<Map.Entry>) pendingResults.entrySet()) {
            if (includeAll || ((Boolean) entry.getValue()).booleanValue()) {
                ((BasePendingResult) entry.getKey()).forceFailureUnlessReady(status);
            }
        }
        for (Map.Entry taskEntry : (Set<Map.Entry>) pendingTasks.entrySet()) {
            if (includeAll || ((Boolean) taskEntry.getValue()).booleanValue()) {
                ((TaskCompletionSource) taskEntry.getKey()).trySetException(new ApiException(status));
            }
        }
    }

    /**
     * Looks up a string resource by name in the stored package and returns null when no such
     * resource exists, since getIdentifier reports that with 0.
     */
    public final String getString(String str) {
        Resources resources = (Resources) this.zzc_2;
        int identifier = resources.getIdentifier(str, "string", (String) this.zzb);
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    /**
     * For classId 18 this renders entries added through add, for example "Foo{count=5, name=x}".
     * Every other id uses Object.toString.
     */
    public final String toString() {
        switch (this.$r8$classId) {
            case 18:
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.zzc_2.getClass().getSimpleName());
                sb.append('{');
                int size = ((ArrayList) this.zzb).size();
                for (int i = 0; i < size; i++) {
                    sb.append((String) ((ArrayList) this.zzb).get(i));
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * The owner is the classId 14 instance whose task map onComplete will remove this task from.
     */
    public zzt(zzt owner, TaskCompletionSource taskCompletionSource) {
        this.$r8$classId = 17;
        this.zzb = taskCompletionSource;
        Objects.requireNonNull(owner);
        this.zzc_2 = owner;
    }

    /**
     * The object's simple class name heads the toString output, and the list collects the entries
     * from add.
     */
    public zzt(Object obj) {
        this.$r8$classId = 18;
        this.zzc_2 = obj;
        this.zzb = new ArrayList();
    }

    /**
     * A null image leaves zzb null instead of throwing.
     */
    public zzt(WebImage webImage) {
        this.$r8$classId = 10;
        this.zzb = webImage == null ? null : webImage.zab;
    }

    public zzt(zzoc zzocValue) {
        this.$r8$classId = 24;
        this.zzc_2 = zzocValue;
    }

    @Override // com.google.android.gms.appset.AppSetIdClient
    public final zzw getAppSetIdInfo() {
        zzw appSetIdInfo = ((zzp) this.zzb).getAppSetIdInfo();
        return appSetIdInfo.continueWithTask(TaskExecutors.MAIN_THREAD, new PopupInfo(this));
    }

    /**
     * Requires the first keyline's loc to be at or before the second's; checkArgument throws
     * IllegalArgumentException otherwise.
     */
    public zzt(KeylineState$Keyline keylineState$Keyline, KeylineState$Keyline keylineState$Keyline2) {
        this.$r8$classId = 27;
        Preconditions.checkArgument(keylineState$Keyline.loc <= keylineState$Keyline2.loc);
        this.zzb = keylineState$Keyline;
        this.zzc_2 = keylineState$Keyline2;
    }

    public zzt(Object obj, Object obj2, int classId) {
        this.$r8$classId = classId;
        this.zzb = obj;
        this.zzc_2 = obj2;
    }

    /**
     * Fills the slots in the reverse order of the three-argument constructor: the first object
     * goes to zzc_2 and the second to zzb.
     */
    public zzt(Object obj, Object obj2, boolean flag, int classId) {
        this.$r8$classId = classId;
        this.zzc_2 = obj;
        this.zzb = obj2;
    }

    /**
     * Builds the category string from the application id in zzb and the namespaces in zzc_2. It
     * returns null for a non-hex id or an empty namespace list.
     */
    public final String zza() {
        String applicationId = (String) this.zzb;
        Collection namespaces = (Collection) this.zzc_2;
        StringBuilder sb = new StringBuilder("com.google.android.gms.cast.CATEGORY_CAST");
        if (applicationId != null) {
            String upperCase = applicationId.toUpperCase(Locale.ROOT);
            // Ids are upper-cased first, so "abc123" passes and is written as "/ABC123".
            if (!upperCase.matches("[A-F0-9]+")) {
                FileUtils$$ExternalSyntheticLambda1.m("Invalid application ID: ".concat(applicationId));
                return null;
            }
            sb.append("/").append(upperCase);
        }
        if (namespaces != null) {
            if (namespaces.isEmpty()) {
                FileUtils$$ExternalSyntheticLambda1.m("Must specify at least one namespace");
                return null;
            }
            // An extra slash keeps the namespace list in its own segment; appId null with
            // ["urn:x"] gives "CATEGORY_CAST//urn:x//ALLOW_IPV6".
            if (applicationId == null) {
                sb.append("/");
            }
            sb.append("/");
            boolean first = true;
            for (String str : (Collection<String>) namespaces) {
                CastUtils.throwIfInvalidNamespace(str);
                if (!first) {
                    sb.append(",");
                }
                if (!CastUtils.zzb.matcher(str).matches()) {
                    StringBuilder encoded = new StringBuilder(str.length());
                    for (int i = 0; i < str.length(); i++) {
                        char charAt = str.charAt(i);
                        // Any character other than a letter, digit, '_', '-', '.' or ':' becomes
                        // '%' and four hex digits; a space, for instance, becomes "%0020".
                        if ((charAt < 'A' || charAt > 'Z') && ((charAt < 'a' || charAt > 'z') && !((charAt >= '0' && charAt <= '9') || charAt == '_' || charAt == '-' || charAt == '.' || charAt == ':'))) {
                            encoded.append(String.format("%%%04x", Integer.valueOf(charAt)));
                        } else {
                            encoded.append(charAt);
                        }
                    }
                    str = encoded.toString();
                }
                sb.append(str);
                first = false;
            }
        }
        // Fills empty segments so the suffix keeps its place. With both values null the result
        // ends in "CATEGORY_CAST////ALLOW_IPV6", and an id alone gives
        // "CATEGORY_CAST/ABC123///ALLOW_IPV6".
        if (applicationId == null && namespaces == null) {
            sb.append("/");
        }
        if (namespaces == null) {
            sb.append("/");
        }
        sb.append("//ALLOW_IPV6");
        return sb.toString();
    }

    /**
     * Same lookup as the Class overload but keyed by a resolved JavaType, and it reads the same
     * map under the same lock.
     */
    public final JsonSerializer untypedValueSerializer(JavaType javaType) {
        JsonSerializer jsonSerializer;
        synchronized (this) {
            jsonSerializer = (JsonSerializer) ((HashMap) this.zzb).get(new TypeKey(javaType, false));
        }
        return jsonSerializer;
    }
}
