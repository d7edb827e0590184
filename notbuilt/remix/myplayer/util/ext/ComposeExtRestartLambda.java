/*
 * Re-runs one of six composables that each take a Modifier and a composable content lambda;
 * Compose calls it as the block of a restart scope. classId selects the target: 0 re-enters
 * CenterInBox, 1 to 4 go to text context menu providers, and any other value goes to
 * ProvideBothDefaultProviders.
 */
package remix.myplayer.util.ext;

import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.TextClassificationHelperApi28;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The fields hold the arguments captured when the restart block was created, so a rerun gets the
 * same modifier, content and original change flags.
 */
public final class ComposeExtRestartLambda implements Function2<Composer, Integer, Unit> {
    public final int classId;
    public final Modifier $modifier;
    public final ComposableLambdaImpl function;
    public final int $changed;

    public ComposeExtRestartLambda(Modifier $modifier, ComposableLambdaImpl function, int $changed, int classId) {
        this.classId = classId;
        this.$modifier = $modifier;
        this.function = function;
        this.$changed = $changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        switch (classId) {
            case 0:
                ComposeExtKt.CenterInBox(this.$modifier, this.function, composer,
                        Updater.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 1:
                TextClassificationHelperApi28.ProvidePlatformTextContextMenuToolbar(this.$modifier, this.function,
                        composer, Updater.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 2:
                TextClassificationHelperApi28.ProvidePlatformTextContextMenuToolbar$1(this.$modifier, this.function,
                        composer, Updater.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 3:
                DefaultTextContextMenuDropdownProvider_androidKt.ProvideDefaultTextContextMenuDropdown(this.$modifier,
                        this.function, composer, Updater.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 4:
                TextClassificationHelperApi28.ProvideDefaultPlatformTextContextMenuProviders(this.$modifier,
                        this.function, composer, Updater.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            // Any classId outside 0 to 4, including negatives, lands here.
            default:
                TextClassificationHelperApi28.ProvideBothDefaultProviders(this.$modifier, this.function, composer,
                        Updater.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
