/*
 * Runs one of four composable bodies chosen by classId, and each one drives the shared content
 * lambda through the Composer passed to invoke. Bodies 0 and 2 follow the skip protocol: they run
 * only when shouldExecute agrees and otherwise jump to the group end. Body 1 always emits a Row
 * node whose semantics are cleared and replaced, with a fixed spacer placed before content. Any
 * other classId hands content, scope, composer and flags to lazyItemContent and returns its
 * result, and only that path reads scope.
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsModifierKt
import live.alist.mpv.ui.player.controls.components.sheets.GenericTracksSheetKt

// Several composable lambda bodies merged into one class; classId selects the body.
class TabKtLambda1(
    @JvmField val content: Function2<Any?, Any?, Any?>,
    @JvmField val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (classId) {
            0 -> {
                val changedFlags = changed as Int
                // The body runs unless nothing changed and the group may be skipped
                val shouldRun = (changedFlags and 0x11) != 16
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(shouldRun, changedFlags and 1)) {
                    // Here content is laid out through TabBaselineLayout instead of being invoked
                    // directly.
                    TabKt.TabBaselineLayout(content, gapComposer, 0)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val gapComposer = composer as GapComposer
                // The semantics lambda is cached in the slot table so later recompositions reuse
                // the same instance. Empty marks the first pass, when nothing has been stored yet.
                var semantics = gapComposer.rememberedValue()
                if (semantics === Composer.Companion.Empty) {
                    semantics = ChipKtLambda3(21)
                    gapComposer.updateRememberedValue(semantics)
                }
                val modifierCompanion = Modifier.Companion.`$$INSTANCE`
                val modifier = SemanticsModifierKt.clearAndSetSemantics(modifierCompanion, semantics as Function1<*, *>)
                // Start arrangement with Top alignment places the children from the start edge,
                // each aligned to the top.
                val rowPolicy = RowKt.rowMeasurePolicy(OffsetKt.Start_2, Alignment.Companion.Top, gapComposer, 0)
                val keyHash = gapComposer.compositeKeyHashCode.hashCode()
                val localMap = gapComposer.currentCompositionLocalScope()
                val materialized = ZIndexModifierKt.materializeModifier(gapComposer, modifier)
                val constructor = ComposeUiNode.Companion.Constructor
                // Emits a Row layout node holding a spacer and the content
                gapComposer.startReusableNode()
                // While inserting, a fresh node is built from the constructor; on recomposition
                // the node already at this position is reused instead.
                if (gapComposer.inserting) {
                    gapComposer.createNode(constructor)
                } else {
                    gapComposer.useNode()
                }
                // These setters write onto the node that was just created or reused, so they must
                // run between the node start and its end.
                Updater.set_impl(gapComposer, rowPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                Updater.set_impl(gapComposer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                Updater.set_impl(gapComposer, keyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                Updater.reconcile_impl(gapComposer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                Updater.set_impl(gapComposer, materialized, ComposeUiNode.Companion.SetModifier)
                val endIconPadding = CardKt.ExtendedFabEndIconPadding
                // A spacer 12 dp wide sits ahead of the content inside the Row.
                OffsetKt.Spacer(gapComposer, SizeKt.width_3ABfNKs(modifierCompanion, 12.0f))
                content.invoke(gapComposer, 0)
                // This closes the node opened by startReusableNode. The two calls must pair up, or
                // the composer's group structure falls out of step.
                gapComposer.end(true)
                return Unit
            }
            2 -> {
                val changedFlags = changed as Int
                val shouldRun = (changedFlags and 0x11) != 16
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(shouldRun, changedFlags and 1)) {
                    content.invoke(gapComposer, 0)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any classId other than 0, 1 or 2 lands here, and this path returns whatever
                // lazyItemContent returns rather than Unit.
                return GenericTracksSheetKt.lazyItemContent(content, scope as LazyItemScope, composer as Composer, changed as Int)
            }
        }
    }
}
