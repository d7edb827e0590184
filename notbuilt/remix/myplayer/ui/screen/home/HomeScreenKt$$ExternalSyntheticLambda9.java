/*
 * Bundles seven actions behind one Function2, chosen by $r8$classId, each using up to three
 * captured objects in f$0 to f$2 and one int in f$3. Every constructor fixes which capture goes
 * into which field, and invoke casts each field back to the type its branch expects. Most branches
 * receive a Composer and an int and call a composable: home content, a preference screen,
 * preference locals, the playing bottom bar, an icon button, or a popup button. Branch 4 is
 * different. It receives a PointerInputChange and an Offset and passes the pointer position on for
 * a seek calculation.
 */
package remix.myplayer.ui.screen.home;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.palette.graphics.Palette$Swatch;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt__AppendableKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import live.alist.mpv.ui.preferences.PlayerControlsPreferencesScreen;

import me.zhanghai.compose.preference.Icons;
import me.zhanghai.compose.preference.PreferenceTheme;

import org.lanroren.CodeRange;

import remix.myplayer.service.playback.PlaybackUiState;
import remix.myplayer.ui.screen.playing.PlayingBottomBarKt;
import remix.myplayer.ui.widget.app.MultiSelectBarKt$$ExternalSyntheticLambda5;
import remix.myplayer.ui.widget.common.TextKt;

public final /* synthetic */ class HomeScreenKt$$ExternalSyntheticLambda9 implements Function2 {
    /**
     * Selects the invoke branch. Each constructor either sets it to a fixed id or takes it from an
     * argument.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Object f$2;
    /**
     * The only int capture. Depending on the branch, it serves as changed flags, as a plain
     * argument, or as the final parameter of the callee.
     */
    public final /* synthetic */ int f$3;

    /**
     * Id 4. The first state gates the event, the second state and the function go to the seek
     * calculation, and i is passed along as an argument.
     */
    public /* synthetic */ HomeScreenKt$$ExternalSyntheticLambda9(MutableState mutableState, Function2 function2, int i, MutableState mutableState2) {
        this.$r8$classId = 4;
        this.f$0 = mutableState;
        this.f$1 = function2;
        this.f$3 = i;
        this.f$2 = mutableState2;
    }

    /**
     * Id 3. The modifier, UI state and swatch go into the object fields, and i lands in f$3, which
     * becomes PlayingBottomBar's second argument.
     */
    public /* synthetic */ HomeScreenKt$$ExternalSyntheticLambda9(Modifier modifier, int i, PlaybackUiState playbackUiState, Palette$Swatch swatch, int i2) {
        this.$r8$classId = 3;
        this.f$0 = modifier;
        this.f$3 = i;
        this.f$1 = playbackUiState;
        this.f$2 = swatch;
    }

    /**
     * Takes the id from its last argument, so callers must pick an id whose branch casts f$0 to
     * f$2 to the types they pass.
     */
    public /* synthetic */ HomeScreenKt$$ExternalSyntheticLambda9(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
        this.f$3 = i;
    }

    /**
     * Id 6, which reaches the default branch. The list sits in f$2 and the string in f$0, matching
     * the casts there.
     */
    public /* synthetic */ HomeScreenKt$$ExternalSyntheticLambda9(List list, String str, Function1 function1, int i) {
        this.$r8$classId = 6;
        this.f$2 = list;
        this.f$0 = str;
        this.f$1 = function1;
        this.f$3 = i;
    }

    /**
     * Id 2. Here f$3 receives i2, which becomes the last argument to ProvidePreferenceLocals.
     */
    public /* synthetic */ HomeScreenKt$$ExternalSyntheticLambda9(MutableStateFlow mutableStateFlow, PreferenceTheme preferenceTheme, Function2 function2, int i, int i2) {
        this.$r8$classId = 2;
        this.f$0 = mutableStateFlow;
        this.f$1 = preferenceTheme;
        this.f$2 = function2;
        this.f$3 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        // The fields are copied into locals once, so each branch only reinterprets them by
        // casting.
        int i2 = this.f$3;
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.f$2;
        Object obj4 = this.f$1;
        Object obj5 = this.f$0;
        switch (i) {
            case 0:
                PaddingValues paddingValues = (PaddingValues) obj5;
                PagerState pagerState = (PagerState) obj4;
                List list = (List) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORs 1 into the captured flags before updating them, for example 4 becomes 5. The
                // incoming int is only unboxed, not used.
                int intValue = Updater.updateChangedFlags(i2 | 1);
                StringsKt__AppendableKt.HomeContent(paddingValues, pagerState, list, composer, intValue);
                return unit;
            case 1:
                PlayerControlsPreferencesScreen playerControlsPreferencesScreen = (PlayerControlsPreferencesScreen) obj5;
                String str2 = (String) obj4;
                Function0 function0 = (Function0) obj3;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // This branch forwards the incoming int unchanged together with f$3 and returns
                // the callee's own result instead of Unit.
                return PlayerControlsPreferencesScreen.$r8$lambda$r07jqsF_KwP8cbMcL9oS_vL_bic(playerControlsPreferencesScreen, str2, function0, i2, composer2, intValue2);
            case 2:
                MutableStateFlow mutableStateFlow = (MutableStateFlow) obj5;
                PreferenceTheme preferenceTheme = (PreferenceTheme) obj4;
                Function2 function2 = (Function2) obj3;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Uses the constant 385, which is 256 + 128 + 1, instead of f$3. The captured int
                // travels separately as the final argument.
                int updateChangedFlags = Updater.updateChangedFlags(385);
                Icons.ProvidePreferenceLocals(mutableStateFlow, preferenceTheme, function2, composer3, updateChangedFlags, i2);
                return unit;
            case 3:
                Modifier modifier2 = (Modifier) obj5;
                PlaybackUiState playbackUiState = (PlaybackUiState) obj4;
                Palette$Swatch swatch = (Palette$Swatch) obj3;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The flags come only from the constant 1, while f$3 is passed as the bar's second
                // argument.
                int intValue3 = Updater.updateChangedFlags(1);
                PlayingBottomBarKt.PlayingBottomBar(modifier2, i2, playbackUiState, swatch, composer4, intValue3);
                return unit;
            case 4:
                MutableState mutableState = (MutableState) obj5;
                Function2 function22 = (Function2) obj4;
                MutableState mutableState2 = (MutableState) obj3;
                PointerInputChange pointerInputChange = (PointerInputChange) obj;
                Offset offset = (Offset) obj2;
                // Dereferences the change so that a null event fails immediately with
                // NullPointerException.
                pointerInputChange.getClass();
                // Positions are forwarded only while the first state holds true. Otherwise the
                // event is consumed with no effect.
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    CodeRange._access$CircleSeekBar_cJTiRzA$calculate(function22, i2, mutableState2, pointerInputChange.position);
                }
                return unit;
            case 5:
                Function2 function23 = (Function2) obj5;
                Function0 function02 = (Function0) obj4;
                ImageVector imageVector = (ImageVector) obj3;
                Composer composer5 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                GapComposer gapComposer = (GapComposer) composer5;
                // Runs the body unless the low two bits of the flags equal exactly 2. For example,
                // 2 skips, while 0 or 3 runs.
                if (gapComposer.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    // Both paths open a replace group, each with its own key, and share the
                    // end(false) below, which keeps group start and end balanced whether or not
                    // the leading content exists.
                    if (function23 == null) {
                        gapComposer.startReplaceGroup(-2117946983);
                    } else {
                        gapComposer.startReplaceGroup(-1730888856);
                        function23.invoke(gapComposer, 0);
                    }
                    gapComposer.end(false);
                    // The icon content is a remembered composable lambda built from the image
                    // vector and f$3. The click handler is function02.
                    CardKt.IconButton(1572864, 62, null, null, gapComposer, null, null, function02, Expect_jvmKt.rememberComposableLambda(685805442, new MultiSelectBarKt$$ExternalSyntheticLambda5(imageVector, i2), gapComposer), false);
                } else {
                    // Skipping jumps past this group's stored content so the composer's position
                    // stays consistent.
                    gapComposer.skipToGroupEnd();
                }
                return unit;
            default:
                // Reached by id 6 from the list constructor and by any other id not handled above.
                // The string comes from f$0 and the list from f$2.
                List list2 = (List) obj3;
                String str3 = (String) obj5;
                Function1 function1 = (Function1) obj4;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = Updater.updateChangedFlags(i2 | 1);
                TextKt.PopupButton(list2, str3, function1, composer6, updateChangedFlags2);
                return unit;
        }
    }
}
