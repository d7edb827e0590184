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
 * Stateless singleton screen that wraps a shared content lambda in a full-size Surface coloured
 * from the current Material theme.
 */
@Serializable
public final class StreamingQualityWrapperScreen implements Screen {

    public static final StreamingQualityWrapperScreen INSTANCE;
    public static final Lazy $cachedSerializer$delegate;

    static {
        StreamingQualityWrapperScreen streamingQualityWrapperScreen = new StreamingQualityWrapperScreen();
        // The serializer is created on first request and then cached. PUBLICATION allows duplicate
        // construction under a race, but only one instance is kept.
        $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, new Cookie$$ExternalSyntheticLambda0(6));
        INSTANCE = streamingQualityWrapperScreen;
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    @Override
    public final void Content(Composer $composer, int $changed) {
        GapComposer $composer2 = (GapComposer) $composer;
        // This group key is unique among the wrapper screens and is closed by endRestartGroup
        // below.
        $composer2.startRestartGroup(-794760949);
        // Bit 0 of $changed determines whether the body executes or the group is skipped to its
        // end.
        if ($composer2.shouldExecute($changed & 1, ($changed & 1) != 0)) {
            StaticProvidableCompositionLocal localTheme = MaterialThemeKt._localMaterialTheme;
            SurfaceKt.Surface_T9BRK9s(SizeKt.fillMaxSize(Modifier$Companion.$$INSTANCE, 1.0f), null, ((MaterialTheme$Values) $composer2.consume(localTheme)).colorScheme.background, ((MaterialTheme$Values) $composer2.consume(localTheme)).colorScheme.onBackground, 0.0f, 0.0f, null, ComposableSingletons$CustomApiWrapperScreenKt._lambda$_1938692890, $composer2, 12582918, 114);
        } else {
            $composer2.skipToGroupEnd();
        }
        // A null scope means nothing here recomposes on its own. Otherwise the block stored below
        // calls Content again with the same $changed.
        RecomposeScopeImpl endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new DanmakuHostKt$$ExternalSyntheticLambda4(this, $changed, 10);
        }
    }
}
