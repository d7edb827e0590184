/*
 * Declares one dynamic composition local, LocalPreferenceFlow, whose default is supplied by
 * ThemeKt$$ExternalSyntheticLambda0 constructed with 22.
 */
package me.zhanghai.compose.preference;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;

import live.alist.mpv.ui.theme.ThemeKt$$ExternalSyntheticLambda0;

public abstract class PreferenceFlowKt {
    public static final DynamicProvidableCompositionLocal LocalPreferenceFlow = new DynamicProvidableCompositionLocal(new ThemeKt$$ExternalSyntheticLambda0(22));
}
