/*
 * Bundles a target object, an int, an argument object and a selector id into one Runnable, so that
 * run can later perform one of several unrelated deferred calls, chosen by the id. Each case casts
 * the target and argument to the types that case expects. The id must therefore match the objects
 * passed in, or run throws ClassCastException. Any id above 10, or below 0, falls to the default
 * case, which treats the pair as a line layout and its code editor.
 */
package com.pelmezo;

import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.core.app.NotificationCompat;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.profileinstaller.DeviceProfileWriter;
import androidx.work.ListenableWorker;
import androidx.work.multiprocess.IWorkManagerImplCallback;
import androidx.work.multiprocess.ListenableCallback;
import androidx.work.multiprocess.ListenableWorkerImpl;

import coil3.request.OneShotDisposable;

import com.google.ads.mediation.zzd;
import com.google.common.util.concurrent.AggregateFuture;
import com.google.common.util.concurrent.ListenableFuture;
import com.cyveDex.util.downloaders.generic_downloader.workers.GenericDownloadWorkerWrapper;

import io.github.rosemoe.sora.widget.CodeEditor;
import io.github.rosemoe.sora.widget.layout.LineBreakLayout;

import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArraySet;

public final class XiuTanResultPopupRunnable implements Runnable {
  /**
   * Selects which case of run executes.
   */
  public final int classId;
  public final Object target;
  /**
   * The int handed to the selected call, used as a request code in the result-registry cases and
   * as a pass counter in the default case.
   */
  public final int index;
  public final Object argument;

  public XiuTanResultPopupRunnable(Object target, int index, Object argument, int classId) {
    this.classId = classId;
    this.target = target;
    this.index = index;
    this.argument = argument;
  }

  @Override // java.lang.Runnable
  public final void run() {
    int id = this.classId;
    int position = this.index;
    Object value = this.argument;
    Object receiver = this.target;
    switch (id) {
      case 0:
        ((zzd) receiver).clickNow(position, (String) value);
        return;
      case 1:
        // The int is a request code mapped to a key; with no key registered, the result is
        // dropped.
        ActivityResultRegistry resultRegistry = (ActivityResultRegistry) receiver;
        Serializable serializable =
            ((ActivityResultContract.SynchronousResult) value).value;
        String key = (String) resultRegistry.rcToKey.get(position);
        if (key == null) {
          return;
        }
        ActivityResultRegistry.CallbackAndContract callbackAndContract =
            (ActivityResultRegistry.CallbackAndContract)
                resultRegistry.keyToCallback.get(key);
        ActivityResultCallback activityResultCallback =
            callbackAndContract != null
                ? callbackAndContract.callback
                : null;
        // With no callback registered, the parsed value replaces any raw pending entry under the
        // same key and is stored in parsedPendingResults.
        if (activityResultCallback == null) {
          resultRegistry.pendingResults.remove(key);
          resultRegistry.parsedPendingResults.put(key, serializable);
          return;
        }
        activityResultCallback.getClass();
        // The callback fires only while the key is still in launchedKeys, and removing the key
        // means a second dispatch for that key does nothing.
        if (resultRegistry.launchedKeys.remove(key)) {
          activityResultCallback.onActivityResult(serializable);
          return;
        }
        return;
      case 2:
        ActivityResultRegistry senderRegistry = (ActivityResultRegistry) receiver;
        IntentSender.SendIntentException exception = (IntentSender.SendIntentException) value;
        // A failed intent-sender launch is reported as a result with code 0 whose Intent carries
        // the exception as an extra.
        senderRegistry.dispatchResult(
            position,
            0,
            new Intent()
                .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception));
        return;
      case 3:
        ((CameraCaptureCallback) receiver).onCaptureFailed(position, (OneShotDisposable) value);
        return;
      case 4:
        ((CameraCaptureCallback) receiver).onCaptureCompleted(position, (CameraCaptureResult) value);
        return;
      case 5:
        ListenerSet.$r8$lambda$Maws_DUsVhcg5uFQgolq5mcQJiM(
            (CopyOnWriteArraySet) receiver, position, (ListenerSet.Event) value);
        return;
      // Unlike the other cases, this call takes the int as its last argument.
      case 6:
        DrmSessionEventListener.EventDispatcher.$r8$lambda$V33q3rpm5yjM_PkMti81oPYAbEI(
            (DrmSessionEventListener.EventDispatcher) receiver,
            (DrmSessionEventListener) value,
            position);
        return;
      case 7:
        ((DeviceProfileWriter) receiver).mDiagnostics.onResultReceived(position, value);
        return;
      case 8:
        ListenableWorker listenableWorker = (ListenableWorker) receiver;
        IWorkManagerImplCallback iWorkManagerImplCallback = (IWorkManagerImplCallback) value;
        // Stops the worker with the int, then reports success to the callback with the sEMPTY
        // payload.
        listenableWorker.stop(position);
        ListenableCallback.ListenableCallbackRunnable.reportSuccess(iWorkManagerImplCallback, ListenableWorkerImpl.sEMPTY);
        return;
      case 9:
        ((AggregateFuture) receiver)
            .processAllMustSucceedDoneFuture(position, (ListenableFuture) value);
        return;
      case 10:
        GenericDownloadWorkerWrapper.$r8$lambda$LyVri18dShE_ey3rC9gN54zf13I(
            (GenericDownloadWorkerWrapper) receiver, position, (NotificationCompat.Builder) value);
        return;
      default:
        LineBreakLayout lineBreakLayout = (LineBreakLayout) receiver;
        CodeEditor codeEditor = (CodeEditor) value;
        // Finishes the layout pass only if the editor still belongs to this layout and the int
        // equals the current reuseCount, so a queued 3 is ignored once reuseCount has reached 4.
        // It then clears the busy flag and issues a zero-distance scroll through the event
        // handler.
        if (lineBreakLayout.editor == codeEditor && position == lineBreakLayout.reuseCount.get()) {
          codeEditor.setLayoutBusy(false);
          codeEditor.getEventHandler().scrollBy(0.0f, 0.0f, false);
          return;
        }
        return;
    }
  }

  /**
   * Stores the same four values as the first constructor, with argument and index swapped in the
   * parameter list.
   */
  public XiuTanResultPopupRunnable(Object target, Object argument, int index, int classId) {
    this.classId = classId;
    this.target = target;
    this.argument = argument;
    this.index = index;
  }
}
