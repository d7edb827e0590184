/*
 * Two-argument composable body that captures PaddingValues and picks its variant by an int id. Ids
 * 0 and 2, the default, lay out a LazyColumn padded by the captured values, using a list builder
 * remembered in the composer. Id 1 places ProvidePreferenceLocals around a new id-2 instance.
 * Lambda1 id 24 uses id 0, while Lambda1 id 1 reaches id 2 through ProvideViewModels and id 1.
 */
package remix.myplayer.ui.screen.setting;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.core.view.ViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import me.zhanghai.compose.preference.Icons;

import remix.myplayer.util.ext.ExtKt$$ExternalSyntheticLambda1;

// Settings list content padded by the scaffold insets, selected by the class id.
public final class ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda24 implements Function2 {
    public final int $r8$classId;
    /**
     * The PaddingValues passed to the constructor. Ids 0 and 2 apply it through OffsetKt.padding,
     * and id 1 forwards it unchanged to the nested instance.
     */
    public final PaddingValues f$0;

    public ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda24(PaddingValues paddingValues, int i) {
        this.$r8$classId = i;
        this.f$0 = paddingValues;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Sentinel compared by identity with rememberedValue(). On first composition the slot
        // holds this value, so the list builder is created only once.
        NeverEqualPolicy empty = Composer$Companion.Empty;
        Modifier$Companion modifierCompanion = Modifier$Companion.$$INSTANCE;
        PaddingValues paddingValues = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                {
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    // Mask 3 covers bits 0 and 1, and only pattern 2 may skip. For example,
                    // changed 2 gives false, while 0 or 3 give true.
                    boolean mustRun = (changed & 3) != 2;
                    if (composer.shouldExecute(mustRun, changed & 1)) {
                        Modifier padding = OffsetKt.padding(modifierCompanion, paddingValues);
                        // Keep the list content builder across recompositions
                        Object rememberedValue = composer.rememberedValue();
                        if (rememberedValue == empty) {
                            // The builder takes only the int 15 and does not capture the padding.
                            // The insets reach the list through the modifier, so the cached
                            // builder stays valid when they change.
                            rememberedValue = new ExtKt$$ExternalSyntheticLambda1(15);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        ViewKt.LazyColumn(padding, null, null, null, null, null, false, null, (Function1) rememberedValue, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean mustRun = (changed & 3) != 2;
                    if (composer.shouldExecute(mustRun, changed & 1)) {
                        // Wraps a new id-2 instance with rememberComposableLambda under key
                        // 1116551788, so the padded list composes inside ProvidePreferenceLocals.
                        Icons.ProvidePreferenceLocals(null, null, Expect_jvmKt.rememberComposableLambda(1116551788, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda24(paddingValues, 2), composer), composer, 384, 3);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean mustRun = (changed & 3) != 2;
                    if (composer.shouldExecute(mustRun, changed & 1)) {
                        Modifier padding = OffsetKt.padding(modifierCompanion, paddingValues);
                        Object rememberedValue = composer.rememberedValue();
                        if (rememberedValue == empty) {
                            // Same one-time caching as id 0, but with builder id 14, so the two
                            // lists are given different builders.
                            rememberedValue = new ExtKt$$ExternalSyntheticLambda1(14);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        ViewKt.LazyColumn(padding, null, null, null, null, null, false, null, (Function1) rememberedValue, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
