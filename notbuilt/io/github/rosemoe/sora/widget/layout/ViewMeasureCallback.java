/*
 * Multi-purpose callback whose four Object fields are cast differently by each interface method.
 * As a line consumer it measures line widths, as an AsyncFunction and future resolver it opens a
 * camera capture session, and as a track-info factory it forwards to DefaultTrackSelector. apply
 * builds a second instance holding the session, surfaces, camera wrapper and session
 * configuration, and passes it as the Resolver to ToastMgr.getFuture. Each method must only be
 * reached on an instance built with matching field types; otherwise its casts fail with
 * ClassCastException.
 */
package io.github.rosemoe.sora.widget.layout;

import android.graphics.Point;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.SessionConfiguration;

import androidx.camera.camera2.internal.SynchronizedCaptureSessionImpl;
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.DeferrableSurface$SurfaceClosedException;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.impl.utils.futures.ImmediateFuture$ImmediateFailedFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter$Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter$Resolver;
import androidx.concurrent.futures.CallbackToFutureAdapter$SafeFuture;
import androidx.core.util.Preconditions;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.paging.HintHandler;
import androidx.paging.SingleRunner$Holder;

import coil3.ImageLoader$Builder;
import coil3.memory.MemoryCacheService;

import com.google.android.gms.ads.zza;
import com.google.android.gms.tasks.zzt;
import com.google.common.util.concurrent.ListenableFuture;
import com.pelmezo.ToastMgr;

import io.github.rosemoe.sora.graphics.Paint;
import io.github.rosemoe.sora.text.Content$ContentLineConsumer;
import io.github.rosemoe.sora.text.ContentLine;
import io.github.rosemoe.sora.text.bidi.Directions;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import org.lanroren.Ptr;
import org.slf4j.helpers.Util;

public final class ViewMeasureCallback implements CallbackToFutureAdapter$Resolver, AsyncFunction, DefaultTrackSelector.TrackInfo.Factory, Content$ContentLineConsumer {
    public final Object arg0;
    public final Object arg1;
    public final Object arg3;
    public final Object arg2;

    /**
     * Track-selector form: values goes to arg3 and point to arg2, the same slots create reads them
     * from, so the field order differs from the parameter order.
     */
    public ViewMeasureCallback(DefaultTrackSelector.Parameters parameters, String text, int[] values, Point point) {
        this.arg0 = parameters;
        this.arg1 = text;
        this.arg3 = values;
        this.arg2 = point;
    }

    /**
     * Generic form storing first to fourth in arg0 to arg3; accept expects holder, paint, ptr and
     * a width array here, attachCompleter expects session, surfaces, camera wrapper and
     * configuration.
     */
    public ViewMeasureCallback(Object first, Object second, Object third, Object fourth) {
        this.arg0 = first;
        this.arg1 = second;
        this.arg2 = third;
        this.arg3 = fourth;
    }

    /**
     * For line i, measures its full width with the holder and paint, rounds up to whole pixels and
     * raises ptr.p to the widest width seen so far. Example: widths 10.2 and 7.0 become 11 and 7,
     * leaving ptr.p at 11 if it started lower.
     */
    @Override // io.github.rosemoe.sora.text.Content$ContentLineConsumer
    public void accept(int i, ContentLine contentLine, Directions directions) {
        SingleRunner$Holder holder = (SingleRunner$Holder) this.arg0;
        Paint paint = (Paint) this.arg1;
        Ptr ptr = (Ptr) this.arg2;
        int[] lineWidths = (int[]) this.arg3;
        int width = (int) Math.ceil(holder.measureText(contentLine, 0, contentLine.length, paint));
        if (width > ptr.p) {
            ptr.p = width;
        }
        // A null array means only the maximum is collected; a non-null array must have room for
        // every index i passed in.
        if (lineWidths != null) {
            lineWidths[i] = width;
        }
    }

    /**
     * Opens a capture session after the surfaces future resolves; apply does not read the resolved
     * value itself.
     */
    @Override // androidx.camera.core.impl.utils.futures.AsyncFunction
    public ListenableFuture apply(Object obj) {
        SynchronizedCaptureSessionImpl synchronizedCaptureSessionImpl = (SynchronizedCaptureSessionImpl) this.arg0;
        CameraDevice cameraDevice = (CameraDevice) this.arg1;
        SessionConfigurationCompat sessionConfigurationCompat = (SessionConfigurationCompat) this.arg2;
        List list = (List) this.arg3;
        List input = (List) obj;
        // When the reset policy flag is set, each session the repository currently lists is closed
        // before a new one opens.
        if (synchronizedCaptureSessionImpl.mSessionResetPolicy.bold) {
            for (SynchronizedCaptureSessionImpl session : (ArrayList<SynchronizedCaptureSessionImpl>) synchronizedCaptureSessionImpl.mCaptureSessionRepository.getCaptureSessions()) {
                session.close();
            }
        }
        synchronizedCaptureSessionImpl.debugLog("start openCaptureSession");
        // Holding mLock makes the disabled check, registration and future assignment one step with
        // respect to other code that locks mLock.
        synchronized (synchronizedCaptureSessionImpl.mLock) {
            if (synchronizedCaptureSessionImpl.mOpenerDisabled) {
                // A disabled opener yields an already-failed future carrying a
                // CancellationException rather than throwing.
                return new ImmediateFuture$ImmediateFailedFuture(new CancellationException("Opener is disabled"), 0);
            }
            ImageLoader$Builder repository = synchronizedCaptureSessionImpl.mCaptureSessionRepository;
            // The repository set has its own lock nested inside mLock; being a LinkedHashSet, it
            // ignores a duplicate add of the same session.
            synchronized (repository.defaults) {
                ((LinkedHashSet) repository.componentRegistry).add(synchronizedCaptureSessionImpl);
            }
            MemoryCacheService memoryCacheService = new MemoryCacheService(cameraDevice);
            // The new instance puts the surfaces in arg1 and the camera wrapper in arg2, matching
            // the casts in attachCompleter.
            CallbackToFutureAdapter$SafeFuture future = ToastMgr.getFuture(new ViewMeasureCallback(synchronizedCaptureSessionImpl, list, memoryCacheService, sessionConfigurationCompat));
            synchronizedCaptureSessionImpl.mOpenCaptureSessionFuture = future;
            MemoryCacheService futureListener = new MemoryCacheService(synchronizedCaptureSessionImpl, 6);
            zzt directExecutor = Util.directExecutor();
            future.addListener(new zza(future, futureListener, 1), directExecutor);
            // Cancelling the returned wrapper does not cancel mOpenCaptureSessionFuture itself.
            return Futures.nonCancellationPropagating(synchronizedCaptureSessionImpl.mOpenCaptureSessionFuture);
        }
    }

    /**
     * Releases the surfaces the session held before, takes a use count on each new surface,
     * records the completer and asks the CameraDevice to create the session. The returned string
     * is a label for the future.
     */
    @Override // androidx.concurrent.futures.CallbackToFutureAdapter$Resolver
    public Object attachCompleter(CallbackToFutureAdapter$Completer completer) throws CameraAccessExceptionCompat, DeferrableSurface$SurfaceClosedException {
        SynchronizedCaptureSessionImpl synchronizedCaptureSessionImpl = (SynchronizedCaptureSessionImpl) this.arg0;
        List list = (List) this.arg1;
        MemoryCacheService memoryCacheService = (MemoryCacheService) this.arg2;
        SessionConfigurationCompat sessionConfigurationCompat = (SessionConfigurationCompat) this.arg3;
        synchronized (synchronizedCaptureSessionImpl.mLock) {
            // Java monitors are re-entrant, so locking mLock again inside itself does not block.
            synchronized (synchronizedCaptureSessionImpl.mLock) {
                List heldSurfaces = synchronizedCaptureSessionImpl.mHeldDeferrableSurfaces;
                if (heldSurfaces != null) {
                    for (DeferrableSurface surface : (List<DeferrableSurface>) heldSurfaces) {
                        surface.decrementUseCount();
                    }
                    // Cleared so that the old surfaces cannot be decremented a second time.
                    synchronizedCaptureSessionImpl.mHeldDeferrableSurfaces = null;
                }
            }
            if (!list.isEmpty()) {
                int i = 0;
                // If the increment at index k throws, indices k-1 down to 0 are decremented again
                // before rethrowing. Example: a failure at index 2 undoes indices 1 and 0, so no
                // partial use counts remain.
                try {
                    for (; i < list.size(); i++) {
                        ((DeferrableSurface) list.get(i)).incrementUseCount();
                    }
                } catch (DeferrableSurface$SurfaceClosedException e) {
                    // Roll back the surfaces that were already acquired
                    for (int j = i - 1; j >= 0; j--) {
                        ((DeferrableSurface) list.get(j)).decrementUseCount();
                    }
                    throw e;
                }
            }
            // Assigned only once every increment has succeeded, so the session owns a count on
            // each surface it now holds.
            synchronizedCaptureSessionImpl.mHeldDeferrableSurfaces = list;
            // A second call on the same session fails this precondition, after the surfaces have
            // already been swapped.
            Preconditions.checkState("The openCaptureSessionCompleter can only set once!", synchronizedCaptureSessionImpl.mOpenCaptureSessionCompleter == null);
            synchronizedCaptureSessionImpl.mOpenCaptureSessionCompleter = completer;
            // The CameraDevice is read back through the wrapper's imageLoader holder; a missing
            // holder or configuration fails with NullPointerException before any camera call.
            HintHandler hintHandler = (HintHandler) memoryCacheService.imageLoader;
            Objects.requireNonNull(hintHandler);
            SessionConfiguration mObject = sessionConfigurationCompat.mImpl.mObject;
            Objects.requireNonNull(mObject);
            try {
                ((CameraDevice) hintHandler.state).createCaptureSession(mObject);
                return "openCaptureSession[session=" + synchronizedCaptureSessionImpl + "]";
            } catch (CameraAccessException e) {
                throw new CameraAccessExceptionCompat(e);
            }
        }
    }

    /**
     * Passes the four stored values in the order the static helper expects (parameters, text,
     * values, point), then the track index, group and per-format support array.
     */
    @Override // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public List create(int i, TrackGroup trackGroup, int[] formatSupport) {
        return DefaultTrackSelector.$r8$lambda$mEmKQSusMDZEMY2TdLalqESnSC0((DefaultTrackSelector.Parameters) this.arg0, (String) this.arg1, (int[]) this.arg3, (Point) this.arg2, i, trackGroup, formatSupport);
    }
}
