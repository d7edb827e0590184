/*
 * A MotionHelper whose count and current index are both reported as zero, and whose adapter and
 * infinite setters keep nothing. Attaching and detaching each run the MotionHelper lifecycle step
 * first, and attaching looks for a MotionLayout parent.
 */
package androidx.constraintlayout.helper.widget;

import androidx.constraintlayout.motion.widget.MotionHelper;
import androidx.constraintlayout.motion.widget.MotionLayout;

public class Carousel extends MotionHelper {
    /**
     * Always zero, since setAdapter stores no adapter to count.
     */
    public int getCount() {
        return 0;
    }

    public int getCurrentIndex() {
        return 0;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only a MotionLayout parent enters this branch; any other parent finishes attaching after
        // the superclass step alone.
        if (getParent() instanceof MotionLayout) {
            MotionLayout motionLayout = (MotionLayout) getParent();
            throw null;
        }
    }

    public void setAdapter(Carousel$Adapter adapter) {
    }

    public void setInfinite(boolean infinite) {
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        throw null;
    }
}
