/*
 * Holds one static ComposableLambdaImpl for each fixed piece of the music settings screen. Each is
 * keyed by the number in its field name, where a leading _lambda$_ marks a negative key, and each
 * delegates to a shared switch-based body picked by an integer id. Most bodies are
 * ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda1 ids 1 to 18, which form header,
 * content and card triples for each section. The rest come from HomeScreenKt and EQScreenKt
 * lambdas. Fields refer to each other only inside those bodies, at composition time.
 */
package remix.myplayer.ui.screen.setting;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import remix.myplayer.ui.screen.ComposableSingletons$EQScreenKt$$ExternalSyntheticLambda1;
import remix.myplayer.ui.screen.home.HomeScreenKt$$ExternalSyntheticLambda6;

public abstract class ComposableSingletons$MusicSettingScreenKt {
    /**
     * The body is HomeScreenKt$$ExternalSyntheticLambda6 id 25. The false argument is
     * ComposableLambdaImpl's tracked flag, and every field in this class passes false.
     */
    public static final ComposableLambdaImpl _lambda$_1716360019 = new ComposableLambdaImpl(-1716360019, false, new HomeScreenKt$$ExternalSyntheticLambda6(25));
    public static final ComposableLambdaImpl _lambda$_842158771 = new ComposableLambdaImpl(-842158771, false, new HomeScreenKt$$ExternalSyntheticLambda6(26));
    /**
     * Common section: this header (id 2), the UuidKt.CommonPreferences content in the next field
     * (id 3) and the card around it (id 4) form one triple. The play, library, playing-screen and
     * cover fields below follow the same pattern.
     */
    public static final ComposableLambdaImpl lambda$1678428481 = new ComposableLambdaImpl(1678428481, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda1(2));
    public static final ComposableLambdaImpl _lambda$_1976764959 = new ComposableLambdaImpl(-1976764959, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda1(3));
    /**
     * Lambda1 id 4 reads _lambda$_1976764959 only when it composes, not when it is constructed, so
     * the order of these two declarations does not matter.
     */
    public static final ComposableLambdaImpl _lambda$_324917896 = new ComposableLambdaImpl(-324917896, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda1(4));
    public static final ComposableLambdaImpl _lambda$_783553415 = new ComposableLambdaImpl(-783553415, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda1(5));
    public static final ComposableLambdaImpl lambda$1400931299 = new ComposableLambdaImpl(1400931299, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda1(7));
    public static final ComposableLambdaImpl _lambda$_1242188934 = new ComposableLambdaImpl(-1242188934, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda1(8));
    public static final ComposableLambdaImpl _lambda$_1700824453 = new ComposableLambdaImpl(-1700824453, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda1(9));
    public static final ComposableLambdaImpl lambda$483660261 = new ComposableLambdaImpl(483660261, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda1(10));
    /**
     * Card for the library content in lambda$483660261 (id 10). Its id 6 is out of sequence with
     * the header (9) and the content (10), so a section's three ids are not always consecutive.
     */
    public static final ComposableLambdaImpl lambda$2135507324 = new ComposableLambdaImpl(2135507324, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda1(6));
    public static final ComposableLambdaImpl lambda$1676871805 = new ComposableLambdaImpl(1676871805, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda1(11));
    public static final ComposableLambdaImpl _lambda$_433610777 = new ComposableLambdaImpl(-433610777, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda1(12));
    public static final ComposableLambdaImpl lambda$1218236286 = new ComposableLambdaImpl(1218236286, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda1(13));
    public static final ComposableLambdaImpl lambda$759600767 = new ComposableLambdaImpl(759600767, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda1(14));
    public static final ComposableLambdaImpl _lambda$_1350881815 = new ComposableLambdaImpl(-1350881815, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda1(15));
    public static final ComposableLambdaImpl lambda$300965248 = new ComposableLambdaImpl(300965248, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda1(16));
    public static final ComposableLambdaImpl _lambda$_1806587718 = new ComposableLambdaImpl(-1806587718, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda1(17));
    /**
     * Lyric content through UuidKt.LyricPreferences (id 18). No Lambda1 case passes this field to
     * a PreferenceCard.
     */
    public static final ComposableLambdaImpl _lambda$_1932874638 = new ComposableLambdaImpl(-1932874638, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda1(18));
    /**
     * These four fields use ComposableSingletons$EQScreenKt$$ExternalSyntheticLambda1 ids 26 to 29
     * as bodies.
     */
    public static final ComposableLambdaImpl lambda$2029744059 = new ComposableLambdaImpl(2029744059, false, new ComposableSingletons$EQScreenKt$$ExternalSyntheticLambda1(26));
    public static final ComposableLambdaImpl lambda$1571108540 = new ComposableLambdaImpl(1571108540, false, new ComposableSingletons$EQScreenKt$$ExternalSyntheticLambda1(27));
    public static final ComposableLambdaImpl lambda$1444821620 = new ComposableLambdaImpl(1444821620, false, new ComposableSingletons$EQScreenKt$$ExternalSyntheticLambda1(28));
    public static final ComposableLambdaImpl lambda$1112473021 = new ComposableLambdaImpl(1112473021, false, new ComposableSingletons$EQScreenKt$$ExternalSyntheticLambda1(29));
    /**
     * Root content taking PaddingValues (Lambda1 id 1): ProvideViewModels wraps
     * ProvidePreferenceLocals, which wraps a LazyColumn padded by those values and built with
     * ExtKt$$ExternalSyntheticLambda1(14).
     */
    public static final ComposableLambdaImpl _lambda$_1112178562 = new ComposableLambdaImpl(-1112178562, false, new ComposableSingletons$SettingScreenKt$$ExternalSyntheticLambda1(1));
}
