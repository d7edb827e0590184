/*
 * Builds the full-screen layer of a track-selection dialog. It first asks for the system bars to
 * be hidden, then emits a screen-filling Box with a dimmed black scrim that dismisses on tap, and
 * puts a centered BoxWithConstraints inside it. The Box node is emitted by hand through the
 * composer, so node creation, the property setters and the closing end call must run as one
 * sequence. All captured dialog arguments pass unchanged to BoxWithConstraintsLambda, which sizes
 * the panel.
 */
package com.welsavo.app.ui.screens.player

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.BrushKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.ComposeUiNode

class HideSystemBarsBoxLambda(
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
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = p2 as Int
        // Only the low two bits are checked: the value 2 allows skipping, and forceFlag passes bit
        // 0 on to shouldExecute.
        val shouldRender = (changed and 3) != 2
        val forceFlag = changed and 1
        val gapComposer = composer as GapComposer
        if (gapComposer.shouldExecute(shouldRender, forceFlag)) {
            // Runs before the layout is emitted, on every pass that executes, with changed flags
            // 0.
            TrackSelectionDialogsKt.HideSystemBarsForDialogWindow(gapComposer, 0)
            // Dimmed full-screen scrim; tapping it dismisses the dialog.
            val scrim = ImageKt.background_bw27NRU(
                SizeKt.fillMaxSize(Modifier.Companion, 1.0f),
                Color.`copy_wmQWz5c$default`(Color.Black, 0.64f, 0.0f, 0.0f, 0.0f, 14),
                BrushKt.RectangleShape,
            )
            val onDismiss = `$onDismiss`
            // The same onDismiss instance is later handed to the panel, so the scrim and the panel
            // share one dismiss action.
            val modifier = ImageKt.`clickable_oSLSa3U$default`(scrim, false, null, null, null, onDismiss, 15)
            // Center alignment places the BoxWithConstraints in the middle of the screen-filling
            // scrim.
            val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false)
            val compositeKeyHash = java.lang.Long.hashCode(gapComposer.compositeKeyHashCode)
            val localMap = gapComposer.currentCompositionLocalScope()
            val materializedModifier = ZIndexModifierKt.materializeModifier(gapComposer, modifier)
            val nodeConstructor = ComposeUiNode.Companion.Constructor
            // startReusableNode opens a node group that gapComposer.end(true) below must close. A
            // fresh node is created only while inserting; otherwise the existing node is reused.
            gapComposer.startReusableNode()
            if (gapComposer.inserting) {
                gapComposer.createNode(nodeConstructor)
            } else {
                gapComposer.useNode()
            }
            // The measure policy, composition locals, key hash and modifier are written to the
            // node before its child is composed, so the child lays out inside this Box.
            Updater.set_impl(gapComposer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
            Updater.set_impl(gapComposer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            Updater.set_impl(gapComposer, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
            Updater.reconcile_impl(gapComposer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
            Updater.set_impl(gapComposer, materializedModifier, ComposeUiNode.Companion.SetModifier)
            OffsetKt.BoxWithConstraints(
                null,
                null,
                Expect_jvmKt.rememberComposableLambda(
                    1225340172,
                    BoxWithConstraintsLambda(
                        `$accentColor`,
                        `$icon`,
                        `$selectedKey`,
                        `$title`,
                        `$subtitle`,
                        `$supportingText`,
                        `$items`,
                        onDismiss,
                        `$itemKey`,
                        `$onSelect`,
                        `$onAction`,
                        `$content`,
                    ),
                    gapComposer,
                ),
                gapComposer,
                3072,
                7,
            )
            // Closes the node opened by startReusableNode. Dropping or moving this call would
            // leave the composer's groups unbalanced.
            gapComposer.end(true)
        } else {
            gapComposer.skipToGroupEnd()
        }
        return Unit
    }
}
