/*
 * Draws the equalizer on/off header. An instance with classId 0 renders a full-width rounded card.
 * Its content is a second instance with classId 1, which lays out a padded row with a
 * title-and-status column at the start and a Switch at the end. Both instances hold the same
 * enabledState and gainState, and the switch callback gets them too, so the switch and the status
 * text share one state. p2 is the composer and p3 its change flags; p1 is not read.
 */
package remix.myplayer.ui.screen

import androidx.camera.camera2.internal.`ZslControlImpl$$ExternalSyntheticLambda0`
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.`TextFieldImplKt$$ExternalSyntheticOutline0`
import androidx.compose.material3.CardKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.SwitchKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.tracing.Trace
import kotlin.math.stringResource
import live.alist.mpv.R
import remix.myplayer.ui.widget.common.TextSecondary

/**
 * classId chooses the branch in invoke: 0 for the card, any other value for the row inside it.
 */
class EQScreenKtExternalSyntheticLambda11(
    val enabledState: MutableState<Boolean>,
    val gainState: MutableFloatState,
    val classId: Int
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val companion = Modifier.Companion
        when (classId) {
            0 -> {
                // Card that hosts the EQ toggle header
                val composer = p2 as GapComposer
                val flags = p3 as Int
                // shouldExecute decides from the flags whether the body must run; when it returns
                // false the card group is skipped whole with skipToGroupEnd so the composer's slot
                // position stays in step.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val modifier = SizeKt.fillMaxWidth(companion, 1.0f)
                    // The card color is surfaceVariant from the current theme at alpha 0.5, read
                    // through composer.consume so a theme change recomposes this header.
                    val colors = CardKt.cardColors_ro_MJ88(
                        Color.`copy_wmQWz5c$default`(
                            (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values)
                                .colorScheme.surfaceVariant,
                            0.5f,
                            0.0f,
                            0.0f,
                            0.0f,
                            14
                        ),
                        0L,
                        0L,
                        0L,
                        composer,
                        0,
                        14
                    )
                    // The card body is a new instance with classId 1 sharing the same states,
                    // passed through rememberComposableLambda so the composer keeps one lambda
                    // under the given key across recompositions.
                    CardKt.Card(
                        modifier,
                        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(16.0f),
                        colors,
                        null,
                        null,
                        rememberComposableLambda(
                            -612574970,
                            EQScreenKtExternalSyntheticLambda11(enabledState, gainState, 1),
                            composer
                        ),
                        composer,
                        196614,
                        24
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Row with title and status on the left and the EQ switch on the right
                val composer = p2 as GapComposer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // Padding 16 is applied before fillMaxWidth, so the row still spans the card
                    // while its children are inset by 16 on every side.
                    val modifier = SizeKt.fillMaxWidth(OffsetKt.padding_3ABfNKs(companion, 16.0f), 1.0f)
                    // SpaceBetween pushes the text column to the start edge and the switch to the
                    // end edge, both vertically centered.
                    val measurePolicy = RowKt.rowMeasurePolicy(
                        OffsetKt.SpaceBetween,
                        Alignment.Companion.CenterVertically,
                        composer,
                        54
                    )
                    // Key hash, composition locals and the materialized modifier are captured
                    // first because the Updater calls below write them into the node.
                    val currentCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // On first composition a new layout node is created; later passes reuse the
                    // existing node, which stays open until the last composer.end(true) after the
                    // switch.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    // The order measure policy, locals, key hash, deactivation check, modifier is
                    // repeated for the column below.
                    Updater.set_impl(composer, measurePolicy, setMeasurePolicy)
                    val setCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(composer, localMap, setCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    Updater.set_impl(composer, currentCompositeKeyHash, setCompositeKeyHash)
                    val applyOnDeactivated = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, applyOnDeactivated)
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(composer, materialized, setModifier)
                    // The column stacks title over status at the start edge, is opened like the
                    // row, and is closed by the first composer.end(true) after the status text.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(
                        OffsetKt.Top,
                        Alignment.Companion.Start,
                        composer,
                        0
                    )
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocalMap = composer.currentCompositionLocalScope()
                    val columnModifier = ZIndexModifierKt.materializeModifier(composer, companion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, columnLocalMap, setCompositionLocals)
                    // This call receives the column's key hash, the key-hash setter and the
                    // deactivation assertion, the same inputs the row hands to Updater one by one.
                    `TextFieldImplKt$$ExternalSyntheticOutline0`.m(
                        columnKeyHash,
                        composer,
                        setCompositeKeyHash,
                        composer,
                        applyOnDeactivated
                    )
                    Updater.set_impl(composer, columnModifier, setModifier)
                    val title = stringResource(composer, R.string.use_eq)
                    val localMaterialTheme = MaterialThemeKt._localMaterialTheme
                    val titleStyle = (composer.consume(localMaterialTheme) as MaterialTheme.Values).typography.titleMedium
                    TextKt.Text_Nvy7gAk(
                        title,
                        null,
                        (composer.consume(localMaterialTheme) as MaterialTheme.Values).colorScheme.onSurfaceVariant,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        titleStyle,
                        composer,
                        0,
                        0,
                        131066
                    )
                    val statusRes: Int
                    // Each branch opens a replace group with its own key, so switching between the
                    // active and disabled strings swaps the group instead of reusing the other
                    // branch's slots; composer.end(false) closes whichever group was opened.
                    if (EQScreenKt.EqToggleHeader(enabledState)) {
                        composer.startReplaceGroup(-400501399)
                        statusRes = R.string.eq_status_active
                    } else {
                        composer.startReplaceGroup(-400499893)
                        statusRes = R.string.eq_status_disabled
                    }
                    val statusText = stringResource(composer, statusRes)
                    composer.end(false)
                    // Status line in the secondary text style at 12 sp.
                    TextSecondary(
                        statusText,
                        null,
                        Trace.getSp(12),
                        0,
                        0,
                        null,
                        null,
                        composer,
                        384,
                        122
                    )
                    // Closing the column here makes the switch a sibling of the column inside the
                    // row, which lets SpaceBetween place it at the end.
                    composer.end(true)
                    // Reading enabledState.value during composition makes this header recompose
                    // when the enabled flag changes.
                    val checked = enabledState.value
                    // The switch callback is created once and kept in the composer's remembered
                    // slot; no changed check guards it, so it keeps the state objects captured on
                    // first composition.
                    var onCheckedChange = composer.rememberedValue()
                    if (onCheckedChange == Composer.Companion.Empty) {
                        onCheckedChange = EQScreenKtExternalSyntheticLambda1(enabledState, gainState, 0)
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    SwitchKt.Switch(
                        checked,
                        onCheckedChange as (Boolean) -> Unit,
                        null,
                        null,
                        false,
                        null,
                        composer,
                        0x30,
                        124
                    )
                    // Closes the row node opened at the start of this branch.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
