/*
 * Bundles many unrelated adapter roles into one class: each constructor records a kind number in
 * classId and stores one helper object in state, and every interface method casts state to the one
 * type it expects. A HintHandler built by one constructor therefore only supports the methods
 * matching that stored type; calling any other method throws ClassCastException at the cast.
 * Fling-decay math, content-info building, menu callbacks, camera config building, paging and
 * remote worker dispatch all go through that single state field. The companion object adds a
 * shared instance slot and an SVG path-data parser that uses a handler's state as a growable float
 * scratch array.
 */
package androidx.paging

import android.content.ClipData
import android.content.ComponentName
import android.content.Context
import android.hardware.camera2.CameraDevice
import android.media.Image
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.IInterface
import android.os.Looper
import android.os.RemoteException
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.widget.PopupMenu
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import androidx.camera.core.ImageCapture
import androidx.camera.core.impl.ImageCaptureConfig
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.camera.core.impl.utils.executor.SequentialExecutor
import androidx.camera.core.internal.TargetConfig
import androidx.camera.view.`PreviewView$1`
import androidx.collection.MutableLongList
import androidx.compose.animation.AndroidFlingSpline
import androidx.compose.animation.DecelerationRate
import androidx.compose.animation.platformFlingScrollFriction
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.ArcSpline
import androidx.compose.animation.core.DecayAnimationSpecImpl
import androidx.compose.animation.core.FloatDecayAnimationSpec
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.snapping.AnimationResult
import androidx.compose.foundation.gestures.snapping.ApproachAnimation
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.retain.ManagedRetainedValuesStore
import androidx.compose.runtime.retain.RetainedValuesStore
import androidx.compose.runtime.retain.impl.throwIllegalStateException
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.nextFloat
import androidx.compose.ui.unit.Density
import androidx.core.os.animateDecay
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ContentInfoCompat.BuilderCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.databinding.ObservableReference
import androidx.databinding.ViewDataBinding
import androidx.databinding.WeakListener
import androidx.emoji2.viewsintegration.EmojiTextViewHelper
import androidx.graphics.shapes.AngleMeasurer
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkQuery
import androidx.work.multiprocess.IListenableWorkerImpl
import androidx.work.multiprocess.IWorkManagerImplCallback
import androidx.work.multiprocess.RemoteDispatcher
import androidx.work.multiprocess.RemoteListenableDelegatingWorker
import androidx.work.multiprocess.parcelable.ParcelableRemoteWorkRequest
import com.google.ads.mediation.zzd
import com.google.android.gms.internal.play_billing.zzai
import com.ralnetra.android.alistlite.util.Constants
import io.ktor.http.cio.MultipartEvent
import java.lang.ref.ReferenceQueue
import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.exp
import kotlin.math.min
import kotlin.math.sign
import retrofit2.adapter.rxjava3.Result

/**
 * state holds the single helper object every method works on, and classId records which
 * constructor built it; both are public mutable fields, so code outside the class can replace
 * state, and the next cast then sees the new object.
 */
class HintHandler(
    @JvmField var state: Any?,
    @JvmField var classId: Int,
) :
    MenuPresenter.Callback, MenuBuilder.Callback,
    UseCaseConfig.Builder<ImageCapture, UseCaseConfig<ImageCapture>, HintHandler>,
    FloatDecayAnimationSpec, VectorizedFiniteAnimationSpec<AnimationVector>,
    ApproachAnimation<Float, AnimationVector1D>, RetainedValuesStore, BuilderCompat,
    ObservableReference<Any?>, AccessibilityViewCommand, RemoteDispatcher<IInterface> {

    /**
     * Chooses the helper object from classId alone; any id not matched below, including 1 or 6,
     * falls to the else branch and gets a WorkQuery, while 18 leaves state null.
     */
    constructor(classId: Int) : this(null, classId) {
        when (classId) {
            8 -> {
                // Stores whatever the quirk registry returns for this quirk class, which may be
                // null when the quirk is not registered.
                state =
                    DeviceQuirks.sQuirks.get(
                        SmallDisplaySizeQuirk::class.java
                    )
            }

            11 -> {
                // Builds an image-capture config on a fresh empty options bundle, so the target
                // class and a generated target name are always inserted.
                initImageCaptureConfig(MutableOptionsBundle.create())
            }

            18 -> {
            }

            19 -> {
                // The store is put in state before the checks, so state holds it even when
                // entering composition throws.
                val store = ManagedRetainedValuesStore()
                state = store
                // A disposed store is kept as is; otherwise it is checked for double entry, its
                // unused exited values are purged and it is marked as composed, in that order.
                if (!store.isDisposed) {
                    if (store.isContentComposed) {
                        throwIllegalStateException(
                            "ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?"
                        )
                    }
                    store.purgeUnusedExitedValues()
                    store.isContentComposed = true
                }
            }

            27 -> {
                state =
                    Handler.createAsync(
                        Looper.getMainLooper()
                    )
            }

            else -> {
                // Default for every other id: a WorkQuery whose id and unique-name fields get
                // event-bus objects built with 29 and whose states field gets a Result built with
                // 16.
                val query = WorkQuery()
                query.ids = ConflatedEventBus(29)
                query.uniqueWorkNames = ConflatedEventBus(29)
                query.states = Result(16)
                state = query
            }
        }
    }

    constructor(context: Context) : this(
        null,
        1
    ) {
        val tempMap =
            Constants.permissionDescriptionMap
        // The preferences file is opened in private mode, so only this app can read it.
        state = context.getSharedPreferences("USER_INFO", Context.MODE_PRIVATE)
    }

    /**
     * The executor argument is not stored; state becomes a counter starting at zero.
     */
    constructor(executor: SequentialExecutor) : this(
        AtomicInteger(0),
        6
    )

    /**
     * Prepares fling physics: centerX takes the platform scroll friction and centerY a
     * density-scaled factor, and getTargetValue multiplies the two as its distance scale.
     */
    constructor(density: Density) : this(null, 12) {
        val measurer = AngleMeasurer()
        measurer.centerX = platformFlingScrollFriction
        val densityValue = density.density
        // For density 2.0 this gives 2.0 × 386.0878 × 160 × 0.84, about 103780.
        measurer.centerY = densityValue * 386.0878f * 160.0f * 0.84f
        state = measurer
    }

    constructor(holder: zzd) : this(null, 29) {
        state = holder.zzb_2 as zzai
    }

    constructor(initial: Boolean) : this(AtomicBoolean(initial), 23)

    constructor(device: CameraDevice) : this(null, 7) {
        state = device
    }

    /**
     * The weak listener receives this handler as its observable, so its add and remove calls reach
     * addListener and removeListener here.
     */
    constructor(
        binding: ViewDataBinding,
        localFieldId: Int,
        queue: ReferenceQueue<ViewDataBinding>
    ) : this(null, 22) {
        state = WeakListener(binding, localFieldId, this, queue)
    }

    constructor(view: TextView) : this(
        EmojiTextViewHelper.SkippingHelper19(view),
        24
    )

    /**
     * Copies the values into a new list; a null array gives an empty list, and an empty array
     * gives a list of size zero.
     */
    constructor(values: LongArray?) : this(null, 17) {
        val list: MutableLongList
        if (values != null) {
            // The copy means later writes to the caller's array do not reach the list.
            val copy = values.copyOf()
            list = MutableLongList(copy.size)
            // A new list has size 0, so the insert position is the start and the negative check
            // cannot fail here.
            val index = list._size
            if (index < 0) {
                throw IndexOutOfBoundsException("")
            }
            if (copy.size != 0) {
                list.ensureCapacity(copy.size + index)
                val content = list.content
                val size = list._size
                // make room for the new values when inserting before the end
                if (index != size) {
                    content.copyInto(content, copy.size + index, index, size)
                }
                // With index 0 and an empty list no shift is needed; for [5, 7] the content
                // becomes [5, 7] and size becomes 2.
                copy.copyInto(content, index, 0, copy.size)
                list._size += copy.size
            }
        } else {
            list = MutableLongList()
        }
        state = list
    }

    /**
     * The platform builder stored here is what setFlags, setLinkUri, setExtras and build forward
     * to.
     */
    constructor(data: ClipData, source: Int) : this(
        ContentInfo.Builder(data, source),
        21
    )

    /**
     * Picks the animation by whether a vector is given and wraps it in a WorkQuery, which the four
     * AnimationVector methods below delegate to.
     */
    constructor(dampingRatio: Float, stiffness: Float, vector: AnimationVector?) : this(null, 13) {
        val animations: Any =
            if (vector != null) {
                SingleRunner(dampingRatio, stiffness, vector)
            } else {
                `PreviewView$1`(dampingRatio, stiffness)
            }
        state = WorkQuery(animations)
    }

    constructor(builder: MutableOptionsBundle) : this(
        builder,
        11
    ) {
        // The primary constructor already stored the builder; this call validates it and fills in
        // the capture type, target class and target name.
        initImageCaptureConfig(builder)
    }

    /**
     * Requires that any target class already in the bundle is ImageCapture, then sets the capture
     * type and target class and adds a generated target name only when none exists.
     */
    private fun initImageCaptureConfig(builder: MutableOptionsBundle) {
        state = builder
        val classOption =
            TargetConfig.OPTION_TARGET_CLASS
        var target: Class<*>? =
            null
        // A missing option surfaces as IllegalArgumentException, which is treated the same as an
        // option holding null.
        try {
            target = builder.retrieveOption(classOption) as Class<*>?
        } catch (e: IllegalArgumentException) {
            target = null
        }
        // The check runs before the target class is overwritten, so a bundle configured for
        // another use case fails here with IllegalArgumentException.
        require(target == null || target == ImageCapture::class.java) {
            "Invalid target class configuration for $this: $target"
        }

        (state as MutableOptionsBundle).insertOption(
            UseCaseConfig.OPTION_CAPTURE_TYPE,
            UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE
        )
        (state as MutableOptionsBundle).insertOption(TargetConfig.OPTION_TARGET_CLASS, ImageCapture::class.java)

        val nameOption =
            TargetConfig.OPTION_TARGET_NAME
        var targetName: String? =
            null
        try {
            targetName = (state as MutableOptionsBundle).retrieveOption(nameOption) as String?
        } catch (e: IllegalArgumentException) {
            targetName = null
        }

        if (targetName == null) {
            // The random suffix makes each generated name distinct, for example ImageCapture's
            // canonical name, a dash and a new UUID.
            targetName = ImageCapture::class.java.canonicalName + "-" + UUID.randomUUID()
            (state as MutableOptionsBundle).insertOption(TargetConfig.OPTION_TARGET_NAME, targetName)
        }
    }

    /**
     * Sends a foreground-info request to the remote worker: state must be the delegating worker,
     * whose input data names the class to run remotely.
     */
    @Throws(RemoteException::class)
    override fun execute(
        iInterface: IInterface,
        callback: IWorkManagerImplCallback
    ) {
        val impl = iInterface as IListenableWorkerImpl

        val remoteListenableDelegatingWorker = state as RemoteListenableDelegatingWorker

        val remoteWorkerName =
            remoteListenableDelegatingWorker.inputData.getString(
                "androidx.work.multiprocess.RemoteListenableDelegatingWorker.ARGUMENT_REMOTE_LISTENABLE_WORKER_NAME"
            )

        // A missing name throws IllegalArgumentException before any remote call; otherwise the
        // request is marshalled and the result comes back through the callback.
        remoteWorkerName?.let {
            val parcelableRequest = ParcelableRemoteWorkRequest(
                remoteWorkerName,
                remoteListenableDelegatingWorker.workerParameters
            )

            impl.getForegroundInfoAsync(
                callback, MultipartEvent.marshall(parcelableRequest)
            )
        } ?: throw IllegalArgumentException(
            "Need to specify a class name for the RemoteListenableWorker to delegate to."
        )
    }

    override fun onCloseMenu(
        menu: MenuBuilder,
        allMenusAreClosing: Boolean
    ) {
        (state as AppCompatDelegateImpl).checkCloseActionMenu(menu)
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
    }

    /**
     * Forwards the submenu opening to the delegate window's callback with feature 108 and reports
     * it handled, even when no callback is set.
     */
    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
        val windowFeature = 108

        (state as AppCompatDelegateImpl).run {
            val cb = mWindow.callback

            cb?.onMenuOpened(windowFeature, subMenu)
        }

        return true
    }

    /**
     * Returns false when the popup has no click listener, so the selection is left unhandled.
     */
    override fun onMenuItemSelected(
        menu: MenuBuilder,
        item: MenuItem
    ): Boolean {
        (state as PopupMenu).run {
            return mMenuItemClickListener?.onMenuItemClick(item) ?: false
        }
    }

    override fun setFlags(flags: Int) {
        (state as ContentInfo.Builder).setFlags(flags)
    }

    override fun setLinkUri(linkUri: Uri?) {
        (state as ContentInfo.Builder).setLinkUri(linkUri)
    }

    override fun setExtras(extras: Bundle?) {
        (state as ContentInfo.Builder).setExtras(extras)
    }

    /**
     * Builds the platform ContentInfo and wraps it for the compat type; state must hold a
     * ContentInfo.Builder, as set by the ClipData constructor.
     */
    override fun build(): ContentInfoCompat =
        ContentInfoCompat(ArcSpline((state as ContentInfo.Builder).build()))

    /**
     * Schedules precomposition and premeasure for the items the layout reports for the given line
     * index and returns one handle per item.
     */
    fun scheduleLinePrefetch(
        index: Int
    ): ArrayList<Any?> {
        val list = ArrayList<Any?>()

        val state = state as LazyGridState

        // Reads layout info without read observation, so this scheduling does not make the caller
        // recompose when that state changes.
        Snapshot.withoutReadObservation {
            val itemProvider =
                if (state.hasLookaheadOccurred) {
                    state.approachLayoutInfo
                } else {
                    state.layoutInfoState.value as LazyGridMeasureResult?
                }

            itemProvider?.run {

                var info = 1

                val items = prefetchInfoRetriever(index)

                // Each pair's first and second values are passed straight to the prefetch call,
                // with false for its flag.
                items.forEach { itemInfo ->
                    list.add(
                        state.prefetchState
                            .schedulePrecompositionAndPremeasure(
                                itemInfo.first,
                                itemInfo.second,
                                false,
                            ) {
                                // counts the premeasured items of the line
                                info++
                            }
                    )
                }
            }
        }

        return list
    }

    override fun getMutableConfig(): MutableOptionsBundle {
        return state as MutableOptionsBundle
    }

    /**
     * Builds the immutable ImageCapture config from the current contents of the mutable bundle.
     */
    override fun getUseCaseConfig(): UseCaseConfig<ImageCapture> {
        return ImageCaptureConfig(
            OptionsBundle.from(
                (state as MutableOptionsBundle)
            )
        )
    }

    /**
     * The three plane getters require state to hold an Image.Plane, which no constructor here
     * sets, so it must be assigned to state directly.
     */
    fun getPixelStride(): Int {
        return (state as Image.Plane).pixelStride
    }

    fun getRowStride(): Int {
        return (state as Image.Plane).rowStride
    }

    fun getBuffer(): ByteBuffer {
        return (state as Image.Plane).buffer
    }

    /**
     * Pages forward by one: the target index comes from the view passed in, but the pager that
     * moves is the one held in the WorkQuery's states field.
     */
    override fun perform(view: View): Boolean {
        val viewPager =
            view as ViewPager2

        val state = state as WorkQuery

        val index = viewPager.currentItem + 1

        val pageTransformerAdapter = state.states as ViewPager2

        // When user input is disabled the page does not change, yet the command still reports
        // success.
        if (pageTransformerAdapter.mUserInputEnabled) {
            pageTransformerAdapter.setCurrentItemInternal(
                index,
                true
            )
        }

        return true
    }

    /**
     * The four vector-based animation methods forward to the WorkQuery built by the spring
     * constructor.
     */
    override fun getEndVelocity(
        initialValue: AnimationVector,
        initialVelocity: AnimationVector,
        targetValue: AnimationVector
    ): AnimationVector {
        return (state as WorkQuery).getEndVelocity(
            initialValue,
            initialVelocity,
            targetValue
        )
    }

    override fun getDurationNanos(
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): Long {
        return (state as WorkQuery).getDurationNanos(initialValue, targetValue, initialVelocity)
    }

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        return (state as WorkQuery).getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        return (state as WorkQuery).getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * The decay is finite and uses no velocity threshold.
     */
    override val isInfinite: Boolean
        get() = false

    override val absVelocityThreshold: Float
        get() = 0.0f

    /**
     * Gives the fling position at a play time: the spline for this velocity supplies duration and
     * distance, and the elapsed fraction picks the distance coefficient.
     */
    override fun getValueFromNanos(
        playTime: Long,
        initialValue: Float,
        initialVelocity: Float
    ): Float {
        // Two integer divisions turn nanoseconds into whole milliseconds; 150,000,000 ns gives 150
        // ms, and with a 300 ms duration t is 0.5.
        val timeMillis = playTime / 1000/* ns to ms */ / 1000
        val splineInfo = (state as AngleMeasurer).flingInfo(initialVelocity)
        val duration = splineInfo.duration
        // A zero duration sets t to 1, so the position is the full fling distance.
        val t = if (duration > 0) (timeMillis.toFloat() / duration) else 1f
        val distance = splineInfo.distance

        // The sign of the spline velocity sets the direction, and the result is offset by
        // initialValue.
        return sign(splineInfo.initialVelocity) * distance * AndroidFlingSpline.flingPosition(t).distanceCoefficient + initialValue
    }

    override fun getVelocityFromNanos(
        initialVelocity: Float,
        playTime: Long
    ): Float {
        // The velocity coefficient at fraction t is scaled by distance over duration in
        // milliseconds, then by 1000 to give units per second.
        val timeMillis = playTime / 1000/* ns to ms */ / 1000
        val s = (state as AngleMeasurer)
        val splineInfo = s.flingInfo(initialVelocity)
        val duration = splineInfo.duration
        val t = if (duration > 0) (timeMillis.toFloat() / duration) else 1f
        val velocityCoefficient = AndroidFlingSpline.flingPosition(t).velocityCoefficient
        return sign(splineInfo.initialVelocity) * velocityCoefficient * splineInfo.distance / duration * 1000.0f
    }

    /**
     * Duration is exp(deceleration / (rate − 1)) seconds turned into milliseconds; toLong
     * truncates to whole milliseconds before scaling by 1,000,000 to nanoseconds.
     */
    override fun getDurationNanos(initialVelocity: Float): Long {
        val splineDeceleration =
            (state as AngleMeasurer).getSplineDeceleration(initialVelocity)
        val decelMinusOne =
            DecelerationRate - 1.0
        return (exp(splineDeceleration / decelMinusOne) * 1000.0).toLong() * 1000000L
    }

    /**
     * The end point is the fling distance from exp(rate / (rate − 1) × deceleration), scaled by
     * centerX × centerY from the Density constructor.
     */
    override fun getTargetValue(
        initialValue: Float,
        initialVelocity: Float
    ): Float {
        val measurer = state as AngleMeasurer
        val splineDeceleration = measurer.getSplineDeceleration(initialVelocity)
        val decelerationRate = DecelerationRate.toDouble()
        val flingDistanceScale = (measurer.centerX * measurer.centerY).toDouble()
        val distance = (exp(decelerationRate / (decelerationRate - 1.0) * splineDeceleration) * flingDistanceScale).toFloat()
        // A zero initial velocity has sign 0, so the target equals initialValue.
        return sign(initialVelocity) * distance + initialValue
    }

    /**
     * Runs the decay from offset 0 with the given velocity; state must hold a
     * DecayAnimationSpecImpl, which has to be assigned to state directly because no constructor
     * sets one.
     */
    override suspend fun approachAnimation(
        scope: ScrollScope,
        offset: Float,
        velocity: Float,
        onAnimationStep: (Float) -> Unit
    ): AnimationResult<Float, AnimationVector1D> {
        return animateDecay(
            scope,
            offset,
            AnimationState(0.0f, velocity),
            state as DecayAnimationSpecImpl<Float>,
            onAnimationStep
        )
    }

    override fun addListener(listener: Any?) {
        throw ClassCastException()
    }

    override fun removeListener(listener: Any?) {
        throw ClassCastException()
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?) {
    }

    /**
     * Only kind 25 with a ComponentName in state gets the provider text; every other kind uses the
     * default object string.
     */
    override fun toString(): String {
        when (classId) {
            25 -> {
                val name =
                    state as ComponentName

                return "ProviderMetadata{ componentName=" +
                        name.flattenToShortString() + " }"
            }
        }
        return super.toString()
    }

    companion object {
        /**
         * Shared handler slot, null until some code assigns it.
         */
        @JvmField
        var instance: HintHandler? = null

        /** Parses SVG path data into path nodes, using the handler's float array as scratch space. */
        @JvmStatic
        fun pathStringToNodes(handler: HintHandler, pathData: String): ArrayList<PathNode> {
            // Precondition: handler.state must be a non-empty FloatArray, since the first value is
            // written before any growth check.
            val list = ArrayList<PathNode>()
            var end = pathData.length
            var index = 0
            // Leading and trailing characters at or below the space character are skipped, so
            // padded data parses like trimmed data.
            while (index < end && pathData[index] <= ' ') {
                index++
            }
            while (end > index && pathData[end - 1] <= ' ') {
                end--
            }
            var count = 0
            // Each pass reads one command letter and its numbers; for example "M10 20 L30 40"
            // yields MoveTo(10, 20) and then LineTo(30, 40).
            while (index < end) {
                var next: Int
                var command: Char
                // find the next command letter; 'e' belongs to a number's exponent
                while (true) {
                    next = index + 1
                    command = pathData[index]
                    // ORing in 0x20 folds upper case to lower case, so one range check covers
                    // both.
                    val lower = command.code or 0x20
                    // The product is at most zero only for lower-case codes from 'a' to 'z', and
                    // 'e' is excluded because it appears inside numbers.
                    if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                        break
                    }
                    // Running out of characters without a letter marks the command as empty, and
                    // index moves to the end so the outer loop stops.
                    if (next >= end) {
                        command = '\u0000'
                        break
                    }
                    index = next
                }
                if (command != '\u0000') {
                    val lower = command.code or 0x20
                    // 'z' and 'Z' take no numbers, so parsing goes straight to the node.
                    if (lower != 122) {
                        while (next < end && pathData[next] <= ' ') {
                            next++
                        }
                        // arc flags are single characters that may be written without separators
                        val isArc = lower == 97
                        // count restarts for each command, so data only holds this command's
                        // numbers.
                        count = 0
                        var value: Float
                        do {
                            val packed =
                                if (isArc && 3 <= count && count < 5) {
                                    nextFloat(next, min(next + 1, end), pathData)
                                } else {
                                    nextFloat(next, end, pathData)
                                }
                            // nextFloat packs its result: the upper 32 bits give the next index
                            // and the lower 32 bits the float's bits.
                            next = (packed ushr 32).toInt()
                            value = Float.fromBits((packed and 0xffffffffL).toInt())
                            // NaN means no number could be read there, which ends this command's
                            // number list.
                            if (!value.isNaN()) {
                                val data = handler.state as FloatArray
                                val nextCount = count + 1
                                data[count] = value
                                // The array doubles once it is full, so the next write always has
                                // room; with size 4, the fourth value triggers growth to 8.
                                if (nextCount >= data.size) {
                                    val grown = FloatArray(nextCount * 2)
                                    handler.state = grown
                                    System.arraycopy(data, 0, grown, 0, data.size)
                                }
                                count = nextCount
                            }
                            // Spaces and commas between numbers are skipped before reading the
                            // next one.
                            while (next < end && (pathData[next] <= ' ' || pathData[next] == ',')) {
                                next++
                            }
                        } while (next < end && !value.isNaN())
                    }
                    // The array is read again because growth may have replaced it in state.
                    val data = handler.state as FloatArray
                    when (command) {
                        'A' -> {
                            // Values are taken in groups of seven; a count of 0 gives an empty
                            // range, and leftover values that do not fill a group are ignored.
                            for (j in 0..count - 7 step 7) {
                                list.add(
                                    PathNode.ArcTo(
                                        data[j], data[j + 1], data[j + 2],
                                        data[j + 3].compareTo(0.0f) != 0,
                                        data[j + 4].compareTo(0.0f) != 0, data[j + 5], data[j + 6]
                                    )
                                )
                            }
                        }

                        'C' -> {
                            for (j in 0..count - 6 step 6) {
                                list.add(PathNode.CurveTo(data[j], data[j + 1], data[j + 2], data[j + 3], data[j + 4], data[j + 5]))
                            }
                        }

                        'H' -> {
                            for (j in 0..count - 1) {
                                list.add(PathNode.HorizontalTo(data[j]))
                            }
                        }

                        'L' -> {
                            for (j in 0..count - 2 step 2) {
                                list.add(PathNode.LineTo(data[j], data[j + 1]))
                            }
                        }

                        'M' -> {
                            // The first pair becomes a move and every later pair a line, so "M1 2
                            // 3 4" gives MoveTo(1, 2) and LineTo(3, 4); fewer than two values add
                            // nothing.
                            val last = count - 2
                            if (last >= 0) {
                                list.add(PathNode.MoveTo(data[0], data[1]))
                                for (j in 2..last step 2) {
                                    list.add(PathNode.LineTo(data[j], data[j + 1]))
                                }
                            }
                        }

                        'Q' -> {
                            for (j in 0..count - 4 step 4) {
                                list.add(PathNode.QuadTo(data[j], data[j + 1], data[j + 2], data[j + 3]))
                            }
                        }

                        'S' -> {
                            for (j in 0..count - 4 step 4) {
                                list.add(PathNode.ReflectiveCurveTo(data[j], data[j + 1], data[j + 2], data[j + 3]))
                            }
                        }

                        'T' -> {
                            for (j in 0..count - 2 step 2) {
                                list.add(PathNode.ReflectiveQuadTo(data[j], data[j + 1]))
                            }
                        }

                        'V' -> {
                            for (j in 0..count - 1) {
                                list.add(PathNode.VerticalTo(data[j]))
                            }
                        }

                        'Z', 'z' -> {
                            list.add(PathNode.Close)
                        }

                        'a' -> {
                            for (j in 0..count - 7 step 7) {
                                list.add(
                                    PathNode.RelativeArcTo(
                                        data[j], data[j + 1], data[j + 2],
                                        data[j + 3].compareTo(0.0f) != 0,
                                        data[j + 4].compareTo(0.0f) != 0, data[j + 5], data[j + 6]
                                    )
                                )
                            }
                        }

                        'c' -> {
                            for (j in 0..count - 6 step 6) {
                                list.add(
                                    PathNode.RelativeCurveTo(
                                        data[j], data[j + 1], data[j + 2],
                                        data[j + 3], data[j + 4], data[j + 5]
                                    )
                                )
                            }
                        }

                        'h' -> {
                            for (j in 0..count - 1) {
                                list.add(PathNode.RelativeHorizontalTo(data[j]))
                            }
                        }

                        'l' -> {
                            for (j in 0..count - 2 step 2) {
                                list.add(PathNode.RelativeLineTo(data[j], data[j + 1]))
                            }
                        }

                        'm' -> {
                            val last = count - 2
                            if (last >= 0) {
                                list.add(PathNode.RelativeMoveTo(data[0], data[1]))
                                for (j in 2..last step 2) {
                                    list.add(PathNode.RelativeLineTo(data[j], data[j + 1]))
                                }
                            }
                        }

                        'q' -> {
                            for (j in 0..count - 4 step 4) {
                                list.add(PathNode.RelativeQuadTo(data[j], data[j + 1], data[j + 2], data[j + 3]))
                            }
                        }

                        's' -> {
                            for (j in 0..count - 4 step 4) {
                                list.add(PathNode.RelativeReflectiveCurveTo(data[j], data[j + 1], data[j + 2], data[j + 3]))
                            }
                        }

                        't' -> {
                            for (j in 0..count - 2 step 2) {
                                list.add(PathNode.RelativeReflectiveQuadTo(data[j], data[j + 1]))
                            }
                        }

                        'v' -> {
                            for (j in 0..count - 1) {
                                list.add(PathNode.RelativeVerticalTo(data[j]))
                            }
                        }

                        else -> throw IllegalArgumentException("Unknown command for: $command")
                    }
                    // next now points at the following command letter, or at the end of the data.
                    index = next
                } else {
                    index = next
                }
            }
            return list
        }
    }
}
