/*
 * Runs the teardown for one of many composition-bound objects when a DisposableEffect ends:
 * dispose() casts target to the type its classId selects and releases what that object holds, such
 * as a result launcher, listeners, a window view, a job or a receiver. The pairing of target and
 * id is fixed at construction, so a target whose type does not match its id fails with
 * ClassCastException only when dispose runs. StateSetterLambda id 0 builds the id 0 form, whose
 * target is a MutableState holding a dismiss callback.
 */
package remix.myplayer.ui.dialog

import androidx.activity.compose.ActivityResultLauncherHolder
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.`ExposedDropdownMenu_androidKt$SoftKeyboardListener$1$1$listener$1`
import androidx.compose.material3.ModalBottomSheetDialogWrapper
import androidx.compose.material3.TooltipStateImpl
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.DisposableSaveableStateRegistry
import androidx.compose.ui.window.DialogWrapper
import androidx.compose.ui.window.PopupLayout
import com.github.skydoves.colorpicker.compose.ColorPickerController
import com.google.accompanist.permissions.MutableMultiplePermissionsState
import com.google.android.gms.common.api.internal.zabs
import com.google.android.gms.internal.measurement.zzkv
import org.apache.commons.io.`FileUtils$$ExternalSyntheticLambda1`
import remix.myplayer.util.Util

/** Cleanup run when a DisposableEffect leaves composition; [classId] picks what [target] is. */
class BaseDialogOnDispose(
    val target: Any?,
    val classId: Int
) : DisposableEffectResult {

    override fun dispose() {
        val o = target
        when (classId) {
            // The state is read at dispose time, so the callback run is whichever one was stored
            // last, not the one present when the effect started; a null value is skipped.
            0 -> {
                // Notify the latest onDismiss callback
                val value = (o as MutableState<*>).value as Function0<*>?
                if (value != null) {
                    value.invoke()
                }
            }
            // A launcher that was never set is not unregistered; the fixed message is passed to
            // m$1 instead.
            1 -> {
                val launcher = (o as ActivityResultLauncherHolder).launcher
                if (launcher != null) {
                    launcher.unregister()
                } else {
                    `FileUtils$$ExternalSyntheticLambda1`.`m$1`("Launcher has not been initialized")
                }
            }
            2 -> (o as SeekableTransitionState).`setSnapshotStateObserver$animation_core`(null)
            3 -> (o as LazyLayoutItemContentFactory.CachedItemContent)._content = null
            // The provider is marked closed before the reference is dropped, so any other holder
            // of it reads _isOpen as false; with no provider only the null assignment runs.
            4 -> {
                val state = o as LazyLayoutPrefetchState
                val prefetchHandleProvider = state.prefetchHandleProvider
                if (prefetchHandleProvider != null) {
                    prefetchHandleProvider._isOpen = false
                }
                state.prefetchHandleProvider = null
            }
            5 -> (o as LazyLayoutPinnableItem).isDisposed = true
            6 -> (o as TextFieldSelectionManager).`hideSelectionToolbar$foundation`()
            // Stops observing snapshot changes first, then finishes any shown action mode; nulling
            // actionMode afterwards means a second dispose skips finish().
            7 -> {
                val provider = o as AndroidTextContextMenuToolbarProvider
                val snapshotStateObserver = provider.snapshotStateObserver
                val applyUnsubscribe = snapshotStateObserver.applyUnsubscribe
                if (applyUnsubscribe != null) {
                    applyUnsubscribe.dispose()
                }
                snapshotStateObserver.clear()
                val actionMode = provider.actionMode
                if (actionMode != null) {
                    actionMode.finish()
                }
                provider.actionMode = null
            }
            8 -> {
                val value = (o as BasicTextContextMenuProvider).`session$delegate`.value as BasicTextContextMenuProvider.SessionImpl?
                if (value != null) {
                    value.close()
                }
            }
            // Releases the manager, then writes false to its focus state so no focus remains
            // reported after release.
            9 -> {
                val manager = o as SelectionManager
                manager.onRelease()
                manager.`hasFocus$delegate`.value = false
            }
            // The global layout listener is removed only while isListeningToGlobalLayout is true
            // and the flag is then reset, so it is never removed twice; the attach-state listener
            // is removed in every case.
            10 -> {
                val listener = o as `ExposedDropdownMenu_androidKt$SoftKeyboardListener$1$1$listener$1`
                val view = listener.`$view`
                if (listener.isListeningToGlobalLayout) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                    listener.isListeningToGlobalLayout = false
                }
                view.removeOnAttachStateChangeListener(listener)
            }
            // The dialog is dismissed before its layout's composition is disposed; id 14 follows
            // the same order for DialogWrapper.
            11 -> {
                val wrapper = o as ModalBottomSheetDialogWrapper
                wrapper.dismiss()
                wrapper.dialogLayout.disposeComposition()
            }
            12 -> {
                val job = (o as TooltipStateImpl).job
                if (job != null) {
                    job.cancel(null)
                }
            }
            13 -> (o as DisposableSaveableStateRegistry).onDispose.invoke()
            14 -> {
                val wrapper = o as DialogWrapper
                wrapper.dismiss()
                wrapper.dialogLayout.disposeComposition()
            }
            // Three steps: dispose the composition, clear the view tag stored under that id, and
            // remove the view from the window manager synchronously rather than on a later frame.
            15 -> {
                val layout = o as PopupLayout
                layout.disposeComposition()
                layout.setTag(2131362737, null)
                layout.windowManager.removeViewImmediate(layout)
            }
            16 -> {
                val controller = o as ColorPickerController
                controller._paletteBitmap.value = null
            }
            17 -> (o as MutableMultiplePermissionsState).launcher = null
            // Calls the held one-argument function with true and discards its result.
            18 -> (o as Function1<Any?, *>).invoke(true)
            // Id 19 and the fallback differ only in the type target is cast to before
            // unregistering; every id not matched above, including negatives, takes the fallback.
            19 -> Util.unregisterLocalReceiver(o as zzkv)
            else -> Util.unregisterLocalReceiver(o as zabs)
        }
    }
}
