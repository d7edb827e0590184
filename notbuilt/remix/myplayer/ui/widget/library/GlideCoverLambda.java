/*
 * Restarts one of four composables from a single Function2 class, choosing the target by lambdaId.
 * A constructor stores the captured arguments in shared fields. invoke later casts them back to
 * the types the chosen branch needs, adds the Composer and changed int it is called with, and
 * forwards everything. Branch 0 renders a cover through GlideCover and returns Unit, while the
 * other branches return whatever the subtitle result-item call returns.
 */
package remix.myplayer.ui.widget.library;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import live.alist.mpv.domain.subtitle.Data;
import live.alist.mpv.domain.subtitle.SubdlSubtitle;
import live.alist.mpv.domain.subtitle.XunleiResult;
import live.alist.mpv.ui.player.controls.components.sheets.OpenSubtitlesDownloadSheetKt;
import live.alist.mpv.ui.player.controls.components.sheets.SubtitleDownloadSheetKt;
import live.alist.mpv.ui.player.controls.components.sheets.XunleiSubtitleDownloadSheetKt;

import org.koin.core.parameter.ParametersHolderKt;

import remix.myplayer.data.model.audio.APlayerModel;

public final class GlideCoverLambda implements Function2 {
    // Selects which composable this shared lambda class restarts
    public final int lambdaId;
    /**
     * Cast to Modifier in branch 0 and to the branch's result type (Data, SubdlSubtitle or
     * XunleiResult) in the others.
     */
    public final Object subject;
    /**
     * Holds the APlayerModel for branch 0 and the click Function0 for the other branches.
     */
    public final Object secondArgument;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * Changed flags captured at the original call site; branch 0 rewrites them, while the other
     * branches pass them on as given.
     */
    public final int changed;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Modifier modifier;
        APlayerModel aPlayerModel;
        SubdlSubtitle subdlSubtitle;
        Data data;
        XunleiResult xunleiResult;
        Function0 function;
        boolean flag;
        boolean otherFlag;
        int changedFlags;
        // Any id other than 0, 1 or 2 falls to the default branch, so the Xunlei item is the
        // fallback.
        switch (this.lambdaId) {
            case 0:
                modifier = (Modifier) this.subject;
                aPlayerModel = (APlayerModel) this.secondArgument;
                flag = this.firstFlag;
                otherFlag = this.secondFlag;
                changedFlags = this.changed;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // ORing in 1 sets the lowest changed bit, which Compose reads as a forced
                // recomposition, before updateChangedFlags normalizes the mask; the unboxed
                // changedArg value is discarded here.
                ParametersHolderKt.GlideCover(modifier, aPlayerModel, flag, otherFlag, composer, Updater.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                data = (Data) this.subject;
                function = (Function0) this.secondArgument;
                flag = this.firstFlag;
                otherFlag = this.secondFlag;
                changedFlags = this.changed;
                Composer composer2 = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Unlike branch 0, this passes both the stored changed flags and the caller's
                // changed int to the callee unmodified, and hands its return value back as is.
                return OpenSubtitlesDownloadSheetKt.openSubtitlesResultItem(data, flag, function, otherFlag, changedFlags, composer2, intValue);
            case 2:
                subdlSubtitle = (SubdlSubtitle) this.subject;
                function = (Function0) this.secondArgument;
                flag = this.firstFlag;
                otherFlag = this.secondFlag;
                changedFlags = this.changed;
                Composer composer3 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                return SubtitleDownloadSheetKt.subdlResultItem(subdlSubtitle, flag, function, otherFlag, changedFlags, composer3, intValue2);
            default:
                xunleiResult = (XunleiResult) this.subject;
                function = (Function0) this.secondArgument;
                flag = this.firstFlag;
                otherFlag = this.secondFlag;
                changedFlags = this.changed;
                Composer composer4 = (Composer) composerArg;
                int intValue3 = ((Integer) changedArg).intValue();
                return XunleiSubtitleDownloadSheetKt.xunleiResultItem(xunleiResult, flag, function, otherFlag, changedFlags, composer4, intValue3);
        }
    }

    /**
     * Always produces a branch-0 instance, so invoke will call GlideCover.
     */
    public GlideCoverLambda(Modifier modifier, APlayerModel aPlayerModel, boolean firstFlag, boolean secondFlag, int changed) {
        this.lambdaId = 0;
        this.subject = modifier;
        this.secondArgument = aPlayerModel;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.changed = changed;
    }

    /**
     * Takes the flag before the function, matching the result-item signatures, and uses lambdaId
     * as given to pick the branch.
     */
    public GlideCoverLambda(Object subject, boolean firstFlag, Function0 function, boolean secondFlag, int changed, int lambdaId) {
        this.lambdaId = lambdaId;
        this.subject = subject;
        this.firstFlag = firstFlag;
        this.secondArgument = function;
        this.secondFlag = secondFlag;
        this.changed = changed;
    }
}
