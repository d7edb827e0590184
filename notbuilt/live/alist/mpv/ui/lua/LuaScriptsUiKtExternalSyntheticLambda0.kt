/*
 * Adapts three composable bodies to a two-argument call that takes a Composer and a changed-flags
 * Int. classId picks the body, and f0 and f1 hold the two captured strings. Branch 0 hands both
 * strings to LuaScriptsUiKt, branch 1 shows an image from f0 or a placeholder box, and every other
 * id renders a MixedLine. The fields never change after construction, so one object can be invoked
 * again on each recomposition.
 */
package live.alist.mpv.ui.lua

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import coil3.compose.AsyncImageKt
import com.welsavo.app.ui.screens.player.PlayerScreenKt
import kotlin.math.MathKt
import kotlin.jvm.functions.Function2

class LuaScriptsUiKtExternalSyntheticLambda0 private constructor(
    val classId: Int,
    val f0: String?,
    val f1: String?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Always sets classId to 2, so every instance built through this constructor ends in the
     * mixedLine branch.
     */
    constructor(first: String?, second: String?, flags: Int) : this(2, first, second)

    /**
     * Stores the given classId unchanged; any value other than 0 or 1, for example 7, also falls
     * through to mixedLine.
     */
    constructor(first: String?, second: String?, classId: Int, marker: Byte) : this(classId, first, second)

    // classId selects which of the merged lambda bodies runs.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The casts sit inside each branch, so a caller that passes anything other than a Composer
        // and an Int fails at the cast in whichever branch runs.
        val r = when (classId) {
            0 -> LuaScriptsUiKt.`$r8$lambda$oAlFH2QzwIN1WJ7OlLWUYyGPUHY`(f0, f1, p1 as Composer, p2 as Int)
            1 -> imageOrPlaceholder(p1 as Composer, p2 as Int)
            else -> mixedLine(p1 as Composer)
        }
        return r
    }

    // Shows the image when a model is set, otherwise a centered cast icon.
    private fun imageOrPlaceholder(composer: Composer, changed: Int): Any? {
        val gapComposer = composer as GapComposer
        // When the low two bits of changed equal 2 (for example changed = 2, since 2 and 3 = 2),
        // the composer may skip the body; changed = 1 gives true for the first argument, so the
        // content is emitted.
        if (gapComposer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val companion = Modifier
            val model = f0
            // A blank model such as "  " counts as absent and takes the placeholder path, just
            // like null.
            if (model != null && !model.isBlank()) {
                // The two branches use different replace-group keys, so switching between image
                // and placeholder replaces the slot content instead of reusing the other branch's
                // groups.
                gapComposer.startReplaceGroup(-968023687)
                val modifier = SizeKt.fillMaxSize(companion, 1.0f)
                // f1 goes in as the second argument, which is the content description in Coil's
                // AsyncImage; the trailing ints are fixed flags.
                AsyncImageKt.AsyncImage_10Xjiaw(model, f1, modifier, null, null, null, gapComposer, 384, 2040)
                gapComposer.end(false)
            } else {
                gapComposer.startReplaceGroup(-967705317)
                val modifier = SizeKt.fillMaxSize(companion, 1.0f)
                // The placeholder is a Box assembled step by step: a centered measure policy that
                // does not propagate min constraints, then a layout node whose properties are
                // written below.
                val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                val hashCode = gapComposer.compositeKeyHashCode.hashCode()
                val localMap = gapComposer.currentCompositionLocalScope()
                val materialized = ZIndexModifierKt.materializeModifier(gapComposer, modifier)
                val constructor = ComposeUiNode.Constructor
                // The node must be started before the Updater calls so that they target it;
                // createNode runs while inserting on first composition, and useNode reuses the
                // existing node on later passes.
                gapComposer.startReusableNode()
                if (gapComposer.inserting) {
                    gapComposer.createNode(constructor)
                } else {
                    gapComposer.useNode()
                }
                Updater.set_impl(gapComposer, policy, ComposeUiNode.SetMeasurePolicy)
                Updater.set_impl(gapComposer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                Updater.set_impl(gapComposer, hashCode, ComposeUiNode.SetCompositeKeyHash)
                Updater.reconcile_impl(gapComposer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                Updater.set_impl(gapComposer, materialized, ComposeUiNode.SetModifier)
                val cast = MathKt.getCast()
                val tint = Color.White.copy(alpha = 0.42f)
                // The icon is 36 dp, white at 42 percent opacity, and has no content description.
                IconKt.Icon_ww6aTOc_2(cast, null, SizeKt.size_3ABfNKs(companion, 36.0f), tint, gapComposer, 3504, 0)
                // end(true) closes the layout node and the following end(false) closes the replace
                // group, mirroring the start calls in reverse order.
                gapComposer.end(true)
                gapComposer.end(false)
            }
        } else {
            // Skipping leaves the previously emitted content as it was.
            gapComposer.skipToGroupEnd()
        }
        return Unit
    }

    private fun mixedLine(composer: Composer): Any? {
        // MixedLine receives the two strings and flags built from the constant 7 rather than from
        // the caller's Int.
        PlayerScreenKt.MixedLine(f0, f1, composer, Updater.updateChangedFlags(7))
        return Unit
    }
}
