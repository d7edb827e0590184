/*
 * Draws a centered icon that fills its box, and classId picks which one: a 24-size play arrow
 * tinted onSecondaryContainer, or a 14-size check tinted onTertiary. Each branch may skip
 * recomposition based on the change bits. Otherwise it opens a reusable layout node, writes the
 * node's measure policy, locals, key hash and modifier, emits the icon inside it and closes the
 * node. The branches differ only in icon, size, tint and description.
 */
package com.welsavo.app.ui.screens.detail;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.ZIndexModifierKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.LayoutNode$Companion$Constructor$1;
import androidx.core.util.Preconditions;

import io.ktor.util.TextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewComponentsKt$$ExternalSyntheticLambda2 implements Function2 {
    /**
     * 0 selects the play icon; any other value selects the check icon.
     */
    public final int classId;
    /**
     * Supplies only the tint color; nothing else is read from it.
     */
    public final ColorScheme scheme;

    public PreviewComponentsKt$$ExternalSyntheticLambda2(ColorScheme colorScheme, int classId) {
        this.classId = classId;
        this.scheme = colorScheme;
    }

    // 0 draws a centered play icon, anything else a centered "watched" check icon
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        Unit unit;
        switch (this.classId) {
            case 0:
                composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                boolean shouldRun = true;
                // Only when the low two bits equal 2 is no change signalled. For example,
                // changed=2 gives shouldRun false with bit 0 equal to 0, while changed=3 gives
                // shouldRun true with bit 0 equal to 1.
                if ((intValue & 3) == 2) {
                    shouldRun = false;
                }
                GapComposer gapComposer = (GapComposer) composer;
                // When the composer chooses to skip, skipToGroupEnd keeps what was emitted before
                // and no node is built.
                if (!gapComposer.shouldExecute(shouldRun, intValue & 1)) {
                    gapComposer.skipToGroupEnd();
                    unit = Unit.INSTANCE;
                    return unit;
                }
                Modifier$Companion companion = Modifier$Companion.$$INSTANCE;
                BiasAlignment alignment = Alignment$Companion.Center;
                Modifier fillMaxSize = SizeKt.fillMaxSize(companion, 1.0f);
                // Centers children; the false argument leaves the minimum constraints
                // unpropagated.
                MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
                // Key hash, locals and modifier are gathered before the node opens, since the
                // setters below write them onto it.
                int contentHash = Long.hashCode(gapComposer.compositeKeyHashCode);
                PersistentCompositionLocalHashMap remember = gapComposer.currentCompositionLocalScope();
                Modifier modifier = ZIndexModifierKt.materializeModifier(gapComposer, fillMaxSize);
                ComposeUiNode.Companion_2.getClass();
                LayoutNode$Companion$Constructor$1 factory = ComposeUiNode$Companion.Constructor;
                // A new layout node is created from the factory only while inserting; otherwise
                // the existing node is reused.
                gapComposer.startReusableNode();
                if (gapComposer.inserting) {
                    gapComposer.createNode(factory);
                } else {
                    gapComposer.useNode();
                }
                // These writes target the node just opened, so they must come after createNode or
                // useNode and before end.
                Updater.set_impl(gapComposer, policy, ComposeUiNode$Companion.SetMeasurePolicy);
                Updater.set_impl(gapComposer, remember, ComposeUiNode$Companion.SetResolvedCompositionLocals);
                Updater.set_impl(gapComposer, contentHash, ComposeUiNode$Companion.SetCompositeKeyHash);
                Updater.reconcile_impl(gapComposer, ComposeUiNode$Companion.ApplyOnDeactivatedNodeAssertion);
                Updater.set_impl(gapComposer, modifier, ComposeUiNode$Companion.SetModifier);
                long iconTint = this.scheme.onSecondaryContainer;
                // The play arrow is drawn at size 24 with description "Play".
                IconKt.Icon_ww6aTOc_2(Preconditions.getPlayArrow(), "Play", SizeKt.size_3ABfNKs(companion, 24.0f), iconTint, gapComposer, 432, 0);
                // Closes the node opened by startReusableNode; the two calls must pair.
                gapComposer.end(true);
                unit = Unit.INSTANCE;
                break;
            default:
                composer = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                boolean shouldRun2 = true;
                // Same skip rule as the play branch: low bits equal to 2 allow skipping.
                if ((intValue2 & 3) == 2) {
                    shouldRun2 = false;
                }
                GapComposer gapComposer2 = (GapComposer) composer;
                if (!gapComposer2.shouldExecute(shouldRun2, intValue2 & 1)) {
                    gapComposer2.skipToGroupEnd();
                    unit = Unit.INSTANCE;
                    return unit;
                }
                Modifier$Companion companion2 = Modifier$Companion.$$INSTANCE;
                BiasAlignment alignment2 = Alignment$Companion.Center;
                Modifier fillMaxSize2 = SizeKt.fillMaxSize(companion2, 1.0f);
                MeasurePolicy policy2 = BoxKt.maybeCachedBoxMeasurePolicy(alignment2, false);
                int contentHash2 = Long.hashCode(gapComposer2.compositeKeyHashCode);
                PersistentCompositionLocalHashMap remember2 = gapComposer2.currentCompositionLocalScope();
                Modifier modifier2 = ZIndexModifierKt.materializeModifier(gapComposer2, fillMaxSize2);
                ComposeUiNode.Companion_2.getClass();
                LayoutNode$Companion$Constructor$1 factory2 = ComposeUiNode$Companion.Constructor;
                gapComposer2.startReusableNode();
                // Same create-or-reuse step as above, for the check icon's box.
                if (gapComposer2.inserting) {
                    gapComposer2.createNode(factory2);
                } else {
                    gapComposer2.useNode();
                }
                Updater.set_impl(gapComposer2, policy2, ComposeUiNode$Companion.SetMeasurePolicy);
                Updater.set_impl(gapComposer2, remember2, ComposeUiNode$Companion.SetResolvedCompositionLocals);
                Updater.set_impl(gapComposer2, contentHash2, ComposeUiNode$Companion.SetCompositeKeyHash);
                Updater.reconcile_impl(gapComposer2, ComposeUiNode$Companion.ApplyOnDeactivatedNodeAssertion);
                Updater.set_impl(gapComposer2, modifier2, ComposeUiNode$Companion.SetModifier);
                ImageVector check = TextKt.getCheck();
                long iconTint2 = this.scheme.onTertiary;
                // The check is drawn smaller, at size 14, with description "Watched".
                IconKt.Icon_ww6aTOc_2(check, "Watched", SizeKt.size_3ABfNKs(companion2, 14.0f), iconTint2, gapComposer2, 432, 0);
                // Closes this branch's node, pairing with startReusableNode.
                gapComposer2.end(true);
                unit = Unit.INSTANCE;
                break;
        }
        // Both branches return Unit; a skipped composition returns early.
        return unit;
    }
}
