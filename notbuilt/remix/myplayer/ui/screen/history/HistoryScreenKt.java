/*
 * Builds the playback history screen and its app bar actions as composable functions.
 * HistoryScreen collects the library's history songs and the playback UI state from view models.
 * It reduces the history pairs to a plain song list and hands all three to a Scaffold content
 * lambda. HistoryActions shows the history popup and two icon buttons, one for the sleep timer and
 * one for clearing history. Each function wraps its work in a restart group, so the runtime can
 * skip it when nothing changed and rerun it later.
 */
package remix.myplayer.ui.screen.history;

import androidx.compose.material3.CardKt;
import androidx.compose.material3.ScrimKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.core.net.UriKt;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;

import coil3.decode.ImageSourceKt;
import coil3.util.UtilsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt__IteratorsJVMKt;
import kotlin.jvm.functions.Function0;

import remix.myplayer.data.model.audio.Song;
import remix.myplayer.helper.SleepTimer;
import remix.myplayer.ui.dialog.CreatePlayListDialogKt$$ExternalSyntheticLambda0;
import remix.myplayer.ui.dialog.TimerDialogKt$$ExternalSyntheticLambda3;
import remix.myplayer.ui.screen.detail.DetailScreenKt$$ExternalSyntheticLambda0;
import remix.myplayer.ui.screen.detail.DetailScreenKt$$ExternalSyntheticLambda1;
import remix.myplayer.ui.screen.home.HomeScreenKt$$ExternalSyntheticLambda6;
import remix.myplayer.ui.widget.common.AppBarAction;
import remix.myplayer.ui.widget.common.LineSliderKt$$ExternalSyntheticLambda0;
import remix.myplayer.viewmodel.LibraryViewModel;
import remix.myplayer.viewmodel.TimerViewModel;
import remix.myplayer.viewmodel.ViewModelProviderKt;

public abstract class HistoryScreenKt {

    public static final ComposableLambdaImpl _lambda$_1792729302 = new ComposableLambdaImpl(-1792729302, false, new HomeScreenKt$$ExternalSyntheticLambda6(2));

    /**
     * The timer button's icon follows SleepTimer.runningState. Clicks go to callbacks built from
     * the TimerViewModel found in the composition and from the library view model.
     */
    public static final void HistoryActions(Composer $composer, final int $changed) {
        GapComposer gapComposer = (GapComposer)$composer;
        gapComposer.startRestartGroup(1978484477);
        // When $changed is 0 and the composer allows skipping, the previous output is kept and the
        // body does not run.
        if (!gapComposer.shouldExecute($changed != 0, $changed & 1)) {
            gapComposer.skipToGroupEnd();
        } else {
            HistoryPopupKt.HistoryPopup(gapComposer, 0);
            final TimerViewModel timerViewModel = (TimerViewModel)gapComposer.consume(ViewModelProviderKt.LocalTimerViewModel);
            final LibraryViewModel libraryViewModel = ViewModelProviderKt.getLibraryViewModel(gapComposer);
            Boolean timerRunning = (Boolean) UtilsKt.collectAsStateWithLifecycle(SleepTimer.runningState, gapComposer).getValue();
            // The icon is recomputed on every recomposition, so it switches between timer and
            // timer-off as soon as the running state flips.
            ImageVector imageVector = (timerRunning.booleanValue() ? UriKt.getTimer() : ImageSourceKt.getTimerOff());

            boolean changedInstance = gapComposer.changedInstance(timerViewModel);
            Object rememberedValue = gapComposer.rememberedValue();
            NeverEqualPolicy empty = Composer$Companion.Empty;
            // Composer$Companion.Empty marks an unfilled slot. The click callback is rebuilt only
            // on first composition or when the TimerViewModel instance changes, so the same object
            // survives other recompositions.
            if (changedInstance || rememberedValue == empty) {
                rememberedValue = new TimerDialogKt$$ExternalSyntheticLambda3(timerViewModel, 2);
                gapComposer.updateRememberedValue(rememberedValue);
            }
            final AppBarAction appBarAction = new AppBarAction(imageVector, "Timer", (Function0)rememberedValue);
            ImageVector clear = DBUtil.getClear();
            boolean changedInstance2 = gapComposer.changedInstance(libraryViewModel);
            Object rememberedValue2 = gapComposer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == empty) {
                rememberedValue2 = new CreatePlayListDialogKt$$ExternalSyntheticLambda0(libraryViewModel, 1);
                gapComposer.updateRememberedValue(rememberedValue2);
            }
            Function0 historyClick = (Function0)rememberedValue2;
            // The timer action comes first and ClearHistory second, and the loop below emits their
            // buttons in that order.
            final List<AppBarAction> historyActions = (List<AppBarAction>) SQLiteConnectionUtil.listOf(new AppBarAction[]{appBarAction, new AppBarAction(clear, "ClearHistory", historyClick)});

            for (final AppBarAction appBarAction2 : historyActions) {

                boolean changed2 = gapComposer.changed(appBarAction2);
                Object rememberedValue3 = gapComposer.rememberedValue();
                // Each button's click callback is cached in its own slot and rebuilt only when the
                // action differs from the one stored there.
                if (changed2 || rememberedValue3 == empty) {
                    rememberedValue3 = new DetailScreenKt$$ExternalSyntheticLambda0(appBarAction2, 1);
                    gapComposer.updateRememberedValue(rememberedValue3);
                }
                CardKt.IconButton(1572864, 62, null, null, gapComposer, null, null, (Function0)rememberedValue3, Expect_jvmKt.rememberComposableLambda(668777382, new DetailScreenKt$$ExternalSyntheticLambda1(appBarAction2, 1), gapComposer), false);
            }
        }

        // A non-null scope means the runtime may recompose this group later. The block stored here
        // is what it calls, and $changed is carried into it.
        RecomposeScopeImpl scopeUpdateScope = gapComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new HomeScreenKt$$ExternalSyntheticLambda6($changed, 7);
        }
    }

    /**
     * Collects the history and playback state, then draws a Scaffold whose content gets the song
     * list, the raw history state and the playback UI state.
     */
    public static final void HistoryScreen(Composer $composer, final int $changed) {
        GapComposer gapComposer = (GapComposer)$composer;
        gapComposer.startRestartGroup(-1829258206);
        if (!gapComposer.shouldExecute($changed != 0, $changed & 1)) {
            gapComposer.skipToGroupEnd();
        } else {

            State historyPlaybackState = UtilsKt.collectAsStateWithLifecycle(ViewModelProviderKt.getLibraryViewModel(gapComposer).historySongs, gapComposer);

            List<Pair<Song, Long>> list = (List)historyPlaybackState.getValue();
            // Presizes the list to the history size when it is a collection. For example, 25
            // history entries give a capacity of 25, with 10 as the fallback for other iterables.
            ArrayList songList = new ArrayList(CollectionsKt__IteratorsJVMKt.collectionSizeOrDefault(list, 10));
            // Keeps only the Song from each pair and drops its Long. The list is rebuilt on every
            // recomposition, and the full pairs stay reachable through historyPlaybackState.
            for (Pair playbackItem : list) {
                songList.add((Song)playbackItem.first);
            }

            MutableState playbackUiState$delegate = UtilsKt.collectAsStateWithLifecycle(ViewModelProviderKt.getPlaybackViewModel(gapComposer).playbackUiState, gapComposer);
            ComposableLambdaImpl content = Expect_jvmKt.rememberComposableLambda(-772325261, new LineSliderKt$$ExternalSyntheticLambda0(songList, historyPlaybackState, playbackUiState$delegate, 1), gapComposer);

            // The shared lambda fills the Scaffold's top bar position, and content fills the body.
            ScrimKt.Scaffold_TvnljyQ(null, ComposableSingletons$HistoryScreenKt._lambda$_785586210, null, null, null, 0, 0L, 0L, null, content, gapComposer, 805306416, 509);
        }

        RecomposeScopeImpl scopeUpdateScope = gapComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new HomeScreenKt$$ExternalSyntheticLambda6($changed, 6);
        }
    }
}
