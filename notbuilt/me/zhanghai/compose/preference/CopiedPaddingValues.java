/*
 * Supplies padding in which each side can either be set explicitly or be taken from another
 * PaddingValuesImpl. start, top, end and bottom hold dp values. Each calculate method returns its
 * side unless that side is NaN, in which case it reads the wrapped values instead. Left and right
 * are resolved from start and end by layout direction, so the same instance mirrors under
 * right-to-left. equals, hashCode and toString cover all four sides plus the wrapped values.
 */
package me.zhanghai.compose.preference;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.collection.IntIntPair$$ExternalSyntheticOutline0;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

// A NaN side falls back to the wrapped padding values.
public final class CopiedPaddingValues implements PaddingValues {
    public final float bottom;
    public final float end;
    /**
     * Base values consulted for a NaN side. Top and bottom read its fields directly; left and
     * right go through its direction-aware calculations.
     */
    public final PaddingValuesImpl paddingValues;
    public final float start;
    public final float top;

    public CopiedPaddingValues(float start, float top, float end, float bottom, PaddingValuesImpl paddingValues) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        this.paddingValues = paddingValues;
    }

    @Override // androidx.compose.foundation.layout.PaddingValues
    public final float calculateBottomPadding_D9Ej5fM() {
        // Example: bottom 8 returns 8, while bottom NaN returns paddingValues.bottom.
        float bottom = this.bottom;
        Dp dp = new Dp(bottom);
        if (Float.isNaN(bottom)) {
            dp = null;
        }
        return dp != null ? dp.value : this.paddingValues.bottom;
    }

    @Override // androidx.compose.foundation.layout.PaddingValues
    public final float calculateLeftPadding_u2uoSUM(LayoutDirection layoutDirection) {
        layoutDirection.getClass();
        // Under Ltr the left side is start, and under Rtl it is end. For example, start 16 with
        // end NaN under Rtl gives the wrapped left padding.
        float left = layoutDirection == LayoutDirection.Ltr ? this.start : this.end;
        Dp dp = new Dp(left);
        if (Float.isNaN(left)) {
            dp = null;
        }
        return dp != null ? dp.value : this.paddingValues.calculateLeftPadding_u2uoSUM(layoutDirection);
    }

    @Override // androidx.compose.foundation.layout.PaddingValues
    public final float calculateRightPadding_u2uoSUM(LayoutDirection layoutDirection) {
        layoutDirection.getClass();
        // Mirror of the left case: end is the right side under Ltr, and start is the right side
        // under Rtl.
        float right = layoutDirection == LayoutDirection.Ltr ? this.end : this.start;
        Dp dp = new Dp(right);
        if (Float.isNaN(right)) {
            dp = null;
        }
        return dp != null ? dp.value : this.paddingValues.calculateRightPadding_u2uoSUM(layoutDirection);
    }

    @Override // androidx.compose.foundation.layout.PaddingValues
    public final float calculateTopPadding_D9Ej5fM() {
        float top = this.top;
        Dp dp = new Dp(top);
        if (Float.isNaN(top)) {
            dp = null;
        }
        return dp != null ? dp.value : this.paddingValues.top;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CopiedPaddingValues)) {
            return false;
        }
        CopiedPaddingValues copiedPaddingValues = (CopiedPaddingValues) obj;
        // Each side is compared through Dp.equals_impl0, and the wrapped values through their own
        // equals. These are the same five parts that hashCode mixes.
        if (Dp.equals_impl0(this.start, copiedPaddingValues.start) && Dp.equals_impl0(this.top, copiedPaddingValues.top) && Dp.equals_impl0(this.end, copiedPaddingValues.end) && Dp.equals_impl0(this.bottom, copiedPaddingValues.bottom) && this.paddingValues.equals(copiedPaddingValues.paddingValues)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Starts from Float.hashCode(start) times 31, passes the result with each next side
        // through the helper in the order top, end, bottom, then adds the wrapped values' hash.
        return this.paddingValues.hashCode() + IntIntPair$$ExternalSyntheticOutline0.m(this.bottom, IntIntPair$$ExternalSyntheticOutline0.m(this.end, IntIntPair$$ExternalSyntheticOutline0.m(this.top, Float.hashCode(this.start) * 31, 31), 31), 31);
    }

    public final String toString() {
        String startText = Dp.toString_impl(this.start);
        String topText = Dp.toString_impl(this.top);
        String endText = Dp.toString_impl(this.end);
        String bottomText = Dp.toString_impl(this.bottom);
        StringBuilder builder = ZoomStateImpl$$ExternalSyntheticOutline0.m_2("Copied(", startText, ", ", topText, ", ");
        Fragment$5$$ExternalSyntheticOutline0.m_4(builder, endText, ", ", bottomText, ", ");
        // The wrapped values' own toString follows the four side texts, so nested wrappers print
        // one inside another.
        builder.append(this.paddingValues);
        builder.append(")");
        return builder.toString();
    }
}
