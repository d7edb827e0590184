package com.welsavo.app.ui.screens.dashboard.settings.wrapper;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.MaterialTheme$Values;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.Modifier$Companion;

import com.dravinor.danmaku.ui.DanmakuHostKt$$ExternalSyntheticLambda4;

import io.ktor.http.Cookie$$ExternalSyntheticLambda0;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import live.alist.mpv.presentation.Screen;
import live.alist.mpv.ui.browser.MainScreenKt;

/**
 * Stateless singleton screen. It fills the window with a Surface coloured from the current
 * Material theme and hands drawing to a shared content lambda.
 */
@Serializable
public final class CacheLimitWrapperScreen implements Screen {

    public static final CacheLimitWrapperScreen INSTANCE;
    public static final Lazy $cachedSerializer$delegate;

    static {
        CacheLimitWrapperScreen cacheLimitWrapperScreen = new CacheLimitWrapperScreen();
        // With PUBLICATION, racing first calls may each build a serializer, but only one result is
        // kept and returned to every caller.
        $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, new Cookie$$ExternalSyntheticLambda0(3));
        INSTANCE = cacheLimitWrapperScreen;
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    @Override
    public final void Content(Composer $composer, int $changed) {
        GapComposer $composer2 = (GapComposer) $composer;
        // This group key is distinct from the other wrapper screens' keys and is closed by
        // endRestartGroup below.
        $composer2.startRestartGroup(491129355);
        // Bit 0 of $changed decides between running the body and skipping straight to the group
        // end.
        if ($composer2.shouldExecute($changed & 1, ($changed & 1) != 0)) {
            // The navigation bar height is read here but its value is not used
            $composer2.consume(MainScreenKt.getLocalNavigationBarHeight());
            StaticProvidableCompositionLocal localTheme = MaterialThemeKt._localMaterialTheme;
            SurfaceKt.Surface_T9BRK9s(SizeKt.fillMaxSize(Modifier$Companion.$$INSTANCE, 1.0f), null, ((MaterialTheme$Values) $composer2.consume(localTheme)).colorScheme.background, ((MaterialTheme$Values) $composer2.consume(localTheme)).colorScheme.onBackground, 0.0f, 0.0f, null, ComposableSingletons$CustomApiWrapperScreenKt.lambda$514176614, $composer2, 12582918, 114);
        } else {
            $composer2.skipToGroupEnd();
        }
        // This is null when nothing in the group can be recomposed on its own. Otherwise the block
        // stored below reruns Content with the same $changed.
        RecomposeScopeImpl endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new DanmakuHostKt$$ExternalSyntheticLambda4(this, $changed, 7);
        }
    }
}
