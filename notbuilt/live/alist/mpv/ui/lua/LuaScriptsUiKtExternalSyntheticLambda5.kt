/*
 * Serves two composable bodies from two booleans and one untyped slot. classId 0 forwards both
 * flags and a ColorScheme to LuaScriptsUiKt, and classId 1 draws a text-field container whose
 * color animates as the field's state changes. The constructor that runs decides both the id and
 * what f2 holds, so each branch casts f2 back to the type its constructor stored.
 */
package live.alist.mpv.ui.lua

import androidx.compose.animation.SingleValueAnimationKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.`SearchBarKt$sam$androidx_compose_ui_graphics_ColorProducer$0`
import androidx.compose.material3.ShapesKt
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.tokens.MotionSchemeKeyTokens
import androidx.compose.material3.tokens.ScrimTokens
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurKt
import androidx.navigation.`NavController$$ExternalSyntheticLambda3`
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.internal.`LockFreeLinkedListNode$toString$1`

class LuaScriptsUiKtExternalSyntheticLambda5 private constructor(
    val classId: Int,
    val f0: Boolean,
    val f1: Boolean,
    val f2: Any?,
) : Function2<Any?, Any?, Any?> {
    constructor(flag: Boolean, secondFlag: Boolean, colorScheme: ColorScheme) : this(0, flag, secondFlag, colorScheme)

    /**
     * Moves colors into f2 and keeps enabled in f0 and focused in f1, which containerBox reads
     * back in that order.
     */
    constructor(colors: TextFieldColors, enabled: Boolean, focused: Boolean) : this(1, enabled, focused, colors)

    // classId selects which of the merged lambda bodies runs.
    override fun invoke(p1: Any?, p2: Any?): Any? = when (classId) {
        0 -> LuaScriptsUiKt.`$r8$lambda$hS4WITRMfqBf8TPFb8T7Ba_rcnM`(f0, f1, f2 as ColorScheme, p1 as Composer, p2 as Int)
        else -> containerBox(p1 as Composer, p2 as Int)
    }

    // Draws a box whose container color animates with the text field state.
    private fun containerBox(composer: Composer, changed: Int): Any? {
        val colors = f2 as TextFieldColors
        val gapComposer = composer as GapComposer
        // If the low two bits of changed equal 2 the composer may skip, and then no animation
        // state is read or updated.
        if (gapComposer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // The target color comes from colors with f0, false and f1, and it animates with the
            // FastEffects motion spec, so a change of focus fades instead of jumping.
            val state = SingleValueAnimationKt.animateColorAsState_euL9pac(
                colors.containerColor_XeAY9LY(f0, false, f1),
                CardKt.value(MotionSchemeKeyTokens.FastEffects, gapComposer),
                null,
                gapComposer,
                0,
                12,
            )
            // A reference to State.value is wrapped as a ColorProducer, so the draw block reads
            // the animated color each time it draws instead of using a value captured here.
            val valueReference = `LockFreeLinkedListNode$toString$1`(
                0,
                4,
                State::class.java,
                state,
                "value",
                "getValue()Ljava/lang/Object;",
            )
            val colorProducer = `SearchBarKt$sam$androidx_compose_ui_graphics_ColorProducer$0`(valueReference)
            val shape = ShapesKt.getValue(ScrimTokens.ContainerShape, gapComposer)
            // The cached draw block receives the container shape and the color producer; the Box
            // itself has no content and only paints through its modifier.
            val drawBlock = `NavController$$ExternalSyntheticLambda3`(shape, colorProducer, 17)
            BoxKt.Box(BlurKt.drawWithCache(Modifier, drawBlock), gapComposer, 0)
        } else {
            gapComposer.skipToGroupEnd()
        }
        return Unit
    }
}
