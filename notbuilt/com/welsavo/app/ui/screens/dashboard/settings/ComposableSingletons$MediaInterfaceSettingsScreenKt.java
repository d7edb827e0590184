/*
 * Holds twenty-three shared Compose lambda wrappers, the largest set in these holders. The JVM
 * builds them all in one static initializer before any field is read, so each wrapper exists once
 * and every composition reuses it. Every wrapper is keyed by the number in its field name and is
 * built with tracking off. Twenty bodies come from ExternalSyntheticLambda57 and three from
 * ExternalSyntheticLambda8. Fields are not assigned in the order of their body arguments, so only
 * a field's own line shows which body it uses.
 */
package com.welsavo.app.ui.screens.dashboard.settings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$MediaInterfaceSettingsScreenKt {
    /**
     * The underscore prefix marks a negative key: this field's key is -918794056.
     */
    public static final ComposableLambdaImpl _lambda$_918794056;
    public static final ComposableLambdaImpl lambda$2094812184;
    public static final ComposableLambdaImpl lambda$1884439173;
    public static final ComposableLambdaImpl _lambda$_1032760605;
    public static final ComposableLambdaImpl _lambda$_127765785;
    public static final ComposableLambdaImpl _lambda$_1443834435;
    public static final ComposableLambdaImpl _lambda$_1327267697;
    public static final ComposableLambdaImpl _lambda$_98700397;
    public static final ComposableLambdaImpl _lambda$_952274618;
    public static final ComposableLambdaImpl _lambda$_1415105718;
    public static final ComposableLambdaImpl lambda$1505210375;
    public static final ComposableLambdaImpl lambda$1042379275;
    public static final ComposableLambdaImpl _lambda$_332271928;
    public static final ComposableLambdaImpl _lambda$_795103028;
    public static final ComposableLambdaImpl _lambda$_1613453377;
    public static final ComposableLambdaImpl _lambda$_1371998489;
    public static final ComposableLambdaImpl _lambda$_467003669;
    public static final ComposableLambdaImpl _lambda$_1363465698;
    public static final ComposableLambdaImpl lambda$753162530;
    public static final ComposableLambdaImpl lambda$1094019295;
    public static final ComposableLambdaImpl _lambda$_1084319773;
    public static final ComposableLambdaImpl _lambda$_1954661822;
    public static final ComposableLambdaImpl _lambda$_1306909370;

    static {
        // ExternalSyntheticLambda57 arguments start at 7 here, right after the 5 and 6 used by the
        // interface holder, but 8 is held back for lambda$1094019295 near the end.
        _lambda$_918794056 = new ComposableLambdaImpl(-918794056, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda57(7, (byte) 0));
        lambda$2094812184 = new ComposableLambdaImpl(2094812184, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda57(9, (byte) 0));
        // This is one of three ExternalSyntheticLambda8 bodies in this holder, which take the
        // arguments 9, 10 and 11.
        lambda$1884439173 = new ComposableLambdaImpl(1884439173, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda8(9));
        // Keys do not depend on position: -1032760605 follows 1884439173, and only a key's sign
        // decides whether the field name begins with an underscore.
        _lambda$_1032760605 = new ComposableLambdaImpl(-1032760605, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda57(13, (byte) 0));
        _lambda$_127765785 = new ComposableLambdaImpl(-127765785, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda57(14, (byte) 0));
        _lambda$_1443834435 = new ComposableLambdaImpl(-1443834435, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda8(10));
        // The sequence jumps from 15 to 17 here; argument 16 goes to lambda$1505210375 four lines
        // further down.
        _lambda$_1327267697 = new ComposableLambdaImpl(-1327267697, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda57(15, (byte) 0));
        _lambda$_98700397 = new ComposableLambdaImpl(-98700397, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda57(17, (byte) 0));
        _lambda$_952274618 = new ComposableLambdaImpl(-952274618, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda57(18, (byte) 0));
        _lambda$_1415105718 = new ComposableLambdaImpl(-1415105718, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda57(19, (byte) 0));
        lambda$1505210375 = new ComposableLambdaImpl(1505210375, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda57(16, (byte) 0));
        lambda$1042379275 = new ComposableLambdaImpl(1042379275, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda57(20, (byte) 0));
        _lambda$_332271928 = new ComposableLambdaImpl(-332271928, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda57(21, (byte) 0));
        _lambda$_795103028 = new ComposableLambdaImpl(-795103028, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda57(22, (byte) 0));
        _lambda$_1613453377 = new ComposableLambdaImpl(-1613453377, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda8(11));
        _lambda$_1371998489 = new ComposableLambdaImpl(-1371998489, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda57(23, (byte) 0));
        _lambda$_467003669 = new ComposableLambdaImpl(-467003669, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda57(24, (byte) 0));
        _lambda$_1363465698 = new ComposableLambdaImpl(-1363465698, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda57(25, (byte) 0));
        lambda$753162530 = new ComposableLambdaImpl(753162530, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda57(26, (byte) 0));
        // The last four fields take the ExternalSyntheticLambda57 arguments skipped above, 8, 10,
        // 11 and 12. As a result, this initializer uses each value from 7 through 26 exactly once.
        lambda$1094019295 = new ComposableLambdaImpl(1094019295, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda57(8, (byte) 0));
        _lambda$_1084319773 = new ComposableLambdaImpl(-1084319773, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda57(10, (byte) 0));
        _lambda$_1954661822 = new ComposableLambdaImpl(-1954661822, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda57(11, (byte) 0));
        _lambda$_1306909370 = new ComposableLambdaImpl(-1306909370, false, new PlayerSettingsScreenKt$$ExternalSyntheticLambda57(12, (byte) 0));
    }
}
