/*
 * Holds the arguments of one preference composable call so that invoke can repeat that call with a
 * given Composer. Which composable runs depends on classId, which is fixed by the constructor
 * chosen. The constructor taking the ComposableLambdaImpl first sets 0; the one taking title first
 * sets 1. Both paths pass the same stored arguments, in the same order, to Icons and return
 * Unit.INSTANCE.
 */
package me.zhanghai.compose.preference;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BasicPreferenceKt$$ExternalSyntheticLambda0 implements Function2 {
    // 0 recomposes BasicPreference, 1 recomposes TwoTargetPreference.
    public final int classId;
    /**
     * Changed flags captured from the original call. invoke ORs 1 into them before each rerun.
     */
    public final int $$dirty;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final Function2 $summary;
    public final Function2 $title;
    public final ComposableLambdaImpl $composableLambda;
    public final Modifier $modifier;

    public BasicPreferenceKt$$ExternalSyntheticLambda0(ComposableLambdaImpl composableLambda, Modifier modifier, boolean enabled, Function2 title, Function2 summary, Function0 onClick, int dirty) {
        this.classId = 0;
        this.$composableLambda = composableLambda;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$title = title;
        this.$summary = summary;
        this.$onClick = onClick;
        this.$$dirty = dirty;
    }

    public BasicPreferenceKt$$ExternalSyntheticLambda0(Function2 title, ComposableLambdaImpl composableLambda, Modifier modifier, boolean enabled, Function2 summary, Function0 onClick, int dirty) {
        this.classId = 1;
        this.$title = title;
        this.$composableLambda = composableLambda;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$summary = summary;
        this.$onClick = onClick;
        this.$$dirty = dirty;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any classId other than 0 takes the default branch, though the constructors set only 0 or
        // 1.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // changedArg is only checked as an Integer above and is not otherwise used. The
                // flags come from the captured dirty value ORed with 1 (dirty 4 gives 5) and then
                // go through Updater.updateChangedFlags.
                int updateChangedFlags = Updater.updateChangedFlags(this.$$dirty | 1);
                Icons.BasicPreference(updateChangedFlags, composer, this.$composableLambda, this.$modifier, this.$onClick, this.$title, this.$summary, this.$enabled);
                return Unit.INSTANCE;
            default:
                Composer twoTargetComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Same flag derivation as the first branch, so both composables receive identical
                // flags for the same captured dirty value.
                int twoTargetChangedFlags = Updater.updateChangedFlags(this.$$dirty | 1);
                Icons.TwoTargetPreference(twoTargetChangedFlags, twoTargetComposer, this.$composableLambda, this.$modifier, this.$onClick, this.$title, this.$summary, this.$enabled);
                return Unit.INSTANCE;
        }
    }
}
