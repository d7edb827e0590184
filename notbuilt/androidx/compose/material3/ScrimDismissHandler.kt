/*
 * Runs one of several pointer-gesture loops inside a pointer input scope, picked by classId, with
 * onClick carrying the object or callback that the chosen loop needs. Each branch first casts
 * onClick to the type its loop expects, then hands it to a gesture helper. The handler suspends
 * for as long as pointer input is active. Tap detection and awaitEachGesture both keep handling
 * gesture after gesture until the coroutine is cancelled.
 */
package androidx.compose.material3

import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuGestureNode
import androidx.compose.foundation.text.handwriting.StylusHandwritingNode
import androidx.compose.foundation.text.selection.`SelectionGesturesKt$updateSelectionTouchMode$1$1`
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.awaitSelectionGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl
import androidx.core.view.`ViewKt$allViews$1`
import androidx.room.`RoomDatabase$$ExternalSyntheticLambda7`

import coil3.network.`NetworkFetcher$fetch$2`

import kotlinx.coroutines.`JobSupport$children$1`
import kotlinx.coroutines.coroutineScope

/**
 * classId must agree with the runtime type of onClick. A mismatch throws ClassCastException when
 * invoke starts, not at construction.
 */
class ScrimDismissHandler(
		val onClick: Any?,
		val classId: Int
) : PointerInputEventHandler {
	override suspend fun PointerInputScope.invoke() {
		when (classId) {
			0 -> {
				val function = onClick as Function0<*>
				// The tap callback is a wrapper built around function, so function runs once per
				// detected tap.
				detectTapGestures(onTap = `RoomDatabase$$ExternalSyntheticLambda7`(9, function))
			}
			1 -> {
				awaitEachGesture(`ViewKt$allViews$1`(onClick as AndroidEdgeEffectOverscrollEffect, null, 1))
			}
			2 -> {
				// coroutineScope lets the block launch child coroutines for the pager and returns
				// only after all of them complete.
				coroutineScope(`SnackbarHostKt$SnackbarHost$1$1`(this, onClick as PagerState, null, 11))
			}
			3 -> {
				val manager = onClick as TextFieldSelectionManager
				// Both observers come from the same manager, so mouse-driven and touch-driven
				// selection gestures update one shared selection state.
				awaitSelectionGestures(manager.mouseSelectionObserver, manager.touchSelectionObserver)
			}
			4 -> {
				// reference to TextContextMenuGestureNode.tryShowContextMenu
				val showContextMenu = `NetworkFetcher$fetch$2`(
						1,
						onClick as TextContextMenuGestureNode,
						TextContextMenuGestureNode::class.java,
						"tryShowContextMenu",
						"tryShowContextMenu-k-4lQ0M(J)V",
						0,
						3
				)
				// Each gesture receives the bound tryShowContextMenu reference, so the context
				// menu is requested on this specific node.
				awaitEachGesture(`SelectionGesturesKt$updateSelectionTouchMode$1$1`(1, null, showContextMenu))
			}
			5 -> {
				// The handwriting node is cast once, and that same instance drives every stylus
				// gesture.
				awaitEachGesture(`JobSupport$children$1`(onClick as StylusHandwritingNode, null, 2))
			}
			else -> {
				// Any classId other than 0 to 5 lands here, so onClick must be a one-argument
				// function. This branch also requires the scope to be a
				// SuspendingPointerInputModifierNodeImpl, or the cast fails.
				val block = `SelectionGesturesKt$updateSelectionTouchMode$1$1`(0, null, onClick as Function1<*, *>)
				(this as SuspendingPointerInputModifierNodeImpl).awaitPointerEventScope(block)
			}
		}
	}
}
