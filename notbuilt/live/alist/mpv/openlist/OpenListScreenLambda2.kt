/*
 * Packs two captured values, an optional third and a boolean into one single-argument callback, so
 * one class can serve as many Compose callbacks: pager accessibility actions, child placement,
 * sheet state creation, snackbar semantics, dialog lifecycle observation, color wheel drawing,
 * tap-to-percentage and delegation to screen helpers. Each constructor fixes the branch id, and
 * invoke casts first, second, third and the argument p1 to whatever that branch expects. If an id
 * is paired with values of the wrong types, the failure is a ClassCastException that only shows up
 * when the callback runs. All fields are set once at construction.
 */
package live.alist.mpv.openlist

import android.content.Context

import androidx.activity.compose.`BackHandlerKt$BackHandler$lambda$4$0$$inlined$onDispose$1`
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.`PagerKt$$ExternalSyntheticLambda2`
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.`DrawerState$$ExternalSyntheticLambda1`
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.paneTitle
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.`DialogHostKt$$ExternalSyntheticLambda4`
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey

import com.github.skydoves.colorpicker.compose.ColorPickerController
import com.cyveDex.data.local.room.entity.ProgressInfo
import com.cyveDex.ui.main.progress.ProgressViewModel

import kotlinx.coroutines.CoroutineScope

import live.alist.mpv.domain.browser.FileSystemItem
import live.alist.mpv.ui.browser.filesystem.onFolderSelected
import live.alist.mpv.ui.browser.selection.SelectionManager
import live.alist.mpv.ui.preferences.components.themePickerContent
import live.alist.mpv.ui.theme.AppTheme

// Shared one-argument callback; lambdaId selects which action runs on the captured values.
class OpenListScreenLambda2 : Function1<Any?, Any?> {
  /**
   * Ids 0 to 9 have their own branches; any other value, 10 included, runs the theme picker
   * branch.
   */
  val lambdaId: Int

  /**
   * Holds whatever the chosen branch casts it to, so its type changes from id to id, as does
   * second's.
   */
  val first: Any?

  val second: Any?

  val flag: Boolean

  // Only branch 3 uses this: the sheet state's velocity threshold.
  var third: Any? = null

  /**
   * Fixes the id to 6, the drawing branch; flag decides whether the selector circle is drawn.
   */
  constructor(controller: ColorPickerController, shape: Function2<*, *, *>, flag: Boolean) {
    this.lambdaId = 6
    this.first = controller
    this.second = shape
    this.flag = flag
  }

  override operator fun invoke(p1: Any?): Any? = when (lambdaId) {
    0 -> {
      OpenListScreen.openWithContext(flag, first as State<Boolean>, second as MutableState<Boolean>, p1 as Context)
    }
    1 -> {
      val state: PagerState = first as PagerState
      val coroutineScope: CoroutineScope = second as CoroutineScope
      val it: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
      // When flag is true, PageUp and PageDown are registered; otherwise PageLeft and PageRight
      // are. Each action is built over the same scope and pager state.
      if (flag) {
        it.set(SemanticsActions.PageUp, AccessibilityAction(null, `PagerKt$$ExternalSyntheticLambda2`(coroutineScope, state, 0)))
        it.set(SemanticsActions.PageDown, AccessibilityAction(null, `PagerKt$$ExternalSyntheticLambda2`(coroutineScope, state, 1)))
      } else {
        it.set(SemanticsActions.PageLeft, AccessibilityAction(null, `PagerKt$$ExternalSyntheticLambda2`(coroutineScope, state, 2)))
        it.set(SemanticsActions.PageRight, AccessibilityAction(null, `PagerKt$$ExternalSyntheticLambda2`(coroutineScope, state, 3)))
      }
      Unit
    }
    2 -> {
      val offsetState: State<*> = first as State<*>
      val placeable: Placeable = second as Placeable
      with(p1 as Placeable.PlacementScope) {
        // Places the child at the origin and uses the state's numeric value as its z-index, adding
        // 5 when flag is set; for example, a value of 2 gives 7.0 with flag and 2.0 without.
        placeable.place(0, 0, (offsetState.value as Number).toFloat() + (if (flag) 5.0f else 0.0f))
      }
      Unit
    }
    3 -> {
      val positionalThreshold: Function0<Float> = first as Function0<Float>
      val confirmValueChange: Function1<SheetValue, Boolean> = second as Function1<SheetValue, Boolean>
      val value: SheetValue = p1 as SheetValue
      // With flag true, a requested PartiallyExpanded start becomes Expanded, and other values
      // pass through unchanged, so Hidden stays Hidden; flag is also passed as the first
      // SheetState argument.
      val initialValue: SheetValue = if (flag && value == SheetValue.PartiallyExpanded) SheetValue.Expanded else value
      SheetState(flag, positionalThreshold, third as Function0<Float>, initialValue, confirmValueChange)
    }
    4 -> {
      val title: String = first as String
      val snackbarData: Any? = second
      val semantics: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
      // Only the live region depends on flag; the Dismiss action and the pane title are set in
      // every case.
      if (flag) {
        semantics.liveRegion = LiveRegionMode.Polite
      }
      semantics.set(SemanticsActions.Dismiss, AccessibilityAction(null, `DrawerState$$ExternalSyntheticLambda1`(snackbarData, 25)))
      semantics.paneTitle = title
      Unit
    }
    5 -> {
      val currentEntry: NavBackStackEntry = first as NavBackStackEntry
      val appBackStack: List<NavBackStackEntry> = second as List<NavBackStackEntry>
      val observer = `DialogHostKt$$ExternalSyntheticLambda4`(flag, appBackStack, currentEntry)
      (currentEntry.lifecycle as LifecycleRegistry).addObserver(observer)
      `BackHandlerKt$BackHandler$lambda$4$0$$inlined$onDispose$1`(currentEntry, observer, 10)
    }
    6 -> {
      val controller: ColorPickerController = first as ColorPickerController
      val shape: Function2<Canvas, Size, Unit> = second as Function2<Canvas, Size, Unit>
      val drawScope: DrawScope = p1 as DrawScope
      val canvas: Canvas = drawScope.drawContext.canvas
      // Save and restore bracket the clip, so the shape stays inside the draw area, while the
      // circle drawn afterwards is outside that clip scope.
      canvas.save()
      canvas.clipRect(0.0f, 0.0f, drawScope.size.width, drawScope.size.height)
      shape.invoke(canvas, drawScope.size)
      canvas.restore()
      val center: Offset = controller.selectedPoint.value
      // Converts the wheel radius from Dp to pixels using the draw scope's density.
      val radius: Float = with(drawScope) { controller.wheelRadius.toPx() }
      val wheelPaint = controller.wheelPaint
      if (flag) {
        canvas.drawCircle(center, radius, wheelPaint)
      }
      controller.reviseTick.intValue
      Unit
    }
    7 -> {
      val pointerScope: PointerInputScope = first as PointerInputScope
      val onPercentageChange: Function1<Float, Unit> = second as Function1<Float, Unit>
      val offset: Offset = p1 as Offset
      // Checking the width first avoids dividing by zero before layout. The ratio is clamped, so x
      // 150 on width 100 gives 1.0, and x -20 gives 0.0.
      if (flag && pointerScope.size.width > 0) {
        onPercentageChange.invoke((offset.x / pointerScope.size.width).coerceIn(0.0f, 1.0f))
      }
      Unit
    }
    8 -> {
      ProgressViewModel.onProgressInfo(first as ProgressInfo, flag, second as ProgressViewModel, p1 as ProgressInfo)
    }
    9 -> {
      onFolderSelected(flag, first as SelectionManager<*, *>, second as NavBackStack<NavKey>, p1 as FileSystemItem.Folder)
    }
    else -> {
      themePickerContent(first as AppTheme, flag, second as Function1<String, Unit>, p1 as LazyListScope)
    }
  }

  /**
   * Sets the same four fields as the constructor below it; only the parameter order differs.
   */
  constructor(first: Any?, flag: Boolean, second: Any?, lambdaId: Int) {
    this.lambdaId = lambdaId
    this.first = first
    this.flag = flag
    this.second = second
  }

  constructor(flag: Boolean, first: Any?, second: Any?, lambdaId: Int) {
    this.lambdaId = lambdaId
    this.flag = flag
    this.first = first
    this.second = second
  }

  /**
   * This constructor always builds branch 3, storing function as first, function2 as second and
   * extraFunction as third.
   */
  constructor(flag: Boolean, function: Function0<*>, extraFunction: Function0<*>, function2: Function1<*, *>) {
    // Only this constructor sets third, which branch 3 casts to a function. Instances built by the
    // other constructors leave it null.
    this.lambdaId = 3
    this.flag = flag
    this.first = function
    this.second = function2
    this.third = extraFunction
  }
}
