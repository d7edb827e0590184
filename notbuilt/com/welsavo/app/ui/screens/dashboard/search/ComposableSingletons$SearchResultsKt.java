/*
 * Creates seven composable lambda holders once at class initialization and exposes them as static
 * final fields for reuse. They wrap lambda objects from three classes, one of them from the
 * settings package, each chosen by an integer selector passed at construction.
 */
package com.welsavo.app.ui.screens.dashboard.search;

import androidx.compose.material3.BadgeKt$$ExternalSyntheticLambda2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.welsavo.app.ui.screens.dashboard.settings.PlayerSettingsScreenKt$$ExternalSyntheticLambda8;

import remix.myplayer.ui.nav.ComposableSingletons$AppNavKt$$ExternalSyntheticLambda0;

public abstract class ComposableSingletons$SearchResultsKt {
    public static final ComposableLambdaImpl lambda$195454502;
    public static final ComposableLambdaImpl _lambda$_183860561;
    public static final ComposableLambdaImpl lambda$1410727449;
    public static final ComposableLambdaImpl lambda$25337413;
    public static final ComposableLambdaImpl _lambda$_2104535766;
    public static final ComposableLambdaImpl lambda$1155272545;
    public static final ComposableLambdaImpl _lambda$_1884912734;

    static {
        BadgeKt$$ExternalSyntheticLambda2 lambda = new BadgeKt$$ExternalSyntheticLambda2(26);
        // Keys match field names, with _lambda$_N meaning key -N, for instance -183860561 in the
        // next holder.
        lambda$195454502 = new ComposableLambdaImpl(195454502, false, lambda);
        ComposableSingletons$AppNavKt$$ExternalSyntheticLambda0 lambda1 = new ComposableSingletons$AppNavKt$$ExternalSyntheticLambda0(7);
        _lambda$_183860561 = new ComposableLambdaImpl(-183860561, false, lambda1);
        ComposableSingletons$AppNavKt$$ExternalSyntheticLambda0 lambda2 = new ComposableSingletons$AppNavKt$$ExternalSyntheticLambda0(8);
        lambda$1410727449 = new ComposableLambdaImpl(1410727449, false, lambda2);
        // Selectors 26 to 29 on this lambda class are unique across these files; 22 to 25 are
        // taken by the view-all and search container singletons.
        BadgeKt$$ExternalSyntheticLambda2 lambda3 = new BadgeKt$$ExternalSyntheticLambda2(27);
        lambda$25337413 = new ComposableLambdaImpl(25337413, false, lambda3);
        BadgeKt$$ExternalSyntheticLambda2 lambda4 = new BadgeKt$$ExternalSyntheticLambda2(28);
        _lambda$_2104535766 = new ComposableLambdaImpl(-2104535766, false, lambda4);
        BadgeKt$$ExternalSyntheticLambda2 lambda5 = new BadgeKt$$ExternalSyntheticLambda2(29);
        lambda$1155272545 = new ComposableLambdaImpl(1155272545, false, lambda5);
        // This is the only holder here that uses the settings lambda class, with selector 1.
        PlayerSettingsScreenKt$$ExternalSyntheticLambda8 lambda6 = new PlayerSettingsScreenKt$$ExternalSyntheticLambda8(1);
        _lambda$_1884912734 = new ComposableLambdaImpl(-1884912734, false, lambda6);
    }
}
