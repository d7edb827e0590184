/*
 * Implements one three-argument composable body whose behaviour is chosen by the int passed to the
 * constructor, so one class backs the 30 static lambdas with ids 0 to 29 wrapped by
 * ComposableSingletons$MusicSettingScreenKt and ComposableSingletons$SettingScreenKt. Each call
 * casts its arguments to a scope, a GapComposer and an Integer change mask, asks shouldExecute
 * whether the group must run, and otherwise calls skipToGroupEnd. A running branch does one of
 * four things: emits a PreferenceSectionHeader with a string resource, calls one preferences
 * composable, wraps another static lambda in a PreferenceCard, or, for ids 1 and 24, builds the
 * padded settings list inside provider wrappers.
 */
package remix.myplayer.ui.screen.setting;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.internal.Expect_jvmKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.math.MathKt;
import kotlin.uuid.UuidKt;

import live.alist.mpv.R;
import live.alist.mpv.ui.preferences.CardPreferencesKt;

import me.zhanghai.compose.preference.Icons;

import remix.myplayer.viewmodel.ViewModelProviderKt;

// Shared body of several composable setting lambdas, selected by the class id.
public final class ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda1 implements Function3 {
    /**
     * Chooses the branch in invoke. Because the field is final, an instance always renders the
     * same piece. Ids 0 to 28 have their own cases, and any other value, 29 included, goes to the
     * default card branch.
     */
    public final int $r8$classId;

    /**
     * Stores the id without checking it, so an unknown value behaves exactly like id 29.
     */
    public ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda1(int i) {
        this.$r8$classId = i;
    }

    /**
     * Receives the receiver scope, the current composer and the $changed bit mask as Objects.
     * Every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // Branch shapes: headers (0, 2, 5, 9, 11, 14, 17, 19, 20, 27); ColumnScope content (3, 7,
        // 10, 12, 15, 18, 21, 25, 28); cards around a static lambda (4, 6, 8, 13, 16, 22, 26,
        // default); padded root content (1, 24); and the empty body 23.
        switch (this.$r8$classId) {
            case 0:
                {
                    LazyItemScope scope = (LazyItemScope) receiver;
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    // getClass() on a null receiver throws NullPointerException, so a missing
                    // scope fails here before any composing. The scope is not used after this
                    // call.
                    scope.getClass();
                    // Run unless the parameters are unchanged and the group can be skipped
                    boolean mustRun = (changed & 17) != 16;
                    // Mask 17 covers bits 0 and 4, so mustRun is false only when bit 4 is set and
                    // bit 0 is clear. For example, changed 16 gives false, while 0 or 17 give
                    // true. Bit 0 is also passed to shouldExecute on its own.
                    if (composer.shouldExecute(mustRun, changed & 1)) {
                        // Backs ComposableSingletons$SettingScreenKt.lambda$161275773. Id 11 emits
                        // the same header text for the music screen.
                        CardPreferencesKt.PreferenceSectionHeader(MathKt.stringResource(composer, R.string.playing_screen), null, composer, 0, 2);
                    } else {
                        // Skips to the end of this group instead of emitting the header again.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    PaddingValues paddingValues = (PaddingValues) receiver;
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    // A null PaddingValues throws NullPointerException here, before the change
                    // check runs.
                    paddingValues.getClass();
                    // When bits 1 and 2 (mask 6) are both clear, the code asks
                    // composer.changed(paddingValues) and ORs in 4 on a change or 2 otherwise. A
                    // caller that already set either bit skips this query.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(paddingValues) ? 4 : 2;
                    }
                    // Mask 19 covers bits 0, 1 and 4, and only the pattern 18 can skip. Example:
                    // changed 16 with unchanged padding becomes 18, and 18 & 19 = 18, so the group
                    // may skip. With changed padding it becomes 20, and 20 & 19 = 16, so it must
                    // run.
                    boolean mustRun = (changed & 19) != 18;
                    if (composer.shouldExecute(mustRun, changed & 1)) {
                        // Wraps Lambda24 id 1, which captures paddingValues, with
                        // rememberComposableLambda under key -1319623165 and passes it to
                        // ProvideViewModels. Id 1 then adds ProvidePreferenceLocals around
                        // Lambda24 id 2's padded LazyColumn. This id backs
                        // MusicSettingScreenKt._lambda$_1112178562.
                        ViewModelProviderKt.ProvideViewModels(Expect_jvmKt.rememberComposableLambda(-1319623165, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda24(paddingValues, 1), composer), composer, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    LazyItemScope scope = (LazyItemScope) receiver;
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean mustRun = (changed & 17) != 16;
                    if (composer.shouldExecute(mustRun, changed & 1)) {
                        // Header of the music screen's common section. Id 3 supplies the content
                        // and id 4 the card.
                        CardPreferencesKt.PreferenceSectionHeader(MathKt.stringResource(composer, R.string.common), null, composer, 0, 2);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // The receiver is a ColumnScope rather than a LazyItemScope because this body
                    // runs as a card's content, here inside id 4's PreferenceCard.
                    ColumnScope scope = (ColumnScope) receiver;
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean mustRun = (changed & 17) != 16;
                    if (composer.shouldExecute(mustRun, changed & 1)) {
                        // Calls UuidKt.CommonPreferences with a changed mask of 0. The general
                        // settings screen uses SettingScreenKt.CommonPreferences instead (id 25).
                        UuidKt.CommonPreferences(composer, 0);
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
                        // Card around MusicSettingScreenKt._lambda$_1976764959, whose body is id
                        // 3. The field is read when the card composes, not when this instance is
                        // built.
                        CardPreferencesKt.PreferenceCard(null, ComposableSingletons$MusicSettingScreenKt._lambda$_1976764959, composer, 48, 1);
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
                        // Header for the music screen's play section. The content is id 7 and the
                        // card is id 8.
                        CardPreferencesKt.PreferenceSectionHeader(MathKt.stringResource(composer, R.string.play), null, composer, 0, 2);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    LazyItemScope scope = (LazyItemScope) receiver;
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean mustRun = (changed & 17) != 16;
                    if (composer.shouldExecute(mustRun, changed & 1)) {
                        // Card around lambda$483660261, whose body is id 10's
                        // UuidKt.LibraryPreferences.
                        CardPreferencesKt.PreferenceCard(null, ComposableSingletons$MusicSettingScreenKt.lambda$483660261, composer, 48, 1);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    ColumnScope scope = (ColumnScope) receiver;
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean mustRun = (changed & 17) != 16;
                    if (composer.shouldExecute(mustRun, changed & 1)) {
                        // Music-screen play content, wrapped by
                        // MusicSettingScreenKt.lambda$1400931299.
                        UuidKt.PlayPreferences(composer, 0);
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
                        // Card around lambda$1400931299, so id 7's play preferences appear inside
                        // it.
                        CardPreferencesKt.PreferenceCard(null, ComposableSingletons$MusicSettingScreenKt.lambda$1400931299, composer, 48, 1);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    LazyItemScope scope = (LazyItemScope) receiver;
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean mustRun = (changed & 17) != 16;
                    if (composer.shouldExecute(mustRun, changed & 1)) {
                        // Header for the music screen's library section, paired with ids 10 and 6.
                        CardPreferencesKt.PreferenceSectionHeader(MathKt.stringResource(composer, R.string.library), null, composer, 0, 2);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    ColumnScope scope = (ColumnScope) receiver;
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean mustRun = (changed & 17) != 16;
                    if (composer.shouldExecute(mustRun, changed & 1)) {
                        // Library content, wrapped by lambda$483660261 and carded by id 6.
                        UuidKt.LibraryPreferences(composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    LazyItemScope scope = (LazyItemScope) receiver;
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean mustRun = (changed & 17) != 16;
                    if (composer.shouldExecute(mustRun, changed & 1)) {
                        // Same header text as id 0, but this one backs the music screen's field
                        // _lambda$_1976764959's neighbour lambda$1676871805.
                        CardPreferencesKt.PreferenceSectionHeader(MathKt.stringResource(composer, R.string.playing_screen), null, composer, 0, 2);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    ColumnScope scope = (ColumnScope) receiver;
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean mustRun = (changed & 17) != 16;
                    if (composer.shouldExecute(mustRun, changed & 1)) {
                        // Playing-screen content, wrapped by _lambda$_433610777 and carded by id
                        // 13.
                        UuidKt.PlayingScreenPreferences(composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    LazyItemScope scope = (LazyItemScope) receiver;
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean mustRun = (changed & 17) != 16;
                    if (composer.shouldExecute(mustRun, changed & 1)) {
                        // Card around _lambda$_433610777, whose body is id 12.
                        CardPreferencesKt.PreferenceCard(null, ComposableSingletons$MusicSettingScreenKt._lambda$_433610777, composer, 48, 1);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    LazyItemScope scope = (LazyItemScope) receiver;
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean mustRun = (changed & 17) != 16;
                    if (composer.shouldExecute(mustRun, changed & 1)) {
                        // Header for the music screen's cover section, paired with ids 15 and 16.
                        CardPreferencesKt.PreferenceSectionHeader(MathKt.stringResource(composer, R.string.cover), null, composer, 0, 2);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    ColumnScope scope = (ColumnScope) receiver;
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean mustRun = (changed & 17) != 16;
                    if (composer.shouldExecute(mustRun, changed & 1)) {
                        // Cover content, wrapped by _lambda$_1350881815 and carded by id 16.
                        UuidKt.CoverPreferences(composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    LazyItemScope scope = (LazyItemScope) receiver;
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean mustRun = (changed & 17) != 16;
                    if (composer.shouldExecute(mustRun, changed & 1)) {
                        // Card around _lambda$_1350881815, whose body is id 15.
                        CardPreferencesKt.PreferenceCard(null, ComposableSingletons$MusicSettingScreenKt._lambda$_1350881815, composer, 48, 1);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    LazyItemScope scope = (LazyItemScope) receiver;
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean mustRun = (changed & 17) != 16;
                    if (composer.shouldExecute(mustRun, changed & 1)) {
                        // Header for the music screen's lyric section. Its content is id 18.
                        CardPreferencesKt.PreferenceSectionHeader(MathKt.stringResource(composer, R.string.lrc), null, composer, 0, 2);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    ColumnScope scope = (ColumnScope) receiver;
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean mustRun = (changed & 17) != 16;
                    if (composer.shouldExecute(mustRun, changed & 1)) {
                        // Lyric content for the music screen, wrapped by
                        // MusicSettingScreenKt._lambda$_1932874638.
                        UuidKt.LyricPreferences(composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    LazyItemScope scope = (LazyItemScope) receiver;
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean mustRun = (changed & 17) != 16;
                    if (composer.shouldExecute(mustRun, changed & 1)) {
                        // Header for the general screen's notification section. Id 21 supplies the
                        // content and id 22 the card.
                        CardPreferencesKt.PreferenceSectionHeader(MathKt.stringResource(composer, R.string.notify), null, composer, 0, 2);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    LazyItemScope scope = (LazyItemScope) receiver;
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean mustRun = (changed & 17) != 16;
                    if (composer.shouldExecute(mustRun, changed & 1)) {
                        // Header for the general screen's common section. It repeats id 2's text
                        // but pairs with id 25's SettingScreenKt.CommonPreferences.
                        CardPreferencesKt.PreferenceSectionHeader(MathKt.stringResource(composer, R.string.common), null, composer, 0, 2);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    ColumnScope scope = (ColumnScope) receiver;
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean mustRun = (changed & 17) != 16;
                    if (composer.shouldExecute(mustRun, changed & 1)) {
                        // Notification content, wrapped by SettingScreenKt._lambda$_748353050 and
                        // carded by id 22.
                        SettingScreenKt.NotificationPreferences(composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    LazyItemScope scope = (LazyItemScope) receiver;
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean mustRun = (changed & 17) != 16;
                    if (composer.shouldExecute(mustRun, changed & 1)) {
                        // Card around _lambda$_748353050, whose body is id 21.
                        CardPreferencesKt.PreferenceCard(null, ComposableSingletons$SettingScreenKt._lambda$_748353050, composer, 48, 1);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    LazyItemScope scope = (LazyItemScope) receiver;
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean mustRun = (changed & 17) != 16;
                    // When this body runs it emits nothing; the composer is touched only on the
                    // skip path. It backs SettingScreenKt._lambda$_982205988.
                    if (!composer.shouldExecute(mustRun, changed & 1)) {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    PaddingValues paddingValues = (PaddingValues) receiver;
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    paddingValues.getClass();
                    // Same padding change check as id 1: bits 1 and 2 are filled in from
                    // composer.changed when both are clear.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(paddingValues) ? 4 : 2;
                    }
                    boolean mustRun = (changed & 19) != 18;
                    if (composer.shouldExecute(mustRun, changed & 1)) {
                        // Unlike id 1, there is no ProvideViewModels layer:
                        // ProvidePreferenceLocals receives Lambda24 id 0, whose LazyColumn uses
                        // builder ExtKt$$ExternalSyntheticLambda1(15). This id backs
                        // SettingScreenKt._lambda$_1200502345.
                        Icons.ProvidePreferenceLocals(null, null, Expect_jvmKt.rememberComposableLambda(-2093837074, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda24(paddingValues, 0), composer), composer, 384, 3);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    ColumnScope scope = (ColumnScope) receiver;
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean mustRun = (changed & 17) != 16;
                    if (composer.shouldExecute(mustRun, changed & 1)) {
                        // General-screen common content, wrapped by _lambda$_223852391 and carded
                        // by id 26.
                        SettingScreenKt.CommonPreferences(composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    LazyItemScope scope = (LazyItemScope) receiver;
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean mustRun = (changed & 17) != 16;
                    if (composer.shouldExecute(mustRun, changed & 1)) {
                        // Card around _lambda$_223852391, whose body is id 25.
                        CardPreferencesKt.PreferenceCard(null, ComposableSingletons$SettingScreenKt._lambda$_223852391, composer, 48, 1);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    LazyItemScope scope = (LazyItemScope) receiver;
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean mustRun = (changed & 17) != 16;
                    if (composer.shouldExecute(mustRun, changed & 1)) {
                        // Header for the general screen's play section. Id 28 supplies the content
                        // and the default branch the card.
                        CardPreferencesKt.PreferenceSectionHeader(MathKt.stringResource(composer, R.string.play), null, composer, 0, 2);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    ColumnScope scope = (ColumnScope) receiver;
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean mustRun = (changed & 17) != 16;
                    if (composer.shouldExecute(mustRun, changed & 1)) {
                        // General-screen play content, wrapped by
                        // SettingScreenKt.lambda$324687831.
                        SettingScreenKt.PlayPreferences(composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Handles id 29 and any id without its own case.
            default:
                {
                    LazyItemScope scope = (LazyItemScope) receiver;
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    boolean mustRun = (changed & 17) != 16;
                    if (composer.shouldExecute(mustRun, changed & 1)) {
                        // Card around lambda$324687831, whose body is id 28's
                        // SettingScreenKt.PlayPreferences.
                        CardPreferencesKt.PreferenceCard(null, ComposableSingletons$SettingScreenKt.lambda$324687831, composer, 48, 1);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
