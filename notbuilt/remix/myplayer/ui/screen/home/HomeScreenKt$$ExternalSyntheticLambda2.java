/*
 * Holds one MutableState and, depending on $r8$classId, reads it, flips or clears a Boolean in it,
 * or runs a Function0 stored in it. The state is read on every call, so each result follows the
 * latest value rather than the value at construction. Branches that only change state return Unit.
 * Branches that read return either a Boolean, the selected models for one MultiSelectState$Where
 * scope, or a Float.
 */
package remix.myplayer.ui.screen.home;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import remix.myplayer.viewmodel.MultiSelectState;
import remix.myplayer.viewmodel.MultiSelectState$Where;

public final /* synthetic */ class HomeScreenKt$$ExternalSyntheticLambda2 implements Function0 {
    /**
     * Fixed once in the constructor, so a given instance takes the same switch branch on every
     * call.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * The value type inside must match the branch: MultiSelectState for ids 0 and 3–8, Boolean for
     * 1, 2 and 11–22, Function0 for 9–10, and Float otherwise; a mismatch makes the cast throw
     * ClassCastException.
     */
    public final /* synthetic */ MutableState f$0;

    public /* synthetic */ HomeScreenKt$$ExternalSyntheticLambda2(MutableState mutableState, int i) {
        this.$r8$classId = i;
        this.f$0 = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.$r8$classId;
        // Returned by the branches that only write state, because Function0 must give back a
        // value.
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.f$0;
        switch (i) {
            case 0:
                return Boolean.valueOf(((MultiSelectState) mutableState.getValue()).isShowInLibrary());
            case 1:
                // Toggle: writes back the negation of the current value, so true becomes false and
                // false becomes true; a null value fails on unboxing with NullPointerException.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 2:
                // Clears to false whatever the current value is, so calling it again has no
                // further effect.
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 3:
                // Ids 3 to 8 differ only in the scope passed to selectedModels, each narrowing the
                // current selection to one kind of item.
                return ((MultiSelectState) mutableState.getValue()).selectedModels(MultiSelectState$Where.Album);
            case 4:
                return ((MultiSelectState) mutableState.getValue()).selectedModels(MultiSelectState$Where.Artist);
            case 5:
                return ((MultiSelectState) mutableState.getValue()).selectedModels(MultiSelectState$Where.Folder);
            case 6:
                return ((MultiSelectState) mutableState.getValue()).selectedModels(MultiSelectState$Where.Genre);
            case 7:
                return ((MultiSelectState) mutableState.getValue()).selectedModels(MultiSelectState$Where.PlayList);
            case 8:
                return ((MultiSelectState) mutableState.getValue()).selectedModels(MultiSelectState$Where.Song);
            // Invokes whichever function the state holds at call time, so replacing the stored
            // Function0 changes what runs without building a new instance.
            case 9:
                ((Function0) mutableState.getValue()).invoke();
                return unit;
            case 10:
                ((Function0) mutableState.getValue()).invoke();
                return unit;
            case 11:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 12:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 13:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 14:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 15:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 16:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 17:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 18:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 19:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 20:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 21:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 22:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 23:
                return (Float) mutableState.getValue();
            // Any id outside 0–23, negative ids included, lands here and returns the stored Float
            // like id 23.
            default:
                return (Float) mutableState.getValue();
        }
    }
}
