/*
 * Creates six shared Compose lambda wrappers once, at class initialization, and exposes them as
 * final static fields; the abstract class only holds them and cannot itself be instantiated.
 */
package com.welsavo.app.ui.screens.dashboard.settings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$DownloadsScreenKt {
    public static final ComposableLambdaImpl lambda$2016379082;
    public static final ComposableLambdaImpl _lambda$_1616461048;
    public static final ComposableLambdaImpl lambda$381440447;
    public static final ComposableLambdaImpl _lambda$_291401108;
    public static final ComposableLambdaImpl _lambda$_1190775403;
    public static final ComposableLambdaImpl _lambda$_566281199;

    static {
        // ExternalSyntheticLambda57 takes (byte) 0 as its second argument in every holder here.
        // Its first argument runs from 1 to 4 across four of these fields, while
        // ExternalSyntheticLambda8 takes 7 and 8 between them.
        lambda$2016379082 = new ComposableLambdaImpl(2016379082, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda57(1, (byte) 0));
        _lambda$_1616461048 = new ComposableLambdaImpl(-1616461048, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda8(7));
        lambda$381440447 = new ComposableLambdaImpl(381440447, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda8(8));
        _lambda$_291401108 = new ComposableLambdaImpl(-291401108, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda57(2, (byte) 0));
        _lambda$_1190775403 = new ComposableLambdaImpl(-1190775403, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda57(3, (byte) 0));
        _lambda$_566281199 = new ComposableLambdaImpl(-566281199, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda57(4, (byte) 0));
    }
}
