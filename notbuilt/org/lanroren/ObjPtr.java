/*
 * Wraps one untyped reference, p, and offers many unrelated operations over it: building an ad
 * request, URL-encoding header values, resolving YAML mapping nodes, checking a cast queue item,
 * finding built-in class data, adapting a lazy grid layout, reading timeout preferences and cached
 * settings JSON, visiting Kotlin class header annotation arguments, writing a request body as
 * JSON, and keeping a stored timestamp. Each method casts p to the one type it needs, so an
 * instance works only with the methods that match how its constructor set p, and a mismatch throws
 * ClassCastException. None of the methods here reassign p. zzb, zzd and zze share state through
 * the zzh storage of the same zzic.
 */
package org.lanroren;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult;

import coil3.util.UtilsKt;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.internal.client.zzeh;
import com.google.android.gms.ads.internal.util.client.zzf;
import com.google.android.gms.ads.internal.util.client.zzk;
import com.google.android.gms.ads.internal.util.client.zzl;
import com.google.android.gms.ads.nonagon.signalgeneration.zzau;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.zzv;
import com.google.android.gms.internal.ads.zzgbn;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzhe;
import com.google.android.gms.measurement.internal.zzhh;
import com.google.android.gms.measurement.internal.zzhz;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.zzw;
import com.google.common.base.Function;
import com.google.common.collect.Maps;
import com.google.common.collect.RegularImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl;
import com.google.firebase.analytics.connector.internal.zzc;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.welsavo.data.preferences.NetworkTimeoutConfig;

import io.ktor.http.CodecsKt;
import io.ktor.http.HeadersBuilder;
import io.ktor.util.StringValuesBuilder;
import io.ktor.util.StringValuesImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.CollectionsKt__IteratorsJVMKt;
import kotlin.ranges.RangesKt;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderOptimized;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass$AnnotationArgumentVisitor;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass$AnnotationArrayArgumentVisitor;
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.ReadKotlinClassHeaderAnnotationVisitor;
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.ReadKotlinClassHeaderAnnotationVisitor$OldDeprecatedAnnotationArgumentVisitor$1;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsPackageFragmentImpl;

import okhttp3.RequestBody$Companion;

import org.apache.commons.io.FileUtils$$ExternalSyntheticLambda1;
import org.eclipse.tm4e.core.internal.grammar.StateStack;
import org.json.JSONObject;
import org.slf4j.helpers.Util;
import org.snakeyaml.engine.v2.composer.Composer;
import org.snakeyaml.engine.v2.events.Event;
import org.snakeyaml.engine.v2.exceptions.ParserException;
import org.snakeyaml.engine.v2.nodes.MappingNode;
import org.snakeyaml.engine.v2.nodes.Node;
import org.snakeyaml.engine.v2.nodes.NodeTuple;
import org.snakeyaml.engine.v2.nodes.ScalarNode;

import retrofit2.OkHttpCall$1;

import sh.calvin.reorderable.AbsolutePixelPadding;
import sh.calvin.reorderable.CollectionScrollPadding;
import sh.calvin.reorderable.LazyCollectionLayoutInfo;
import sh.calvin.reorderable.ReorderableLazyGridKt$toLazyCollectionItemInfo$1;
import sh.calvin.reorderable.ScrollAreaOffsets;

public final class ObjPtr
        implements zzk,
                zzgbn,
                OnCompleteListener,
                Maps.EntryTransformer,
                AnalyticsEventLogger,
                StringValuesBuilder,
                KotlinJvmBinaryClass$AnnotationArgumentVisitor,
                ClassDataFinder,
                LazyCollectionLayoutInfo {
    /**
     * The only state; its type depends on the constructor used and on which methods the caller
     * goes on to use.
     */
    public Object p;

    /**
     * Picks the initial p by code: 1 builds an ad request for addNetworkExtrasBundle, 24 an empty
     * concurrent map, and any other code leaves p null.
     */
    public ObjPtr(int i) {
        switch (i) {
            case 1:
                this.p = new zzeh();
                ((zzeh) this.p).zzd.add("B3EEABB8EE11C2BE770B684D95219ECB");
                return;
            case 24:
                this.p = new ConcurrentHashMap(16);
                return;
            default:
                this.p = null;
                return;
        }
    }

    /**
     * Leaves p null, so any method that casts and uses p will fail until p is assigned from
     * outside.
     */
    public ObjPtr() {}

    public ObjPtr(StateStack stateStack, boolean z) {
        this.p = stateStack;
    }

    public ObjPtr(Object obj) {
        this.p = obj;
    }

    // Keeps tuples whose scalar key is not excluded, plus every tuple with a non-scalar key.
    public static OkHttpCall$1 filter(List tuples, HashSet excludedKeys) {
        // The sizes are preallocated from the input because at most every tuple is kept.
        int size = tuples.size();
        HashSet keptKeys = new HashSet(size);
        ArrayList keptTuples = new ArrayList(size);
        Iterator it = tuples.iterator();
        while (it.hasNext()) {
            NodeTuple nodeTuple = (NodeTuple) it.next();
            Node keyNode = nodeTuple.keyNode;
            if (keyNode instanceof ScalarNode) {
                String key = ((ScalarNode) keyNode).value;
                // Example: keys a, b and a sequence key with b excluded keep the a and sequence
                // tuples, and the key set is {a}; only scalar keys go into the set, so repeated
                // keys collapse there while their tuples stay.
                if (!excludedKeys.contains(key)) {
                    keptTuples.add(nodeTuple);
                    keptKeys.add(key);
                }
            } else {
                keptTuples.add(nodeTuple);
            }
        }
        // The result carries the kept tuples in input order, the kept scalar keys and the code 23.
        return new OkHttpCall$1(keptTuples, keptKeys, 23);
    }

    /**
     * Needs p to be the ad request built by constructor code 1; the bundle is stored under the
     * adapter's class name in zzb.
     */
    public void addNetworkExtrasBundle(Bundle bundle) {
        zzeh request = (zzeh) this.p;
        ((zzeh) request).zzb.putBundle(AdMobAdapter.class.getName(), bundle);
        // The class comparison is true, so the removal depends only on the bundle's
        // "_emulatorLiveAds" flag, which getBoolean reads as false when it is absent.
        if (AdMobAdapter.class.equals(AdMobAdapter.class)
                && bundle.getBoolean("_emulatorLiveAds")) {
            ((zzeh) request).zzd.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    /**
     * getClass on each argument and value throws NullPointerException on null before any header is
     * changed.
     */
    @Override
    public void appendAll(String name, List values) {
        name.getClass();
        values.getClass();
        HeadersBuilder headersBuilder = (HeadersBuilder) this.p;
        // The boolean is Ktor's spaceToPlus flag, so a space becomes %20 in the name but + in each
        // value.
        String encodeURLParameter = CodecsKt.encodeURLParameter(name, false);
        // collectionSizeOrDefault presizes from the collection size, or uses 10 when the values
        // are not a Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt__IteratorsJVMKt.collectionSizeOrDefault(values, 10));
        Iterator it = values.iterator();
        while (it.hasNext()) {
            String value = (String) it.next();
            value.getClass();
            arrayList.add(CodecsKt.encodeURLParameter(value, true));
        }
        headersBuilder.appendAll(encodeURLParameter, arrayList);
    }

    /**
     * Resolves a node that must be a mapping: either the node itself or the mapping its anchor
     * points to in the composer's anchor table.
     */
    public MappingNode asMappingNode(Node node) {
        Composer composer = (Composer) this.p;
        if (node instanceof MappingNode) {
            return (MappingNode) node;
        }
        Optional anchor = node.anchor;
        if (anchor.isPresent()) {
            // An anchor that is missing from the table, or that points to a non-mapping node,
            // falls through to the error below.
            Node anchoredNode = (Node) composer.anchors.get(anchor.get());
            if (anchoredNode instanceof MappingNode) {
                return (MappingNode) anchoredNode;
            }
        }
        // peekEvent does not consume the event; it only supplies the start mark so the error
        // points at the next position in the input.
        Event peekEvent = composer.parser.peekEvent();
        throw new ParserException(
                1,
                "Expected mapping node or an anchor referencing mapping",
                peekEvent.startMark);
    }

    /**
     * Checks the item held in p in a fixed order and returns the same instance when every check
     * passes; each failed check passes its message to m and returns null.
     */
    public MediaQueueItem build() {
        MediaQueueItem mediaQueueItem = (MediaQueueItem) this.p;
        if (mediaQueueItem.zzb == null) {
            FileUtils$$ExternalSyntheticLambda1.m("media cannot be null.");
            return null;
        }
        double d = mediaQueueItem.zze;
        // A NaN start time passes this check; only a negative number is rejected.
        if (!Double.isNaN(d) && d < 0.0d) {
            FileUtils$$ExternalSyntheticLambda1.m("startTime cannot be negative or NaN.");
            return null;
        }
        // A negative playback duration is not rejected; only NaN is.
        if (Double.isNaN(mediaQueueItem.zzf)) {
            FileUtils$$ExternalSyntheticLambda1.m("playbackDuration cannot be NaN.");
            return null;
        }
        // The preload time must be a number of at least 0, so NaN fails here, unlike the start
        // time.
        if (!Double.isNaN(mediaQueueItem.zzg) && mediaQueueItem.zzg >= 0.0d) {
            return (MediaQueueItem) this.p;
        }
        FileUtils$$ExternalSyntheticLambda1.m("preloadTime cannot be negative or Nan.");
        return null;
    }

    @Override
    public Set entries() {
        HeadersBuilder headersBuilder = (HeadersBuilder) this.p;
        // Builds a StringValuesImpl from the builder through Util.decodeParameters and returns its
        // entry set, not the builder's own entries.
        return ((StringValuesImpl) Util.decodeParameters(headersBuilder)).entries();
    }

    @Override
    public ClassData findClassData(ClassId classId) {
        // Null checks on the class id and its package name, which throw before any lookup.
        classId.getClass();
        PackageFragmentProviderOptimized packageFragmentProviderOptimized =
                (PackageFragmentProviderOptimized) this.p;
        FqName packageFqName = classId.getPackageFqName();
        packageFqName.getClass();
        ArrayList arrayList = new ArrayList();
        // Fills the list with every fragment the provider holds for the class's package.
        packageFragmentProviderOptimized.collectPackageFragments(packageFqName, arrayList);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            PackageFragmentDescriptor packageFragmentDescriptor =
                    (PackageFragmentDescriptor) it.next();
            // Only built-in fragments are searched; the first non-null result in list order wins,
            // and null is returned when none match.
            if (packageFragmentDescriptor instanceof BuiltInsPackageFragmentImpl) {
                ClassData findClassData =
                        ((BuiltInsPackageFragmentImpl) packageFragmentDescriptor)
                                .classDataFinder.findClassData(classId);
                if (findClassData != null) {
                    return findClassData;
                }
            }
        }
        return null;
    }

    /**
     * The caller's (flags, package) order is swapped into PackageManager's (package, flags) order;
     * NameNotFoundException reaches the caller.
     */
    public ApplicationInfo getApplicationInfo(int i, String str)
            throws PackageManager.NameNotFoundException {
        return ((Context) this.p).getPackageManager().getApplicationInfo(str, i);
    }

    @Override
    public int getBeforeContentPadding() {
        // Negates the grid's start offset, for example an offset of -24 gives a padding of 24.
        return -((LazyGridMeasureResult) this.p).viewportStartOffset;
    }

    /**
     * Delegates to the shared helper, passing this object as the layout info it reads from.
     */
    @Override
    public ArrayList getItemsInContentArea(CollectionScrollPadding collectionScrollPadding) {
        return RequestBody$Companion.getItemsInContentArea(this, collectionScrollPadding);
    }

    @Override
    public int getMainAxisViewportSize() {
        return RequestBody$Companion.getMainAxisViewportSize(this);
    }

    @Override
    public Orientation getOrientation() {
        return ((LazyGridMeasureResult) this.p).orientation;
    }

    public PackageInfo getPackageInfo(int i, String str)
            throws PackageManager.NameNotFoundException {
        return ((Context) this.p).getPackageManager().getPackageInfo(str, i);
    }

    /**
     * Returns false whatever the grid holds; getClass only makes a null p throw.
     */
    @Override
    public boolean getReverseLayout() {
        ((LazyGridMeasureResult) this.p).getClass();
        return false;
    }

    @Override
    public ScrollAreaOffsets getScrollAreaOffsets(AbsolutePixelPadding absolutePixelPadding) {
        return RequestBody$Companion.getScrollAreaOffsets(this, absolutePixelPadding);
    }

    /**
     * Reads three timeouts in the order request, connection, socket, using defaults 30000, 6000
     * and 10000 when a key is missing.
     */
    public NetworkTimeoutConfig getTimeoutConfig() {
        SharedPreferences sharedPreferences = (SharedPreferences) this.p;
        // Each value is clamped to 1000 through 300000, so a stored 500 becomes 1000 and a stored
        // 400000 becomes 300000.
        return new NetworkTimeoutConfig(
                RangesKt.coerceIn(
                        sharedPreferences.getInt("request_timeout_ms", 30000), 1000, 300000),
                RangesKt.coerceIn(
                        sharedPreferences.getInt("connection_timeout_ms", 6000), 1000, 300000),
                RangesKt.coerceIn(
                        sharedPreferences.getInt("socket_timeout_ms", 10000), 1000, 300000));
    }

    @Override
    public long getViewportSize_YbymL2g() {
        return ((LazyGridMeasureResult) this.p).getViewportSize_YbymL2g();
    }

    /**
     * Builds a new list on each call, wrapping each visible grid item in list order.
     */
    @Override
    public ArrayList getVisibleItemsInfo() {
        Iterable<LazyGridItemInfo> iterable =
                ((LazyGridMeasureResult) this.p).visibleItemsInfo;
        ArrayList arrayList =
                new ArrayList(CollectionsKt__IteratorsJVMKt.collectionSizeOrDefault(iterable, 10));
        for (LazyGridItemInfo lazyGridItemInfo : iterable) {
            arrayList.add(new ReorderableLazyGridKt$toLazyCollectionItemInfo$1(lazyGridItemInfo));
        }
        return arrayList;
    }

    /**
     * Decides whether the process on the other side of the current binder call is an instant app.
     */
    public boolean isCallerInstantApp() {
        int callingUid = Binder.getCallingUid();
        int myUid = android.os.Process.myUid();
        Context context = (Context) this.p;
        // Outside a binder call Binder.getCallingUid returns this process's own uid, so that case
        // checks this app's own context.
        if (callingUid == myUid) {
            return UtilsKt.isInstantApp(context);
        }
        int callerUid = Binder.getCallingUid();
        // getNameForUid can return null for an unknown uid, which yields false.
        String packageName = context.getPackageManager().getNameForUid(callerUid);
        return packageName != null && context.getPackageManager().isInstantApp(packageName);
    }

    /**
     * Needs p to be an AnalyticsConnectorImpl; logs the bundle as "_ae" under origin "clx" unless
     * the static zzc lists block it.
     */
    @Override
    public void logEvent(Bundle bundle) {
        AnalyticsConnectorImpl analyticsConnectorImpl =
                (AnalyticsConnectorImpl) ((AnalyticsConnector) this.p);
        analyticsConnectorImpl.getClass();
        if (!zzc.zzd.contains("clx")
                && !zzc.zzc.contains("_ae")) {
            RegularImmutableList immutableList = zzc.zze;
            int size = immutableList.size;
            // Any key from the zze list found in the bundle drops the event entirely.
            for (int i = 0; i < size; i++) {
                if (bundle.containsKey((String) immutableList.get(i))) {
                    return;
                }
            }
            // The bundle passed in is changed in place before logging.
            bundle.putLong("_r", 1L);
            analyticsConnectorImpl.zza.logEvent("clx", "_ae", bundle);
        }
    }

    /**
     * Passes the finished task on to the cast session together with the "joinApplication" label.
     */
    @Override
    public void onComplete(zzw task) {
        ((CastSession) ((zzv) this.p).zza).zze("joinApplication", task);
    }

    public JSONObject readCachedSettings() {
        // Levels 3 and 2 are Log.DEBUG and Log.VERBOSE, so these messages appear only when enabled
        // for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        FileInputStream fileInputStream = null;
        try {
            // Needs p to be the settings file; a missing file returns null without an error log.
            File file = (File) this.p;
            if (file.exists()) {
                fileInputStream = new FileInputStream(file);
                return new JSONObject(CommonUtils.streamToString(fileInputStream));
            }
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
            }
            return null;
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
            return null;
        } finally {
            // Runs on every path, including the returns above; the stream is still null when the
            // file was never opened.
            CommonUtils.closeOrLog(fileInputStream, "Error while closing settings cache file.");
        }
    }

    /**
     * The key is ignored; only the value goes through the function held in p.
     */
    @Override
    public Object transformEntry(Object key, Object value) {
        return ((Function) this.p).apply(value);
    }

    @Override
    public void visit(Name name, Object value) {
        ReadKotlinClassHeaderAnnotationVisitor readKotlinClassHeaderAnnotationVisitor =
                (ReadKotlinClassHeaderAnnotationVisitor) this.p;
        String asString = name.asString();
        // A "version" argument is stored only when it is an int array; any other type is dropped.
        if ("version".equals(asString)) {
            if (value instanceof int[]) {
                readKotlinClassHeaderAnnotationVisitor.metadataVersionArray = (int[]) value;
                return;
            }
            return;
        }
        if ("multifileClassName".equals(asString)) {
            // A non-string "multifileClassName" clears extraString to null rather than leaving the
            // old value.
            readKotlinClassHeaderAnnotationVisitor.extraString =
                    value instanceof String ? (String) value : null;
        }
    }

    /**
     * Returning null gives no visitor for nested annotation arguments.
     */
    @Override
    public KotlinJvmBinaryClass$AnnotationArgumentVisitor visitAnnotation(
            ClassId classId, Name name) {
        return null;
    }

    @Override
    public KotlinJvmBinaryClass$AnnotationArrayArgumentVisitor visitArray(Name name) {
        String asString = name.asString();
        // "data" and "filePartClassNames" share the array visitor with code 0, "strings" gets code
        // 1, and any other name gets null.
        if (!"data".equals(asString)
                && !"filePartClassNames".equals(asString)) {
            if ("strings".equals(asString)) {
                return new ReadKotlinClassHeaderAnnotationVisitor$OldDeprecatedAnnotationArgumentVisitor$1(
                        this, 1);
            }
            return null;
        }
        return new ReadKotlinClassHeaderAnnotationVisitor$OldDeprecatedAnnotationArgumentVisitor$1(
                this, 0);
    }

    @Override
    public void visitClassLiteral(Name name, ClassLiteralValue classLiteralValue) {}

    @Override
    public void visitEnd() {}

    @Override
    public void visitEnum(Name name, ClassId classId, Name entryName) {}

    @Override
    public void zza(JsonWriter jsonWriter) throws IOException {
        Object obj = zzl.zzb;
        jsonWriter.name("params").beginObject();
        byte[] body = (byte[]) this.p;
        int length = body.length;
        // Flag 0 is Base64.DEFAULT; the body is encoded even when only its digest is written.
        String encodedBody = Base64.encodeToString(body, 0);
        // The threshold is on the raw byte count: a 12000-byte body writes "bodydigest" instead of
        // "body".
        if (length < 10000) {
            jsonWriter.name("body").value(encodedBody);
        } else {
            // A null digest writes neither field, so only the length remains.
            String digest = zzf.zzz(encodedBody, "MD5");
            if (digest != null) {
                jsonWriter.name("bodydigest").value(digest);
            }
        }
        // "bodylength" is always the raw byte count, not the encoded length.
        jsonWriter.name("bodylength").value(length);
        jsonWriter.endObject();
    }

    // Stores the bundle as a path with query parameters, together with the current time.
    public void zzb(Bundle bundle, String path) {
        zzic service = (zzic) this.p;
        zzhz worker = service.zzj_2;
        zzhh storage = service.zzh;
        // The worker checks run before anything is read or written.
        zzic.zzP(worker);
        worker.zzg();
        // When zzB returns true nothing is stored.
        if (service.zzB()) {
            return;
        }
        String uri;
        // An empty bundle gives a null string, which the isEmpty check below turns into an early
        // return.
        if (bundle.isEmpty()) {
            uri = null;
        } else {
            // Example: path "p" with {a: "1"} gives "p?a=1"; each value is read with getString.
            Uri.Builder builder = new Uri.Builder();
            builder.path(path);
            for (String key : bundle.keySet()) {
                builder.appendQueryParameter(key, bundle.getString(key));
            }
            uri = builder.build().toString();
        }
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        // The URI and the time are written as two separate values, so zzd and zze see the time
        // only after a successful store.
        zzic.zzN(storage);
        zzhe pathValue = storage.zzr;
        pathValue.zzb(uri);
        zzhe timestampValue = storage.zzs;
        service.zzn.getClass();
        // The stored time is what zze tests for a positive value and zzd subtracts from the
        // current time.
        timestampValue.zzb(System.currentTimeMillis());
    }

    /**
     * True only when a time is stored and more than the configured limit has passed since it:
     * stored 1000, now 5000 and a limit of 3000 give 4000 > 3000, so true.
     */
    public boolean zzd() {
        if (zze()) {
            zzic service = (zzic) this.p;
            service.zzn.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            zzhh storage = service.zzh;
            zzic.zzN(storage);
            if (currentTimeMillis - storage.zzs.zza()
                    > service.zzg.zzl(null, zzfy.zzai)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True once a positive time is stored, as zzb does after writing a non-empty URI.
     */
    public boolean zze() {
        zzic service = (zzic) this.p;
        zzhh storage = service.zzh;
        zzic.zzN(storage);
        return storage.zzs.zza() > 0;
    }

    @Override
    public List getItemsInContentArea(AbsolutePixelPadding absolutePixelPadding) {
        return RequestBody$Companion.getItemsInContentArea(this, absolutePixelPadding);
    }

    @Override
    public ScrollAreaOffsets getScrollAreaOffsets(CollectionScrollPadding collectionScrollPadding) {
        return RequestBody$Companion.getScrollAreaOffsets(this, collectionScrollPadding);
    }

    /**
     * Opens "welsavo_network_prefs" in mode 0, which is Context.MODE_PRIVATE; getTimeoutConfig
     * reads its values from there.
     */
    public ObjPtr(Context context) {
        // Throws on a null context before opening the preferences.
        context.getClass();
        SharedPreferences sharedPreferences =
                context.getSharedPreferences("welsavo_network_prefs", 0);
        sharedPreferences.getClass();
        this.p = sharedPreferences;
    }

    /**
     * Asks the signal generator held in p for a "BANNER" signal with its zzg, zero and a new empty
     * Bundle, and returns the future taken from the result's zzbv.
     */
    @Override
    public ListenableFuture zza_4() {
        zzau signalGenerator = (zzau) this.p;
        return (ListenableFuture)
                signalGenerator
                        .zzR(
                                signalGenerator.zzg,
                                null,
                                "BANNER",
                                null,
                                null,
                                0,
                                null,
                                new Bundle(),
                                null)
                        .zzbv
                        .zzb();
    }
}
