/*
 * Holds the static ComposableLambdaImpl instances for the general settings screen, each keyed by
 * the number in its field name, where _lambda$_ marks a negative key. Sections are chained through
 * these fields: a content lambda calls a SettingScreenKt preferences composable, a card lambda
 * passes that content field to PreferenceCard, and a header lambda emits the section title. For
 * example, _lambda$_223852391 holds CommonPreferences, and lambda$937408866 cards it.
 * _lambda$_1200502345 is the padded list root, built by Lambda1 id 24.
 */
package remix.myplayer.ui.screen.setting;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import remix.myplayer.ui.screen.home.HomeScreenKt$$ExternalSyntheticLambda6;

public abstract class ComposableSingletons$SettingScreenKt {
    /**
     * The body is HomeScreenKt$$ExternalSyntheticLambda6 id 27. Every field here passes false as
     * the tracked flag.
     */
    public static final ComposableLambdaImpl _lambda$_1213763294 = new ComposableLambdaImpl(-1213763294, false, new HomeScreenKt$$ExternalSyntheticLambda6(27));
    /**
     * Common section header (Lambda1 id 20).
     */
    public static final ComposableLambdaImpl lambda$1170329913 = new ComposableLambdaImpl(1170329913, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda1(20));
    /**
     * Common content, read at composition time by Lambda1 id 26's card, which is the next field.
     */
    public static final ComposableLambdaImpl _lambda$_223852391 = new ComposableLambdaImpl(-223852391, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda1(25));
    public static final ComposableLambdaImpl lambda$937408866 = new ComposableLambdaImpl(937408866, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda1(26));
    public static final ComposableLambdaImpl _lambda$_935804671 = new ComposableLambdaImpl(-935804671, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda1(27));
    /**
     * Play content (Lambda1 id 28), read by Lambda1's default branch, which backs
     * lambda$1485949088 below.
     */
    public static final ComposableLambdaImpl lambda$324687831 = new ComposableLambdaImpl(324687831, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda1(28));
    public static final ComposableLambdaImpl lambda$1485949088 = new ComposableLambdaImpl(1485949088, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda1(29));
    /**
     * Library section triple: header (Lambda2 id 1), content (id 2) and card (id 3).
     */
    public static final ComposableLambdaImpl _lambda$_387264449 = new ComposableLambdaImpl(-387264449, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda2(1));
    public static final ComposableLambdaImpl lambda$873228053 = new ComposableLambdaImpl(873228053, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda2(2));
    public static final ComposableLambdaImpl lambda$2034489310 = new ComposableLambdaImpl(2034489310, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda2(3));
    /**
     * Playing-screen header from Lambda1 id 0. Its content and card come from Lambda2 ids 0 and 4.
     */
    public static final ComposableLambdaImpl lambda$161275773 = new ComposableLambdaImpl(161275773, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda1(0));
    public static final ComposableLambdaImpl lambda$1421768275 = new ComposableLambdaImpl(1421768275, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda2(0));
    public static final ComposableLambdaImpl _lambda$_1711937764 = new ComposableLambdaImpl(-1711937764, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda2(4));
    public static final ComposableLambdaImpl lambda$709815995 = new ComposableLambdaImpl(709815995, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda2(5));
    /**
     * Cover content (Lambda2 id 6), read by the card in _lambda$_1163397542.
     */
    public static final ComposableLambdaImpl lambda$1970308497 = new ComposableLambdaImpl(1970308497, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda2(6));
    public static final ComposableLambdaImpl _lambda$_1163397542 = new ComposableLambdaImpl(-1163397542, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda2(7));
    public static final ComposableLambdaImpl _lambda$_2079286432 = new ComposableLambdaImpl(-2079286432, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda2(8));
    /**
     * Lyric content (Lambda2 id 9), read by the default-branch card in lambda$342467327.
     */
    public static final ComposableLambdaImpl _lambda$_1296893272 = new ComposableLambdaImpl(-1296893272, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda2(9));
    public static final ComposableLambdaImpl lambda$342467327 = new ComposableLambdaImpl(342467327, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda2(10));
    /**
     * Notification triple: header (Lambda1 id 19), content (id 21) and card (id 22).
     */
    public static final ComposableLambdaImpl _lambda$_1530746210 = new ComposableLambdaImpl(-1530746210, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda1(19));
    public static final ComposableLambdaImpl _lambda$_748353050 = new ComposableLambdaImpl(-748353050, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda1(21));
    public static final ComposableLambdaImpl lambda$891007549 = new ComposableLambdaImpl(891007549, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda1(22));
    /**
     * Lambda1 id 23, whose running path emits nothing.
     */
    public static final ComposableLambdaImpl _lambda$_982205988 = new ComposableLambdaImpl(-982205988, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda1(23));
    /**
     * Root content taking PaddingValues: ProvidePreferenceLocals around a LazyColumn padded by
     * those values, with builder ExtKt$$ExternalSyntheticLambda1(15) remembered once.
     */
    public static final ComposableLambdaImpl _lambda$_1200502345 = new ComposableLambdaImpl(-1200502345, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda1(24));
}
