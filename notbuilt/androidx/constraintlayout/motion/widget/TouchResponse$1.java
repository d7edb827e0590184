/*
 * A touch listener whose id picks its answer. Id 0 lets the touch pass on, ids 1 and 2 consume it,
 * and any other id reads the action and lets it pass on.
 */
package androidx.constraintlayout.motion.widget;

import android.view.MotionEvent;
import android.view.View;

import com.kongzue.dialogx.util.DialogXFloatingWindowActivity;

public final class TouchResponse$1 implements View.OnTouchListener {
    // Selects which of the merged listeners this instance acts as.
    public final int $r8$classId;

    /**
     * The activity is not stored; this constructor only sets id 3, which takes the default branch.
     */
    public TouchResponse$1(DialogXFloatingWindowActivity activity) {
        this.$r8$classId = 3;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.$r8$classId) {
            case 0: {
                return false;
            }
            case 1: 
            case 2: {
                return true;
            }
            // Returning false lets other handlers still receive the event.
            default: {
                motionEvent.getAction();
                return false;
            }
        }
    }

    public TouchResponse$1(int i) {
        this.$r8$classId = i;
    }
}
