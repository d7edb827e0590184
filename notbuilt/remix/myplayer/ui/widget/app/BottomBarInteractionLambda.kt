/*
 * Installs gesture detection on the bottom bar. Id 0 listens for horizontal drags, with separate
 * drag-start and drag callbacks. Any other id listens only for long presses. Every callback is
 * built with the same hasTriggerOp state.
 */
package remix.myplayer.ui.widget.app

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda7`
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import remix.myplayer.ui.dialog.DialogLambda3
import remix.myplayer.ui.screen.CustomSortLambda0

public class BottomBarInteractionLambda(
    private val hasTriggerOp: MutableState<Boolean>,
    private val classId: Int,
) : PointerInputEventHandler {

    public override suspend fun PointerInputScope.invoke() {
        when (classId) {
            0 -> detectHorizontalDragGestures(
                onDragStart = DialogLambda3(hasTriggerOp, 14),
                onHorizontalDrag = CustomSortLambda0(hasTriggerOp, 1)
            )

            else -> detectTapGestures(
                onLongPress = `TooltipKt$$ExternalSyntheticLambda7`(hasTriggerOp, 22)
            )
        }
    }

}
