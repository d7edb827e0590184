/*
 * Holds two click handlers for popup menu items, chosen by $r8$classId, which share one captured
 * callback, int and state. Each handler calls onSelect once and returns Unit.
 */
package remix.myplayer.ui.widget.common;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PopupButtonKt$$ExternalSyntheticLambda5 implements Function0 {
    public final int $r8$classId;
    public final Function1 f$0;
    public final int f$1;
    public final MutableState f$2;

    public PopupButtonKt$$ExternalSyntheticLambda5(Function1 onSelect, int index, MutableState state, int classId) {
        $r8$classId = classId;
        f$0 = onSelect;
        f$1 = index;
        f$2 = state;
    }

    @Override
    public final Object invoke() {
        int classId = $r8$classId;
        Unit unit = Unit.INSTANCE;
        MutableState state = f$2;
        int index = f$1;
        Function1 onSelect = f$0;
        switch (classId) {
            case 0:
                {
                    // Toggle the menu's expanded flag, then report the chosen value.
                    state.setValue(!(Boolean) state.getValue());
                    onSelect.invoke(index);
                    return unit;
                }
            // Any id other than 0 treats the state as a List and passes the element at the stored
            // index, so index 2 of [a, b, c] sends c; an index past the end throws
            // IndexOutOfBoundsException.
            default:
                {
                    onSelect.invoke(((List) state.getValue()).get(index));
                    return unit;
                }
        }
    }
}
