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
 * Stateless singleton screen that paints a full-size Surface in the theme's background and
 * onBackground colours around a shared content lambda.
 */
@Serializable
public final class CustomApiWrapperScreen implements Screen {

    public static final CustomApiWrapperScreen INSTANCE;
    public static final Lazy $cachedSerializer$delegate;

    static {
        CustomApiWrapperScreen customApiWrapperScreen = new CustomApiWrapperScreen();
        // The serializer is built lazily on first use. PUBLICATION keeps only one result even if
        // several threads race.
        $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, new Cookie$$ExternalSyntheticLambda0(4));
        INSTANCE = customApiWrapperScreen;
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    @Override
    public final void Content(Composer $composer, int $changed) {
        GapComposer $composer2 = (GapComposer) $composer;
        // This key is unique among the wrapper screens and pairs with endRestartGroup below.
        $composer2.startRestartGroup(-700434353);
        // When bit 0 of $changed lets this call skip, the Surface is not rebuilt and the group is
        // jumped over.
        if ($composer2.shouldExecute($changed & 1, ($changed & 1) != 0)) {
            StaticProvidableCompositionLocal localTheme = MaterialThemeKt._localMaterialTheme;
            SurfaceKt.Surface_T9BRK9s(SizeKt.fillMaxSize(Modifier$Companion.$$INSTANCE, 1.0f), null, ((MaterialTheme$Values) $composer2.consume(localTheme)).colorScheme.background, ((MaterialTheme$Values) $composer2.consume(localTheme)).colorScheme.onBackground, 0.0f, 0.0f, null, ComposableSingletons$CustomApiWrapperScreenKt.lambda$1690648426, $composer2, 12582918, 114);
        } else {
            $composer2.skipToGroupEnd();
        }
        // A non-null scope means the group can be recomposed alone, so it gets a block that calls
        // Content again with the same $changed.
        RecomposeScopeImpl endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new DanmakuHostKt$$ExternalSyntheticLambda4(this, $changed, 8);
        }
    }
}
