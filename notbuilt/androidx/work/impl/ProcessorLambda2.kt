/*
 * Runs one of many small tasks chosen by `$r8$classId`, each reading its inputs from the two
 * payload fields. A constructor stores the id and the payload, and run() later casts the fields to
 * the types that id's branch expects, so the id and the payload must be chosen together when the
 * object is built. Many branches pass both values to a static helper on another class. The rest do
 * their work inline: notifying WorkManager listeners, chaining transaction tasks, cancelling work,
 * settling futures, releasing a latch and refreshing a log view. Any id from 29 upward, or below
 * 0, takes the last branch.
 */
package androidx.work.impl

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.os.StrictMode
import android.util.Log
import android.webkit.WebView
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.runtime.Latch
import androidx.compose.runtime.MutableState
import androidx.concurrent.futures.AbstractResolvableFuture
import androidx.media3.exoplayer.analytics.MediaMetricsListener
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.ui.PlayerView
import androidx.room.TransactionExecutor
import androidx.room.concurrent.FileLock
import androidx.room.util.DBUtil
import androidx.work.`Data$$ExternalSyntheticLambda0`
import androidx.work.WorkQuery
import androidx.work.impl.constraints.controllers.`BaseConstraintController$track$1$listener$1`
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.Preference
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.utils.RawQueries
import androidx.work.multiprocess.RemoteWorkManagerClient
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.AutoValue_TransportContext
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.zza
import com.google.android.material.textfield.TextInputEditText
import com.google.common.collect.ImmutableCollection
import com.google.common.util.concurrent.AggregateFuture
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.components.LazySet
import com.google.firebase.components.OptionalProvider
import com.google.firebase.concurrent.CustomThreadFactory
import com.google.firebase.concurrent.DelegatingScheduledFuture
import com.google.firebase.crashlytics.internal.common.CrashlyticsController
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.crashlytics.internal.send.ReportQueue
import com.google.firebase.inject.`Deferred$DeferredHandler`
import com.google.firebase.inject.Provider
import com.journeyapps.barcodescanner.camera.CameraInstance
import com.journeyapps.barcodescanner.camera.CameraParametersCallback
import com.ralnetra.android.alistlite.`MainActivity$$ExternalSyntheticLambda5`
import com.ralnetra.android.alistlite.model.Alist
import com.cyveDex.data.local.room.entity.VideoInfo
import com.cyveDex.ui.component.dialog.RenameVideoDialogKt
import com.cyveDex.ui.main.coupon.AndroidBridge
import com.cyveDex.ui.main.coupon.`CouponWebViewActivityKt$TaoKeWebScreen$4$1$webViewClient$1`
import com.cyveDex.ui.main.home.browser.detectedVideos.GlobalVideoDetectionModel
import com.cyveDex.util.AppUtil
import com.cyveDex.util.downloaders.custom_downloader.CustomFileDownloader
import java.nio.channels.FileChannel
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import org.apache.commons.io.`FileUtils$$ExternalSyntheticLambda1`

/**
 * Two-field Runnable that picks its behaviour from `$r8$classId`. The payload is cast per branch,
 * so the id and payload types must match.
 */
class `Processor$$ExternalSyntheticLambda2` : Runnable {

    /**
     * The first payload. Its real type depends on `$r8$classId` and is checked only by the cast in
     * run(), so a mismatch shows up as a ClassCastException when the task runs, not when it is
     * built. f$1 follows the same rule.
     */
    @JvmField val `f$0`: Any?
    @JvmField val `f$1`: Any?
    @JvmField val `$r8$classId`: Int

    /**
     * The generic constructor accepts any id and any payload without checking them. For example,
     * branch 23 of Processor$$ExternalSyntheticLambda1 builds one here with id 23, a TextView and
     * a ScrollView.
     */
    constructor(f0: Any?, f1: Any?, id: Int) {
        `$r8$classId` = id
        this.`f$0` = f0
        this.`f$1` = f1
    }

    /**
     * Fixed id 2: reports a playback error event.
     */
    constructor(p0: MediaMetricsListener?, p1: PlaybackErrorEvent?) : super(){
        // Setting 2 here selects the branch in run() that casts f$1 to PlaybackErrorEvent, which
        // is the type this constructor takes.
        `$r8$classId` = 2
        `f$0` = p0
        `f$1` = p1

    }
    /**
     * The task returns nothing. Unless a branch catches it, an exception thrown inside a branch
     * leaves run() and reaches whatever executor or thread called it.
     */
    override fun run() {
        when(`$r8$classId`) {
            0 ->{
        val p0 = `f$0` as Processor;
        val p1 = `f$1` as WorkGenerationalId;
            // Branch 0 reports the generation as executed with no reschedule. It notifies under
            // mLock, like the completion path.
            synchronized(p0.mLock) {
                for(listener in p0.mOuterListeners as ArrayList<ExecutionListener>) {
                    listener.onExecuted(p1, false)
                }
            }
        }

            // Branches 1 to 6 pass both payloads unchanged to a static helper. The casts are
            // nullable, so a null payload is forwarded here rather than rejected.
            1 -> {
                val p0 = `f$0` as MediaMetricsListener?
                val p1 = `f$1` as NetworkEvent?
                MediaMetricsListener.`$r8$lambda$Z90VT2CXYz5ZKj6hhHP5A_mdjkg`(p0, p1)
            }

            2 -> {
                val p0 = `f$0` as MediaMetricsListener?
                val p1 = `f$1` as PlaybackErrorEvent?
                MediaMetricsListener.`$r8$lambda$IgQl2PoRf4O5l7uPuXmlRgNkm8s`(p0, p1)
            }

            3 -> {
                val p0 = `f$0` as MediaMetricsListener?
                val p1 = `f$1` as PlaybackMetrics?
                MediaMetricsListener.`$r8$lambda$Ln4o32G_snHjxLveqPrb6nd4DFU`(p0, p1)
            }

            4 -> {
                val p0 = `f$0` as MediaMetricsListener?
                val p1 = `f$1` as PlaybackStateEvent?
                MediaMetricsListener.`$r8$lambda$btN0ToBG2PTYruOL2GpGKQdslu8`(p0, p1)
            }

            5 -> {
                val p0 = `f$0` as SphericalGLSurfaceView?
                val p1 = `f$1` as SurfaceTexture?
                SphericalGLSurfaceView.`$r8$lambda$mGlwrqEoWGz2nUYvIKhMzpgxISY`(p0, p1)
            }

            6 -> {
                val p0 = `f$0` as PlayerView?
                val p1 = `f$1` as Bitmap?
                PlayerView.`$r8$lambda$LV2d0rIanLI_hEb4XhvJMfhVggk`(p0, p1)
            }

            // Each queued task is wrapped this way, so the call that schedules the executor's next
            // task is made only after this task ends.
            7 -> {
                val runnable = `f$0` as Runnable
                val additionalStates = `f$1` as TransactionExecutor
                try {
                    runnable.run()
                } finally {
                    // The next task is scheduled even if this one throws, so later tasks still
                    // run.
                    additionalStates.scheduleNext()
                }
            }

            8 -> {
                val p0 = `f$0` as WorkQuery?
                val p1 = `f$1` as StartStopToken?
                val p2 = (p0!!.uniqueWorkNames as FileLock?)
                // A null WorkQuery, or a null field inside it, throws NullPointerException before
                // any work is stopped. stopWork receives the token and the fixed value 3.
                p2!!.stopWork(p1, 3)
            }

            // An empty listener list leaves the tracker untouched, because currentState is read
            // only inside the loop.
            9 -> {
                val listeners = `f$0` as List<`BaseConstraintController$track$1$listener$1`>
                val tracker = `f$1` as ConstraintTracker<*>
                for (listener in listeners) {
                    // The tracker's current state is read for each listener, in list order.
                    listener.onConstraintChanged(tracker.currentState)
                }
            }

            10 -> {
                // Branch 10 cancels one work item by the UUID's string form, which is the
                // 36-character dashed text. A null UUID throws before RawQueries.cancel is
                // reached.
                val p0 = `f$0` as WorkManagerImpl
                val p1 = `f$1` as UUID?
                val p2 = p1!!.toString()
                RawQueries.cancel(p0, p2)
            }

            11 -> {
                // The query runs through performBlocking on the WorkSpec DAO's database, and its
                // result is cast to the list of spec ids to cancel. An empty list cancels nothing
                // but still records the time.
                val p0 = `f$0` as WorkDatabase?
                val p1 = `f$1` as WorkManagerImpl?
                val p2 = DBUtil.performBlocking(
                    p0!!.workSpecDao().__db, true, false, `Data$$ExternalSyntheticLambda0`(5)
                ) as List<String>
                // Each id returned by the query is cancelled individually.
                for (workSpecId in p2) {
                    // RawQueries.cancel gets the same WorkManagerImpl for every id. p1!! can throw
                    // only when the list is non-empty and the manager is null.
                    RawQueries.cancel(p1!!,workSpecId)
                }

                // The cancel-all time is written only after every cancel has been issued.
                val currentTimeMillis = System.currentTimeMillis()
                val lastCancelAllTime =
                    Preference("last_cancel_all_time_ms", currentTimeMillis)
                p0.preferenceDao().insertPreference(lastCancelAllTime)
            }

            12 -> {
                val p0 = `f$0` as RemoteWorkManagerClient?
                val p1 = `f$1` as ListenableFuture<*>?
                try {
                    // get() blocks this thread until the future completes. Its value is discarded;
                    // only a failure or an interruption matters.
                    p1!!.get()
                } catch (e: ExecutionException) {
                    // cleanUp runs only when the future failed or the wait was interrupted;
                    // success leaves the client alone.
                    p0!!.cleanUp()
                } catch (e: InterruptedException) {
                    p0!!.cleanUp()
                }
            }

            // jobFinished with false tells JobScheduler that the job is done and needs no
            // rescheduling. A null service throws first.
            13 -> {
                val p0: JobService? = `f$0` as JobInfoSchedulerService?
                val p1 = `f$1` as JobParameters?
                p0!!.jobFinished(p1, false)
            }

            // Branch 14 passes the collection of futures to decrementCountAndMaybeComplete on the
            // aggregate. A null aggregate throws at p0!!, while the collection is passed as is,
            // even when it is null.
            14 -> {
                val p0 = `f$0` as AggregateFuture<Any?, *>?
                val p1 = `f$1` as ImmutableCollection<out Future<*>>?
                p0!!.decrementCountAndMaybeComplete(p1)
            }

            // provide() may succeed only once, while the delegate is still EMPTY_PROVIDER.
            15 -> {
                run {
                    val p0 = `f$0` as OptionalProvider<Any?>?
                    val p1 = `f$1` as Provider<Any?>?
                    if (p0!!.delegate === OptionalProvider.EMPTY_PROVIDER) {
                        // The handler is taken and cleared, and the delegate is set, in one locked
                        // step. The handler is then called outside the lock.
                        val handler: `Deferred$DeferredHandler`<Any?>?
                        synchronized(p0) {
                            handler = p0.handler
                            p0.handler = null
                            p0.delegate = p1
                        }
                        handler!!.handle(p1)
                    } else {
                        // A second provide() goes to the error path instead of replacing the
                        // delegate.
                        `FileUtils$$ExternalSyntheticLambda1`.`m$1`("provide() can be called only once.")
                    }

                }
            }

            16 -> {
                val p0 = `f$0` as LazySet<Any?>
                val p1 = `f$1` as Provider<Any?>?
                synchronized(p0) {
                    // Until actualSet exists, providers are queued. After that, each value is
                    // resolved and added at once. The set's lock orders the two cases.
                    if (p0.actualSet == null) {
                        p0.providers.add(p1)
                    } else {
                        // get() is called while the set's lock is held, so a provider that takes
                        // long to resolve keeps other runs of this branch on the same set waiting.
                        p0.actualSet.add(p1!!.get())
                    }
                }
            }

            17 -> {
                // The payload named priority is the thread factory itself. Its priority and policy
                // fields are read when the task runs, not when the wrapper was built.
                val priority = `f$0` as CustomThreadFactory
                val wrapped = `f$1` as Runnable
                // Priority and StrictMode policy are applied to the running thread before the
                // wrapped task runs.
                android.os.Process.setThreadPriority(priority.priority)
                val policy = priority.policy
                // A null policy leaves the thread's existing StrictMode policy in place, while the
                // priority is set in every case.
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                wrapped.run()
            }

            18 -> {
                val callable = `f$0` as Callable<Any?>
                val task = `f$1` as zza
                val p0: AbstractResolvableFuture<Any?> = task.zza as DelegatingScheduledFuture<Any?>
                // Any Exception from the callable settles the future with that exception; an Error
                // propagates instead.
                try {
                    // Whatever the callable returns, null included, becomes the future's result.
                    p0.set(callable.call())
                } catch (e: Exception) {
                    p0.setException(e)
                }
            }

            19 -> {
                val p0 = `f$0` as CrashlyticsController;
                val p1 = `f$1` as String;
                // Branch 19 opens a session for the given id, with false as the second argument. A
                // non-String payload fails at the cast before that.
                p0.doOpenSession(p1, false)
            }

            20 -> {
                val core = `f$0` as CrashlyticsCore
                val key = `f$1` as String
                val controller: CrashlyticsController = core.controller
                try {
                    (controller.userMetadata.mPermissionsRequest as Latch).setKey("uncaught_thread", key)
                } catch (e: IllegalArgumentException) {
                    // Outside debuggable builds the invalid key is logged and ignored.
                    val context: Context? = controller.context
                    // rethrow only in debuggable builds (ApplicationInfo.FLAG_DEBUGGABLE)
                    if (context != null && (context.applicationInfo.flags and 2) != 0) {
                        throw e
                    }
                    // The third argument is null, so the log entry carries no stack trace for the
                    // rejected key.
                    android.util.Log.e(
                        "FirebaseCrashlytics",
                        "Attempting to set custom attribute with null key, ignoring.",
                        null
                    )
                }
            }

            21 -> {
                // The upload attempt finishes, or fails, before countDown, so a thread waiting on
                // the latch resumes only after the attempt has ended.
                val p0 = `f$0` as ReportQueue
                val p1 = `f$1` as CountDownLatch
                try {
                    val transport = p0.transport
                    val context =
                        (transport.transportContext as AutoValue_TransportContext).withPriority(
                            Priority.HIGHEST
                        )
                    // The upload runs with the highest priority; any exception from it is ignored.
                    TransportRuntime.getInstance().uploader!!.logAndUpdateState(context, 1)
                } catch (e: Exception) {
                    /* no op */
                }
                // The latch is always released, so a waiter does not block when the upload fails.
                p1.countDown()
            }

            22 -> {
                val p1 = `f$0` as CameraInstance?
                val p2 = `f$1` as CameraParametersCallback?
                CameraInstance.`$r8$lambda$hg4NXuJoeK_rHGtZBgr6kB3eVAk`(p1, p2)
            }

            23 -> {
                val textViewLog = `f$0` as TextView
                val scrollViewLog = `f$1` as ScrollView
                // Branch 23 of Processor$$ExternalSyntheticLambda1 posts this branch to the UI
                // thread about every 500 ms, so the log view is refreshed from ALIST_LOGS on each
                // tick.
                val last = Alist.ALIST_LOGS
                // The comparison is made before the text is assigned, because afterwards both
                // sides would be equal. The text is reassigned even when it has not changed; only
                // the scroll depends on the change.
                val changed = last.toString() != textViewLog.text.toString()
                textViewLog.text = last!!

                if (changed) {
                    // The scroll is posted to the scroll view's queue, so it runs after this
                    // branch returns rather than inside it.
                    scrollViewLog.post(`MainActivity$$ExternalSyntheticLambda5`(scrollViewLog, 1))
                }
            }

            24 -> {
                val util = `f$0` as AppUtil?
                val p2 = `f$1` as TextInputEditText?
                RenameVideoDialogKt.`$r8$lambda$VRNHC3NOsHlCaqMS7ZpSwMFL7l4`(util, p2)
            }

            25 -> {
                val p1 = `f$0` as String?
                val p2 = `f$1` as AndroidBridge?
                AndroidBridge.`$r8$lambda$Mj_vtChH1HOvjGIwyymk81MLU7k`(p1, p2)
            }

            26 -> {
                val p0 = `f$0` as WebView?;
                val p1 = `f$1` as MutableState<*>?;
                `CouponWebViewActivityKt$TaoKeWebScreen$4$1$webViewClient$1`.`$r8$lambda$OiP1RNCWs1QzsfToR5bLVXJDod8`(p0, p1)
            }

            27 -> {
                val f0 = `f$0` as com.cyveDex.ui.main.home.MainActivity?
                val p1 = `f$1` as String?
                com.cyveDex.ui.main.home.MainActivity.`$r8$lambda$S9qYUwCR0Ah7Pcdh640Ffh2brd8`(f0, p1)
            }

            28 -> {
                val p0 = `f$0` as GlobalVideoDetectionModel?
                val p1 = `f$1` as VideoInfo?
                GlobalVideoDetectionModel.`$r8$lambda$X7iSMNMp52CGITiN0W___OjR2_U`(p0, p1)
            }

            else ->{
                // A wrong id lands here and fails at these casts, unless its payloads happen to be
                // a CustomFileDownloader and a FileChannel, or null.
                val p0 = `f$0` as CustomFileDownloader?;
                val p1 = `f$1` as FileChannel?;
                CustomFileDownloader.`$r8$lambda$oDHFxUsYz9bJyIyDJI9jwNOxByo`(p0, p1);
            }
        }
    }
}
