/*
 * Supplies a dropdown menu's body in three variants chosen by $r8$classId: one item per number,
 * one item per string, or a call to a static function in another class for a column scope. All
 * three read the same captured list, selection callback and state. The first two draw one
 * DropdownMenuItem per element. Each item gets a click handler that is remembered across
 * recompositions and rebuilt only when the callback or the element changes. Both of these variants
 * skip their work when the composer reports nothing to redo.
 */
package remix.myplayer.ui.widget.common;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.SheetDefaultsKt$$ExternalSyntheticLambda7;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;

import com.welsavo.app.ui.screens.detail.DetailScreenKt$$ExternalSyntheticLambda40;
import com.cyveDex.ui.main.home.browser.homeTab.BrowserHomeFragmentKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt__IteratorsJVMKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import remix.myplayer.ui.widget.popup.SongPopupKt$$ExternalSyntheticLambda5;

// Several dropdown content lambdas share this class; $r8$classId selects which body runs.
public final class PopupButtonKt$$ExternalSyntheticLambda2 implements Function3 {
    public final int $r8$classId;
    public final List f$0;
    public final Function1 f$1;
    public final MutableState f$2;

    public PopupButtonKt$$ExternalSyntheticLambda2(List items, Function1 onSelect, MutableState state, int classId) {
        $r8$classId = classId;
        f$0 = items;
        f$1 = onSelect;
        f$2 = state;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int classId = $r8$classId;
        Unit unit = Unit.INSTANCE;
        NeverEqualPolicy empty = Composer$Companion.Empty;
        MutableState state = f$2;
        Function1 onSelect = f$1;
        Iterable items = f$0;
        switch (classId) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Composes only if the flags require it: with changed = 16 the masked value
                    // equals 16 and forceFlag is 0, so shouldExecute may skip; changed = 17 or 0
                    // gives a true first argument.
                    boolean notSkippable = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    GapComposer gapComposer = (GapComposer) composer;
                    if (gapComposer.shouldExecute(notSkippable, forceFlag)) {
                        // collectionSizeOrDefault presizes the list with the collection's size, or
                        // with 10 when items is not a Collection; one Unit is added per item.
                        ArrayList results = new ArrayList<>(
                                CollectionsKt__IteratorsJVMKt.collectionSizeOrDefault(items, 10));
                        // Items are cast to Number here, so this branch needs a list of numbers; a
                        // string element would fail with ClassCastException.
                        for (Number number : (Iterable<Number>) items) {
                            int value = number.intValue();
                            // The item's text is a remembered composable lambda built from the
                            // value, so its instance survives recomposition.
                            ComposableLambdaImpl itemText = Expect_jvmKt.rememberComposableLambda(1805653802,
                                    new SongPopupKt$$ExternalSyntheticLambda5(value, 1), gapComposer);
                            // Bitwise OR rather than || makes both changed calls run on every
                            // pass, so the composer records both values in the same slot order
                            // each time.
                            boolean invalid = gapComposer.changed(onSelect) | gapComposer.changed(value);
                            Object onClick = gapComposer.rememberedValue();
                            // The remembered handler is reused unless onSelect or the value
                            // changed, or the slot still holds the Empty sentinel on first
                            // composition; the new handler hands the value itself to onSelect.
                            if (invalid || onClick == empty) {
                                onClick = new PopupButtonKt$$ExternalSyntheticLambda5(onSelect, value, state, 0);
                                gapComposer.updateRememberedValue(onClick);
                            }
                            AndroidMenu_androidKt.DropdownMenuItem(itemText, (Function0) onClick, null, null, null,
                                    false, null, null, null, gapComposer, 6, 508);
                            results.add(unit);
                        }
                    } else {
                        // Nothing needed redoing, so the composer jumps past this group and keeps
                        // what it drew before.
                        gapComposer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean notSkippable = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    GapComposer gapComposer = (GapComposer) composer;
                    if (gapComposer.shouldExecute(notSkippable, forceFlag)) {
                        // Same steps as the numeric branch, but with string items and no result
                        // list.
                        for (String item : (Iterable<String>) items) {
                            ComposableLambdaImpl itemText = Expect_jvmKt.rememberComposableLambda(-924376310,
                                    new SheetDefaultsKt$$ExternalSyntheticLambda7(item, 9), gapComposer);
                            boolean invalid = gapComposer.changed(onSelect) | gapComposer.changed(item);
                            Object onClick = gapComposer.rememberedValue();
                            if (invalid || onClick == empty) {
                                onClick = new DetailScreenKt$$ExternalSyntheticLambda40(onSelect, item, state, 0);
                                gapComposer.updateRememberedValue(onClick);
                            }
                            AndroidMenu_androidKt.DropdownMenuItem(itemText, (Function0) onClick, null, null, null,
                                    false, null, null, null, gapComposer, 6, 508);
                        }
                    } else {
                        gapComposer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Any id other than 0 or 1 uses the ColumnScope argument and returns whatever
                    // the called function returns, rather than Unit.
                    ColumnScope scope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return BrowserHomeFragmentKt.$r8$lambda$yw1aS6oslbbCjAuv3GfhbckWtoA(f$0, f$1, f$2, scope, composer,
                            changed);
                }
        }
    }
}
