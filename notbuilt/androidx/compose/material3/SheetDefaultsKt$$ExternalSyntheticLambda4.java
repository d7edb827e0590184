/*
 * Supplies three-argument composable bodies that each take a receiver scope, the Composer and a
 * changed bitmask, and all share one captured string f$0. Depending on `$r8$classId`, the string
 * becomes the content of a plain tooltip or an error-coloured small caption. It can also fill a
 * titled card that passes it to a rounded surface's content, or be forwarded to screen and sheet
 * helpers such as CrashActivity.textItem or DanmakuSheetKt.danmakuColumnContent. The single
 * constructor takes the id from the caller, so the id alone decides which receiver type invoke
 * casts to.
 */
package androidx.compose.material3;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.ZIndexModifierKt;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.LayoutNode$Companion$Constructor$1;
import androidx.compose.ui.text.font.FontWeight;
import androidx.tracing.Trace;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.math.MathKt;

import live.alist.mpv.R;
import live.alist.mpv.presentation.crash.CrashActivity;
import live.alist.mpv.ui.mediainfo.MediaInfoActivity;
import live.alist.mpv.ui.player.controls.components.sheets.AmbientSheetKt;
import live.alist.mpv.ui.player.controls.components.sheets.DanmakuSheetKt;
import live.alist.mpv.ui.player.controls.components.sheets.OpenSubtitlesDownloadSheetKt;
import live.alist.mpv.ui.player.controls.components.sheets.SubtitleDownloadSheetKt;
import live.alist.mpv.ui.player.controls.components.sheets.XunleiSubtitleDownloadSheetKt;

public final class SheetDefaultsKt$$ExternalSyntheticLambda4 implements Function3 {
    public final int $r8$classId;
    public final String f$0;

    /**
     * Ids 0 to 9 have their own cases; any other id falls through to the default branch.
     */
    public SheetDefaultsKt$$ExternalSyntheticLambda4(String text, int classId) {
        $r8$classId = classId;
        f$0 = text;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int classId = $r8$classId;
        // z stays true and feeds only the tooltip branch's run decision.
        boolean z = true;
        Unit unit = Unit.INSTANCE;
        String text = f$0;
        switch (classId) {
            case 0:
                {
                    TooltipScope scope = (TooltipScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // When the bits under mask 6 are clear, the composer is asked whether the
                    // scope differs, using changedInstance if the 8 bit is set and changed
                    // otherwise; a difference ORs in 4, an equal scope 2.
                    if ((changed & 6) == 0) {
                        changed |= ((changed & 8) == 0 ? ((GapComposer) composer).changed(scope)
                                : ((GapComposer) composer).changedInstance(scope)) ? 4 : 2;
                    }
                    // Example: changed 18 gives (18 & 0x13) == 18, so shouldExecute gets false
                    // with no force bit; changed 20 gives 16, so shouldRun stays true and the
                    // tooltip is emitted.
                    boolean shouldRun = (changed & 0x13) == 18 ? false : z;
                    int forceFlag = changed & 1;
                    GapComposer gapComposer = (GapComposer) composer;
                    if (gapComposer.shouldExecute(shouldRun, forceFlag)) {
                        // The text reaches the tooltip through a remembered composable lambda, so
                        // PlainTooltip itself only sees the scope's change bits from this call.
                        TooltipKt.PlainTooltip_gv3ox5I(scope, null, 0.0F, null, 0L, 0L,
                                Expect_jvmKt.rememberComposableLambda(435848468,
                                new SheetDefaultsKt$$ExternalSyntheticLambda7(text, 0), gapComposer), gapComposer,
                                changed & 0xe | 0x30000000);
                    } else {
                        // Skipping jumps past the whole group, leaving the previously emitted
                        // tooltip in place.
                        gapComposer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    // A null string renders as empty text rather than failing; the colour is the
                    // theme's error colour and the style its bodySmall, both read through the
                    // MaterialTheme composition local.
                    String message = text == null ? "" : text;
                    StaticProvidableCompositionLocal local = MaterialThemeKt._localMaterialTheme;
                    GapComposer gapComposer = (GapComposer) composer;
                    TextKt.Text_Nvy7gAk(message, null,
                            ((MaterialTheme$Values) gapComposer.consume(local)).colorScheme.error, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0,
                            ((MaterialTheme$Values) gapComposer.consume(local)).typography.bodySmall, composer, 0, 0,
                            131066);
                    return unit;
                }
            // Same caption as the previous case.
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    String message = text == null ? "" : text;
                    StaticProvidableCompositionLocal local = MaterialThemeKt._localMaterialTheme;
                    GapComposer gapComposer = (GapComposer) composer;
                    TextKt.Text_Nvy7gAk(message, null,
                            ((MaterialTheme$Values) gapComposer.consume(local)).colorScheme.error, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0,
                            ((MaterialTheme$Values) gapComposer.consume(local)).typography.bodySmall, composer, 0, 0,
                            131066);
                    return unit;
                }
            case 3:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Runs unless (changed & 0x11) equals 16; for example 16 hands shouldExecute
                    // false with no force bit, while 17 or 0 run.
                    boolean shouldRun = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    GapComposer gapComposer = (GapComposer) composer;
                    if (gapComposer.shouldExecute(shouldRun, forceFlag)) {
                        Modifier$Companion companion = Modifier$Companion.$$INSTANCE;
                        Modifier modifier = OffsetKt.padding_VpY3zN4(companion, 14.0F, 16.0F);
                        ColumnMeasurePolicy policy = ColumnKt.columnMeasurePolicy(OffsetKt.Top,
                                Alignment$Companion.Start, gapComposer, 0);
                        // The key hash, current locals and materialized modifier are gathered
                        // before the node starts, since the Updater calls below write them into
                        // it.
                        int hashCode = Long.hashCode(gapComposer.compositeKeyHashCode);
                        PersistentCompositionLocalHashMap map = gapComposer.currentCompositionLocalScope();
                        Modifier materialized = ZIndexModifierKt.materializeModifier(gapComposer, modifier);
                        LayoutNode$Companion$Constructor$1 constructor = ComposeUiNode$Companion.Constructor;
                        gapComposer.startReusableNode();
                        // On first composition a new layout node is created; on recomposition the
                        // existing one is reused.
                        if (gapComposer.inserting) {
                            gapComposer.createNode(constructor);
                        } else {
                            gapComposer.useNode();
                        }
                        // Measure policy, locals, key hash and modifier are set between starting
                        // the node and emitting its children; the title, spacer and surface below
                        // then become the column's children.
                        Updater.set_impl(gapComposer, policy, ComposeUiNode$Companion.SetMeasurePolicy);
                        Updater.set_impl(gapComposer, map, ComposeUiNode$Companion.SetResolvedCompositionLocals);
                        Updater.set_impl(gapComposer, hashCode, ComposeUiNode$Companion.SetCompositeKeyHash);
                        Updater.reconcile_impl(gapComposer, ComposeUiNode$Companion.ApplyOnDeactivatedNodeAssertion);
                        Updater.set_impl(gapComposer, materialized, ComposeUiNode$Companion.SetModifier);
                        // The heading is a fixed string resource in 19 sp bold onSurface, followed
                        // by an 8 dp gap.
                        String title = MathKt.stringResource(gapComposer, R.string.detail_person_about);
                        StaticProvidableCompositionLocal local = MaterialThemeKt._localMaterialTheme;
                        TextKt.Text_Nvy7gAk(title, null,
                                ((MaterialTheme$Values) gapComposer.consume(local)).colorScheme.onSurface,
                                Trace.getSp(19), null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                gapComposer, 1597440, 0, 262058);
                        OffsetKt.Spacer(gapComposer, SizeKt.height_3ABfNKs(companion, 8.0F));
                        long surfaceContainer = ((MaterialTheme$Values) gapComposer.consume(local)).colorScheme.surfaceContainer;
                        // The captured string is handed to the surface content lambda, drawn on a
                        // 14 dp rounded surfaceContainer background.
                        SurfaceKt.Surface_T9BRK9s(null, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(14.0F),
                                surfaceContainer, 0L, 0.0F, 0.0F, null,
                                Expect_jvmKt.rememberComposableLambda(1058163345,
                                new SheetDefaultsKt$$ExternalSyntheticLambda7(text, 11), gapComposer), gapComposer,
                                12582912, 121);
                        // end(true) closes the column node opened by startReusableNode, so the two
                        // pair up on the executing path only.
                        gapComposer.end(true);
                    } else {
                        gapComposer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Cases 4 to 10 forward the string and the cast receiver to helper functions;
            // ambientRowContent takes the RowScope first and the string second, unlike the others.
            case 4:
                return CrashActivity.textItem(text, (LazyItemScope) receiver, (Composer) composerArg,
                        (Integer) changedArg);
            case 5:
                return MediaInfoActivity.infoValueContent(text, (ColumnScope) receiver, (Composer) composerArg,
                        (Integer) changedArg);
            case 6:
                return AmbientSheetKt.ambientRowContent((RowScope) receiver, text, (Composer) composerArg,
                        (Integer) changedArg);
            case 7:
                return DanmakuSheetKt.danmakuColumnContent(text, (ColumnScope) receiver, (Composer) composerArg,
                        (Integer) changedArg);
            case 8:
                return OpenSubtitlesDownloadSheetKt.openSubtitlesColumnContent(text, (ColumnScope) receiver,
                        (Composer) composerArg, (Integer) changedArg);
            case 9:
                return SubtitleDownloadSheetKt.subtitleColumnContent(text, (ColumnScope) receiver,
                        (Composer) composerArg, (Integer) changedArg);
            default:
                return XunleiSubtitleDownloadSheetKt.xunleiColumnContent(text, (ColumnScope) receiver,
                        (Composer) composerArg, (Integer) changedArg);
        }
    }
}
