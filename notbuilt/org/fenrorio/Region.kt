/*
 * One abstract class carries several unrelated behaviours, chosen by the classId that each
 * constructor sets. These are begin-end ranges listed by toString, a per-index cache of measured
 * placeables, a Poolable deque capped at 20, a string multimap with validation hooks, and getters
 * for stored annotations, a type or a scope. Every behaviour keeps its state in the single
 * historyRoot field. Each concrete method casts that field to the type it needs, so it works only
 * on an instance built with the matching constructor or id; otherwise the cast throws
 * ClassCastException. The five zz getters throw on every call.
 */
package org.fenrorio

import android.content.Context

import androidx.collection.MutableIntObjectMap
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.Measurable

import com.bumptech.glide.load.engine.bitmap_recycle.Poolable
import com.google.android.gms.cast.zzac
import com.google.android.gms.cast.zzau
import com.google.android.gms.common.internal.zzae
import com.google.android.gms.common.util.DefaultClock
import com.google.android.gms.internal.ads.zzbzw
import com.google.android.gms.measurement.internal.zzgu
import com.google.android.gms.measurement.internal.zzhz
import com.google.android.gms.measurement.internal.zzic
import com.google.android.gms.measurement.internal.zzjg
import com.google.common.util.concurrent.ListenableFuture
import com.google.crypto.tink.shaded.protobuf.AbstractMessageLite
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException

import io.ktor.util.CaseInsensitiveMap
import io.ktor.util.StringValues
import io.ktor.util.StringValuesBuilder

import java.security.InvalidAlgorithmParameterException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType

abstract class Region : zzjg, StringValuesBuilder, Annotated, ReceiverValue {
    abstract val numRegs: Int
    /**
     * Both getBeg and getEnd are read by toString for each group index from 0 up to, but not
     * including, numRegs.
     */
    abstract fun getBeg(group: Int): Int
    abstract fun getEnd(group: Int): Int
    abstract fun setBeg(group: Int, position: Int): Int
    abstract fun setEnd(group: Int, position: Int): Int
    abstract fun clear()
    abstract fun reset()
    abstract fun `transitionConfigured$animation_core`(transition: Transition<*>)
    abstract fun `transitionRemoved$animation_core`()
    abstract fun `setCurrentState$animation_core`(state: Any?)
    abstract val currentState: Any?
    abstract val targetState: Any?
    abstract fun getAndMeasure__hBUhpc(index: Int, key: Int, contentType: Int, constraints: Long): LazyLayoutMeasuredItem
    abstract fun onInvalidated(keys: Set<*>)
    abstract fun createKey(key: AbstractMessageLite): AbstractMessageLite
    @Throws(InvalidProtocolBufferException::class)
    abstract fun parseKeyFormat(format: ByteString): AbstractMessageLite
    @Throws(InvalidAlgorithmParameterException::class)
    abstract fun validateKeyFormat(key: AbstractMessageLite)

    // Selects which of the merged behaviours this instance provides.
    @JvmField
    val classId: Int

    /**
     * The constructor for the chosen kind sets this, and the methods of that kind cast it back. It
     * stays null for integer ids that have no case below.
     */
    @JvmField
    var historyRoot: Any? = null

    /**
     * Only ids 1, 2, 4, 5 and 8 create state here. Any other id leaves historyRoot null, so the
     * methods that cast it will fail on such an instance.
     */
    constructor(id: Int) {
        classId = id
        when (id) {
            1 -> historyRoot = Updater.`mutableStateOf$default`(false)
            2 -> historyRoot = MutableIntObjectMap<List<Any?>>()
            // The initial capacity of 20 matches the cap that offer enforces.
            4 -> historyRoot = ArrayDeque<Poolable>(20)
            5 -> historyRoot = zzac(this, 25)
            // The map's key, value and order storage are set to the shared empty arrays, so it
            // starts with no entries. The string-values methods below then read and write it
            // through plain Map casts.
            8 -> {
                val map = CaseInsensitiveMap<List<String>>()
                map.keyStorage = CaseInsensitiveMap.EMPTY_STRING_ARRAY
                map.valueStorage = CaseInsensitiveMap.EMPTY_ANY_ARRAY
                map.insertionOrder = CaseInsensitiveMap.EMPTY_INT_ARRAY
                historyRoot = map
            }
            else -> {}
        }
    }

    /**
     * Each typed constructor fixes its own classId: 9 for annotations, 10 for a KotlinType, 7 for
     * a Class, 6 for a scope and 3 for a string array.
     */
    constructor(annotations: Annotations) {
        classId = 9
        this.historyRoot = annotations
    }

    constructor(type: KotlinType) {
        classId = 10
        this.historyRoot = type
    }

    constructor(type: Class<*>?) {
        classId = 7
        this.historyRoot = type
    }

    constructor(scope: zzic?) {
        classId = 6
        zzae.checkNotNull(scope)
        this.historyRoot = scope
    }

    constructor(values: Array<String>) {
        classId = 3
        this.historyRoot = values
    }

    /**
     * Only classId 0 builds the listing. For example, numRegs 2 with ranges 0-5 and 1-3 yields
     * "Region: \n 0: (0-5) 1: (1-3)". Every other kind falls back to the inherited toString.
     */
    override fun toString(): String {
        when (classId) {
            0 -> {
                val sb = StringBuilder("Region: \n")
                var i = 0
                while (i < numRegs) {
                    sb.append(" $i: (${getBeg(i)}-${getEnd(i)})")
                    i++
                }
                return sb.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * The cache lives in the MutableIntObjectMap from id 2. The first call for an index composes
     * it and measures each measurable with the given constraints. Later calls for that index
     * return the stored list whatever constraints they pass.
     */
    open fun getPlaceables_3p2s80s(scope: LazyLayoutMeasureScopeImpl, index: Int, constraints: Long): List<Any?> {
        val map = historyRoot as MutableIntObjectMap<List<Any?>>
        val cached = map.get(index)
        if (cached != null) {
            return cached
        }
        val measurables = scope.compose(index)
        val size = measurables.size
        val placeables = ArrayList<Any?>(size)
        for (i in 0 until size) {
            val measurable = measurables[i] as Measurable
            placeables.add(measurable.measure_BRTryo0(constraints))
        }
        // The list is stored before it is returned, so repeated calls hand back the same list
        // object.
        map.set(index, placeables)
        return placeables
    }

    open fun keyFormats(): Map<*, *> = Collections.EMPTY_MAP

    /**
     * A name is validated only when its key is first created. An existing key returns its current
     * list without any check.
     */
    open fun ensureListForKey(key: String): MutableList<String> {
        val map = historyRoot as MutableMap<String, MutableList<String>>
        var list = map[key]
        if (list == null) {
            list = ArrayList<String>()
            validateName(key)
            map[key] = list
        }
        return list
    }

    /**
     * The value is validated before the key lookup, so a value that validateValue rejects adds no
     * new empty key.
     */
    open fun append(key: String, value: String) {
        validateValue(value)
        ensureListForKey(key).add(value)
    }

    /**
     * Here the key's list is created before the values are checked. Every value is checked before
     * any is added, so either all of them are appended or none are.
     */
    override fun appendAll(name: String, values: List<String>) {
        val list = ensureListForKey(name)
        for (item in values) {
            validateValue(item)
        }
        list.addAll(values)
    }

    /**
     * The scope stored by the classId 6 constructor supplies zzj_2. That object is passed to
     * zzic.zzP before its zzg is called.
     */
    open fun release() {
        val component = (historyRoot as zzic).zzj_2
        zzic.zzP(component)
        component.zzg()
    }

    /**
     * Once 20 items are held, further offers are dropped.
     */
    open fun offer(poolable: Poolable) {
        val deque = historyRoot as ArrayDeque<Poolable>
        if (deque.size < 20) {
            deque.offer(poolable)
        }
    }

    override fun getAnnotations(): Annotations = historyRoot as Annotations

    override fun getType(): KotlinType = historyRoot as KotlinType

    /**
     * The key's existing list is emptied and reused rather than replaced, so it ends up holding
     * only the new value.
     */
    open fun set(key: String, value: String) {
        validateValue(value)
        val valueList = ensureListForKey(key)
        valueList.clear()
        valueList.add(value)
    }

    /**
     * This is a no-op hook. ensureListForKey calls it whenever it creates a new key.
     */
    open fun validateName(name: String) {
    }

    /**
     * This is a no-op hook. append, set and both appendAll overloads call it for every value they
     * add.
     */
    open fun validateValue(value: String) {
    }

    /**
     * Returns null both when the key is absent and when its list is empty.
     */
    open fun get(key: String): String? = getAll(key)?.firstOrNull()

    /**
     * The returned list is the one stored in the map, so later appends to this key show up in it.
     */
    open fun getAll(key: String): List<String>? {
        return (historyRoot as Map<String, List<String>>)[key]
    }

    /**
     * The returned set is a read-only view. It still reflects later changes to the map.
     */
    override fun entries(): Set<Map.Entry<String, List<String>>> {
        return Collections.unmodifiableSet((historyRoot as Map<String, List<String>>).entries)
    }

    /**
     * Each name is processed with the same order as appendAll(name, values): list first, then
     * checks on all values, then one bulk add.
     */
    open fun appendAll(stringValues: StringValues) {
        stringValues.forEach { name, values ->
            val list = ensureListForKey(name)
            for (item in values) {
                validateValue(item)
            }
            list.addAll(values)
        }
    }

    /**
     * This getter and the four after it ignore all state and throw NullPointerException on every
     * call.
     */
    override fun zzaV(): zzau {
        throw NullPointerException()
    }

    override fun zzaW(): zzgu {
        throw NullPointerException()
    }

    override fun zzaX(): zzhz {
        throw NullPointerException()
    }

    override fun zzaZ(): Context {
        throw NullPointerException()
    }

    override fun zzba(): DefaultClock {
        throw NullPointerException()
    }

    /**
     * Casts the zzac object that id 5 creates and passes it to zzbzw.zza.zza.
     */
    open fun toFuture(): ListenableFuture<*> = zzbzw.zza.zza(historyRoot as zzac)
}
