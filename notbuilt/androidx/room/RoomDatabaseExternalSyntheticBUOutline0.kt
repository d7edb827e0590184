/*
 * Holds several behaviours in one class, selected by the integer classId given at construction. As
 * a transition notification it forwards one lifecycle event to a listener. As a mapping function
 * it either converts WorkInfoPojo rows into WorkInfo objects or reads transport contexts from a
 * Cursor. The get() and onSchedule methods ignore classId. The companion object only holds helpers
 * that build a message and throw, so none of them returns normally.
 */
package androidx.room

import android.database.Cursor
import android.graphics.Bitmap
import android.os.Build
import android.os.RemoteException
import android.util.Base64
import android.util.Log

import androidx.arch.core.util.Function
import androidx.transition.Transition
import androidx.transition.Transition.TransitionListener
import androidx.transition.Transition.TransitionNotification
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkInfo.PeriodicityInfo
import androidx.work.WorkInfo.State
import androidx.work.impl.model.WorkSpec.WorkInfoPojo
import androidx.work.multiprocess.RemoteWorkManagerClient

import com.bumptech.glide.util.GlideSuppliers.GlideSupplier
import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.core.JsonParser
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.Priority
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.AutoValue_TransportContext
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Function as SQLiteEventStoreFunction
import com.google.android.datatransport.runtime.util.PriorityMapping
import com.google.android.gms.internal.ads.zzgyf
import com.google.android.gms.internal.ads.zzgyg

import go.`Seq$$ExternalSyntheticBUOutline0`

import io.ktor.http.calculateNextRunTime

import java.util.UUID

/**
 * classId picks the branch: 6 to 9 choose a transition event and 12 or 13 choose a mapping in
 * apply. notifyListener treats any other value as resume, and apply treats it as a cursor read.
 */
class `RoomDatabase$$ExternalSyntheticBUOutline0`(
    @JvmField val `$r8$classId`: Int
): TransitionNotification, Function<Any?, Any?>, GlideSupplier<Any?>, TransportScheduleCallback, SQLiteEventStoreFunction<Any?, Any?> {

    /**
     * Each id maps to one listener callback, for example classId 7 calls
     * onTransitionEnd(transition, z).
     */
    override fun notifyListener(listener: TransitionListener, transition: Transition, z: Boolean) {
        when(this.`$r8$classId`) {
            6 -> listener.onTransitionStart(transition, z)
            7 -> listener.onTransitionEnd(transition, z)
            // Cancel and pause callbacks take no boolean, so z is dropped for ids 8 and 9.
            8 -> listener.onTransitionCancel(transition)
            9 -> listener.onTransitionPause(transition)
            else -> listener.onTransitionResume(transition)
        }
    }

    /**
     * transportContexts stays null except on a complete cursor read, so the cursor branch returns
     * null when it stops early.
     */
    override fun apply(o: Any?): Any? {
        var transportContexts: ArrayList<AutoValue_TransportContext>? = null
        when(this.`$r8$classId`) {
            12 -> {
                // A null list gives a null result rather than an empty list.
                val list = o as List<WorkInfoPojo>?
                var workInfos: ArrayList<WorkInfo>? = null
                if (list != null) {
                    // The output is sized to the input, because exactly one WorkInfo is added per
                    // pojo.
                    workInfos = ArrayList(list.size)
                    for (workInfoPojo in list) {
                        val progress = workInfoPojo.progress
                        val state = workInfoPojo.state
                        // Only the first progress entry is used; with no progress the WorkInfo
                        // carries Data.EMPTY.
                        val data = if (!progress.isEmpty()) progress[0] as Data else Data.EMPTY
                        val uuid = UUID.fromString(workInfoPojo.id)
                        val tags = workInfoPojo.tags
                        // Null tags throw NullPointerException here, and duplicate tags collapse
                        // into the set.
                        val tagSet = HashSet(tags!!)
                        val output = workInfoPojo.output
                        val runAttemptCount = workInfoPojo.runAttemptCount
                        val generation = workInfoPojo.generation
                        val constraints: Constraints? = workInfoPojo.constraints
                        val initialDelay = workInfoPojo.initialDelay
                        val intervalDuration = workInfoPojo.intervalDuration
                        // Reduces the interval to its sign, for example 900000 gives 1 and 0 gives
                        // 0.
                        val intervalSign = if (intervalDuration < 0L) -1 else (if (intervalDuration == 0L) 0 else 1)
                        var periodicityInfo: PeriodicityInfo? = null
                        // Any nonzero interval, even a negative one, makes the work periodic and
                        // attaches interval and flex durations.
                        if (intervalSign != 0) {
                            periodicityInfo = PeriodicityInfo(
                                intervalDuration,
                                workInfoPojo.flexDuration
                            )
                        }
                        val enqueued = State.ENQUEUED
                        var nextRunTime: Long
                        if (state == enqueued) {
                            // Inside this branch the state check is always true, so backoff
                            // depends only on runAttemptCount > 0. For example, 2 attempts give
                            // true and 0 give false.
                            val isBackedOff = state == enqueued && runAttemptCount > 0
                            val backoffPolicy = workInfoPojo.backoffPolicy
                            val backoffDelayDuration = workInfoPojo.backoffDelayDuration
                            val lastEnqueueTime = workInfoPojo.lastEnqueueTime
                            val periodCount = workInfoPojo.periodCount
                            val isPeriodic = intervalSign != 0
                            // The next run time is computed only for ENQUEUED work, from the
                            // backoff, enqueue, period and override fields of the pojo.
                            nextRunTime = calculateNextRunTime(
                                isBackedOff,
                                runAttemptCount,
                                backoffPolicy,
                                backoffDelayDuration,
                                lastEnqueueTime,
                                periodCount,
                                isPeriodic,
                                initialDelay,
                                workInfoPojo.flexDuration,
                                intervalDuration,
                                workInfoPojo.nextScheduleTimeOverride
                            )
                        } else {
                            // Work in any state other than ENQUEUED reports Long.MAX_VALUE as its
                            // next run time.
                            nextRunTime = Long.MAX_VALUE
                        }
                        var stopReason = workInfoPojo.stopReason
                        workInfos.add(
                            WorkInfo(
                                uuid,
                                state,
                                tagSet,
                                output,
                                data,
                                runAttemptCount,
                                generation,
                                constraints,
                                initialDelay,
                                periodicityInfo,
                                nextRunTime,
                                stopReason
                            )
                        )
                    }
                }
                // Order matches the input list.
                return workInfos
            }

            13 -> {
                val bytes = o as ByteArray?
                val tag = RemoteWorkManagerClient.TAG
                return null
            }

            else -> {
                // Every id other than 12 and 13 lands here, and a non-Cursor argument fails with
                // ClassCastException.
                val cursor = o as Cursor
                val encoding: Encoding = SQLiteEventStore.PROTOBUF_ENCODING
                val contexts = ArrayList<AutoValue_TransportContext>()
                // Each row becomes one context. Column 0 is never read; columns 1 to 3 hold
                // backend name, priority and extras.
                while (cursor.moveToNext()) {
                    val backendName = cursor.getString(1)
                    if (backendName == null) {
                        `Seq$$ExternalSyntheticBUOutline0`.m("Null backendName")
                        // Returns null, not the partial list, as soon as one row lacks a backend
                        // name.
                        return transportContexts
                    }
                    // The stored integer is turned back into a Priority through PriorityMapping.
                    val priority: Priority = PriorityMapping.valueOf(cursor.getInt(2))
                    val encodedExtras = cursor.getString(3)
                    var extras: ByteArray?
                    if (encodedExtras == null) {
                        extras = null
                    } else {
                        // Flag 0 is Base64.DEFAULT, so extras are stored as standard Base64 text.
                        extras = Base64.decode(encodedExtras, 0)
                    }
                    contexts.add(AutoValue_TransportContext(backendName, extras, priority))
                }
                transportContexts = contexts
                return transportContexts
            }
        }
    }

    override fun onSchedule(e: Exception?) {

    }

    /**
     * Every helper below throws, so a caller can use a call as the end of a failing path.
     */
    companion object {

        @JvmStatic
        fun `m$1`(message: String) {
            throw zzgyg(message)
        }

        @JvmStatic
        fun `m$1`() {
            throw zzgyf()
        }

        @JvmStatic
        fun m(prefix: String, first: Any?, second: Any?, third: Any?, fourth: Any?) {
            // Parts are appended in argument order straight after the prefix, with no separators.
            val builder = StringBuilder(prefix)
            builder.append(first)
            builder.append(second)
            builder.append(third)
            builder.append(fourth)
            throw IllegalArgumentException(builder.toString())
        }

        @JvmStatic
        fun `m$1`(prefix: String, first: Any?, second: Any?, third: Any?, fourth: Any?) {
            val builder = StringBuilder(prefix)
            builder.append(first)
            builder.append(second)
            builder.append(third)
            builder.append(fourth)
            throw IllegalStateException(builder.toString())
        }

        @JvmStatic
        fun m(first: Any?, prefix: String, second: Any?) {
            // The prefix comes first in the message even though it is the second parameter, for
            // example ("a", "p:", "b") gives "p:ab".
            val builder = StringBuilder(prefix)
            builder.append(first)
            builder.append(second)
            throw IllegalArgumentException(builder.toString())
        }

        @JvmStatic
        fun `m$2`(first: Any?, prefix: String, second: Any?) {
            val builder = StringBuilder(prefix)
            builder.append(first)
            builder.append(second)
            throw IllegalStateException(builder.toString())
        }

        @JvmStatic
        fun m(first: Int, second: Int) {
            // The two ints are concatenated with no separator, for example (3, 4) gives "Length
            // too large: 34".
            throw IllegalArgumentException("Length too large: " + first + second)
        }

        @JvmStatic
        fun `m$2`(capacity: Int, length: Int) {
            // The first argument is the builder's initial capacity.
            val builder = StringBuilder(capacity)
            builder.append("Length too large: ")
            builder.append(length)
            throw IllegalArgumentException(builder.toString())
        }

        @JvmStatic
        fun m(capacity: Int, start: Int, end: Int) {
            // The first argument is the builder's initial capacity.
            val builder = StringBuilder(capacity)
            // For example (16, 3, 7) gives "Ran off end of other: 0, 3, 7"; the capacity never
            // appears in the text.
            builder.append("Ran off end of other: 0, ")
            builder.append(start)
            builder.append(", ")
            builder.append(end)
            throw IllegalArgumentException(builder.toString())

        }

        @JvmStatic
        fun `m$1`(character: Int, index: Int) {
            // The int is shown as a character, for example (65, 2) gives "Failed writing A at
            // index 2".
            throw ArrayIndexOutOfBoundsException("Failed writing " + character.toChar() + " at index " + index)
        }

        @JvmStatic
        fun m(prefix: String, value: Any?, cause: Throwable?) {
            // Keeps the cause so the original stack trace survives.
            throw SecurityException(StringBuilder(prefix).append(value).toString(), cause)
        }

        @JvmStatic
        fun `m$1`(first: Any?, prefix: String, second: Any?) {
            throw IllegalArgumentException(StringBuilder(prefix).append(first).append(second).toString())

        }

        @JvmStatic
        fun m(index: Int, value: Any) {
            // For example (1, "x") gives "Source subfield 1 is present but null: x".
            throw IllegalStateException("Source subfield " + index + " is present but null: " + value.toString())
        }

        @JvmStatic
        fun m() {
            throw RemoteException()
        }

        @JvmStatic
        fun m(message: String) {
            throw UnsupportedOperationException(message)
        }

        @JvmStatic
        fun m(count: Int, first: Any?, second: Any?) {
            // count is appended last, after the two objects.
            throw IllegalArgumentException("Cannot create TypeBindings for class " + first + second + count)
        }

        @JvmStatic
        fun m(length: Long) {
            // Reports the full long length that overflowed the int range.
            throw IllegalArgumentException("UTF-8 length does not fit in int: " + length)
        }

        @JvmStatic
        fun m(prefix: String, first: Any?, second: Any?, parser: JsonParser?) {
            val builder = StringBuilder(prefix)
            builder.append(first)
            builder.append(second)
            // The parser is attached so the exception can report its location.
            throw JsonParseException(parser, builder.toString())
        }

        @JvmStatic
        fun m(prefix: String, first: Any?, second: Any?, third: Any?, cause: Throwable?) {
            val builder = StringBuilder(prefix)
            builder.append(first)
            builder.append(second)
            builder.append(third)
            throw IllegalArgumentException(builder.toString(), cause)
        }

        @JvmStatic
        fun m(message: String, cause: Throwable?) {
            throw RuntimeException(message, cause)
        }
    }

    /**
     * Returns a Boolean boxed as Any and ignores classId.
     */
    override fun get(): Any {
        // Every API level other than 34 reports false without creating a bitmap.
        if (Build.VERSION.SDK_INT != 34) {
            return false
        }
        // On API 34, a failed hardware copy means gainmap decoding needs the workaround.
        val createBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)
        // copy returns null when the hardware copy cannot be made, and that null drives the
        // result.
        var bitmapCopy = createBitmap!!.copy(Bitmap.Config.HARDWARE, false)
        // The 1x1 source is only needed for the copy, so it is recycled at once.
        createBitmap!!.recycle()
        var z = false
        if (bitmapCopy == null) {
            z = true
        }
        // Level 2 is Log.VERBOSE, so the result is logged only when verbose logging is enabled for
        // this tag.
        if (Log.isLoggable("GainmapWorkaroundCalc", 2)) {
            Log.v("GainmapWorkaroundCalc", "calculateNeedsGainmapDecodeWorkaround=$z")
        }
        // The hardware copy exists only when the test passed, so it is recycled only then.
        if (bitmapCopy != null) {
            bitmapCopy!!.recycle()
        }
        return z
    }
}
