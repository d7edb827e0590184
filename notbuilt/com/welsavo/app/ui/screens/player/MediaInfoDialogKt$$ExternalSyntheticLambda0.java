/*
 * One Function2 class serves four composable call sites, chosen by the classId each constructor
 * sets: a media info card, a cast action button, a cast seek bar and a suggestions card. Each
 * constructor stores a float, a flag, a callback and one target object. invoke(composer, changed)
 * casts them back by classId and forwards them to the matching composable. The int passed to the
 * last three constructors is not stored; those branches pass fixed flags instead.
 */
package com.welsavo.app.ui.screens.player;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.SearchBarKt$$ExternalSyntheticLambda4;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.graphics.BrushKt;

import com.welsavo.app.ui.components.common.CastActionButtonKt;
import com.welsavo.app.ui.screens.cast.CastPlaybackSupportKt;
import com.welsavo.app.ui.screens.dashboard.search.SuggestionsKt;
import com.welsavo.data.model.BaseItemDto;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MediaInfoDialogKt$$ExternalSyntheticLambda0 implements Function2 {
    public final int classId;
    public final float floatArg;
    public final boolean flag;
    public final Function callback;
    public final Object target;

    /**
     * classId 0 (info card): target is the MediaMetadataInfo shown, and callback takes no
     * arguments.
     */
    public MediaInfoDialogKt$$ExternalSyntheticLambda0(float floatArg, boolean flag, Function0 callback, MediaMetadataInfo info) {
        classId = 0;
        this.floatArg = floatArg;
        this.flag = flag;
        this.callback = callback;
        target = info;
    }

    /**
     * classId 2 (seek bar): callback is a one-argument Function1, unlike the other cases.
     */
    public MediaInfoDialogKt$$ExternalSyntheticLambda0(float floatArg, boolean flag, Function1 callback, Modifier modifier, int changed) {
        classId = 2;
        this.floatArg = floatArg;
        this.flag = flag;
        this.callback = callback;
        target = modifier;
    }

    /**
     * classId 1 (cast button): target is the modifier passed on unchanged.
     */
    public MediaInfoDialogKt$$ExternalSyntheticLambda0(Modifier modifier, boolean flag, Function0 callback, float floatArg, int changed) {
        classId = 1;
        target = modifier;
        this.flag = flag;
        this.callback = callback;
        this.floatArg = floatArg;
    }

    /**
     * classId 3 (suggestions): target is the BaseItemDto item.
     */
    public MediaInfoDialogKt$$ExternalSyntheticLambda0(BaseItemDto item, boolean flag, float floatArg, Function0 callback, int changed) {
        classId = 3;
        target = item;
        this.flag = flag;
        this.floatArg = floatArg;
        this.callback = callback;
    }

    /**
     * Takes a composer and a boxed int of changed flags; every branch returns Unit.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        // Any classId other than 0, 1 or 2 takes the suggestions branch, so target must then be a
        // BaseItemDto or the cast fails with ClassCastException.
        switch (classId) {
            case 0: {
                // Media info card: floatArg is the card width, flag selects the smaller max height
                Function0 onDismiss = (Function0) callback;
                MediaMetadataInfo info = (MediaMetadataInfo) target;
                int changed = (Integer) changedArg;
                // Low two bits equal to 2 mark the body as skippable: changed=2 gives false, while
                // 0 or 3 gives true.
                boolean shouldRun = (changed & 3) != 2;
                GapComposer composer = (GapComposer) composerArg;
                if (composer.shouldExecute(shouldRun, changed & 1)) {
                    // Only the max height is given, 170 when flag is set, otherwise 190; the min
                    // keeps its default.
                    CardKt.Card(SizeKt.heightIn_VpY3zN4$default(SizeKt.width_3ABfNKs(Modifier$Companion.$$INSTANCE,
                            floatArg), 0.0F, flag ? 170.0F : 190.0F, 1),
                            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(16.0F),
                            CardKt.cardColors_ro_MJ88(BrushKt.Color(2568362271L), 0L, 0L, 0L, composer, 6, 14),
                            CardKt.cardElevation_aqJV_2Y(0.0F, 0.0F, 0.0F, 62), null,
                            Expect_jvmKt.rememberComposableLambda(-396719414,
                                    new SearchBarKt$$ExternalSyntheticLambda4(onDismiss, info, 14), composer),
                            composer, 196608, 16);
                } else {
                    // When execution is declined, the group is skipped and the previously composed
                    // card stays.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Modifier modifier = (Modifier) target;
                Function0 onClick = (Function0) callback;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                CastActionButtonKt.CastActionButton__jt2gSs(modifier, flag, onClick, floatArg, composer,
                        Updater.updateChangedFlags(3073));
                return unit;
            }
            case 2: {
                Function1 onSeek = (Function1) callback;
                Modifier modifier = (Modifier) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Arguments go to CastSeekBar in its own order, with floatArg first.
                CastPlaybackSupportKt.CastSeekBar(floatArg, flag, onSeek, modifier, composer,
                        Updater.updateChangedFlags(3073));
                return unit;
            }
            default: {
                BaseItemDto item = (BaseItemDto) target;
                Function0 onClick = (Function0) callback;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Unlike the cast branches, this passes 1 to updateChangedFlags.
                SuggestionsKt.SuggestionsCard(item, flag, floatArg, onClick, composer,
                        Updater.updateChangedFlags(1));
                return unit;
            }
        }
    }
}
