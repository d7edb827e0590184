package com.welsavo.app.ui.screens.dashboard.search;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme$Values;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.SheetDefaultsKt$$ExternalSyntheticLambda7;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.BiasAlignment$Horizontal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.ZIndexModifierKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.LayoutNode$Companion$Constructor$1;
import androidx.compose.ui.text.style.TextAlign;
import androidx.sqlite.SQLite;
import androidx.tracing.Trace;

import kotlin.math.MathKt;

import live.alist.mpv.R;

public abstract class SearchComponentsKt {
    /**
     * Centered placeholder for an empty result: a 64 dp search icon, a 16 dp gap and 16 sp text,
     * inside a full-width column padded by 32 dp. A null message shows the default empty-search
     * string resource.
     */
    public static final void EmptySearchState(String message, Composer composer, int changed) {
        String text = message;
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.startRestartGroup(-1747444525);
        // 4 marks message as changed and 2 as unchanged, merged with the caller's bits. The body
        // runs when the low two bits differ from 2, meaning the message may have changed, and is
        // skipped otherwise.
        int dirty = (gapComposer.changed(message) ? 4 : 2) | changed;
        if (gapComposer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // Both branches open a replace group with its own key. This keeps the group structure
            // consistent when message switches between null and non-null across recompositions.
            if (message == null) {
                // No message given: fall back to the default empty-search text
                gapComposer.startReplaceGroup(38027136);
                text = MathKt.stringResource(gapComposer, R.string.search_empty_default);
                gapComposer.end(false);
            } else {
                gapComposer.startReplaceGroup(38026795);
                gapComposer.end(false);
            }
            Modifier$Companion companion = Modifier$Companion.$$INSTANCE;
            Modifier padding = OffsetKt.padding_3ABfNKs(SizeKt.fillMaxWidth(companion, 1.0f), 32.0f);
            BiasAlignment$Horizontal horizontal = Alignment$Companion.CenterHorizontally;
            ColumnMeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, horizontal, gapComposer, 48);
            int compositeKeyHash = Long.hashCode(gapComposer.compositeKeyHashCode);
            PersistentCompositionLocalHashMap currentCompositionLocalScope = gapComposer.currentCompositionLocalScope();
            Modifier materialized = ZIndexModifierKt.materializeModifier(gapComposer, padding);
            LayoutNode$Companion$Constructor$1 constructor = ComposeUiNode$Companion.Constructor;
            gapComposer.startReusableNode();
            // Creates the layout node on first composition and reuses the existing node
            // afterwards.
            if (gapComposer.inserting) {
                gapComposer.createNode(constructor);
            } else {
                gapComposer.useNode();
            }
            // The column's measure policy, composition locals, key hash and modifier are set on
            // the node before the icon and text are emitted into it.
            Updater.set_impl(gapComposer, measurePolicy, ComposeUiNode$Companion.SetMeasurePolicy);
            Updater.set_impl(gapComposer, currentCompositionLocalScope, ComposeUiNode$Companion.SetResolvedCompositionLocals);
            Updater.set_impl(gapComposer, compositeKeyHash, ComposeUiNode$Companion.SetCompositeKeyHash);
            Updater.reconcile_impl(gapComposer, ComposeUiNode$Companion.ApplyOnDeactivatedNodeAssertion);
            Updater.set_impl(gapComposer, materialized, ComposeUiNode$Companion.SetModifier);
            ImageVector search = SQLite.getSearch();
            StaticProvidableCompositionLocal localMaterialTheme = MaterialThemeKt._localMaterialTheme;
            long onSurfaceVariant = ((MaterialTheme$Values) gapComposer.consume(localMaterialTheme)).colorScheme.onSurfaceVariant;
            IconKt.Icon_ww6aTOc_2(search, null, SizeKt.size_3ABfNKs(companion, 64.0f), onSurfaceVariant, gapComposer, 432, 0);
            OffsetKt.Spacer(gapComposer, SizeKt.height_3ABfNKs(companion, 16.0f));
            TextKt.Text_Nvy7gAk(text, null, ((MaterialTheme$Values) gapComposer.consume(localMaterialTheme)).colorScheme.onSurfaceVariant, Trace.getSp(16), null, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, gapComposer, 24576, 0, 261098);
            gapComposer.end(true);
        } else {
            gapComposer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = gapComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures the original message, not the resolved text. A
            // recomposition with a null message therefore looks up the default string again
            // instead of reusing an old value.
            endRestartGroup.block = new SheetDefaultsKt$$ExternalSyntheticLambda7(message, changed, 4);
        }
    }
}
