/*
 * Builds a settings screen out of Jetpack Compose composables. SettingScreen lays out a Material3
 * Scaffold, and seven section functions each emit a fixed run of preference rows from the logic
 * packages, with a divider between neighbours. Every function follows the same restartable-group
 * pattern: open a group, run or skip the body based on the incoming change flags, close the group,
 * then register a lambda that re-invokes the same function when that group is recomposed. The
 * functions take no inputs besides the Composer and flags, and share no state in this class.
 */
package remix.myplayer.ui.screen.setting;

import androidx.compose.material3.ScrimKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Updater;

import kotlin.Unit;

import live.alist.mpv.ui.preferences.CardPreferencesKt;

import remix.myplayer.ui.screen.setting.logic.common.BlackListLogicKt;
import remix.myplayer.ui.screen.setting.logic.common.BreakPointLogicKt;
import remix.myplayer.ui.screen.setting.logic.common.ExportPlayListLogicKt;
import remix.myplayer.ui.screen.setting.logic.common.ImportPlayListLogicKt;
import remix.myplayer.ui.screen.setting.logic.common.LockScreenLogicKt;
import remix.myplayer.ui.screen.setting.logic.common.ManualScanLogicKt;
import remix.myplayer.ui.screen.setting.logic.common.RestoreDeleteLogicKt;
import remix.myplayer.ui.screen.setting.logic.common.ScanSizeLogicKt;
import remix.myplayer.ui.screen.setting.logic.common.ShakeLogicKt;
import remix.myplayer.ui.screen.setting.logic.common.ShowDisplayNameLogicKt;
import remix.myplayer.ui.screen.setting.logic.cover.AutoDownloadLogicKt;
import remix.myplayer.ui.screen.setting.logic.cover.DownloadSourceLogicKt;
import remix.myplayer.ui.screen.setting.logic.cover.IgnoreMediaStoreLogicKt;
import remix.myplayer.ui.screen.setting.logic.library.LibraryLogicKt;
import remix.myplayer.ui.screen.setting.logic.lyric.DesktopLyricLogicKt;
import remix.myplayer.ui.screen.setting.logic.lyric.LyricPriorityLogicKt;
import remix.myplayer.ui.screen.setting.logic.lyric.StatusBarLyricLogicKt;
import remix.myplayer.ui.screen.setting.logic.notification.ClassicNotifyLogicKt;
import remix.myplayer.ui.screen.setting.logic.notification.NotifyBackgroundLogicKt;
import remix.myplayer.ui.screen.setting.logic.play.AutoPlayLogicKt;
import remix.myplayer.ui.screen.setting.logic.play.CrossFadeLogicKt;
import remix.myplayer.ui.screen.setting.logic.play.IgnoreAudioFocusLogicKt;
import remix.myplayer.ui.screen.setting.logic.playingscreen.KeepScreenOnLogicKt;
import remix.myplayer.ui.screen.setting.logic.playingscreen.PlayingCoverStyleLogicKt;
import remix.myplayer.ui.screen.setting.logic.playingscreen.PlayingScreenBackgroundLogicKt;
import remix.myplayer.ui.screen.setting.logic.playingscreen.PlayingScreenBottomLogicKt;

/**
 * Holds only static composables and no fields, so callers reach them as plain static calls that
 * pass the current Composer and a changed-flags int.
 */
public abstract class SettingScreenKt {
    /**
     * Emits nine general entries, from scan size down to showing display names, separated by eight
     * dividers so that no divider trails the last entry.
     */
    public static final void CommonPreferences(Composer composer, int i) {
        // The cast assumes the runtime supplies a GapComposer; any other Composer implementation
        // would throw ClassCastException here.
        GapComposer gapComposer = (GapComposer) composer;
        // The integer is this group's fixed key, and startRestartGroup must be matched by the
        // endRestartGroup below on every path, which is why both branches fall through to it.
        gapComposer.startRestartGroup(1632853845);
        // shouldExecute receives i != 0 as the parameters-changed flag, plus the low bit of i.
        // When a caller passes 0, the body can be skipped while the composer is skipping. A
        // restart passes 1, which makes i != 0 true and forces the body to run.
        if (gapComposer.shouldExecute(i != 0, i & 1)) {
            // Children get 0 as their own changed flags because they take no arguments whose
            // change could be reported.
            ScanSizeLogicKt.ScanSizeLogic(gapComposer, 0);
            // The null first argument together with the trailing 1 follows Kotlin's
            // default-argument mask, so the divider uses its own default for that first parameter.
            CardPreferencesKt.PreferenceDivider(null, gapComposer, 0, 1);
            BlackListLogicKt.BlackListLogic(gapComposer, 0);
            CardPreferencesKt.PreferenceDivider(null, gapComposer, 0, 1);
            LockScreenLogicKt.LockScreenLogic(gapComposer, 0);
            CardPreferencesKt.PreferenceDivider(null, gapComposer, 0, 1);
            ManualScanLogicKt.ManualScanLogic(gapComposer, 0);
            CardPreferencesKt.PreferenceDivider(null, gapComposer, 0, 1);
            ImportPlayListLogicKt.ImportPlayListLogic(gapComposer, 0);
            CardPreferencesKt.PreferenceDivider(null, gapComposer, 0, 1);
            ExportPlayListLogicKt.ExportPlayListLogic(gapComposer, 0);
            CardPreferencesKt.PreferenceDivider(null, gapComposer, 0, 1);
            RestoreDeleteLogicKt.RestoreDeleteLogic(gapComposer, 0);
            CardPreferencesKt.PreferenceDivider(null, gapComposer, 0, 1);
            ShakeLogicKt.ShakeLogic(gapComposer, 0);
            CardPreferencesKt.PreferenceDivider(null, gapComposer, 0, 1);
            // Call order sets both the on-screen order and the position of each child's group.
            // Adding or moving an entry means keeping exactly one divider between each adjacent
            // pair.
            ShowDisplayNameLogicKt.ShowDisplayNameLogic(gapComposer, 0);
        } else {
            // Skipping jumps past the children's recorded groups, so their previous output stays
            // on screen unchanged.
            gapComposer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read during the body can invalidate this
        // scope; in that case no restart lambda is needed.
        RecomposeScopeImpl scope = gapComposer.endRestartGroup();
        if (scope != null) {
            // Storing this lambda lets the runtime recompose just this function. It ignores the
            // passed changed value and calls CommonPreferences again.
            scope.block = (innerComposer, changed) -> {
                Unit unit = Unit.INSTANCE;
                Composer composer2 = (Composer) innerComposer;
                // updateChangedFlags(1) keeps bit 0 set, giving i = 1, so the check at the top
                // treats the restart as changed and reruns the body rather than skipping it.
                CommonPreferences(composer2, Updater.updateChangedFlags(1));
                return unit;
            };
        }
    }

    /**
     * Emits the three cover entries, media-store handling first, then automatic download and
     * download source, with a divider after each of the first two.
     */
    public static final void CoverPreferences(Composer composer, int i) {
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.startRestartGroup(-938480891);
        if (gapComposer.shouldExecute(i != 0, i & 1)) {
            IgnoreMediaStoreLogicKt.IgnoreMediaStoreLogic(gapComposer, 0);
            CardPreferencesKt.PreferenceDivider(null, gapComposer, 0, 1);
            AutoDownloadLogicKt.AutoDownloadLogic(gapComposer, 0);
            CardPreferencesKt.PreferenceDivider(null, gapComposer, 0, 1);
            DownloadSourceLogicKt.DownloadSourceLogic(gapComposer, 0);
        } else {
            // As in every section, a skipped pass still reaches endRestartGroup, so the restart
            // lambda is refreshed on both paths.
            gapComposer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = gapComposer.endRestartGroup();
        if (scope != null) {
            scope.block = (innerComposer, changed) -> {
                Unit unit = Unit.INSTANCE;
                Composer composer2 = (Composer) innerComposer;
                CoverPreferences(composer2, Updater.updateChangedFlags(1));
                return unit;
            };
        }
    }

    /**
     * Emits a single library entry with no divider, since one row has no neighbour to separate.
     */
    public static final void LibraryPreferences(Composer composer, int i) {
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.startRestartGroup(1412348297);
        if (gapComposer.shouldExecute(i != 0, i & 1)) {
            LibraryLogicKt.LibraryLogic(gapComposer, 0);
        } else {
            gapComposer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = gapComposer.endRestartGroup();
        if (scope != null) {
            scope.block = (innerComposer, changed) -> {
                Unit unit = Unit.INSTANCE;
                Composer composer2 = (Composer) innerComposer;
                LibraryPreferences(composer2, Updater.updateChangedFlags(1));
                return unit;
            };
        }
    }

    /**
     * Emits the lyric section: desktop lyric first and lyric priority last, with two dividers
     * between the three entries.
     */
    public static final void LyricPreferences(Composer composer, int i) {
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.startRestartGroup(-1826734163);
        if (gapComposer.shouldExecute(i != 0, i & 1)) {
            DesktopLyricLogicKt.DesktopLyricLogic(gapComposer, 0);
            CardPreferencesKt.PreferenceDivider(null, gapComposer, 0, 1);
            StatusBarLyricLogicKt.StatusBarLyricLogic(gapComposer, 0);
            CardPreferencesKt.PreferenceDivider(null, gapComposer, 0, 1);
            LyricPriorityLogicKt.LyricPriorityLogic(gapComposer, 0);
        } else {
            gapComposer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = gapComposer.endRestartGroup();
        if (scope != null) {
            scope.block = (innerComposer, changed) -> {
                Unit unit = Unit.INSTANCE;
                Composer composer2 = (Composer) innerComposer;
                LyricPreferences(composer2, Updater.updateChangedFlags(1));
                return unit;
            };
        }
    }

    /**
     * Emits two notification entries joined by one divider.
     */
    public static final void NotificationPreferences(Composer composer, int i) {
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.startRestartGroup(900047829);
        if (gapComposer.shouldExecute(i != 0, i & 1)) {
            ClassicNotifyLogicKt.ClassicNotifyLogic(gapComposer, 0);
            CardPreferencesKt.PreferenceDivider(null, gapComposer, 0, 1);
            NotifyBackgroundLogicKt.NotifyBackgroundLogic(gapComposer, 0);
        } else {
            gapComposer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = gapComposer.endRestartGroup();
        if (scope != null) {
            scope.block = (innerComposer, changed) -> {
                Unit unit = Unit.INSTANCE;
                Composer composer2 = (Composer) innerComposer;
                NotificationPreferences(composer2, Updater.updateChangedFlags(1));
                return unit;
            };
        }
    }

    /**
     * Emits four playback entries with three dividers. The crossfade entry is reached through
     * CrossFadeLogicKt.PlayFadeLogic, so the called function's name and its holding class differ.
     */
    public static final void PlayPreferences(Composer composer, int i) {
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.startRestartGroup(-428521826);
        if (gapComposer.shouldExecute(i != 0, i & 1)) {
            IgnoreAudioFocusLogicKt.IgnoreAudioFocusLogic(gapComposer, 0);
            CardPreferencesKt.PreferenceDivider(null, gapComposer, 0, 1);
            BreakPointLogicKt.BreakPointLogic(gapComposer, 0);
            CardPreferencesKt.PreferenceDivider(null, gapComposer, 0, 1);
            CrossFadeLogicKt.PlayFadeLogic(gapComposer, 0);
            CardPreferencesKt.PreferenceDivider(null, gapComposer, 0, 1);
            AutoPlayLogicKt.AutoPlayLogic(gapComposer, 0);
        } else {
            gapComposer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = gapComposer.endRestartGroup();
        if (scope != null) {
            scope.block = (innerComposer, changed) -> {
                Unit unit = Unit.INSTANCE;
                Composer composer2 = (Composer) innerComposer;
                PlayPreferences(composer2, Updater.updateChangedFlags(1));
                return unit;
            };
        }
    }

    /**
     * Emits four playing-screen entries, from background through cover style, with three dividers.
     */
    public static final void PlayingScreenPreferences(Composer composer, int i) {
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.startRestartGroup(-1281015032);
        if (gapComposer.shouldExecute(i != 0, i & 1)) {
            PlayingScreenBackgroundLogicKt.PlayingScreenBackgroundLogic(gapComposer, 0);
            CardPreferencesKt.PreferenceDivider(null, gapComposer, 0, 1);
            PlayingScreenBottomLogicKt.PlayingScreenBottomLogic(gapComposer, 0);
            CardPreferencesKt.PreferenceDivider(null, gapComposer, 0, 1);
            KeepScreenOnLogicKt.KeepScreenOnLogic(gapComposer, 0);
            CardPreferencesKt.PreferenceDivider(null, gapComposer, 0, 1);
            PlayingCoverStyleLogicKt.PlayingCoverStyleLogic(gapComposer, 0);
        } else {
            gapComposer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = gapComposer.endRestartGroup();
        if (scope != null) {
            scope.block = (innerComposer, changed) -> {
                Unit unit = Unit.INSTANCE;
                Composer composer2 = (Composer) innerComposer;
                PlayingScreenPreferences(composer2, Updater.updateChangedFlags(1));
                return unit;
            };
        }
    }

    /**
     * Top-level entry for the screen. Unlike the sections, it emits no rows itself and hands
     * layout to Scaffold.
     */
    public static final void SettingScreen(Composer composer, int i) {
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.startRestartGroup(2037532006);
        if (gapComposer.shouldExecute(i != 0, i & 1)) {
            // Following Material3's Scaffold parameter order, the first singleton lambda fills the
            // top bar and the last fills the content. The null, 0 and 0L arguments cover modifier,
            // bottom bar, snackbar host, floating action button, its position, both colours and
            // window insets, which are left to Scaffold's defaults. Because the lambdas are held
            // in static fields, the same instances are passed on every run.
            ScrimKt.Scaffold_TvnljyQ(null, ComposableSingletons$SettingScreenKt._lambda$_1213763294, null, null, null, 0, 0L, 0L, null, ComposableSingletons$SettingScreenKt._lambda$_1200502345, gapComposer, 805306416, 509);
        } else {
            gapComposer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = gapComposer.endRestartGroup();
        if (scope != null) {
            scope.block = (innerComposer, changed) -> {
                Unit unit = Unit.INSTANCE;
                Composer composer2 = (Composer) innerComposer;
                // Restarting here reruns the Scaffold call. Each section function registers a
                // scope of its own, so a section can also be restarted without rerunning this one.
                SettingScreen(composer2, Updater.updateChangedFlags(1));
                return unit;
            };
        }
    }
}
