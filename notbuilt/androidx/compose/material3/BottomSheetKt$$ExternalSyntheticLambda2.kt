package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * Captures every argument of BottomSheet_jyqLk6I and, when called with a composer (the second
 * argument is ignored), makes that same call again with the captured values. The changed flags
 * passed on are not a captured value: updateChangedFlags(1) is computed fresh on every invocation.
 * The colors travel as packed Long values, and sheetMaxWidth and tonalElevation as plain floats.
 * Nullable fields are passed through as they are, so any null checks happen inside
 * BottomSheet_jyqLk6I. The call always returns Unit.
 */
class `BottomSheetKt$$ExternalSyntheticLambda2`(
    modifier: Modifier?, state: SheetState?, onDismissRequest: Function0<*>?, sheetMaxWidth: Float,
    sheetSwipeEnabled: Boolean, shouldDismissOnBackPress: Boolean, dragHandle: Function2<*, *, *>?,
    windowInsets: Function2<*, *, *>?, shape: Shape?, containerColor: Long, contentColor: Long,
    tonalElevation: Float, content: Function3<*, *, *, *>?, changed: Int
) : (Any?, Any?) -> Any? {
    @JvmField val modifier: Modifier? = modifier
    @JvmField val state: SheetState? = state
    @JvmField val onDismissRequest: Function0<*>? = onDismissRequest
    @JvmField val sheetMaxWidth: Float = sheetMaxWidth
    @JvmField val sheetSwipeEnabled: Boolean = sheetSwipeEnabled
    @JvmField val shouldDismissOnBackPress: Boolean = shouldDismissOnBackPress
    @JvmField val dragHandle: Function2<*, *, *>? = dragHandle
    @JvmField val windowInsets: Function2<*, *, *>? = windowInsets
    @JvmField val shape: Shape? = shape
    @JvmField val containerColor: Long = containerColor
    @JvmField val contentColor: Long = contentColor
    @JvmField val tonalElevation: Float = tonalElevation
    @JvmField val content: Function3<*, *, *, *>? = content

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer?
        val updateChangedFlags = Updater.updateChangedFlags(1)
        BottomSheetKt.BottomSheet_jyqLk6I(
            modifier, state, onDismissRequest, sheetMaxWidth, sheetSwipeEnabled, shouldDismissOnBackPress,
            dragHandle, windowInsets, shape, containerColor, contentColor, tonalElevation, content, composer,
            updateChangedFlags
        )
        return Unit
    }
}
