/*
 * Exposes a dynamic Compose composition local, so readers recompose when a provider changes its
 * value; its default comes from a factory lambda built at class initialization.
 */
package remix.myplayer.ui.theme;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;

public abstract class ThemeControllerKt {
    public static final DynamicProvidableCompositionLocal LocalThemeController;

    static {
        LocalThemeKt$$ExternalSyntheticLambda0 defaultFactory = new LocalThemeKt$$ExternalSyntheticLambda0(8);
        LocalThemeController = new DynamicProvidableCompositionLocal(defaultFactory);
    }
}
