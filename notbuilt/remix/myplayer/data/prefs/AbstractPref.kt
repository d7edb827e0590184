/*
 * Holds two untyped slots, name$delegate and sp$delegate, whose contents are chosen by whichever
 * constructor built the object, and every method casts them back to the type that constructor
 * stored. The key constructor fills them with two ChaCha20 cipher instances (counter 1 for data,
 * counter 0 for the one-time Poly1305 key), which the encrypt and decrypt methods use together
 * with macDataRfc8439. Other constructors prepare state for the range pair, broadcast receiver
 * registration, menu item wrapping, remote creator loading, future callbacks, lazy
 * SharedPreferences or back handling. Calling a method on an object built by a different
 * constructor fails at the cast.
 */
package remix.myplayer.data.prefs

import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.IBinder
import android.view.MenuItem
import androidx.activity.BackEventCompat
import androidx.activity.compose.internal.`BackHandlerCompat$navigationEventHandler$1`
import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.appcompat.view.menu.MenuItemWrapperICS
import androidx.collection.SimpleArrayMap
import androidx.core.internal.view.SupportMenuItem
import androidx.navigationevent.NavigationEventInfo
import coil3.decode.ImageSourceKt
import com.azhon.appupdate.view.`UpdateDialogActivity$onCreate$1`
import com.google.android.gms.ads.internal.client.zzbe
import com.google.android.gms.ads.internal.util.zzj
import com.google.android.gms.ads.internal.zzv
import com.google.android.gms.common.GooglePlayServicesUtil
import com.google.android.gms.common.internal.zzae
import com.google.android.gms.dynamic.RemoteCreator
import com.google.android.gms.internal.ads.zzavg
import com.google.android.gms.internal.ads.zzbbw
import com.google.android.gms.internal.ads.zzbcl
import com.google.android.gms.internal.ads.zzbzu
import com.google.android.gms.internal.ads.zzbzw
import com.google.android.gms.internal.ads.zzcab
import com.google.android.gms.internal.ads.zzcad
import com.google.android.gms.internal.ads.zzcaf
import com.google.android.gms.internal.ads.zzdu
import com.google.android.gms.internal.ads.zzfc
import com.google.android.gms.internal.ads.zzge
import com.google.android.gms.internal.ads.zzgjx
import com.google.android.gms.internal.ads.zziy
import com.google.android.gms.internal.ads.zzlk
import com.google.android.gms.internal.ads.zzqo
import com.google.gson.ToNumberPolicy
import io.github.rosemoe.sora.lang.analysis.AnalyzeManager
import io.github.rosemoe.sora.text.ContentReference
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.AEADBadTagException
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

/**
 * Implements AnalyzeManager only through destroy and reset; reset replaces whatever a constructor
 * put in sp$delegate with the content reference.
 */
abstract class AbstractPref() : AnalyzeManager {
    // Per-instance state; its type depends on the constructor that built the object.
    @JvmField
    var `name$delegate`: Any? = null
    /**
     * Its type also depends on the constructor, and reset, getMenuItemWrapper and
     * getRemoteCreatorInstance may replace it after construction.
     */
    @JvmField
    var `sp$delegate`: Any? = null

    /**
     * After this, any method that casts either slot to a non-null type throws.
     */
    override fun destroy() {
        `name$delegate` = null
        `sp$delegate` = null
    }

    /**
     * The reference is stored before rerun() so the rerun sees the new content.
     */
    override fun reset(contentReference: ContentReference, extraArguments: Bundle) {
        `sp$delegate` = contentReference
        rerun()
    }

    /**
     * Called by the key constructor with counter 1 and counter 0 to fill the two slots.
     */
    abstract fun newCipher(counter: Int, key: ByteArray): zzgjx

    // Verifies the Poly1305 tag before decrypting the ciphertext.
    @Throws(GeneralSecurityException::class)
    fun decrypt(buffer: ByteBuffer, nonce: ByteArray, associatedData: ByteArray?): ByteArray {
        var associatedData2 = associatedData
        // The last 16 bytes of the remaining input are the tag, so fewer than 16 cannot hold one;
        // this exception is thrown outside the try and is not turned into AEADBadTagException.
        if (buffer.remaining() < 16) {
            throw GeneralSecurityException("ciphertext too short")
        }
        // Saved so the buffer can be rewound after reading the tag and again after the MAC pass
        // consumes it.
        val position = buffer.position()
        val actualTag = ByteArray(16)
        (buffer as Buffer).position(buffer.limit() - 16)
        buffer[actualTag]
        (buffer as Buffer).position(position)
        (buffer as Buffer).limit(buffer.limit() - 16)
        // A null associated data gives the same tag as an empty array.
        if (associatedData2 == null) {
            associatedData2 = ByteArray(0)
        }

        try {
            // The first 32 bytes of the counter-0 result from the second slot's cipher form the
            // one-time MAC key.
            val buffer2 = (`sp$delegate` as zzgjx).chacha20Block(0, nonce)

            val key = ByteArray(32)
            buffer2[key]
            // macDataRfc8439 reads the ciphertext up to the shortened limit, which moves the
            // position; the rewind after the try undoes that.
            val calculatedMac = ImageSourceKt.computeMac(
                key,
                macDataRfc8439(buffer, associatedData2)
            )
            // A constant-time comparison, so the time taken does not show how many tag bytes
            // matched.
            if (!MessageDigest.isEqual(calculatedMac, actualTag)) {
                throw GeneralSecurityException("invalid MAC")
            }
        } catch (e: GeneralSecurityException) {
            // Every failure in the tag check surfaces as AEADBadTagException, and nothing is
            // decrypted once the tag fails.
            throw AEADBadTagException(e.toString())
        }
        (buffer as Buffer).position(position)
        val cipher = `name$delegate` as zzgjx
        // Sized to the ciphertext without its tag; for a 50-byte input this is 34 bytes.
        val output = ByteBuffer.allocate(buffer.remaining())
        cipher.process(nonce, output, buffer)
        return output.array()
    }

    // Encrypts into the output buffer and appends the Poly1305 tag.
    @Throws(GeneralSecurityException::class)
    fun encrypt(
        output: ByteBuffer,
        nonce: ByteArray,
        plaintext: ByteArray,
        associatedData: ByteArray?
    ) {
        var associatedData2 = associatedData
        // Room is needed for the ciphertext plus the 16-byte tag; for example, a 20-byte plaintext
        // needs at least 36 remaining bytes.
        if (output.remaining() < plaintext.size + 16) {
            throw IllegalArgumentException("Given ByteBuffer output is too small")
        }
        val position = output.position()
        val cipher = `name$delegate` as zzgjx
        if (output.remaining() < plaintext.size) {
            throw IllegalArgumentException("Given ByteBuffer output is too small")
        }
        // Writes the ciphertext at the current position and advances it.
        cipher.process(nonce, output, ByteBuffer.wrap(plaintext))

        (output as Buffer).position(position)
        (output as Buffer).limit(output.limit() - 16)
        if (associatedData2 == null) {
            associatedData2 = ByteArray(0)
        }
        val buffer = (`sp$delegate` as zzgjx).chacha20Block(0, nonce)

        val key = ByteArray(32)
        buffer.get(key)
        // The MAC covers the bytes from the starting position up to 16 bytes short of the limit,
        // and reading them leaves the position just before the tag space.
        val mac = ImageSourceKt.computeMac(key, macDataRfc8439(output, associatedData2))
        (output as Buffer).limit(output.limit() + 16)
        // With the limit restored, the tag follows the ciphertext; for a 20-byte plaintext in a
        // 36-byte buffer, the ciphertext fills bytes 0 to 19 and the tag fills 20 to 35.
        output.put(mac)
    }

    abstract fun preceding(ranges: Int): IntArray?

    abstract fun following(range: Int): IntArray?

    abstract fun assign(obj: Any?)

    /**
     * Negative or equal endpoints give null; getRange(3, 7) returns [3, 7]. The same IntArray from
     * the second slot is refilled on each call, so an earlier result changes too.
     */
    fun getRange(v: Int, w: Int): IntArray? {
        if (v < 0 || w < 0 || v == w) {
            return null
        }
        return (`sp$delegate` as IntArray).also {
            it[0] = v
            it[1] = w
        }
    }

    /**
     * The key constructor calls this instead of newCipher when its selector is 10.
     */
    abstract fun newChaCha20Instance(counter: Int, key: ByteArray): zzgjx

    // Verifies the tag, then decrypts block by block (64 bytes per key stream block).
    @Throws(GeneralSecurityException::class)
    fun decryptChunked(buffer: ByteBuffer, nonce: ByteArray, associatedData: ByteArray?): ByteArray {
        var associatedData2 = associatedData
        if (buffer.remaining() < 16) {
            throw GeneralSecurityException("ciphertext too short")
        }
        val position = buffer.position()
        val actualTag = ByteArray(16)
        (buffer as Buffer).position(buffer.limit() - 16)
        buffer[actualTag]
        (buffer as Buffer).position(position)
        (buffer as Buffer).limit(buffer.limit() - 16)
        if (associatedData2 == null) {
            associatedData2 = ByteArray(0)
        }

        try {
            // The first 32 bytes of zzc(0, nonce) from the second slot's cipher become the MAC
            // key.
            val buffer2 = (`sp$delegate` as zzgjx).zzc(0, nonce)

            val key = ByteArray(32)
            buffer2[key]
            val input = associatedData2
            val length = input.size
            // Rounds the associated data length up to a multiple of 16; 13 becomes 16 and 32 stays
            // 32. The buffer built below has the same layout as macDataRfc8439's.
            val paddedAadLength = if ((length and 0xf) == 0) length else length + 16 - (length and 0xf)
            val mdSize = buffer.remaining()
            val paddedPlaintextLength = if (mdSize % 16 == 0) mdSize else mdSize + 16 - mdSize % 16
            val inputBuffer =
                ByteBuffer.allocate(paddedPlaintextLength + paddedAadLength + 16).order(ByteOrder.LITTLE_ENDIAN)
            inputBuffer.put(input)
            (inputBuffer as Buffer).position(paddedAadLength)
            inputBuffer.put(buffer)
            (inputBuffer as Buffer).position(paddedPlaintextLength + paddedAadLength)
            inputBuffer.putLong(length.toLong())
            inputBuffer.putLong(mdSize.toLong())
            // zzqo.zza computes the tag from the key and the padded data, and the result is
            // compared in constant time.
            if (!MessageDigest.isEqual(zzqo.zza(key, inputBuffer.array()), actualTag)) {
                throw GeneralSecurityException("invalid MAC")
            }
        } catch (e: GeneralSecurityException) {
            throw AEADBadTagException(e.toString())
        }
        (buffer as Buffer).position(position)
        val cipher = `name$delegate` as zzgjx
        val output = ByteBuffer.allocate(buffer.remaining())
        // The nonce length is checked only after the tag has been verified.
        if (nonce.size != cipher.zza()) {
            val nonceLength = cipher.zza()
            throw GeneralSecurityException("The nonce length (in bytes) must be $nonceLength")
        }
        val remaining = buffer.remaining()
        val blockCount = remaining / 64
        // The loop runs blockCount + 1 times, and the last pass handles the remainder. For 150
        // bytes it runs twice with 64 bytes and once with 22. For 128 bytes the last pass has 0
        // bytes.
        for (i in 0 until blockCount + 1) {
            // Each block uses counter cipher.zzb + i, so the blocks advance from the cipher's
            // starting counter.
            val keyStream = cipher.zzc(cipher.zzb + i, nonce)
            if (i == blockCount) {
                zzqo.zza(output, buffer, keyStream, remaining % 64)
            } else {
                zzqo.zza(output, buffer, keyStream, 64)
            }
        }
        return output.array()
    }

    /**
     * Unregisters the receiver held in the first slot. The IllegalArgumentException that Android
     * throws for a receiver that is not registered is ignored. The slot is cleared either way.
     */
    fun cleanup() {
        (`name$delegate` as zzdu?)?.let {
            try {
                (`sp$delegate` as AppCompatDelegateImpl).mContext.unregisterReceiver(it)
            } catch (e: IllegalArgumentException) {
                // ignore
            }
            `name$delegate` = null
        }
    }

    fun setup() {
        // Running cleanup first means at most one receiver from this object stays registered.
        cleanup()
        val intentFilter = createIntentFilterForBroadcastReceiver()
        // With no actions nothing is registered, and the first slot stays null.
        if (intentFilter.countActions() == 0) {
            return
        }
        if (`name$delegate` == null) {
            // Since cleanup has just cleared the slot, each registering setup call creates a new
            // receiver.
            `name$delegate` = zzdu(this, 1)
        }
        (`sp$delegate` as AppCompatDelegateImpl).mContext
            .registerReceiver(`name$delegate` as zzdu, intentFilter)
    }

    abstract fun createIntentFilterForBroadcastReceiver(): IntentFilter

    abstract fun onBackCompleted()

    /**
     * Only SupportMenuItem instances are wrapped, and other menu items pass through unchanged. The
     * cache map is created on first use, so the same item always gets the same wrapper, built with
     * the Context held in the first slot.
     */
    fun getMenuItemWrapper(menuItem: MenuItem): MenuItem {
        return if (menuItem is SupportMenuItem) {
            val supportMenuItem = menuItem
            if (`sp$delegate` == null) {
                `sp$delegate` = SimpleArrayMap<Any, Any>(0)
            }
            var wrapper = (`sp$delegate` as SimpleArrayMap<Any, Any>).get(supportMenuItem) as MenuItem?
            if (wrapper == null) {
                wrapper = MenuItemWrapperICS(`name$delegate` as Context, supportMenuItem)
                (`sp$delegate` as SimpleArrayMap<Any, Any>).put(supportMenuItem, wrapper)
            }
            wrapper
        } else {
            menuItem
        }
    }

    /**
     * The loaded creator is cached in the second slot. A failure caches nothing, so a later call
     * tries again.
     */
    @Throws(RemoteCreator.RemoteCreatorException::class)
    fun getRemoteCreatorInstance(context: Context): Any? {
        if (`sp$delegate` == null) {
            zzae.checkNotNull(context)
            val sCanceledAvailabilityNotification: AtomicBoolean =
                GooglePlayServicesUtil.sCanceledAvailabilityNotification

            var remoteContext: Context? = null
            try {
                remoteContext = context.createPackageContext(
                    "com.google.android.gms", 3
                )
            } catch (unused: PackageManager.NameNotFoundException) {
            }
            if (remoteContext != null) {
                val classLoader = remoteContext.classLoader
                try {
                    // The class to load is named by the string in the first slot, and its instance
                    // must be an IBinder, which getRemoteCreator turns into the cached creator.
                    `sp$delegate` = getRemoteCreator(
                        classLoader.loadClass(`name$delegate` as String).newInstance() as IBinder
                    )
                } catch (e: ClassNotFoundException) {
                    throw RemoteCreator.RemoteCreatorException("Could not load creator class.", e)
                } catch (e: InstantiationException) {
                    throw RemoteCreator.RemoteCreatorException("Could not instantiate creator.", e)
                } catch (e: IllegalAccessException) {
                    throw RemoteCreator.RemoteCreatorException("Could not access creator.", e)
                }
            } else {
                throw RemoteCreator.RemoteCreatorException("Could not get remote context.")
            }
        }
        return `sp$delegate`
    }

    abstract fun getRemoteCreator(iBinder: IBinder): Any?

    abstract fun onChange()

    abstract fun getApplyableNightMode(): Int

    /**
     * Selector 7 stores a future and a zero counter and attaches a listener at once. Any other
     * value creates the two-element array that getRange refills.
     */
    constructor(i: Int) : this() {
        when (i) {
            7 -> {
                val future = zzcab()
                `name$delegate` = future
                `sp$delegate` = AtomicInteger(0)
                val listener = zzavg(this, 12)
                val executor: zzbzu = zzbzw.zzg
                future.addListener(zziy(future, listener, 13), executor)
            }
            else -> {
                `sp$delegate` = IntArray(2)
            }
        }
    }

    /**
     * Requires the selector-7 constructor, because the callbacks are attached to the future in the
     * first slot.
     */
    fun addCallback(successCallback: zzcaf, errorCallback: zzcad) {
        val callback = zzfc(successCallback, errorCallback, 9)
        val future = `name$delegate` as zzcab
        val executor: zzbzu = zzbzw.zzg
        future.addListener(zziy(future, callback, 13), executor)
    }

    /**
     * The throwable always goes to the future; it is passed on further only when the flag read
     * from zzbcl.zzhB is true.
     */
    fun reportError(error: String, throwable: Throwable) {
        (`name$delegate` as zzcab).zzd(throwable)

        val flag: zzbbw = zzbcl.zzhB
        if (zzbe.zza.zzd.zza(flag) as Boolean) {
            zzv.zza.zzh.zzv(error, throwable)
        }
    }

    /**
     * Hands the future a bare Exception carrying no message.
     */
    fun fail() {
        val exception = Exception()
        (`name$delegate` as zzcab).zzd(exception)
    }

    fun getSp(): SharedPreferences {
        // The first call runs the lazy and opens the preferences file. The non-null assertion
        // throws if the result is null.
        return (`sp$delegate` as Lazy<SharedPreferences?>).value!!
    }

    /**
     * Only the first slot is set, which is what getText reads.
     */
    constructor(value: Any?) : this() {
        `name$delegate` = value
    }

    /**
     * Pairs the object read by isBackEnabled's first check with a handler bound to the given info.
     */
    constructor(info: NavigationEventInfo) : this() {
        `name$delegate` = `UpdateDialogActivity$onCreate$1`(this, 2, false)
        `sp$delegate` = `BackHandlerCompat$navigationEventHandler$1`(this, info)
    }

    /**
     * Back handling counts as enabled only when both objects report it enabled.
     */
    fun isBackEnabled(): Boolean {
        return (`name$delegate` as `UpdateDialogActivity$onCreate$1`).isEnabled &&
            (`sp$delegate` as `BackHandlerCompat$navigationEventHandler$1`).isBackEnabled
    }

    /**
     * Empty by default, like onBackProgressed and onBackStarted, so subclasses override only the
     * events they need.
     */
    open fun onBackCancelled() {
    }

    open fun onBackProgressed(backEvent: BackEventCompat) {
    }

    open fun onBackStarted() {
    }

    /**
     * A null first slot gives the same exception as an unset lateinit property named text.
     */
    fun getText(): String {
        return `name$delegate` as String?
            ?: throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
    }

    constructor(context: Context, name: String) : this() {
        // Both lazies are synchronized. The preferences lazy reads the name lazy, so no file is
        // opened until getSp is called.
        `name$delegate` = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            name
        }
        `sp$delegate` = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // Opens a private preferences file named after the given name.
            context.getSharedPreferences((`name$delegate` as Lazy<*>).value as String, Context.MODE_PRIVATE)
        }
    }

    companion object {
        // Poly1305 input: padded associated data, padded ciphertext, then both lengths.
        @JvmStatic
        fun macDataRfc8439(buffer: ByteBuffer, input: ByteArray): ByteArray {
            // Example: 5 bytes of associated data pad to 16 and 34 ciphertext bytes pad to 48,
            // giving a 16 + 48 + 16 = 80-byte array.
            val paddedAadLength = if (input.size % 16 == 0) input.size else input.size + 16 - input.size % 16
            val remaining = buffer.remaining()
            val paddedPlaintextLength = if (remaining % 16 == 0) remaining else remaining + 16 - remaining % 16
            val inputBuffer = ByteBuffer.allocate(paddedAadLength + paddedPlaintextLength + 16).order(ByteOrder.LITTLE_ENDIAN)
            inputBuffer.put(input)
            (inputBuffer as Buffer).position(paddedAadLength)
            // Copies the buffer's remaining bytes and moves its position to the limit, so callers
            // must rewind it before reading it again.
            inputBuffer.put(buffer)
            (inputBuffer as Buffer).position(paddedAadLength + paddedPlaintextLength)
            // The two lengths are written as little-endian 64-bit values in the final 16 bytes.
            inputBuffer.putLong(input.size.toLong())
            inputBuffer.putLong(remaining.toLong())
            return inputBuffer.array()
        }
    }

    /**
     * Selector 10 builds cipher instances with newChaCha20Instance and any other value uses
     * newCipher. The counter-1 instance, used for the data, goes in the first slot and the
     * counter-0 instance, used for the MAC key, in the second. A failed compatibility check throws
     * before any instance is made.
     */
    constructor(key: ByteArray, i: Int) : this() {
        when (i) {
            10 -> {
                if (!ToNumberPolicy.EnumUnboxingLocalUtility._isCompatible(1)) {
                    throw GeneralSecurityException("Can not use ChaCha20Poly1305 in FIPS-mode.")
                }
                `name$delegate` = newChaCha20Instance(1, key)
                `sp$delegate` = newChaCha20Instance(0, key)
            }
            else -> {
                if (!zzlk.zza(1)) {
                    throw GeneralSecurityException("Can not use ChaCha20Poly1305 in FIPS-mode.")
                }
                `name$delegate` = newCipher(1, key)
                `sp$delegate` = newCipher(0, key)
            }
        }
    }

    /**
     * Only stores the two objects, with the component in the second slot and the util in the
     * first.
     */
    constructor(component: zzge, util: zzj) : this() {
        `sp$delegate` = component
        `name$delegate` = util
    }

    constructor(pref: AbstractPref, value: Any?) : this() {
        `name$delegate` = pref
        `sp$delegate` = value
    }

    /**
     * The first slot stays null until setup registers a receiver with this delegate's context.
     */
    constructor(impl: AppCompatDelegateImpl) : this() {
        `sp$delegate` = impl
    }
}
