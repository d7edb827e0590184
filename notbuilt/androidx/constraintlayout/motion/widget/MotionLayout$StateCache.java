/*
 * Holds start and end state ids, progress and velocity for a subclass's apply to use.
 */
package androidx.constraintlayout.motion.widget;

public abstract class MotionLayout$StateCache {
    public int mEndState;
    public float mProgress;
    public int mStartState;
    public float mVelocity;

    public abstract void apply();
}
