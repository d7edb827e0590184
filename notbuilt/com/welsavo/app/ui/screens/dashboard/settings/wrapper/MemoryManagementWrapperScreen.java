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

/**
 * Stateless singleton screen that shows a full-size Surface in the current theme colours and
 * delegates its body to a shared content lambda.
 */
@Serializable
public final class MemoryManagementWrapperScreen implements Screen {

    public static final MemoryManagementWrapperScreen INSTANCE;
    public static final Lazy $cachedSerializer$delegate;

    static {
        MemoryManagementWrapperScreen memoryManagementWrapperScreen = new MemoryManagementWrapperScreen();
        // The lazy holder caches one serializer. Under PUBLICATION, concurrent first calls may run
        // the initializer twice, but all callers see the same stored value.
        $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, new Cookie$$ExternalSyntheticLambda0(5));
        INSTANCE = memoryManagementWrapperScreen;
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    @Override
    public final void Content(Composer $composer, int $changed) {
        GapComposer $composer2 = (GapComposer) $composer;
        // This key differs from the other wrapper screens and must stay matched with
        // endRestartGroup below.
        $composer2.startRestartGroup(-1731763157);
        // Bit 0 of $changed selects whether the body runs or the whole group is skipped.
        if ($composer2.shouldExecute($changed & 1, ($changed & 1) != 0)) {
            StaticProvidableCompositionLocal localTheme = MaterialThemeKt._localMaterialTheme;
            SurfaceKt.Surface_T9BRK9s(SizeKt.fillMaxSize(Modifier$Companion.$$INSTANCE, 1.0f), null, ((MaterialTheme$Values) $composer2.consume(localTheme)).colorScheme.background, ((MaterialTheme$Values) $composer2.consume(localTheme)).colorScheme.onBackground, 0.0f, 0.0f, null, ComposableSingletons$CustomApiWrapperScreenKt.lambda$1419272198, $composer2, 12582918, 114);
        } else {
            $composer2.skipToGroupEnd();
        }
        // The scope is null when nothing here can be recomposed separately. Otherwise the block
        // set below lets the runtime rerun Content with the same $changed.
        RecomposeScopeImpl endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new DanmakuHostKt$$ExternalSyntheticLambda4(this, $changed, 9);
        }
    }
}
