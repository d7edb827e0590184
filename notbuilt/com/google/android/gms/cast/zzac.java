/*
 * Runs one deferred action per instance, picked by the integer tag given at construction, against
 * the single target object it holds. Each case in run() casts that target to the type its action
 * needs, so a tag must be paired with a matching target. The actions are unrelated to one another:
 * UI refreshes, autoscroll frames, future cleanup, billing and ads callbacks. The only shared
 * machinery is the executor drain: case 5 calls workOnQueue, which takes tasks from the
 * SequentialExecutor's queue and records the worker state under that queue's lock.
 */
package com.google.android.gms.cast;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.Window;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.ToolbarActionBar;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.AppCompatSpinner$2;
import androidx.appcompat.widget.DropDownListView;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.impl.utils.executor.HandlerScheduledExecutorService$HandlerScheduledFuture;
import androidx.camera.core.impl.utils.executor.SequentialExecutor;
import androidx.camera.core.impl.utils.futures.ListFuture;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.core.view.ViewCompat;
import androidx.core.widget.AutoScrollHelper$ClampedScroller;
import androidx.core.widget.ListViewAutoScrollHelper;
import androidx.customview.widget.ViewDragHelper;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteControllerDialog;
import androidx.mediarouter.app.MediaRouteControllerDialog$VolumeChangeListener;
import androidx.work.WorkQuery;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.zzbc;
import com.android.billingclient.api.zzcb;
import com.android.billingclient.api.zzce;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.ActiveResources$ResourceWeakReference;
import com.google.android.gms.ads.internal.client.zzfg;
import com.google.android.gms.ads.internal.client.zzfk;
import com.google.android.gms.ads.internal.client.zzfm;
import com.google.android.gms.ads.internal.overlay.zzv;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzj;
import com.google.android.gms.cast.framework.media.internal.zzs;
import com.google.android.gms.cast.framework.media.widget.CastSeekBar;
import com.google.android.gms.cast.internal.zzav;
import com.google.android.gms.internal.ads.zzazj;
import com.google.android.gms.internal.ads.zzbec;
import com.google.android.gms.internal.ads.zzblu;
import com.google.android.gms.internal.ads.zzbww;
import com.google.android.gms.internal.ads.zzdn;
import com.google.common.util.concurrent.ListenableFuture;
import com.lxj.xpopup.widget.HackyViewPager;

import go.Seq$$ExternalSyntheticBUOutline0;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.WeakHashMap;

import kotlin.math.MathKt;

import live.alist.mpv.billing.BillingManager$acknowledgePurchase$1$$ExternalSyntheticLambda0;

import org.fenrorio.Region;

/**
 * Each instance performs exactly one action, chosen by $r8$classId; reusing an instance repeats
 * the same action on the same target.
 */
public final class zzac implements Runnable {
    /**
     * Tags 0 through 28 each have their own case in run(); any other value falls through to the
     * default branch, which treats zza as a zzav.
     */
    public final int $r8$classId;
    /**
     * Target of the action. Its real type depends on the tag, and a wrong pairing fails with
     * ClassCastException only when run() executes.
     */
    public final Object zza;

    /**
     * No validation happens here, so the caller is responsible for matching the tag to the
     * target's type.
     */
    public zzac(Object target, int classId) {
        this.$r8$classId = classId;
        this.zza = target;
    }

    /**
     * The tag is fixed at 17. The listener argument is not stored, because case 17 calls the
     * static onAcknowledgePurchaseResponse directly.
     */
    public zzac(BillingClientImpl billingClient, BillingManager$acknowledgePurchase$1$$ExternalSyntheticLambda0 lambda0) {
        this.$r8$classId = 17;
        this.zza = billingClient;
    }

    /**
     * Helper for case 26. It goes on only when adsUtil.zzb is true, when zzK and zzL are not both
     * true, and when the zzbec.zzb flag reads true; otherwise it returns without doing anything.
     */
    private final void run$com$google$android$gms$ads$internal$util$zzh() {
        zzj adsUtil = (zzj) this.zza;
        if (adsUtil.zzb) {
            if (!adsUtil.zzK() || !adsUtil.zzL()) {
                if (((Boolean) zzbec.zzb.zze()).booleanValue()) {
                    Object lock = adsUtil.zza;
                    synchronized (lock) {
                        // With no main looper, it returns while still holding the lock and starts
                        // nothing.
                        if (Looper.getMainLooper() == null) {
                            return;
                        }
                        // The zzazj instance is created lazily under adsUtil.zza's lock, so every
                        // later run reuses that one instance.
                        if (adsUtil.zze == null) {
                            adsUtil.zze = new zzazj();
                        }
                        zzazj contentHashThread = adsUtil.zze;
                        boolean alreadyStarted;
                        // The flag zza is checked and set under zzc's lock, so start() is reached
                        // at most once per zzazj instance even when several runs race. The log
                        // line after it is written either way.
                        synchronized (contentHashThread.zzc) {
                            alreadyStarted = contentHashThread.zza;
                            if (alreadyStarted) {
                                zzo.zze("Content hash thread already started, quitting...");
                            } else {
                                contentHashThread.zza = true;
                            }
                        }
                        if (!alreadyStarted) {
                            contentHashThread.start();
                        }
                        zzo.zzi("start fetching content...");
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        // Dispatches on the tag fixed at construction; every case returns or throws, so at most
        // one action runs per call.
        switch (this.$r8$classId) {
            case 0:
                Object[] args = new Object[2];
                CastRemoteDisplayLocalService castRemoteDisplayLocalService = (CastRemoteDisplayLocalService) this.zza;
                args[0] = castRemoteDisplayLocalService;
                args[1] = "onCreate after delay. The local service been started: true";
                CastRemoteDisplayLocalService.zzb.d("[Instance: %s] %s", args);
                return;
            case 1:
                // Rebuilds the toolbar's menu through the window callback, using panel id 0.
                ToolbarActionBar toolbarActionBar = (ToolbarActionBar) this.zza;
                Window.Callback callback = toolbarActionBar.mWindowCallback;
                Menu menu = toolbarActionBar.getMenu();
                MenuBuilder menuBuilder = null;
                if (menu instanceof MenuBuilder) {
                    menuBuilder = (MenuBuilder) menu;
                }
                if (menuBuilder != null) {
                    // Item-change dispatch is paused while the menu is cleared and refilled, and
                    // the finally block resumes it even if a callback throws.
                    menuBuilder.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    // The || short-circuits, so onPreparePanel runs only if onCreatePanelMenu
                    // returned true. If either returns false, the menu is cleared again and left
                    // empty.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.startDispatchingItemsChanged();
                    }
                }
            case 2:
                DropDownListView dropDownListView = (DropDownListView) this.zza;
                // The pending hover runnable reference is dropped before the drawable state is
                // refreshed, so the list no longer points to a finished runnable.
                dropDownListView.mResolveHoverRunnable = null;
                dropDownListView.drawableStateChanged();
                return;
            case 3:
                ((Toolbar) this.zza).showOverflowMenu();
                return;
            case 4:
                // The holder carries the scheduled future in zzc_2 and its Handler in zza_3.
                zzax holder = (zzax) this.zza;
                HandlerScheduledExecutorService$HandlerScheduledFuture handlerScheduledFuture = (HandlerScheduledExecutorService$HandlerScheduledFuture) holder.zzc_2;
                // getAndSet(null) lets only the first caller that finds a completer remove the
                // posted callback; if the completer is already null, nothing happens.
                if (handlerScheduledFuture.mCompleter.getAndSet(null) != null) {
                    ((Handler) holder.zza_3).removeCallbacks(handlerScheduledFuture);
                    return;
                }
                return;
            case 5:
                // If an Error escapes the drain, the worker state is set back to 1 under the queue
                // lock before rethrowing. Without that, the state would stay at 4 and workOnQueue
                // would return at once on every later call.
                try {
                    workOnQueue();
                    return;
                } catch (Error e) {
                    synchronized (((SequentialExecutor) this.zza).mQueue) {
                        ((SequentialExecutor) this.zza).mWorkerRunningState = 1;
                    }
                    throw e;
                }
            case 6:
                ((ListenableFuture) this.zza).cancel(true);
                return;
            case 7:
                ListFuture listFuture = (ListFuture) this.zza;
                // Clears both references so the collected values and the futures can be released.
                listFuture.mValues = null;
                listFuture.mFutures = null;
                return;
            case 8:
                AndroidComposeView androidComposeView = (AndroidComposeView) this.zza;
                // Removes any other queued posts of this same runnable so the replay happens only
                // once.
                androidComposeView.removeCallbacks(this);
                MotionEvent motionEvent = androidComposeView.previousMotionEvent;
                if (motionEvent != null) {
                    int actionMasked = motionEvent.getActionMasked();
                    // Nothing is replayed after ACTION_UP (1) or ACTION_HOVER_EXIT (10). The
                    // simulated action is chosen as follows: HOVER_MOVE 7 stays 7, SCROLL 8
                    // becomes 9, HOVER_ENTER 9 becomes 7, and anything else becomes ACTION_MOVE 2.
                    if (!(actionMasked == 10 || actionMasked == 1)) {
                        int i = 7;
                        if (actionMasked != 7) {
                            if (actionMasked != 8) {
                                if (actionMasked != 9) {
                                    i = 2;
                                }
                            } else {
                                i = 9;
                            }
                        }
                        androidComposeView.sendSimulatedEvent(motionEvent, i, androidComposeView.relayoutTime, false);
                        return;
                    }
                    return;
                }
                return;
            case 9:
                // Runs one frame of list autoscroll and reposts itself while it should keep
                // animating.
                ListViewAutoScrollHelper listViewAutoScrollHelper = (ListViewAutoScrollHelper) this.zza;
                DropDownListView targetView = listViewAutoScrollHelper.mTarget$1;
                AutoScrollHelper$ClampedScroller scroller = listViewAutoScrollHelper.mScroller;
                if (listViewAutoScrollHelper.mAnimating) {
                    // A reset restarts the ramp from the current time, with stop time -1 meaning
                    // not yet stopped.
                    if (listViewAutoScrollHelper.mNeedsReset) {
                        listViewAutoScrollHelper.mNeedsReset = false;
                        long resetTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.mStartTime = resetTime;
                        scroller.mStopTime = -1;
                        scroller.mDeltaTime = resetTime;
                        scroller.mStopValue = 0.5f;
                    }
                    // Scrolling goes on while no stop time is set, or until the ramp-down period
                    // after the stop time has passed; once past it, mAnimating is cleared.
                    if (scroller.mStopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scroller.mStopTime + scroller.mEffectiveRampDown) {
                        if (listViewAutoScrollHelper.shouldAnimate()) {
                            // A single ACTION_CANCEL (3) event is sent to the list, so its own
                            // touch handling ends before it is scrolled programmatically.
                            if (listViewAutoScrollHelper.mNeedsCancel) {
                                listViewAutoScrollHelper.mNeedsCancel = false;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                                targetView.onTouchEvent(cancelEvent);
                                cancelEvent.recycle();
                            }
                            if (scroller.mDeltaTime != 0) {
                                long now = AnimationUtils.currentAnimationTimeMillis();
                                float valueAt = scroller.getValueAt(now);
                                // The delta is elapsed ms × (4v − 4v²) × target velocity; the
                                // middle factor is 0 at v=0 and at v=1, and peaks at 1 at v=0.5.
                                // Example: v=0.5, 16 ms elapsed, velocity 2 gives 16 × 1 × 2 = 32
                                // pixels.
                                int deltaY = (int) ((now - scroller.mDeltaTime) * (valueAt * 4.0f + -4.0f * valueAt * valueAt) * scroller.mTargetVelocityY);
                                scroller.mDeltaTime = now;
                                listViewAutoScrollHelper.mTarget.scrollListBy(deltaY);
                                WeakHashMap weakHashMap = ViewCompat.sViewPropertyAnimatorMap;
                                // Re-posting on the next animation frame keeps the loop going; it
                                // ends only through one of the branches that clear mAnimating.
                                targetView.postOnAnimation(this);
                                return;
                            }
                            // Reached only when mDeltaTime is still 0; nothing is scrolled and
                            // nothing is reposted.
                            Seq$$ExternalSyntheticBUOutline0.m$1("Cannot compute scroll delta before calling start()");
                            return;
                        }
                        listViewAutoScrollHelper.mAnimating = false;
                        return;
                    }
                    listViewAutoScrollHelper.mAnimating = false;
                    return;
                }
                return;
            case 10:
                ((ViewDragHelper) this.zza).setDragState(0);
                return;
            case 11:
                // The pending flag is cleared under this runnable's own monitor before the rebind,
                // so a new rebind can be scheduled while this one runs.
                synchronized (this) {
                    ((ViewDataBinding) this.zza).mPendingRebind = false;
                }
                ViewDataBinding._access$300();
                // If the root view is detached, binding is deferred. The reattach listener is
                // removed before it is added so that it is never registered twice.
                if (!((ViewDataBinding) this.zza).mRoot.isAttachedToWindow()) {
                    ViewDataBinding viewDataBinding = (ViewDataBinding) this.zza;
                    viewDataBinding.mRoot.removeOnAttachStateChangeListener(ViewDataBinding.ROOT_REATTACHED_LISTENER);
                    ((ViewDataBinding) this.zza).mRoot.addOnAttachStateChangeListener(ViewDataBinding.ROOT_REATTACHED_LISTENER);
                    return;
                }
                ((ViewDataBinding) this.zza).executePendingBindings();
                return;
            case 12:
                MediaRouteControllerDialog mediaRouteControllerDialog = (MediaRouteControllerDialog) this.zza;
                // Ends the group list animation before requesting a layout, then registers a
                // global layout listener to act after that pass.
                mediaRouteControllerDialog.clearGroupListAnimation(true);
                mediaRouteControllerDialog.mVolumeGroupList.requestLayout();
                mediaRouteControllerDialog.mVolumeGroupList.getViewTreeObserver().addOnGlobalLayoutListener(new AppCompatSpinner$2(mediaRouteControllerDialog, 4));
                return;
            case 13:
                MediaRouteControllerDialog ownerDialog = ((MediaRouteControllerDialog$VolumeChangeListener) this.zza).this$0;
                // Runs only when a volume slider was marked as touched. It clears that mark and
                // then applies any update held back during the touch, with its saved animation
                // flag.
                if (ownerDialog.mRouteInVolumeSliderTouched != null) {
                    ownerDialog.mRouteInVolumeSliderTouched = null;
                    if (ownerDialog.mHasPendingUpdate) {
                        ownerDialog.update(ownerDialog.mPendingUpdateAnimationNeeded);
                        return;
                    }
                    return;
                }
                return;
            case 14:
                ((zzdn) this.zza).scanPackages();
                return;
            case 15:
                HackyViewPager hackyViewPager = (HackyViewPager) this.zza;
                // Sets the scroll state to 0 before populate() rebuilds the pages.
                hackyViewPager.setScrollState(0);
                hackyViewPager.populate();
                return;
            case 16:
                // Resets the client's zza field to 0 and drops zzg. It then passes the same
                // zzce.zzn result both to zzap for logging and to the connection's zzd.
                zzbc connection = (zzbc) this.zza;
                connection.zza.zza = 0;
                connection.zza.zzg = null;
                BillingResult billingResult = zzce.zzn;
                connection.zza.zzap(zzcb.zza(24, 6, billingResult));
                connection.zzd(billingResult);
                return;
            case 17:
                BillingClientImpl billingClientImpl = (BillingClientImpl) this.zza;
                // getClass() is called only for its null check; a null client throws here, before
                // anything is logged.
                billingClientImpl.getClass();
                BillingResult ackResult = zzce.zzn;
                // Logs through zzap with code 3 and then reports the same result to the
                // acknowledge callback.
                billingClientImpl.zzap(zzcb.zza(24, 3, ackResult));
                BillingManager$acknowledgePurchase$1$$ExternalSyntheticLambda0.onAcknowledgePurchaseResponse(ackResult);
                return;
            case 18:
                RequestManager requestManager = (RequestManager) this.zza;
                // Registers the manager with its lifecycle.
                requestManager.lifecycle.addListener(requestManager);
                return;
            case 19:
                // workQuery.tags holds the reference queue that the loop below blocks on.
                WorkQuery workQuery = (WorkQuery) this.zza;
                while (true) {
                    try {
                        // Runs until interrupted. It blocks on the reference queue and hands each
                        // dequeued reference to cleanupActiveReference, so it occupies its thread
                        // until then. An interrupt sets the flag again and ends the loop.
                        workQuery.cleanupActiveReference((ActiveResources$ResourceWeakReference) ((ReferenceQueue) workQuery.tags).remove());
                    } catch (InterruptedException ignored) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 20:
                // The listener is found two levels down; if it is null, nothing is sent.
                com.google.android.gms.ads.internal.client.zzbl failedListener = ((zzfg) this.zza).zza.zza;
                if (failedListener == null) {
                    return;
                }
                try {
                    // A RemoteException is logged and swallowed in each of these listener cases,
                    // so a failed notification never escapes run().
                    failedListener.zze(1);
                    return;
                } catch (RemoteException e2) {
                    zzo.zzk("Could not notify onAdFailedToLoad event.", e2);
                    return;
                }
            case 21:
                com.google.android.gms.ads.internal.client.zzbl loadListener = ((zzfk) this.zza).zza;
                if (loadListener == null) {
                    return;
                }
                try {
                    loadListener.zze(1);
                    return;
                } catch (RemoteException e3) {
                    zzo.zzk("Could not notify onAdFailedToLoad event.", e3);
                    return;
                }
            case 22:
                // Completes with an empty list.
                zzblu completeListener = ((zzfm) this.zza).zza;
                if (completeListener == null) {
                    return;
                }
                try {
                    completeListener.zzb(Collections.EMPTY_LIST);
                    return;
                } catch (RemoteException e4) {
                    zzo.zzk("Could not notify onComplete event.", e4);
                    return;
                }
            case 23:
                zzbww remoteListener = (zzbww) this.zza;
                // The null check skips the call when no remote listener was supplied.
                if (remoteListener != null) {
                    try {
                        remoteListener.zze(1);
                        return;
                    } catch (RemoteException e5) {
                        zzo.zzl("#007 Could not call remote method.", e5);
                        return;
                    }
                } else {
                    return;
                }
            case 24:
                ((zzv) this.zza).zzc$1();
                return;
            case 25:
                Region region = (Region) this.zza;
                Thread.currentThread();
                region.zza();
                return;
            case 26:
                // Delegates to the content-fetch helper above.
                run$com$google$android$gms$ads$internal$util$zzh();
                return;
            case 27:
                ((zzs) this.zza).zzs(false);
                return;
            case 28:
                ((CastSeekBar) this.zza).sendAccessibilityEvent(4);
                return;
            default:
                // Any tag outside 0 to 28 lands here. Under the static lock zzav.zzf, zzg(15) is
                // called only when zzb() is true.
                zzav tracker = (zzav) this.zza;
                Object lock = zzav.zzf;
                synchronized (lock) {
                    if (tracker.zzb()) {
                        tracker.zzg(15);
                        return;
                    }
                    return;
                }
        }
    }

    /**
     * Drains the executor's queue on the calling thread until it is empty, with only one worker at
     * a time. Each task runs outside the queue lock, so other threads can keep adding work while
     * it runs.
     */
    public void workOnQueue() {
        boolean interruptedDuringTask = false;
        boolean hasSetRunning = false;
        try {
            while (true) {
                Runnable runnable;
                synchronized (((SequentialExecutor) this.zza).mQueue) {
                    // Only the first pass claims the worker. Later passes skip this check because
                    // this thread already holds the running state.
                    if (!hasSetRunning) {
                        SequentialExecutor executor = (SequentialExecutor) this.zza;
                        // State 4 means a worker is already running
                        if (executor.mWorkerRunningState == 4) {
                            return;
                        }
                        // Each successful claim counts one new worker run.
                        executor.mWorkerRunCount++;
                        executor.mWorkerRunningState = 4;
                        hasSetRunning = true;
                    }
                    // An empty queue at any pass ends the drain and marks the worker idle. This
                    // happens in the same locked block as the poll, so a new submission cannot
                    // fall between the empty check and the state change.
                    runnable = (Runnable) ((SequentialExecutor) this.zza).mQueue.poll();
                    if (runnable == null) {
                        // State 1 marks the worker as idle
                        ((SequentialExecutor) this.zza).mWorkerRunningState = 1;
                        return;
                    }
                }
                // Thread.interrupted() clears the flag before each task, so an interrupt left by
                // one task does not reach the next. The OR keeps a record that one happened.
                interruptedDuringTask |= Thread.interrupted();
                try {
                    runnable.run();
                } catch (RuntimeException e) {
                    // A RuntimeException is logged and the loop goes on to the next task. Errors
                    // are not caught here and propagate to case 5.
                    MathKt.e("SequentialExecutor", "Exception while executing runnable " + runnable, e);
                }
            }
        } finally {
            // The interrupt flag is restored on every exit, including returns and thrown Errors.
            if (interruptedDuringTask) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
