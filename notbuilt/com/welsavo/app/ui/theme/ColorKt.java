package com.welsavo.app.ui.theme;

import androidx.compose.ui.graphics.BrushKt;

/**
 * Every constant is final and set exactly once when the class loads. Fields with an initializer
 * run first, in source order. The rest must each be assigned exactly once in the static block
 * below, or the class does not compile.
 */
public abstract class ColorKt {
    public static final long md_theme_dark_background;
    public static final long md_theme_dark_error;
    public static final long md_theme_dark_errorContainer;
    public static final long md_theme_dark_inverseOnSurface;
    public static final long md_theme_dark_inversePrimary;
    public static final long md_theme_dark_inverseSurface;
    public static final long md_theme_dark_onBackground;
    public static final long md_theme_dark_onError;
    public static final long md_theme_dark_onErrorContainer;
    public static final long md_theme_dark_onPrimary;
    public static final long md_theme_dark_onPrimaryContainer;
    public static final long md_theme_dark_onSecondary;
    public static final long md_theme_dark_onSecondaryContainer;
    public static final long md_theme_dark_onSurface;
    public static final long md_theme_dark_onSurfaceVariant;
    public static final long md_theme_dark_onTertiary;
    public static final long md_theme_dark_onTertiaryContainer;
    public static final long md_theme_dark_outline;
    public static final long md_theme_dark_outlineVariant;
    public static final long md_theme_dark_primary;
    public static final long md_theme_dark_primaryContainer;
    public static final long md_theme_dark_scrim;
    public static final long md_theme_dark_secondary;
    public static final long md_theme_dark_secondaryContainer;
    public static final long md_theme_dark_surface;
    public static final long md_theme_dark_surfaceTint;
    public static final long md_theme_dark_surfaceVariant;
    public static final long md_theme_dark_tertiary;
    public static final long md_theme_dark_tertiaryContainer;
    /**
     * Light background and surface repeat the same literal, so editing one leaves the other
     * unchanged.
     */
    public static final long md_theme_light_background = BrushKt.Color(4294966270L);
    public static final long md_theme_light_error = BrushKt.Color(4290386458L);
    public static final long md_theme_light_errorContainer = BrushKt.Color(4294957782L);
    public static final long md_theme_light_inverseOnSurface = BrushKt.Color(4294242292L);
    public static final long md_theme_light_inversePrimary = BrushKt.Color(4291869951L);
    public static final long md_theme_light_inverseSurface = BrushKt.Color(4281413683L);
    public static final long md_theme_light_onBackground = BrushKt.Color(4280032031L);
    /**
     * onError, onPrimary, onSecondary and onTertiary in the light palette all use this same
     * literal.
     */
    public static final long md_theme_light_onError = BrushKt.Color(4294967295L);
    public static final long md_theme_light_onErrorContainer = BrushKt.Color(4282449922L);
    public static final long md_theme_light_onPrimary = BrushKt.Color(4294967295L);
    public static final long md_theme_light_onPrimaryContainer = BrushKt.Color(4280352861L);
    public static final long md_theme_light_onSecondary = BrushKt.Color(4294967295L);
    public static final long md_theme_light_onSecondaryContainer = BrushKt.Color(4280097067L);
    public static final long md_theme_light_onSurface = BrushKt.Color(4280032031L);
    public static final long md_theme_light_onSurfaceVariant = BrushKt.Color(4282991951L);
    public static final long md_theme_light_onTertiary = BrushKt.Color(4294967295L);
    public static final long md_theme_light_onTertiaryContainer = BrushKt.Color(4281405725L);
    public static final long md_theme_light_outline = BrushKt.Color(4286149758L);
    /**
     * This field and the light scrim and surfaceTint have no initializer here; the static block
     * assigns them.
     */
    public static final long md_theme_light_outlineVariant;
    public static final long md_theme_light_primary = BrushKt.Color(4284960932L);
    public static final long md_theme_light_primaryContainer = BrushKt.Color(4293582335L);
    public static final long md_theme_light_scrim;
    public static final long md_theme_light_secondary = BrushKt.Color(4284636017L);
    public static final long md_theme_light_secondaryContainer = BrushKt.Color(4293451512L);
    public static final long md_theme_light_surface = BrushKt.Color(4294966270L);
    public static final long md_theme_light_surfaceTint;
    public static final long md_theme_light_surfaceVariant = BrushKt.Color(4293386476L);
    public static final long md_theme_light_tertiary = BrushKt.Color(4286403168L);
    public static final long md_theme_light_tertiaryContainer = BrushKt.Color(4294957284L);

    static {
        BrushKt.Color(4278190080L);
        // Repeats the literal of md_theme_light_primary, so a change to primary does not carry
        // over here.
        md_theme_light_surfaceTint = BrushKt.Color(4284960932L);
        md_theme_light_outlineVariant = BrushKt.Color(4291478736L);
        md_theme_light_scrim = BrushKt.Color(4278190080L);
        // This literal is repeated for dark tertiaryContainer, inversePrimary and surfaceTint.
        // Each is a separate copy, so editing one leaves the other three as they are.
        md_theme_dark_primary = BrushKt.Color(4279592384L);
        md_theme_dark_onPrimary = BrushKt.Color(4294967295L);
        md_theme_dark_primaryContainer = BrushKt.Color(4279060385L);
        md_theme_dark_onPrimaryContainer = BrushKt.Color(4293128957L);
        md_theme_dark_secondary = BrushKt.Color(4287679225L);
        md_theme_dark_onSecondary = BrushKt.Color(4278190080L);
        md_theme_dark_secondaryContainer = BrushKt.Color(4279858898L);
        md_theme_dark_onSecondaryContainer = BrushKt.Color(4293128957L);
        md_theme_dark_tertiary = BrushKt.Color(4284790262L);
        md_theme_dark_onTertiary = BrushKt.Color(4278190080L);
        md_theme_dark_tertiaryContainer = BrushKt.Color(4279592384L);
        md_theme_dark_onTertiaryContainer = BrushKt.Color(4293128957L);
        md_theme_dark_error = BrushKt.Color(4294929259L);
        md_theme_dark_errorContainer = BrushKt.Color(4287299584L);
        md_theme_dark_onError = BrushKt.Color(4278190080L);
        md_theme_dark_onErrorContainer = BrushKt.Color(4294960870L);
        // Dark background, surface and scrim share this literal with dark onSecondary, onTertiary,
        // onError and inverseOnSurface.
        md_theme_dark_background = BrushKt.Color(4278190080L);
        // Dark onBackground shares this literal with dark onPrimary, onSurface and inverseSurface.
        md_theme_dark_onBackground = BrushKt.Color(4294967295L);
        md_theme_dark_surface = BrushKt.Color(4278190080L);
        md_theme_dark_onSurface = BrushKt.Color(4294967295L);
        md_theme_dark_surfaceVariant = BrushKt.Color(4279374354L);
        md_theme_dark_onSurfaceVariant = BrushKt.Color(4292927712L);
        md_theme_dark_outline = BrushKt.Color(4282532418L);
        md_theme_dark_inverseOnSurface = BrushKt.Color(4278190080L);
        md_theme_dark_inverseSurface = BrushKt.Color(4294967295L);
        md_theme_dark_inversePrimary = BrushKt.Color(4279592384L);
        BrushKt.Color(4278190080L);
        md_theme_dark_surfaceTint = BrushKt.Color(4279592384L);
        md_theme_dark_outlineVariant = BrushKt.Color(4281084972L);
        md_theme_dark_scrim = BrushKt.Color(4278190080L);
        BrushKt.Color(4278221567L);
        BrushKt.Color(4292030255L);
    }
}
