/*
 * A Runnable that runs one of many unrelated bodies chosen by the selector `$r8$classId`. Each
 * body casts the slots `f$0` to `f$2` to the types it expects, so a slot of the wrong type fails
 * with ClassCastException only when run. Values 0 through 27 have their own branch, and any other
 * value reaches the last one. The work path spans two branches: 22 reads a WorkSpec in a
 * transaction, starts a WorkerWrapper and registers a selector-0 instance as its completion
 * listener, and 0 later removes the wrapper and notifies the Processor's listeners. Several
 * branches only forward their slots to a static helper.
 */
package androidx.work.impl

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.MeteringRectangle
import android.media.AudioTrack
import android.os.Build
import android.os.Handler
import android.util.ArrayMap
import android.util.Log
import android.util.Rational
import android.view.ActionMode
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.camera.camera2.impl.Camera2ImplConfig
import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.camera.camera2.internal.CameraBurstCaptureCallback
import androidx.camera.camera2.internal.FocusMeteringControl
import androidx.camera.camera2.internal.`FocusMeteringControl$$ExternalSyntheticLambda0`
import androidx.camera.camera2.internal.`FocusMeteringControl$$ExternalSyntheticLambda1`
import androidx.camera.camera2.internal.`ZoomControl$ZoomImpl`
import androidx.camera.camera2.internal.ZoomStateImpl
import androidx.camera.core.DynamicRange
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.imagecapture.`CaptureNode$1`
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.`Config$OptionPriority`
import androidx.camera.core.impl.`LiveDataObservable$LiveDataObserverAdapter`
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.internal.AutoValue_ImmutableZoomState
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.view.`PreviewView$1$$ExternalSyntheticLambda2`
import androidx.camera.view.SurfaceViewImplementation
import androidx.cardview.widget.`CardView$1`
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.foundation.text.contextmenu.internal.`AndroidTextContextMenuToolbarProvider$TextActionModeCallbackImpl`
import androidx.compose.foundation.text.contextmenu.internal.`AndroidTextContextMenuToolbarProvider$TextContextMenuSessionImpl`
import androidx.compose.foundation.text.contextmenu.internal.FloatingTextActionModeCallback
import androidx.compose.material3.FabPlacement
import androidx.concurrent.futures.`CallbackToFutureAdapter$Completer`
import androidx.concurrent.futures.`CallbackToFutureAdapter$SafeFuture`
import androidx.core.net.UriKt
import androidx.emoji2.text.`EmojiCompat$MetadataRepoLoader`
import androidx.emoji2.text.`EmojiCompatInitializer$BackgroundDefaultLoader$1`
import androidx.emoji2.text.`FontRequestEmojiCompatConfig$FontRequestMetadataLoader`
import androidx.fragment.app.`DefaultSpecialEffectsController$AnimationEffect`
import androidx.fragment.app.`DefaultSpecialEffectsController$TransitionEffect`
import androidx.fragment.app.`SpecialEffectsController$FragmentStateManagerOperation`
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.Format
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioTrackAudioOutput
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.KeyRequestInfo
import androidx.mediarouter.media.MediaRouteProviderDescriptor
import androidx.paging.SingleRunner
import androidx.room.concurrent.FileLock
import androidx.room.util.DBUtil
import androidx.work.`Logger$LogcatLogger`
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import coil3.decode.DecodeUtils
import coil3.intercept.RealInterceptorChain
import com.android.billingclient.api.zzo
import com.google.android.gms.cast.zzat
import com.google.android.gms.cast.zzaw
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.ralnetra.android.alistlite.MainActivity
import com.cyveDex.ui.main.coupon.AndroidBridge
import io.github.rosemoe.sora.lang.styling.Styles
import io.github.rosemoe.sora.widget.CodeEditor
import io.github.rosemoe.sora.widget.layout.WordwrapLayout
import io.github.rosemoe.sora.widget.layout.`WordwrapLayout$WordwrapResult`
import io.github.rosemoe.sora.widget.rendering.`RenderNodeHolder$TextRenderNode`
import io.ktor.http.URLDecodeException
import `is`.xyz.mpv.MPVNode
import java.util.Collections
import java.util.HashSet
import java.util.Stack
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.MathKt
import kotlinx.coroutines.JobKt
import live.alist.mpv.ui.player.PlayerObserver

class `Processor$$ExternalSyntheticLambda1` : Runnable {

    /**
     * The three slots are untyped; only the branch picked by the selector decides what each must
     * hold.
     */
    @JvmField val `f$0`: Any?
    @JvmField val `f$1`: Any?
    @JvmField val `f$2`: Any?
    @JvmField val `$r8$classId`: Int

    /**
     * General constructor: the caller must pass slots whose types match the branch for id.
     */
    constructor(f0: Any?, f1: Any?, f2: Any?, id: Int) {
        `$r8$classId` = id
        this.`f$0` = f0
        this.`f$1` = f1
        this.`f$2` = f2
    }

    /**
     * Fixes the selector at 9, the branch that initializes the DualSurfaceProcessor renderer.
     */
    constructor(p0: DualSurfaceProcessor?, p1: DynamicRange?, p2: `CallbackToFutureAdapter$Completer`<*>?) : super(){
        `$r8$classId` = 9
        `f$0` = p0
        `f$1` = p1
        `f$2` = p2

    }

    /**
     * Fixes the selector at 6, the branch that initializes the DefaultSurfaceProcessor renderer.
     */
    constructor(p0: DefaultSurfaceProcessor?, p1: DynamicRange?, p2: `CallbackToFutureAdapter$Completer`<*>?) : super(){
        `$r8$classId` = 6
        `f$0` = p0
        `f$1` = p1
        `f$2` = p2

    }




    /**
     * Starts a work run for the StartStopToken in `f$1`, with optional runtime extras in `f$2`. It
     * takes one of three paths. It joins a running wrapper of the same generation, or reports the
     * token as executed without running it, or builds and launches a new WorkerWrapper and records
     * it under the work spec id.
     */
    private fun runWorkLauncherImpl() {
        val startTokens = `f$0` as FileLock
        val token = `f$1` as StartStopToken
        val runtimeExtras = `f$2` as zzat?

        val p = startTokens.lockFilename as Processor
        val id = token.id
        val workSpecId: String = id.workSpecId
        val tags = ArrayList<String?>()
        // The transaction runs selector 0 of the Callable, which fills tags and returns the spec,
        // so both reads happen inside one transaction.
        val workSpec = p.mWorkDatabase.runInTransaction(
            `Processor$$ExternalSyntheticLambda0`(
                p, tags, workSpecId, 0

            )
        ) as WorkSpec?
        if (workSpec == null) {
            `Logger$LogcatLogger`.get().warning(
                Processor.TAG,
                "Didn't find WorkSpec for id $id"
            )
            // With no spec nothing is started, and the token goes straight to runOnExecuted.
            p.runOnExecuted(id)
        } else {
            // The existence check, both generation checks and the map updates all run under mLock,
            // so two starts for the same id cannot both register a wrapper.
            synchronized(p.mLock) {
                if (p.getWorkerWrapperUnsafe(workSpecId) != null) {
                    val workRunIds =
                        p.mWorkRuns[workSpecId] as MutableSet<StartStopToken>
                    // Compares with the generation of the first token the set's iterator yields;
                    // each set stored below starts with one token. Same generation means the token
                    // joins the running work, for example a second start of generation 2 while
                    // generation 2 runs. A different generation is reported as executed instead.
                    if (workRunIds.iterator()
                            .next().id.generation == id.generation
                    ) {
                        workRunIds.add(token)
                        `Logger$LogcatLogger`.get().debug(
                            Processor.TAG,
                            "Work $id is already enqueued for processing"
                        )
                    } else {
                        p.runOnExecuted(id)
                    }
                    return
                }
                // A token whose generation differs from the stored spec is not run, for example
                // token generation 2 against spec generation 3.
                if (workSpec.generation != id.generation) {
                    p.runOnExecuted(id)
                    return
                }
                val builder = `WorkerWrapper$Builder`(
                    p.mAppContext,
                    p.mConfiguration,
                    p.mWorkTaskExecutor,
                    p,
                    p.mWorkDatabase,
                    workSpec,
                    tags
                )
                // Extras are applied only when given; otherwise the builder keeps its own value.
                if (runtimeExtras != null) {
                    builder.runtimeExtras = runtimeExtras
                }
                val workWrapper = WorkerWrapper(builder)
                // The worker runs as a future on the task dispatcher combined with a fresh Job, so
                // this run gets its own job.
                val future = MathKt.`launchFuture$default`(
                    workWrapper.workTaskExecutor.mTaskDispatcher.plus(JobKt.`Job$default`()),
                    `WorkerWrapper$launch$1`(workWrapper, null, 0)
                )
                // When the future completes, selector 0 of this class runs on the main-thread
                // executor with the Processor, the future and the wrapper.
                future.delegate.addListener(
                    `Processor$$ExternalSyntheticLambda1`(
                        p,
                        future,
                        workWrapper,
                        0
                    ),
                    p.mWorkTaskExecutor.mMainThreadExecutor
                )
                // The wrapper, and a new run set holding only this token, are recorded under the
                // spec id, where the checks above find them on later starts.
                p.mEnqueuedWorkMap[workSpecId] = workWrapper
                val workRuns: MutableSet<StartStopToken> =
                    HashSet()
                workRuns.add(token)
                p.mWorkRuns[workSpecId] = workRuns
            }
            // Reached only when a new wrapper was started; the early returns inside the lock skip
            // this log.
            `Logger$LogcatLogger`.get().debug(
                Processor.TAG,
                "Processor: processing $id"
            )
        }
    }
    override fun run() {
        when(`$r8$classId`) {
            // Completion listener registered by runWorkLauncherImpl. It reads the reschedule flag,
            // removes the finished wrapper and tells each outer listener.
            0 ->{
        val f0 = `f$0` as Processor
        val f1 = `f$1` as `CallbackToFutureAdapter$SafeFuture`<*>
        val f2 = `f$2` as WorkerWrapper

        var needsReschedule: Boolean
        try {
            // The listener fires after completion, so get() returns without waiting. An
            // interruption or an execution failure counts as needsReschedule = true.
            needsReschedule = f1.delegate.get() as Boolean
        } catch (e: InterruptedException) {
            needsReschedule = true
        } catch (e: ExecutionException) {
            needsReschedule = true
        }
        synchronized(f0.mLock) {
            val generationalId: WorkGenerationalId =
                DBUtil.generationalId(f2.workSpec)
            val workSpecId: String = generationalId.workSpecId
            val wrapper = f0.getWorkerWrapperUnsafe(workSpecId)
            // Identity check: only the wrapper that finished is removed. If the map now holds a
            // different wrapper for this id, that wrapper stays in place.
            if (wrapper === f2) {
                f0.cleanUpWorkerUnsafe(workSpecId)
            }
            `Logger$LogcatLogger`.get().debug(
                Processor.TAG, "Processor " + workSpecId +
                        " executed; reschedule = " + needsReschedule
            )
            // Listeners are called in list order while mLock is still held.
            for (listener in f0.mOuterListeners as ArrayList<ExecutionListener>) {
                listener.onExecuted(generationalId, needsReschedule)
            }
        }
        }

            // Registers capture callback p3 with executor p2. The callback is added to the HashSet
            // in `val$completer` and mapped to p2 in the ArrayMap in `val$cameraInfo`.
            1 -> {
                val p1 = `f$0` as Camera2CameraControlImpl
                val p2 = `f$1` as Executor
                val p3 = `f$2` as CameraCaptureCallback
                val captureCallbackSet = p1.mCameraCaptureCallbackSet
                (captureCallbackSet.`val$completer` as HashSet<CameraCaptureCallback?>).add(p3)
                (captureCallbackSet.`val$cameraInfo` as ArrayMap<CameraCaptureCallback?, Executor?>)[p3] =
                    p2
            }

            // Starts a focus-and-metering action and ties its result to completer. It fails at
            // once when the camera is inactive or no point is usable; otherwise it replaces any
            // running action and schedules the timeouts.
            2 -> {
                val f0 = `f$0` as FocusMeteringControl
                val completer = `f$1` as `CallbackToFutureAdapter$Completer`<Any?>
                val focusMeteringAction = `f$2` as FocusMeteringAction

                if (!f0.mIsActive) {
                    completer.setException(URLDecodeException("Camera is not active.", 1))
                } else {
                    val normalizedCropRegion = (f0.mCameraControl
                        .mZoomControl.zzg as `ZoomControl$ZoomImpl`).cropSensorRegion
                    // The crop region also serves as the normalization region. Its aspect ratio is
                    // the fallback when no preview aspect ratio is set, for example a 4000x3000
                    // crop gives 4/3.
                    val cropAspectRatio =
                        if (f0.mPreviewAspectRatio != null) f0.mPreviewAspectRatio else {
                            val cropRegion = (f0.mCameraControl
                                .mZoomControl.zzg as `ZoomControl$ZoomImpl`).cropSensorRegion
                            Rational(cropRegion.width(), cropRegion.height())
                        }
                    // A missing CONTROL_MAX_REGIONS_AF value counts as 0 regions. The same pattern
                    // repeats for AE and AWB, each call with its own last argument.
                    val maxRegionsAf = f0.mCameraControl.mCameraCharacteristics
                        .get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) as Int?
                    val rectanglesAf = f0.getMeteringRectangles(
                        focusMeteringAction.mMeteringPointsAf as List<*>,
                        maxRegionsAf ?: 0,
                        cropAspectRatio,
                        normalizedCropRegion,
                        1
                    ) as List<MeteringRectangle>
                    val maxRegionsAe = f0.mCameraControl.mCameraCharacteristics
                        .get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE) as Int?
                    val rectanglesAe = f0.getMeteringRectangles(
                        focusMeteringAction.mMeteringPointsAe as List<*>,
                        maxRegionsAe ?: 0,
                        cropAspectRatio,
                        normalizedCropRegion,
                        2
                    ) as List<MeteringRectangle>
                    val maxRegionsAwb = f0.mCameraControl.mCameraCharacteristics
                        .get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB) as Int?
                    val rectanglesAwb = f0.getMeteringRectangles(
                        focusMeteringAction.mMeteringPointsAwb as List<*>,
                        maxRegionsAwb ?: 0,
                        cropAspectRatio,
                        normalizedCropRegion,
                        4
                    ) as List<MeteringRectangle>
                    // Fails only when all three lists are empty; one usable kind is enough to go
                    // on.
                    if (rectanglesAf.isEmpty() && rectanglesAe.isEmpty() && rectanglesAwb.isEmpty()) {
                        completer.setException(
                            IllegalArgumentException(
                                "None of the specified AF/AE/AWB MeteringPoints is supported on this camera."
                            )
                        )
                    } else {
                        (f0.mCameraControl.mSessionCallback.mCallbackMap as HashSet<Any?>)
                            .remove(f0.mSessionListenerForFocus)
                        // A previous action still waiting is failed with a cancellation message
                        // before this completer takes its place, so at most one completer is
                        // pending here.
                        if (f0.mRunningActionCompleter != null) {
                            f0.mRunningActionCompleter!!.setException(
                                URLDecodeException("Cancelled by another startFocusAndMetering()", 1)
                            )
                            f0.mRunningActionCompleter = null
                        }
                        (f0.mCameraControl.mSessionCallback.mCallbackMap as HashSet<Any?>).remove(null)
                        // The previous auto-cancel task is cancelled, with interruption allowed,
                        // and its handle cleared.
                        if (f0.mAutoCancelHandle != null) {
                            f0.mAutoCancelHandle!!.cancel(true)
                            f0.mAutoCancelHandle = null
                        }
                        f0.mRunningActionCompleter = completer
                        val autoCancelDuration = focusMeteringAction.mAutoCancelDurationInMillis
                        // An empty list is replaced by the shared EMPTY_RECTANGLES array rather
                        // than a new empty one.
                        val afRect = if (rectanglesAf.isEmpty()) FocusMeteringControl.EMPTY_RECTANGLES else rectanglesAf.toTypedArray<MeteringRectangle>()
                        val aeRect =
                            if (rectanglesAe.isEmpty()) FocusMeteringControl.EMPTY_RECTANGLES else rectanglesAe.toTypedArray<MeteringRectangle>()
                        val awbRect =
                            if (rectanglesAwb.isEmpty()) FocusMeteringControl.EMPTY_RECTANGLES else rectanglesAwb.toTypedArray<MeteringRectangle>()

                        // The listener removal and auto-cancel cancellation repeat here, and the
                        // AF timeout handle is also cancelled, before the new rectangles are
                        // stored.
                        val scheduler = f0.mScheduler
                        (f0.mCameraControl.mSessionCallback.mCallbackMap as HashSet<Any?>).remove(
                            f0.mSessionListenerForFocus
                        )
                        if (f0.mAutoCancelHandle != null) {
                            f0.mAutoCancelHandle!!.cancel(true)
                            f0.mAutoCancelHandle = null
                        }
                        if (f0.mAutoFocusTimeoutHandle != null) {
                            f0.mAutoFocusTimeoutHandle!!.cancel(true)
                            f0.mAutoFocusTimeoutHandle = null
                        }
                        f0.mAfRects = afRect
                        f0.mAeRects = aeRect
                        f0.mAwbRects = awbRect
                        val newSessionConfigId: Long
                        // With AF rectangles, AF auto mode is entered and marked not completed.
                        // The session config is updated either way, and its id is kept for the
                        // result listener. Without AF rectangles, AF counts as completed at once.
                        if (afRect.isNotEmpty()) {
                            f0.mIsInAfAutoMode = true
                            f0.mIsAutoFocusCompleted = false
                            newSessionConfigId =
                                f0.mCameraControl.updateSessionConfigSynchronous()
                            // The AF trigger request is sent only while active; the session config
                            // update above happens regardless.
                            if (f0.mIsActive) {
                                // single capture request that triggers auto focus
                                val captureBuilder = RealInterceptorChain()
                                captureBuilder.index = f0.mTemplate
                                captureBuilder.isPlaceholderCached = true
                                // Options for one request: AF_TRIGGER_START, plus the AE mode the
                                // camera supports for CONTROL_AE_MODE_ON at required priority.
                                val options = MutableOptionsBundle.create()
                                options.insertOption(
                                    Camera2ImplConfig.createCaptureRequestOption(CaptureRequest.CONTROL_AF_TRIGGER),
                                    CameraMetadata.CONTROL_AF_TRIGGER_START
                                )
                                val aeMode = Camera2CameraControlImpl.getSupportedAeMode(
                                    f0.mCameraControl.mCameraCharacteristics,
                                    CameraMetadata.CONTROL_AE_MODE_ON
                                )
                                options.insertOption(
                                    Camera2ImplConfig.createCaptureRequestOption(CaptureRequest.CONTROL_AE_MODE),
                                    `Config$OptionPriority`.HIGH_PRIORITY_REQUIRED,
                                    aeMode
                                )
                                captureBuilder.addImplementationOptions(
                                    Camera2ImplConfig(OptionsBundle.from(options), 10)
                                )
                                captureBuilder.addCameraCaptureCallback(`CaptureNode$1`())
                                f0.mCameraControl.submitCaptureRequestsInternal(
                                    Collections.singletonList(captureBuilder.build())
                                )
                            }
                        } else {
                            f0.mIsInAfAutoMode = false
                            f0.mIsAutoFocusCompleted = true
                            newSessionConfigId =
                                f0.mCameraControl.updateSessionConfigSynchronous()
                        }
                        f0.mCurrentAfState = CameraMetadata.CONTROL_AF_STATE_INACTIVE
                        // True only when the camera's supported mode for a CONTROL_AF_MODE_AUTO
                        // request is AUTO itself.
                        val autoFocusEnabled: Boolean = f0.mCameraControl
                            .getSupportedAfMode(CameraMetadata.CONTROL_AF_MODE_AUTO) == CameraMetadata.CONTROL_AF_MODE_AUTO
                        // The new result listener receives the AF support flag and the session
                        // config id from above.
                        f0.mSessionListenerForFocus =
                            `FocusMeteringControl$$ExternalSyntheticLambda0`(
                                f0,
                                autoFocusEnabled,
                                newSessionConfigId
                            )
                        f0.mCameraControl.addCaptureResultListener(
                            f0.mSessionListenerForFocus
                        )
                        // Each action bumps the counter, for example 3 to 4, and both scheduled
                        // tasks receive the new value.
                        val newFocusTimeoutCounter = f0.mFocusTimeoutCounter + 1
                        f0.mFocusTimeoutCounter = newFocusTimeoutCounter
                        // The AF timeout task fires after 5000 ms.
                        f0.mAutoFocusTimeoutHandle = scheduler.schedule(
                            `FocusMeteringControl$$ExternalSyntheticLambda1`(
                                f0,
                                newFocusTimeoutCounter,
                                0
                            ),
                            5000,
                            TimeUnit.MILLISECONDS
                        )
                        // Auto-cancel is scheduled only for a positive duration; a duration of 0
                        // or less schedules none.
                        if (autoCancelDuration > 0) {
                            f0.mAutoCancelHandle = scheduler.schedule(
                                `FocusMeteringControl$$ExternalSyntheticLambda1`(
                                    f0,
                                    newFocusTimeoutCounter,
                                    1
                                ),
                                autoCancelDuration,
                                TimeUnit.MILLISECONDS
                            )
                        }
                    }
                }
            }

            // Applies a zoom ratio. With `zzh` false, the zoom state is reset to 1.0, published
            // and the completer failed. With `zzh` true, the ratio and completer go to `zzg` and
            // the session config is updated.
            3 -> {
                val zoomControl = `f$0` as zzo
                val f1 = `f$1` as `CallbackToFutureAdapter$Completer`<Any?>
                val mZoomState = `f$2` as AutoValue_ImmutableZoomState

                if (!zoomControl.zzh) {
                    val state: AutoValue_ImmutableZoomState
                    // The reset and the snapshot share the state object's lock, so the published
                    // state matches the ratio just set.
                    synchronized(zoomControl.zze_2 as ZoomStateImpl) {
                        (zoomControl.zze_2 as ZoomStateImpl).setZoomRatio(1.0f)
                        state = AutoValue_ImmutableZoomState.create(
                            zoomControl.zze_2 as ZoomStateImpl
                        )
                    }
                    zoomControl.updateLiveData(state)
                    f1.setException(URLDecodeException("Camera is not active.", 1))
                } else {
                    (zoomControl.zzg as `ZoomControl$ZoomImpl`).setZoomRatio(mZoomState.zoomRatio, f1)
                    (zoomControl.zza as Camera2CameraControlImpl).updateSessionConfigSynchronous()
                }
            }

            // Logs the finished request, then removes its future from mRoutes.
            4 -> {
                val requestMonitor = `f$0` as MediaRouteProviderDescriptor
                val currentJob = `f$1` as CameraBurstCaptureCallback
                val listenableFuture = `f$2` as ListenableFuture<*>

                Log.d("RequestMonitor", "RequestListener $currentJob done $requestMonitor")
                requestMonitor.mRoutes.remove(listenableFuture)
            }

            // Moves observation of the LiveData in mCardBackground from observer p2 to p3; a null
            // p2 only adds p3. LiveData.observeForever must be called on the main thread.
            5 -> {
                val p1 = `f$0` as `CardView$1`?
                val p2 = `f$1` as `LiveDataObservable$LiveDataObserverAdapter`<*>?
                val p3 = `f$2` as `LiveDataObservable$LiveDataObserverAdapter`<*>?
                val observable: LiveData<*> = p1!!.mCardBackground as MutableLiveData<*>
                if (p2 != null) {
                    observable.removeObserver(p2)
                }
                observable.observeForever(p3!!)
            }

            // Initializes the GL renderer for dynamicRange. The completer is completed with null
            // on success, or with the RuntimeException thrown.
            6 -> {
                val processor = `f$0` as DefaultSurfaceProcessor

                val dynamicRange = `f$1` as DynamicRange
                val completer = `f$2` as `CallbackToFutureAdapter$Completer`<Any?>
                try {
                    processor.mGlRenderer.init(dynamicRange)
                    completer.set(null)
                } catch (e: RuntimeException) {
                    completer.setException(e)
                }
            }

            // Runs p1 if the processor is already released, p2 otherwise.
            7 -> {
                val p0 = `f$0` as DefaultSurfaceProcessor
                val p1 = `f$1` as Runnable
                val p2 = `f$2` as Runnable
                if (p0.mIsReleased) {
                    p1.run()
                } else {
                    p2.run()
                }
            }

            // Forwards the surface edge and map entry to createAndSendSurfaceOutput.
            8 -> {
                val p0 = `f$0` as zzaw?
                val p1 = `f$1` as SurfaceEdge?
                val p2 = `f$2` as Map.Entry<*, *>?
                p0!!.createAndSendSurfaceOutput(p1, p2)
            }

            // Same as branch 6, but for the DualSurfaceProcessor renderer.
            9 -> {
                val processor = `f$0` as DualSurfaceProcessor

                val dynamicRange = `f$1` as DynamicRange
                val completer = `f$2` as `CallbackToFutureAdapter$Completer`<Any?>
                try {
                    processor.mGlRenderer.init(dynamicRange)
                    completer.set(null)
                } catch (e: RuntimeException) {
                    completer.setException(e)
                }
            }

            // Same choice as branch 7, for DualSurfaceProcessor.
            10 -> {
                val p0 = `f$0` as DualSurfaceProcessor
                val p1 = `f$1` as Runnable
                val p2 = `f$2` as Runnable
                if (p0.mIsReleased) {
                    p1.run()
                } else {
                    p2.run()
                }
            }

            // Hands a new surface request to the SurfaceView callback after cancelling the
            // previous request.
            11 -> {
                val surfaceViewImpl = `f$0` as SurfaceViewImplementation
                val surfaceRequest = `f$1` as SurfaceRequest
                val onSurfaceNotInUseListener = `f$2` as `PreviewView$1$$ExternalSyntheticLambda2`

                val callback = surfaceViewImpl.mSurfaceRequestCallback
                callback.cancelPreviousRequest()
                // A pending invalidation consumes this request. The flag is cleared, the request
                // is told no surface will come, and its recreation completer is completed.
                if (callback.mNeedToInvalidate) {
                    callback.mNeedToInvalidate = false
                    surfaceRequest.willNotProvideSurface()
                    surfaceRequest.mSurfaceRecreationCompleter.set(null)
                } else {
                    callback.mSurfaceRequest = surfaceRequest
                    callback.mOnSurfaceNotInUseListener = onSurfaceNotInUseListener
                    val targetSize = surfaceRequest.mResolution
                    callback.mTargetSize = targetSize
                    callback.mWasSurfaceProvided = false
                    // If the current surface cannot serve the request yet, the holder is resized
                    // to the requested resolution, for example 1920x1080, and the request waits
                    // for the new surface.
                    if (!callback.tryToComplete()) {
                        MathKt.d(
                            "SurfaceViewImpl",
                            "Wait for new Surface creation."
                        )
                        callback.`this$0`.mSurfaceView.getHolder()
                            .setFixedSize(
                                targetSize.width,
                                targetSize.height
                            )
                    }
                }
            }

            // Shows a floating text toolbar. startActionMode returns null when no mode starts, and
            // in that case session p2 is closed.
            12 -> {
                val p0 = `f$0` as AndroidTextContextMenuToolbarProvider?
                val p1 = `f$1` as `AndroidTextContextMenuToolbarProvider$TextActionModeCallbackImpl`?
                val p2 = `f$2` as `AndroidTextContextMenuToolbarProvider$TextContextMenuSessionImpl`?
                val newActionMode = p0!!.view.startActionMode(
                    FloatingTextActionModeCallback(p1),
                    ActionMode.TYPE_FLOATING
                )
                // Stores the new mode, including null.
                if (p0.actionMode != newActionMode) {
                    p0.actionMode = newActionMode
                }
                if (newActionMode == null) {
                    p2!!.close()
                }
            }

            // Loads EmojiCompat metadata using executor p2 and reports to p1.
            13 -> {
                val p0 = `f$0` as SingleRunner?
                val p1 = `f$1` as UriKt?
                val p2 = `f$2` as ThreadPoolExecutor?
                try {

                    // A missing config throws here. The catch below turns that, like any other
                    // throwable in this block, into onFailed plus an executor shutdown.
                    val config = DecodeUtils.create(p0!!.holder as Context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    var loader: `EmojiCompat$MetadataRepoLoader` =
                        config.mMetadataLoader as `EmojiCompat$MetadataRepoLoader`
                    val fontLoader = loader as `FontRequestEmojiCompatConfig$FontRequestMetadataLoader`
                    // The executor is set under the loader's own lock before load is called.
                    synchronized(fontLoader.mLock) { fontLoader.mExecutor = p2 }
                    loader = config.mMetadataLoader as `EmojiCompat$MetadataRepoLoader`
                    loader.load(`EmojiCompatInitializer$BackgroundDefaultLoader$1`(p1, p2))
                } catch (t: Throwable) {
                    p1!!.onFailed(t)
                    p2!!.shutdown()
                }
            }

            // Ends the view transition on the container before marking the animation effect
            // complete on its operation.
            14 -> {
                val p0 = `f$0` as ViewGroup?
                val p1 = `f$1` as View?
                val p2 = `f$2` as `DefaultSpecialEffectsController$AnimationEffect`?
                p0!!.endViewTransition(p1)
                p2!!.animationInfo.operation.completeEffect(p2)
            }

            15 -> {
                run {
                    val p0 = `f$0` as `SpecialEffectsController$FragmentStateManagerOperation`?
                    val p1 = `f$1` as `SpecialEffectsController$FragmentStateManagerOperation`?
                    val p2 = `f$2` as `DefaultSpecialEffectsController$TransitionEffect`?
                    val inFragment = p0!!.fragment
                    val outFragment = p1!!.fragment
                    val isPop = p2!!.isPop
                    val callback = if (isPop) {
                        outFragment.getEnterTransitionCallback()
                    } else {
                        inFragment.getEnterTransitionCallback()
                    }
                    // The callback, if set, hears that the incoming shared elements reached their
                    // end state.
                    callback?.onSharedElementEnd(ArrayList(p2.lastInViews.keys), ArrayList(p2.lastInViews.values), null)
                }
            }

            // Forwards the input future, the output SettableFuture and the AsyncFunction to a
            // static Util helper.
            16 -> {
                val p1 = `f$0` as ListenableFuture<*>?
                val p2 = `f$1` as SettableFuture<*>?
                val p3 = `f$2` as AsyncFunction<*, *>?
                Util.`$r8$lambda$c_pOe3I0ViFZgMkkm_3VzBGAMjI`(p1, p2, p3)
            }

            // Forwards the SettableFuture, the Runnable and an untyped third value to a static
            // Util helper.
            17 -> {
                val p0 = `f$0` as SettableFuture<*>?
                val p1 = `f$1` as Runnable?
                val p2 = `f$2`
                Util.`$r8$lambda$A_PXnw1FVDYyxMydqIC2uPE2SHA`(p0, p1, p2)
            }

            // Forwards the format and the decoder reuse evaluation to the dispatcher's static
            // helper.
            18 -> {
                val p0 = `f$0` as AudioRendererEventListener.EventDispatcher?
                val p1 = `f$1` as Format?
                val p2 = `f$2` as DecoderReuseEvaluation?
                AudioRendererEventListener.EventDispatcher.`$r8$lambda$Z5f042bJXV5vEZXCrKisqN6sD6A`(p0, p1, p2)
            }

            // Forwards the AudioTrack, Handler and ListenerSet to a static AudioTrackAudioOutput
            // helper.
            19 -> {
                val message = `f$0` as AudioTrack?
                val message1 = `f$1` as Handler?
                val p1 = `f$2` as ListenerSet<*>?
                AudioTrackAudioOutput.`$r8$lambda$7Kmj349OLYgoSoS_sBzpedENrIo`(message, message1, p1)
            }

            // Forwards the listener and the exception to a static dispatcher helper.
            20 -> {
                val eventRunnable = `f$0` as DrmSessionEventListener.EventDispatcher?
                val listener = `f$1` as DrmSessionEventListener?
                val drmException = `f$2` as Exception?
                DrmSessionEventListener.EventDispatcher.`$r8$lambda$jiTEqxfNzvbh6q0lTWIdHNoEmvs`(eventRunnable, listener, drmException)
            }

            // Forwards the listener and the KeyRequestInfo to a static dispatcher helper.
            21 -> {
                val eventRunnable = `f$0` as DrmSessionEventListener.EventDispatcher?
                val listener = `f$1` as DrmSessionEventListener?

                val ex = `f$2` as KeyRequestInfo?
                DrmSessionEventListener.EventDispatcher.`$r8$lambda$sqcRoOoFzICIz7lAcPyt6PI_P_0`(eventRunnable, listener, ex)
            }

            // Work start; the full logic is in runWorkLauncherImpl.
            22 -> {
               runWorkLauncherImpl()
            }

            23 -> {
                val activity = `f$0` as MainActivity
                val textViewLog = `f$1` as TextView
                val scrollViewLog = `f$2` as ScrollView
                // Posts a log refresh to the UI thread about every 500 ms for as long as this
                // thread runs. An InterruptedException is logged and the loop ends.
                while (true) {
                    // Views may be touched only on the UI thread, so the refresh is posted there;
                    // the posted task holds the log TextView and ScrollView under selector 23.
                    activity.runOnUiThread(`Processor$$ExternalSyntheticLambda2`(textViewLog, scrollViewLog,23))
                    try {
                        Thread.sleep(500)
                    } catch (e: InterruptedException) {
                        Log.i("MainActivity", "fail to print logs: " + e.localizedMessage)
                        return
                    }
                }
            }

            // Forwards the bridge and both strings to a static AndroidBridge helper.
            24 -> {
                val androidBridge = `f$0` as AndroidBridge?
                val p2 = `f$1` as String?
                val p3 = `f$2` as String?
                AndroidBridge.`$r8$lambda$eEtzuV_zjzV6uGKivXr4I_Zj3Cc`(androidBridge, p2, p3)
            }

            // Applies a styles update. If p1 is still the editor's current Styles object, only the
            // affected rendering is refreshed; otherwise p1 is installed through setStyles.
            25->{
                val p0 = `f$0` as CodeEditor
                val p1 = `f$1` as Styles?
                val p2 = `f$2` as FabPlacement?
                if(p0.textStyles === p1) {
                    // The cursor block is recomputed only when block highlighting is on.
                    if(p0.highlightCurrentBlock) {
                        p0.cursorPosition = p0.findCursorBlock()
                    }

                    val re = p0.renderContext
                    // Cached render nodes exist only on API 29 and above.
                    if(Build.VERSION.SDK_INT >= 29) {
                        val rnh = re!!.renderNodeHolder
                        if(rnh != null) {
                            // drop the cached render nodes of the lines inside the changed range
                            val iterator = (rnh.source as ArrayList<*>).iterator()
                            while (iterator.hasNext()) {
                                val rn = iterator.next() as `RenderNodeHolder$TextRenderNode`
                                val line = rn.line
                                if (line <= p2!!.height && p2.left <= line) {
                                    iterator.remove()
                                    rn.renderNode.discardDisplayList()
                                    (rnh.`this$0` as Stack<`RenderNodeHolder$TextRenderNode`>).push(rn)
                                }
                            }
                        }
                    }

                    // The timestamp update and invalidate make the view redraw with the new
                    // styles.
                    p0.renderer.updateTimestamp()
                    p0.invalidate()
                } else {
                    p0.setStyles(p1)
                }
            }

            // Installs wordwrap results only if the layout still belongs to editor p2; results for
            // another editor are dropped.
            26 -> {
                val p1 = `f$0` as WordwrapLayout
                val p2 = `f$1` as CodeEditor?
                val p3 = `f$2` as ArrayList<`WordwrapLayout$WordwrapResult`>?
                if(p1.editor === p2) {
                    // The row table is reused when present, so old rows are cleared before the new
                    // regions are appended.
                    if(p1.rowTable != null) {
                        p1.rowTable!!.clear()
                    } else {
                        p1.rowTable = ArrayList()
                    }

                    val results = p3!!.iterator()

                    // Regions are appended in the order of the result list.
                    while(results.hasNext()) {
                        val b = results.next()
                        p1.rowTable!!.addAll(b!!.regions!!)
                    }

                    // Once the rows are in place, the editor leaves the busy state and a
                    // zero-distance scrollBy is issued.
                    p2!!.setLayoutBusy(false);

                    p2.getEventHandler().scrollBy(0f,0f,false);
                }
            }

            // Forwards the observer and both strings to a static PlayerObserver helper.
            27 -> { val p0 = `f$0` as  PlayerObserver?;
                val p1 = `f$1` as String?;
                val p2 = `f$2` as String?;
                PlayerObserver.`$r8$lambda$pVV7eXqIeOqMq78ncSUHkIH78Yk`(p0, p1, p2)
            }

            else -> {
                // Forwards the observer, the string and the MPVNode to a static PlayerObserver
                // helper.
                val p0 = `f$0` as PlayerObserver?;
                val p1 = `f$1` as String?;
                val p2 = `f$2` as MPVNode?;
                PlayerObserver.`$r8$lambda$vjI5T67hdQs_SbWG7tb6ty4pR2Q`(p0, p1, p2);
            }
        }
    }

}
