/*
 * Lays out the track-selection panel inside a BoxWithConstraints and sizes it from the space the
 * box offers. The box's scope decides landscape or portrait, and that choice picks the width
 * fraction, the width cap and the content height cap. The panel is a themed, rounded Surface that
 * absorbs taps. Its inner content goes to TrackSelectionPanelLambda, along with the derived height
 * cap and all captured arguments.
 */
package com.welsavo.app.ui.screens.player

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.`TextFieldImplKt$$ExternalSyntheticOutline0`
import androidx.compose.material.`TextKt$$ExternalSyntheticLambda0`
import androidx.compose.material3.`MaterialTheme$Values`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

class BoxWithConstraintsLambda(
    val `$accentColor`: Long,
    val `$icon`: ImageVector,
    val `$selectedKey`: Any?,
    val `$title`: String,
    val `$subtitle`: String,
    val `$supportingText`: String,
    val `$items`: List<Any?>,
    val `$onDismiss`: Function0<Any?>,
    val `$itemKey`: Function1<Any?, Any?>,
    val `$onSelect`: Function1<Any?, Any?>,
    val `$onAction`: Function1<Any?, Any?>,
    val `$content`: Function2<Any?, Any?, Any?>,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as BoxWithConstraintsScope
        val composer = p2 as Composer
        var changed = p3 as Int
        // When the caller leaves the scope bits (mask 6) unset, the composer is asked whether the
        // scope changed. It then ORs in 4 if the scope changed and 2 if it is the same.
        if ((changed and 6) == 0) {
            changed = changed or if ((composer as GapComposer).changed(scope)) 4 else 2
        }
        // The body can be skipped only when bits 0, 1 and 4 together equal 18, that is, the scope
        // is unchanged, bit 4 is set and bit 0 is clear. forceFlag carries bit 0 to shouldExecute.
        val shouldRender = (changed and 0x13) != 18
        val forceFlag = changed and 1
        val gapComposer = composer as GapComposer
        if (gapComposer.shouldExecute(shouldRender, forceFlag)) {
            val constraintsScope = scope as BoxWithConstraintsScopeImpl
            // Landscape means the max width is strictly greater than the max height. For example,
            // an 800dp by 400dp box gives 0.68, 380 and 220, while a square box counts as portrait
            // and gets 0.84, 460 and 300.
            val isLandscape = Dp.compareTo_0680j_4(
                constraintsScope.getMaxWidth_D9Ej5fM(),
                constraintsScope.getMaxHeight_D9Ej5fM(),
            ) > 0
            val widthFraction = if (isLandscape) 0.68f else 0.84f
            val maxWidth = if (isLandscape) 380.0f else 460.0f
            val maxContentHeight = if (isLandscape) 220.0f else 300.0f
            // The panel takes widthFraction of the available width, capped at maxWidth dp. For
            // example, a portrait box 600dp wide gives 0.84 × 600 = 504dp, which is capped to
            // 460dp.
            val modifier = SizeKt.`widthIn_VpY3zN4$default`(
                SizeKt.fillMaxWidth(Modifier.Companion, widthFraction),
                0.0f,
                maxWidth,
                1,
            )
            // Remembered slots are read by position, so these two rememberedValue reads must keep
            // their order in every composition. Empty marks the first composition.
            val rememberedSource = gapComposer.rememberedValue()
            val empty = Composer.Companion.Empty
            val interactionSource = (
                if (rememberedSource == empty) {
                    `TextFieldImplKt$$ExternalSyntheticOutline0`.m(gapComposer)
                } else {
                    rememberedSource
                }
                ) as MutableInteractionSource
            // The click handler is built once and stored, so later compositions pass clickable the
            // same instance.
            var consumeClick = gapComposer.rememberedValue()
            if (consumeClick == empty) {
                consumeClick = `TextKt$$ExternalSyntheticLambda0`(2)
                gapComposer.updateRememberedValue(consumeClick)
            }
            // Swallows taps on the panel so they don't reach the dismissing scrim behind it.
            val panelModifier = ImageKt.`clickable_O2vRcR0$default`(
                modifier,
                interactionSource,
                null,
                false,
                null,
                consumeClick as Function0<*>,
                28,
            )
            val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(24.0f)
            // The panel color follows the current MaterialTheme surface color. The 1dp border is
            // the accent color at 25% alpha.
            val surface = (gapComposer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.surface
            val accentColor = `$accentColor`
            // The Surface content is TrackSelectionPanelLambda. It also receives maxContentHeight,
            // the only orientation-derived value passed inward.
            SurfaceKt.Surface_T9BRK9s(
                panelModifier,
                shape,
                surface,
                0L,
                12.0f,
                22.0f,
                ImageKt.BorderStroke_cXLIe8U(
                    1.0f,
                    Color.`copy_wmQWz5c$default`(accentColor, 0.25f, 0.0f, 0.0f, 0.0f, 14),
                ),
                Expect_jvmKt.rememberComposableLambda(
                    1992543655,
                    TrackSelectionPanelLambda(
                        `$title`,
                        `$subtitle`,
                        `$supportingText`,
                        `$icon`,
                        accentColor,
                        `$items`,
                        `$onDismiss`,
                        maxContentHeight,
                        `$itemKey`,
                        `$onSelect`,
                        `$content`,
                        `$selectedKey`,
                        `$onAction`,
                    ),
                    gapComposer,
                ),
                gapComposer,
                12804096,
                8,
            )
        } else {
            // When shouldExecute declines, the group's earlier output is kept as it was.
            gapComposer.skipToGroupEnd()
        }
        return Unit
    }
}
