/*
 * Builds eleven shared Compose lambda wrappers once, in the static initializer. Every field is
 * final, so each read returns the same instance instead of a new one per composition. Ten wrappers
 * are backed by ExternalSyntheticLambda8 with arguments 12 through 21. The last is backed by
 * ExternalSyntheticLambda57 with 27, the highest argument that class receives in these holders.
 */
package com.welsavo.app.ui.screens.dashboard.settings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$PlayerSettingsScreenKt {
    public static final ComposableLambdaImpl lambda$200652887;
    public static final ComposableLambdaImpl _lambda$_1314625649;
    public static final ComposableLambdaImpl _lambda$_1943073230;
    public static final ComposableLambdaImpl lambda$978229905;
    public static final ComposableLambdaImpl _lambda$_1023881837;
    public static final ComposableLambdaImpl lambda$1268973717;
    public static final ComposableLambdaImpl _lambda$_1329686960;
    public static final ComposableLambdaImpl lambda$963168594;
    public static final ComposableLambdaImpl lambda$1167615426;
    public static final ComposableLambdaImpl lambda$1353043194;
    public static final ComposableLambdaImpl lambda$1856171829;

    static {
        // The key 200652887 is the group key Compose uses when it calls this wrapper, and false
        // turns off the wrapper's tracking of the scopes that call it.
        lambda$200652887 = new ComposableLambdaImpl(200652887, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda8(12));
        // Argument 13 is skipped here and goes to lambda$1353043194 near the end, so the fields do
        // not follow the order of their arguments.
        _lambda$_1314625649 = new ComposableLambdaImpl(-1314625649, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda8(14));
        _lambda$_1943073230 = new ComposableLambdaImpl(-1943073230, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda8(15));
        lambda$978229905 = new ComposableLambdaImpl(978229905, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda8(16));
        _lambda$_1023881837 = new ComposableLambdaImpl(-1023881837, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda8(17));
        lambda$1268973717 = new ComposableLambdaImpl(1268973717, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda8(18));
        _lambda$_1329686960 = new ComposableLambdaImpl(-1329686960, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda8(19));
        lambda$963168594 = new ComposableLambdaImpl(963168594, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda8(20));
        lambda$1167615426 = new ComposableLambdaImpl(1167615426, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda8(21));
        lambda$1353043194 = new ComposableLambdaImpl(1353043194, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda8(13));
        // Argument 27 follows 26, the last one the media interface holder uses. Across these
        // holders, no ExternalSyntheticLambda57 or ExternalSyntheticLambda8 argument repeats.
        lambda$1856171829 = new ComposableLambdaImpl(1856171829, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda57(27, (byte) 0));
    }
}
