/*
 * Draws a Material Switch for a preference, using the captured checked and enabled values and
 * padding taken from the current PreferenceTheme. invoke uses the changed flags to decide whether
 * to compose the switch or skip to the end of its group.
 */
package me.zhanghai.compose.preference;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.ui.Modifier$Companion;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchPreferenceKt$$ExternalSyntheticLambda0 implements Function2 {
    public final boolean $checked;
    public final boolean $enabled;

    public SwitchPreferenceKt$$ExternalSyntheticLambda0(boolean checked, boolean enabled) {
        this.$checked = checked;
        this.$enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        boolean shouldRun;
        // shouldRun is false only when the low two bits of changed equal 2. Changed 2 gives false;
        // changed 0, 1 or 3 gives true.
        if ((changed & 3) != 2) {
            shouldRun = true;
        } else {
            shouldRun = false;
        }
        GapComposer gapComposer = (GapComposer) composer;
        if (gapComposer.shouldExecute(shouldRun, changed & 1)) {
            // The theme padding is read from LocalPreferenceTheme on each run and turned into a
            // CopiedPaddingValues through Icons.copy_dBely2E before being applied as a padding
            // modifier.
            CopiedPaddingValues switchPadding = Icons.copy_dBely2E(((PreferenceTheme) gapComposer.consume(PreferenceThemeKt.LocalPreferenceTheme)).padding, 16.0f, 0.0f, 14);
            SwitchKt.Switch(this.$checked, null, OffsetKt.padding(Modifier$Companion.$$INSTANCE, switchPadding), null, this.$enabled, null, composer, 48, 104);
        } else {
            // When skipping, the composer keeps what was previously composed for this group.
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
