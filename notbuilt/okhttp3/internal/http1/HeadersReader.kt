/*
 * Keeps one mutable long and one untyped reference, and each constructor decides what they mean,
 * recording a tag in classId. As a chained bit set, headerLimit holds 64 bits and source points to
 * the next node, which holds bits 64 and up; index methods recurse with i - 64. As a wrapper, it
 * forwards reads to the wrapped source and subtracts headerLimit from the positions it reports.
 * The pair also serves as a thread counter with a handler list, a drag accumulator with an
 * Orientation, a fetch timestamp, or a value reported on failure. Only onFailure and toString
 * check classId, so callers must use the members that match the constructor they chose.
 */
package okhttp3.internal.http1

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.os.SystemClock
import android.text.TextUtils

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset

import com.google.android.gms.ads.internal.client.zzbe
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.internal.util.zze
import com.google.android.gms.ads.internal.util.zzj
import com.google.android.gms.ads.internal.zzd
import com.google.android.gms.ads.internal.zzv
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.cast.internal.zzav
import com.google.android.gms.cast.zzax
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.internal.zzae
import com.google.android.gms.common.util.DefaultClock
import com.google.android.gms.common.wrappers.Wrappers
import com.google.android.gms.internal.ads.zzaco
import com.google.android.gms.internal.ads.zzacq
import com.google.android.gms.internal.ads.zzadm
import com.google.android.gms.internal.ads.zzadt
import com.google.android.gms.internal.ads.zzaff
import com.google.android.gms.internal.ads.zzbbq
import com.google.android.gms.internal.ads.zzbbw
import com.google.android.gms.internal.ads.zzbcl
import com.google.android.gms.internal.ads.zzblv
import com.google.android.gms.internal.ads.zzbod
import com.google.android.gms.internal.ads.zzbog
import com.google.android.gms.internal.ads.zzbzg
import com.google.android.gms.internal.ads.zzbzu
import com.google.android.gms.internal.ads.zzbzw
import com.google.android.gms.internal.ads.zzcab
import com.google.android.gms.internal.ads.zzct
import com.google.android.gms.internal.ads.zzdrw
import com.google.android.gms.internal.ads.zzeak
import com.google.android.gms.internal.ads.zzffr
import com.google.android.gms.internal.ads.zzfgw
import com.google.android.gms.internal.ads.zzfhk
import com.google.android.gms.internal.ads.zzfk
import com.google.android.gms.internal.ads.zzfp
import com.google.android.gms.internal.ads.zzfu
import com.google.android.gms.internal.ads.zzgax
import com.google.android.gms.internal.ads.zzge
import com.google.android.gms.internal.ads.zzgfh
import com.google.android.gms.internal.ads.zzgm
import com.google.android.gms.internal.ads.zzgp
import com.google.android.gms.internal.ads.zzgv
import com.google.android.gms.internal.ads.zzgxl
import com.google.android.gms.internal.ads.zziy
import com.google.android.gms.internal.ads.zzqo
import com.google.android.gms.tasks.OnFailureListener
import com.google.common.util.concurrent.ListenableFuture

import fi.iki.elonen.NanoHTTPD.AsyncRunner
import fi.iki.elonen.NanoHTTPD.ClientHandler

import java.util.Collections
import java.util.concurrent.atomic.AtomicLong

import okio.RealBufferedSource

import org.json.JSONObject

import remix.myplayer.data.prefs.AbstractPref

/**
 * Several unrelated implementations share this class; [classId] selects which behaviour
 * the class-dependent members ([onFailure], [toString]) use.
 */
class HeadersReader : OnFailureListener, zzaco, zzacq, zzffr, AsyncRunner {
    /**
     * Set only by constructors. onFailure uses the callback branch for 4, toString prints the bit
     * chain for 2, and every other value takes the default branches.
     */
    @JvmField
    var classId: Int = 0

    /**
     * Its meaning depends on the constructor: a 64-bit word of the bit chain, an offset subtracted
     * from the wrapped source, a packed Offset accumulated while dragging, a thread counter, or
     * the elapsed-realtime of the last settings fetch.
     */
    @JvmField
    var headerLimit: Long = 0

    /**
     * Each member casts this to the type it needs, so using a member that does not match how the
     * instance was built throws ClassCastException.
     */
    @JvmField
    var source: Any? = null

    /**
     * Clears bit i of the chain. An index of 64 or more goes to the next node as i - 64, and if
     * that node does not exist the safe call does nothing, because absent bits already read as
     * zero.
     */
    fun clear(i: Int) {
        if (i >= 64) {
            val next = source as HeadersReader?
            next?.clear(i - 64)
            return
        }
        headerLimit = headerLimit and (1L shl i).inv()
    }

    override fun zzb(i: Int, length: Int, buffer: ByteArray): Int {
        // Passes the call through unchanged; unlike zzd, zze and zzf, it does not apply the
        // headerLimit offset.
        return (source as zzaco).zzb(i, length, buffer)
    }

    override fun onFailure(exc: Exception) {
        when (classId) {
            4 -> {
                // Takes the status code from an ApiException and uses 13 for any other exception
                // type.
                val status = if (exc is ApiException) exc.mStatus.zza else 13
                val requestId = headerLimit
                @Suppress("UNCHECKED_CAST")
                val callbacks = (((source as zzax).zzc_2 as RemoteMediaClient).zzd.`zzb$1`) as List<zzav>
                // Each registered callback receives headerLimit as the request id together with
                // the same status.
                for (callback in callbacks) {
                    callback.zzd(requestId, status, null)
                }
            }
            else -> {
                // Default branch: publishes headerLimit into the AtomicLong held by the owner.
                val owner = source as zzax
                val value = headerLimit
                (owner.zzc_2 as AtomicLong).set(value)
            }
        }
    }

    /**
     * Creates the next node lazily with classId 2, so toString on that node also prints its own
     * chain; constructor(2) starts its word at 0.
     */
    fun ensureNext() {
        if (source as HeadersReader? == null) {
            source = HeadersReader(2)
        }
    }

    /**
     * Inserts bit z at index i and moves every bit at i or above up one place. The old bit 63
     * carries into position 0 of the next node, so the whole chain shifts.
     */
    fun insert(i: Int, z: Boolean) {
        if (i >= 64) {
            ensureNext()
            (source as HeadersReader).insert(i - 64, z)
            return
        }
        val bits = this.headerLimit
        // Read bit 63 before the shift, because the shift discards it.
        val rotateLeftMsb = (bits and Long.MIN_VALUE) != 0L
        val lowMask = (1L shl i) - 1L
        // Example: bits 0b1011 and i = 2 give lowMask 0b11; the high part 0b1000 shifted becomes
        // 0b10000, and OR with the low part gives 0b10011. Setting bit 2 for z = true then yields
        // 0b10111.
        this.headerLimit = ((bits and lowMask.inv()) shl 1) or (bits and lowMask)
        if (z) {
            set(i)
        } else {
            clear(i)
        }
        // If a next node exists, it must be shifted even when the carry is false, or its bits
        // would stay at their old indexes.
        if (!rotateLeftMsb && source as HeadersReader? == null) {
            return
        }
        ensureNext()
        (source as HeadersReader).insert(0, rotateLeftMsb)
    }

    /**
     * Counts set bits at indexes below i across the chain. For example, word 0b1011 with i = 2
     * masks to 0b11 and returns 2. When i is 64 or more, the whole word counts and the next node
     * adds its share for i - 64.
     */
    fun countOnesBefore(i: Int): Int {
        val headersReader = source as HeadersReader?
        if (headersReader == null) {
            val bits = headerLimit
            return if (i >= 64) {
                java.lang.Long.bitCount(bits)
            } else {
                // Past the last node, every bit in this word lies below i, so the whole word is
                // counted.
                java.lang.Long.bitCount(((1L shl i) - 1L) and bits)
            }
        } else if (i < 64) {
            return java.lang.Long.bitCount(((1L shl i) - 1L) and headerLimit)
        } else {
            val countOnesBefore = headersReader.countOnesBefore(i - 64)
            return java.lang.Long.bitCount(headerLimit) + countOnesBefore
        }
    }

    constructor(source: RealBufferedSource) {
        classId = 0
        this.source = source
        // Uses classId 0, so onFailure would take the default branch and toString the default
        // form.
        headerLimit = 262144L
    }

    /**
     * Only when the zzj check on the owner returns false: increments the total_requests counter
     * row, then passes headerLimit and a serialized message to zzfk.zzc in the same database. It
     * always returns null.
     */
    override fun zza_3(o: Any?): Any? {
        val owner: AbstractPref = source as zzeak
        val database = o as SQLiteDatabase
        if (!(owner.`name$delegate` as zzj).zzN()) {
            val requestTime = headerLimit
            // Builds a message that carries headerLimit and serializes it to bytes, so the stored
            // row and the counter use the same time value.
            val builder: zzgxl = zzbbq.zzaf.zza.`zzn$1`()
            builder.zzbu()
            zzbbq.zzaf.zza.zzat(builder.zza as zzbbq.zzaf.zza, requestTime)
            val zzaV: ByteArray = (builder.zzbn() as zzbbq.zzaf.zza).zzaV()
            database.execSQL("UPDATE offline_signal_statistics SET value = value+1 WHERE statistic_name = 'total_requests'")
            zzfk.zzc(database, requestTime, zzaV)
        }
        return null
    }

    /**
     * Sets the same three fields as the next constructor; the two differ only in parameter order.
     */
    constructor(headerLimit: Long, obj: Any?, classId: Int) {
        this.classId = classId
        this.headerLimit = headerLimit
        source = obj
    }

    constructor(obj: Any?, headerLimit: Long, classId: Int) {
        this.classId = classId
        source = obj
        this.headerLimit = headerLimit
    }

    /**
     * If bit 0 of var4 is set, no orientation is kept, and getPostSlopOffset then measures the
     * full distance instead of one axis. The accumulated offset starts at 0 with classId 1.
     */
    constructor(obj: Orientation?, var4: Int) : this(if (var4 and 1 != 0) null else obj, 0L, 1)

    constructor(source: zzaco, headerLimit: Long) {
        classId = 6
        this.source = source
        // Requires the wrapped source's zzf() to be at least the offset, so the subtracted value
        // from zzf is not negative at construction.
        zzfk.zzd(source.zzf() >= headerLimit)
        this.headerLimit = headerLimit
    }

    constructor(source: DefaultClock) {
        classId = 12
        // headerLimit stays 0 here, so the first fetchAppSettings call is throttled only if
        // elapsedRealtime is still under 5000 ms. fetchAppSettings later replaces source with a
        // context.
        zzae.checkNotNull(source)
        this.source = source
    }

    constructor(classId: Int) {
        this.classId = classId
        // 8 and 13 prepare the list that exec appends to; 13 wraps it as synchronized. 10 starts
        // the counter at -1. 3 keeps the defaults of null and 0.
        when (classId) {
            3 -> {
            }
            8 -> source = ArrayList<Any?>()
            10 -> {
                source = null
                headerLimit = -1L
            }
            13 -> source = Collections.synchronizedList(ArrayList<Any?>())
            else -> headerLimit = 0L
        }
    }

    override fun zzc(): Int {
        return (source as zzaco).zzc()
    }

    /**
     * Reading beyond the last node creates the missing nodes, which return false, so a read can
     * make the chain longer.
     */
    fun get(i: Int): Boolean {
        if (i >= 64) {
            ensureNext()
            return (source as HeadersReader).get(i - 64)
        }
        return ((1L shl i) and headerLimit) != 0L
    }

    override fun exec(context: ClientHandler) {
        // The counter is incremented before naming, so the first thread is #1. Daemon threads do
        // not keep the JVM alive, and the handler is added to the list before the thread starts.
        headerLimit = headerLimit + 1
        val thread = Thread(context)
        thread.isDaemon = true
        thread.name = "NanoHttpd Request Processor (#$headerLimit)"
        @Suppress("UNCHECKED_CAST")
        (source as MutableList<Any?>).add(context)
        thread.start()
    }

    /**
     * Removes bit i, moves the higher bits down one place, pulls bit 0 of the next node into bit
     * 63, and returns the removed bit's value.
     */
    fun remove(i: Int): Boolean {
        if (i >= 64) {
            ensureNext()
            return (source as HeadersReader).remove(i - 64)
        }
        val bit = 1L shl i
        val bits = headerLimit
        val z = (bits and bit) != 0L
        val cleared = bits and bit.inv()
        headerLimit = cleared
        val lowMask = bit - 1L
        // Bit i is already cleared and the low bits are masked out, so the rotated part has bit 0
        // clear and the rotation acts as an unsigned shift that leaves bit 63 at 0. Example:
        // 0b10111 with i = 2 gives 0b10011, and high 0b10000 becomes 0b1000, which yields 0b1011.
        headerLimit = (cleared and lowMask) or java.lang.Long.rotateRight(lowMask.inv() and cleared, 1)
        val next = source as HeadersReader?
        if (next != null) {
            // Carries the next node's lowest bit into bit 63, then removes it there, so the shift
            // passes down the whole chain.
            if (next.get(0)) {
                set(63)
            }
            (source as HeadersReader).remove(0)
        }
        return z
    }

    /**
     * Sets bit i, creating the nodes that are needed to reach index i.
     */
    fun set(i: Int) {
        if (i >= 64) {
            ensureNext()
            (source as HeadersReader).set(i - 64)
        } else {
            headerLimit = headerLimit or (1L shl i)
        }
    }

    @Throws(zzfp::class, zzfu::class, zzgm::class, zzgp::class, zzgv::class)
    override fun zza(i: Int, i2: Int, bArr: ByteArray): Int {
        return (source as zzaco).zza(i, i2, bArr)
    }

    override fun zzD() {
        (source as zzacq).zzD()
    }

    override fun toString(): String {
        return when (classId) {
            // Higher nodes are printed first, each separated by "xx", so the highest word is on
            // the left. toBinaryString drops leading zeros, so the words do not have a fixed
            // width.
            2 -> if (source as HeadersReader? == null) {
                java.lang.Long.toBinaryString(headerLimit)
            } else {
                (source as HeadersReader).toString() + "xx" + java.lang.Long.toBinaryString(headerLimit)
            }
            else -> super.toString()
        }
    }

    /**
     * The offset packs x in the high 32 bits and y in the low 32. Horizontal reads x; Vertical or
     * no orientation reads y.
     */
    fun mainAxis(offset: Long): Float {
        return java.lang.Float.intBitsToFloat(
            (if (source as Orientation? == Orientation.Horizontal) offset shr 32 else offset and 0xFFFFFFFFL).toInt()
        )
    }

    /**
     * Zeros every word but keeps the nodes, so the chain keeps its length.
     */
    fun reset() {
        headerLimit = 0L
        val next = source as HeadersReader?
        next?.reset()
    }

    override fun zzd(): Long {
        // This and zze and zzf report the wrapped source's position minus the offset given to the
        // constructor.
        return (source as zzaco).zzd() - headerLimit
    }

    override fun zze(): Long {
        return (source as zzaco).zze() - headerLimit
    }

    override fun zzO(conductance: zzadm) {
        // Wraps the argument together with this reader before it is handed to the wrapped source.
        val wrapped = zzaff(this, conductance, conductance)
        (source as zzacq).zzO(wrapped)
    }

    override fun zzf(): Long {
        return (source as zzaco).zzf() - headerLimit
    }

    override fun zzg(i: Int) {
        (source as zzaco).zzg(i)
    }

    override fun zzh(i: Int, i2: Int, bArr: ByteArray?) {
        (source as zzaco).zzh(i, i2, bArr)
    }

    override fun zzk(i: Int) {
        (source as zzaco).zzk(i)
    }

    override fun zzm(bArr: ByteArray?, i: Int, i2: Int, z: Boolean): Boolean {
        return (source as zzaco).zzm(bArr, i, i2, z)
    }

    override fun zzn(bArr: ByteArray?, i: Int, i2: Int, z: Boolean): Boolean {
        return (source as zzaco).zzn(bArr, i, i2, z)
    }

    override fun zzi(i: Int, i2: Int, bArr: ByteArray?) {
        (source as zzaco).zzi(i, i2, bArr)
    }

    override fun zzj() {
        (source as zzaco).zzj()
    }

    override fun zzw(i: Int, i2: Int): zzadt? {
        return (source as zzacq).zzw(i, i2)
    }

    fun fetchAppSettings(
        context: Context?,
        versionInfo: VersionInfoParcel?,
        isInit: Boolean,
        settings: zzbzg?,
        appId: String?,
        adUnitId: String?,
        runnable: Runnable?,
        tracker: zzfhk?,
        metrics: zzdrw?,
        startTime: Long?
    ) {
        val services = zzv.zza
        val clock: DefaultClock = services.zzk
        // Throttle repeated fetches to one per five seconds.
        if (clock.elapsedRealtime() - headerLimit < 5000L) {
            zzo.zzj("Not retrying to fetch app settings")
            return
        }
        // The timestamp is recorded before the later checks, so a call that returns early below
        // still starts a new 5-second window.
        headerLimit = clock.elapsedRealtime()
        if (settings != null && !TextUtils.isEmpty(settings.zze)) {
            val lastUpdate = settings.zzf
            val age = clock.currentTimeMillis() - lastUpdate
            val refreshFlag: zzbbw = zzbcl.zzej
            // Skips the fetch when the stored settings are non-empty, not older than the flag's
            // threshold, and have zzh set.
            if (age <= zzbe.zza.zzd.zza(refreshFlag) as Long && settings.zzh) {
                return
            }
        }
        if (context == null) {
            zzo.zzj("Context not provided to fetch application settings")
            return
        }
        if (TextUtils.isEmpty(appId) && TextUtils.isEmpty(adUnitId)) {
            zzo.zzj("App settings could not be fetched. Required parameters missing")
            return
        }
        val applicationContext = context.applicationContext
        // Prefers the application context and falls back to the given one if it is null.
        source = applicationContext ?: context
        val flow: zzfgw = zzfk.zza(context, 4)
        flow.zzi()
        val loader: zzbog = services.zzr.zza(source as Context, versionInfo, tracker)
        val parser: zzblv = zzbod.zza
        val request: zzd = loader.zza("google.afma.config.fetchAppSettings", parser, parser)
        try {
            val json = JSONObject()
            // Only one identifier is sent, and app_id wins when both are present.
            if (!TextUtils.isEmpty(appId)) {
                json.put("app_id", appId)
            } else if (!TextUtils.isEmpty(adUnitId)) {
                json.put("ad_unit_id", adUnitId)
            }
            json.put("is_init", isInit)
            json.put("pn", context.packageName)
            val experimentFlag: zzbbw = zzbcl.zza
            json.put("experiment_ids", TextUtils.join(",", zzbe.zza.zzb.zza_4()))
            // A null versionInfo throws here and is handled by the outer catch.
            json.put("js", versionInfo!!.afmaVersion)
            try {
                // A missing package only logs a message; the request still goes out without a
                // version field.
                val applicationInfo: ApplicationInfo? = (source as Context).applicationInfo
                if (applicationInfo != null) {
                    val packageInfo: PackageInfo? = Wrappers.packageManager(context)
                        .getPackageInfo(0, applicationInfo.packageName)
                    if (packageInfo != null) {
                        json.put("version", packageInfo.versionCode)
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                zze.zza("Error fetching PackageInfo.")
            }
            val future: ListenableFuture<*> = request.zzb(json)
            val transform = com.google.android.gms.ads.internal.zzd(startTime, metrics, tracker, flow, 0)
            val executor: zzbzu = zzbzw.zzg
            val result: zzgax = zzqo.zzn(future, transform, executor)
            // The runnable and the latency logger run on the same executor after the request
            // future completes.
            if (runnable != null) {
                (future as zzcab).zza.addListener(runnable, executor)
            }
            if (startTime != null) {
                val latencyLogger = com.google.android.gms.ads.zza(metrics, startTime, 14)
                (future as zzcab).zza.addListener(latencyLogger, executor)
            }
            val flag: zzbbw = zzbcl.zzhC
            // The flag chooses between a listener that logs the transformed result and the
            // zzct.zza handler.
            if (zzbe.zza.zzd.zza(flag) as Boolean) {
                val logger = zzgfh("ConfigLoader.maybeFetchNewAppSettings", 3)
                result.addListener(zziy(result, logger, 13), executor)
            } else {
                zzct.zza(result, "ConfigLoader.maybeFetchNewAppSettings")
            }
        } catch (e: Exception) {
            // Records the failure on the flow, marks it unsuccessful and reports it through the
            // tracker, which must not be null here.
            zzo.zzh("Error requesting application settings", e)
            flow.zzh(e)
            flow.zzg(false)
            tracker!!.zzb(flow.zzm())
        }
    }

    companion object {
        @JvmStatic
        fun getPostSlopOffset(reader: HeadersReader, delta: Long, touchSlop: Float): Long {
            val sum = Offset.plus_MK_Hz9U(reader.headerLimit, delta)
            reader.headerLimit = sum
            val distance = if (reader.source as Orientation? == null) {
                Offset.getDistance_impl(sum)
            } else {
                Math.abs(reader.mainAxis(sum))
            }
            if (distance >= touchSlop) {
                val orientation = reader.source as Orientation?
                val total = reader.headerLimit
                if (orientation == null) {
                    // With no orientation, removes a vector of length touchSlop that points along
                    // the accumulated offset.
                    val slop = Offset.times_tuRUvjQ(
                        touchSlop,
                        Offset.div_tuRUvjQ(Offset.getDistance_impl(total), total)
                    )
                    return Offset.minus_MK_Hz9U(reader.headerLimit, slop)
                }
                // Moves the main axis toward zero by touchSlop and keeps its sign; for example,
                // -15 with slop 10 gives -5.
                val mainAxisValue = reader.mainAxis(total) -
                    Math.signum(reader.mainAxis(reader.headerLimit)) * touchSlop
                val current = reader.headerLimit
                // The cross axis is read from the other half of the packed long and kept
                // unchanged.
                val crossAxisValue = java.lang.Float.intBitsToFloat(
                    (if (reader.source as Orientation? == Orientation.Horizontal) current and 0xFFFFFFFFL else current shr 32).toInt()
                )
                // Repacks in the same layout, with the horizontal main axis in the high 32 bits.
                if (reader.source as Orientation? == Orientation.Horizontal) {
                    return (java.lang.Float.floatToRawIntBits(mainAxisValue).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(crossAxisValue).toLong() and 0xFFFFFFFFL)
                }
                // For Vertical, the main axis goes in the low bits and the cross axis in the high
                // bits.
                val crossBits = java.lang.Float.floatToRawIntBits(crossAxisValue).toLong()
                return (java.lang.Float.floatToRawIntBits(mainAxisValue).toLong() and 0xFFFFFFFFL) or
                    (crossBits shl 32)
            }
            // Packed unspecified offset: the slop has not been exceeded yet.
            return 9205357640488583168L
        }

        @JvmStatic
        fun logLatencyInit(metrics: zzdrw?, str: String?, j: Long) {
            if (metrics != null) {
                val zzmy: zzbbw = zzbcl.zzmy
                if (zzbe.zza.zzd.zza(zzmy) as Boolean) {
                    val event: zzge = metrics.zza()
                    event.zzb("action", "lat_init")
                    event.zzb(str, java.lang.Long.toString(j))
                    event.zzg()
                }
            }
        }
    }
}
