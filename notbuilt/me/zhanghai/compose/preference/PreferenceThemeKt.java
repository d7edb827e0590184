/*
 * Builds the default PreferenceTheme from fixed paddings and sizes, plus colors and text styles
 * read from the current MaterialTheme through the composer. LocalPreferenceTheme is the
 * composition local that holds a theme; its default comes from ThemeKt$$ExternalSyntheticLambda0
 * constructed with 23. The builder must run during composition, because it consumes the
 * MaterialTheme local from the given composer, which it casts to GapComposer; any other composer
 * type throws ClassCastException.
 */
package me.zhanghai.compose.preference;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.material3.MaterialTheme$Values;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.text.TextStyle;

import live.alist.mpv.ui.theme.ThemeKt$$ExternalSyntheticLambda0;

public abstract class PreferenceThemeKt {
    public static final DynamicProvidableCompositionLocal LocalPreferenceTheme = new DynamicProvidableCompositionLocal(new ThemeKt$$ExternalSyntheticLambda0(23));

    public static final PreferenceTheme preferenceTheme_rJVHg3Y(Composer composer, int defaults) {
        // PaddingValuesImpl takes start, top, end and bottom, so category padding is 16 dp on each
        // side, 24 dp above and 8 dp below.
        PaddingValuesImpl categoryPadding = new PaddingValuesImpl(16.0f, 24.0f, 16.0f, 8.0f);
        StaticProvidableCompositionLocal localMaterialTheme = MaterialThemeKt._localMaterialTheme;
        GapComposer gapComposer = (GapComposer) composer;
        long secondary = ((MaterialTheme$Values) gapComposer.consume(localMaterialTheme)).colorScheme.secondary;
        TextStyle labelLarge = ((MaterialTheme$Values) gapComposer.consume(localMaterialTheme)).typography.labelLarge;
        PaddingValuesImpl padding = new PaddingValuesImpl(16.0f, 16.0f, 16.0f, 16.0f);
        // Bit 128 of defaults selects the smaller size: defaults 128 gives 56, and defaults 0
        // gives 64.
        float minSize = (defaults & 128) != 0 ? 56.0f : 64.0f;
        long onSurfaceVariant = ((MaterialTheme$Values) gapComposer.consume(localMaterialTheme)).colorScheme.onSurfaceVariant;
        long onSurface = ((MaterialTheme$Values) gapComposer.consume(localMaterialTheme)).colorScheme.onSurface;
        TextStyle bodyLarge = ((MaterialTheme$Values) gapComposer.consume(localMaterialTheme)).typography.bodyLarge;
        long summaryColor = ((MaterialTheme$Values) gapComposer.consume(localMaterialTheme)).colorScheme.onSurfaceVariant;
        TextStyle bodyMedium = ((MaterialTheme$Values) gapComposer.consume(localMaterialTheme)).typography.bodyMedium;
        // Every MaterialTheme read above goes through the same local, so all colors and text
        // styles come from the innermost MaterialTheme around the call.
        return new PreferenceTheme(categoryPadding, labelLarge, padding, minSize, onSurfaceVariant, onSurface, bodyLarge, summaryColor, bodyMedium);
    }
}
