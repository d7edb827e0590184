/*
 * A Runnable bound to a MotionLayout, whose integer id is meant to pick what run does.
 */
package androidx.constraintlayout.motion.widget;

public final class MotionLayout$1 implements Runnable {
    // Selects which of the merged runnables this instance runs.
    public final int $r8$classId;
    public final MotionLayout this$0;

    public MotionLayout$1(int i, MotionLayout layout) {
        this.$r8$classId = i;
        this.this$0 = layout;
    }

    @Override
    public final void run() {
        // Case 0 and default share one empty body, so every id reaches the statement after the
        // switch.
        switch (this.$r8$classId) {
            default:
            case 0: 
        }
        throw null;
    }
}
