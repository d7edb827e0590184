/*
 * Defines a serializable singleton screen destination that renders a music settings page with
 * Jetpack Compose. Content reads the Android context and the navigation back stack from
 * composition locals. It then builds a Scaffold whose top bar lambda captures the back stack and
 * whose content slot is a shared lambda. The serializer is built lazily and reused on every call.
 */
package remix.myplayer.ui.screen.setting;

import android.content.Context;

import androidx.compose.material3.ScrimKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.navigation3.runtime.NavBackStack;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import live.alist.mpv.openlist.OpenListScreen$$ExternalSyntheticLambda5;
import live.alist.mpv.presentation.Screen;
import live.alist.mpv.ui.player.PlayerScreen$$ExternalSyntheticLambda0;
import live.alist.mpv.ui.utils.CompositionLocalesKt;

import remix.myplayer.ui.theme.LocalThemeKt$$ExternalSyntheticLambda0;

@Serializable
public final class MusicSettingScreen implements Screen {
    /**
     * Single shared instance; the private constructor keeps other code from creating more.
     */
    public static final MusicSettingScreen INSTANCE = new MusicSettingScreen();
    /**
     * PUBLICATION mode lets concurrent first calls each run the initializer, but only one
     * serializer is published and kept.
     */
    public static final Lazy cachedSerializerDelegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LocalThemeKt$$ExternalSyntheticLambda0(5));

    @Override
    public void Content(Composer $composer, int $changed) {
        GapComposer $composer2 = (GapComposer) $composer;
        $composer2.startRestartGroup(280600365);
        int i = $changed & 1;
        // The body runs only when shouldExecute allows it for the low bit of $changed; otherwise
        // the group is skipped and the earlier output stays.
        if ($composer2.shouldExecute(i != 0, i)) {
            Context context = (Context) $composer2.consume(AndroidCompositionLocals_androidKt.LocalContext);
            NavBackStack backStack = (NavBackStack) $composer2.consume(CompositionLocalesKt.getLocalBackStack());
            ScrimKt.Scaffold_TvnljyQ(null, Expect_jvmKt.rememberComposableLambda(1884706537, new OpenListScreen$$ExternalSyntheticLambda5(backStack, 11), $composer2), null, null, null, 0, 0L, 0L, null, ComposableSingletons$MusicSettingScreenKt._lambda$_1112178562, $composer2, 805306416, 509);
        } else {
            $composer2.skipToGroupEnd();
        }
        // If Compose returns a scope, the attached lambda holds this and $changed so Content can
        // be run again on recomposition.
        RecomposeScopeImpl $composer3 = $composer2.endRestartGroup();
        if ($composer3 != null) {
            $composer3.block = new PlayerScreen$$ExternalSyntheticLambda0(this, $changed, 23);
        }
    }

    /**
     * Every call returns the same cached serializer from the lazy delegate.
     */
    public KSerializer serializer() {
        return (KSerializer) cachedSerializerDelegate.getValue();
    }

    private MusicSettingScreen() {
    }
}
