/*
 * Builds one Function2 object that, depending on which constructor made it, composes one of three
 * bodies: a slider thumb through SliderDefaults, a settings switch item, or a selectable card row.
 * Each constructor fixes kind and packs its arguments into the untyped slots first to fourth, flag
 * and longValue. invoke casts those slots back to the types that same constructor stored and calls
 * the matching body with the composer it receives. A constructor and its invoke branch must agree
 * on slot order, because nothing but the casts checks it.
 */
package androidx.compose.material3

import androidx.camera.camera2.internal.`ZslControlImpl$$ExternalSyntheticLambda0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.`TextFieldImplKt$$ExternalSyntheticOutline0`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import com.welsavo.app.ui.screens.dashboard.settings.InterfaceSettingsScreenKt
import com.welsavo.app.ui.screens.player.TrackSelectionDialogsKt

// Composable lambda shared by several call sites; kind selects which body runs.
class SliderDefaultsLambda2 : Function2<Any?, Any?, Any?> {
    /**
     * Set to 0, 1 or 2 by the constructors; invoke sends any value other than 0 and 1 to the
     * card-row branch.
     */
    val kind: Int
    /**
     * The meaning of first through fourth depends on kind: for kind 0 first holds SliderDefaults,
     * while for kind 2 all four slots hold strings.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val flag: Boolean
    /**
     * Holds the thumb size for kind 0 and a color packed as a Long for kinds 1 and 2.
     */
    val longValue: Long

    /**
     * Slot order here matches the order in which branch 0 of invoke reads them back.
     */
    constructor(
        defaults: SliderDefaults,
        source: MutableInteractionSource,
        modifier: Modifier,
        colors: SliderColors,
        enabled: Boolean,
        thumbSize: Long,
        flags: Int
    ) {
        kind = 0
        first = defaults
        second = source
        third = modifier
        fourth = colors
        flag = enabled
        longValue = thumbSize
    }

    /**
     * The callback goes into fourth and checked goes into flag, which is the layout branch 1
     * expects.
     */
    constructor(
        icon: ImageVector,
        title: String,
        description: String,
        checked: Boolean,
        onCheckedChange: Function1<Boolean, Unit>,
        color: Long,
        flags: Int
    ) {
        kind = 1
        first = icon
        second = title
        third = description
        flag = checked
        fourth = onCheckedChange
        longValue = color
    }

    /**
     * The parameter order differs from the slot order: label goes into first and the selection
     * state into flag.
     */
    constructor(selected: Boolean, color: Long, label: String, title: String, subtitle: String, caption: String) {
        kind = 2
        flag = selected
        longValue = color
        first = label
        second = title
        third = subtitle
        fourth = caption
    }

    /**
     * Only the card-row branch reads changedArg. Branches 0 and 1 pass a fixed mask through
     * Updater.updateChangedFlags instead. Every branch returns Unit.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val defaults = first as SliderDefaults
                val source = second as MutableInteractionSource
                val modifier = third as Modifier
                val colors = fourth as SliderColors
                val composer = composerArg as Composer
                val updateChangedFlags = Updater.updateChangedFlags(196609)
                defaults.Thumb_9LiSoMs(source, modifier, colors, flag, longValue, composer, updateChangedFlags)
                return Unit
            }
            1 -> {
                val icon = first as ImageVector
                val title = second as String
                val description = third as String
                // The Boolean type argument is not checked at runtime. A callback of the wrong
                // type would fail only when it is invoked.
                @Suppress("UNCHECKED_CAST")
                val onCheckedChange = fourth as Function1<Boolean, Unit>
                val composer = composerArg as Composer
                val updateChangedFlags = Updater.updateChangedFlags(1)
                InterfaceSettingsScreenKt.InterfaceSwitchItem_533V2PY(
                    icon, title, description, flag, onCheckedChange, longValue, composer,
                    updateChangedFlags
                )
                return Unit
            }
            else -> {
                val label = first as String
                val title = second as String
                val subtitle = third as String
                val caption = fourth as String
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // If the low two bits equal 2, nothing has changed and the body may be skipped.
                // For example, changed = 2 gives false, and changed = 3 gives (3 and 3) = 3, which
                // is true.
                val parametersChanged = (changed and 3) != 2
                val forceFlag = changed and 1
                // The cast throws if the composer passed in is not a GapComposer.
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(parametersChanged, forceFlag)) {
                    // The row fills the full width with 12 dp horizontal and 10 dp vertical
                    // padding.
                    val rowModifier = OffsetKt.padding_VpY3zN4(
                        SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 12.0f, 10.0f
                    )
                    val vertical = Alignment.Companion.CenterVertically
                    // The row children are spaced 10 dp apart and centered vertically.
                    val rowPolicy = RowKt.rowMeasurePolicy(
                        Arrangement.SpacedAligned(10.0f, true, `ZslControlImpl$$ExternalSyntheticLambda0`(10)),
                        vertical, gapComposer, 54
                    )
                    // The key hash, the locals and the materialized modifier are read before
                    // startReusableNode. The Updater calls that follow apply them to the node that
                    // has just been started.
                    val rowKeyHash = gapComposer.compositeKeyHashCode.hashCode()
                    val rowLocals = gapComposer.currentCompositionLocalScope()
                    val materializedRowModifier = ZIndexModifierKt.materializeModifier(gapComposer, rowModifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    gapComposer.startReusableNode()
                    // A new node is created when inserting for the first time. On recomposition
                    // the existing node is reused.
                    if (gapComposer.inserting) {
                        gapComposer.createNode(constructor)
                    } else {
                        gapComposer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    Updater.set_impl(gapComposer, rowPolicy, setMeasurePolicy)
                    val setResolvedLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(gapComposer, rowLocals, setResolvedLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    Updater.set_impl(gapComposer, rowKeyHash, setCompositeKeyHash)
                    val applyOnDeactivated = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    // The row node is complete once its measure policy, locals, key hash and
                    // modifier have been set, in that order.
                    Updater.reconcile_impl(gapComposer, applyOnDeactivated)
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(gapComposer, materializedRowModifier, setModifier)
                    // Draws a label badge: an 8 dp rounded Surface in the surface color, with a 1
                    // dp border in the outline color at 0.24 alpha. Its content is a remembered
                    // composable lambda built from label.
                    SurfaceKt.Surface_T9BRK9s(
                        null, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(8.0f),
                        MaterialTheme.getColorScheme(gapComposer).surface, 0L, 0.0f, 0.0f,
                        ImageKt.BorderStroke_cXLIe8U(
                            1.0f,
                            Color.`copy_wmQWz5c$default`(
                                MaterialTheme.getColorScheme(gapComposer).outline, 0.24f, 0.0f, 0.0f, 0.0f, 14
                            )
                        ),
                        Expect_jvmKt.rememberComposableLambda(
                            90511805, `SheetDefaultsKt$$ExternalSyntheticLambda7`(label, 18), gapComposer
                        ),
                        gapComposer, 12582912, 57
                    )
                    // With weight 1 and fill set to true, the text column takes the row width left
                    // over after the badge and the indicator.
                    val weightElement = LayoutWeightElement(1.0f, true)
                    // The column children are stacked 2 dp apart and start-aligned.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.SpacedAligned(2.0f, true, `ZslControlImpl$$ExternalSyntheticLambda0`(10)),
                        Alignment.Companion.Start, gapComposer, 6
                    )
                    val columnKeyHash = gapComposer.compositeKeyHashCode.hashCode()
                    val columnLocals = gapComposer.currentCompositionLocalScope()
                    val materializedColumnModifier = ZIndexModifierKt.materializeModifier(gapComposer, weightElement)
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(constructor)
                    } else {
                        gapComposer.useNode()
                    }
                    Updater.set_impl(gapComposer, columnPolicy, setMeasurePolicy)
                    Updater.set_impl(gapComposer, columnLocals, setResolvedLocals)
                    // Called with the same key-hash setter and deactivation assertion that the row
                    // used directly.
                    `TextFieldImplKt$$ExternalSyntheticOutline0`.m(
                        columnKeyHash, gapComposer, setCompositeKeyHash, gapComposer, applyOnDeactivated
                    )
                    Updater.set_impl(gapComposer, materializedColumnModifier, setModifier)
                    // An empty title emits only an empty replace group. Because each branch has
                    // its own key, switching between empty and non-empty text replaces the group
                    // instead of reusing it.
                    if (title.length > 0) {
                        gapComposer.startReplaceGroup(-966806531)
                        // The title uses bodyLarge, SemiBold weight and the onSurface color.
                        val bodyLarge = MaterialTheme.getTypography(gapComposer).bodyLarge
                        val weight = FontWeight.SemiBold
                        TextKt.Text_Nvy7gAk(
                            title, null, MaterialTheme.getColorScheme(gapComposer).onSurface, 0L, null,
                            weight, null, 0L, null, null, 0L, 2, false, 1, 0, bodyLarge, gapComposer, 1572864,
                            24960, 110522
                        )
                        gapComposer.end(false)
                    } else {
                        gapComposer.startReplaceGroup(-966447520)
                        gapComposer.end(false)
                    }
                    // The subtitle follows the same empty-string rule as the title, with its own
                    // pair of group keys.
                    if (subtitle.length > 0) {
                        gapComposer.startReplaceGroup(-966369772)
                        // The subtitle uses bodyMedium, Medium weight and onSurfaceVariant, which
                        // sets it apart from the title.
                        val bodyMedium = MaterialTheme.getTypography(gapComposer).bodyMedium
                        val weight = FontWeight.Medium
                        TextKt.Text_Nvy7gAk(
                            subtitle, null, MaterialTheme.getColorScheme(gapComposer).onSurfaceVariant, 0L,
                            null, weight, null, 0L, null, null, 0L, 2, false, 1, 0, bodyMedium, gapComposer,
                            1572864, 24960, 110522
                        )
                        gapComposer.end(false)
                    } else {
                        gapComposer.startReplaceGroup(-966002112)
                        gapComposer.end(false)
                    }
                    // The caption follows the same empty-string rule and is drawn last in the
                    // column.
                    if (caption.length > 0) {
                        gapComposer.startReplaceGroup(-965922442)
                        // The caption uses bodySmall with onSurfaceVariant at 0.88 alpha and no
                        // weight override.
                        val bodySmall = MaterialTheme.getTypography(gapComposer).bodySmall
                        TextKt.Text_Nvy7gAk(
                            caption, null,
                            Color.`copy_wmQWz5c$default`(
                                MaterialTheme.getColorScheme(gapComposer).onSurfaceVariant,
                                0.88f, 0.0f, 0.0f, 0.0f, 14
                            ), 0L, null, null, null, 0L, null, null, 0L, 2, false, 1,
                            0, bodySmall, gapComposer, 0, 24960, 110586
                        )
                        gapComposer.end(false)
                    } else {
                        gapComposer.startReplaceGroup(-965587456)
                        gapComposer.end(false)
                    }
                    // Closes the column node. The indicator below is therefore emitted as the
                    // row's last child, after the column.
                    gapComposer.end(true)
                    // The indicator gets the stored selection state and color, so it sits at the
                    // row's trailing end.
                    TrackSelectionDialogsKt.SelectionIndicator_RPmYEkk(flag, longValue, gapComposer, 0)
                    // Closes the row node opened before the Surface.
                    gapComposer.end(true)
                } else {
                    // When skipping, the output from the previous composition is kept unchanged.
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
