/*
 * Uses the same dispatch shape as ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda1
 * to hold further general-screen bodies, ids 0 to 10, for the library, playing-screen, cover and
 * lyric sections. Each section splits into a LazyItemScope header, ColumnScope content calling one
 * SettingScreenKt preferences composable, and a card wrapping the static field that holds that
 * content. Each of the 11 ids is wrapped once by a ComposableSingletons$SettingScreenKt field. The
 * playing-screen header itself is Lambda1 id 0.
 */
package remix.myplayer.ui.screen.setting;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.GapComposer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.math.MathKt;

import live.alist.mpv.R;
import live.alist.mpv.ui.preferences.CardPreferencesKt;

// Shared body of several composable setting lambdas, selected by the class id.
public final class ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda2 implements Function3 {
    /**
     * Chooses the branch in invoke. Ids 0 to 9 have their own cases, and 10 or any other value
     * goes to the default lyric card.
     */
    public final int $r8$classId;

    /**
     * Stores the id without checking it.
     */
    public ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda2(int i) {
        this.$r8$classId = i;
    }

    /**
     * Casts the three arguments to scope, GapComposer and Integer mask. Every branch returns
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        switch (this.$r8$classId) {
            case 0:
                {
                    ColumnScope scope = (ColumnScope) receiver;
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    // A null scope throws NullPointerException here. The scope is not used
                    // afterwards.
                    scope.getClass();
                    // Run unless the parameters are unchanged and the group can be skipped
                    boolean mustRun = (changed & 17) != 16;
                    // Mask 17 means only changed values with bit 4 set and bit 0 clear may skip.
                    // For example, 16 may skip, but 0 or 17 must run.
                    if (composer.shouldExecute(mustRun, changed & 1)) {
                        // Playing-screen content, wrapped by SettingScreenKt.lambda$1421768275 and
                        // carded by id 4.
                        SettingScreenKt.PlayingScreenPreferences(composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    LazyItemScope scope = (LazyItemScope) receiver;
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean mustRun = (changed & 17) != 16;
                    if (composer.shouldExecute(mustRun, changed & 1)) {
                        // Header for the library section, backing _lambda$_387264449.
                        CardPreferencesKt.PreferenceSectionHeader(MathKt.stringResource(composer, R.string.library), null, composer, 0, 2);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ColumnScope scope = (ColumnScope) receiver;
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean mustRun = (changed & 17) != 16;
                    if (composer.shouldExecute(mustRun, changed & 1)) {
                        // Library content, wrapped by lambda$873228053 and carded by id 3.
                        SettingScreenKt.LibraryPreferences(composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    LazyItemScope scope = (LazyItemScope) receiver;
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean mustRun = (changed & 17) != 16;
                    if (composer.shouldExecute(mustRun, changed & 1)) {
                        // Card around lambda$873228053, whose body is id 2.
                        CardPreferencesKt.PreferenceCard(null, ComposableSingletons$SettingScreenKt.lambda$873228053, composer, 48, 1);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    LazyItemScope scope = (LazyItemScope) receiver;
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean mustRun = (changed & 17) != 16;
                    if (composer.shouldExecute(mustRun, changed & 1)) {
                        // Card around lambda$1421768275, whose body is id 0's playing-screen
                        // content.
                        CardPreferencesKt.PreferenceCard(null, ComposableSingletons$SettingScreenKt.lambda$1421768275, composer, 48, 1);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    LazyItemScope scope = (LazyItemScope) receiver;
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean mustRun = (changed & 17) != 16;
                    if (composer.shouldExecute(mustRun, changed & 1)) {
                        // Header for the cover section, paired with ids 6 and 7.
                        CardPreferencesKt.PreferenceSectionHeader(MathKt.stringResource(composer, R.string.cover), null, composer, 0, 2);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    ColumnScope scope = (ColumnScope) receiver;
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean mustRun = (changed & 17) != 16;
                    if (composer.shouldExecute(mustRun, changed & 1)) {
                        // Cover content, wrapped by lambda$1970308497.
                        SettingScreenKt.CoverPreferences(composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    LazyItemScope scope = (LazyItemScope) receiver;
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean mustRun = (changed & 17) != 16;
                    if (composer.shouldExecute(mustRun, changed & 1)) {
                        // Card around lambda$1970308497, whose body is id 6.
                        CardPreferencesKt.PreferenceCard(null, ComposableSingletons$SettingScreenKt.lambda$1970308497, composer, 48, 1);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    LazyItemScope scope = (LazyItemScope) receiver;
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean mustRun = (changed & 17) != 16;
                    if (composer.shouldExecute(mustRun, changed & 1)) {
                        // Header for the lyric section, paired with id 9 and the default card.
                        CardPreferencesKt.PreferenceSectionHeader(MathKt.stringResource(composer, R.string.lrc), null, composer, 0, 2);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    ColumnScope scope = (ColumnScope) receiver;
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean mustRun = (changed & 17) != 16;
                    if (composer.shouldExecute(mustRun, changed & 1)) {
                        // Lyric content, wrapped by _lambda$_1296893272.
                        SettingScreenKt.LyricPreferences(composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    LazyItemScope scope = (LazyItemScope) receiver;
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean mustRun = (changed & 17) != 16;
                    if (composer.shouldExecute(mustRun, changed & 1)) {
                        // Card around _lambda$_1296893272, whose body is id 9. This branch backs
                        // lambda$342467327.
                        CardPreferencesKt.PreferenceCard(null, ComposableSingletons$SettingScreenKt._lambda$_1296893272, composer, 48, 1);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
