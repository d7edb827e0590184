/*
 * Derives padding from a CopiedPaddingValues by taking each side it resolves and adding -12 dp, so
 * all four sides shrink by the same amount. Left and right still follow the layout direction,
 * because the wrapped instance resolves start and end first. The offset is written into the code
 * rather than stored. Equality therefore turns on the wrapped instance alone, since the constant
 * terms always match.
 */
package me.zhanghai.compose.preference;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.collection.IntIntPair$$ExternalSyntheticOutline0;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

// Shifts every side of the wrapped padding values by -12 dp.
public final class OffsetPaddingValues implements PaddingValues {
    public final CopiedPaddingValues paddingValues;

    public OffsetPaddingValues(CopiedPaddingValues copiedPaddingValues) {
        this.paddingValues = copiedPaddingValues;
    }

    @Override // androidx.compose.foundation.layout.PaddingValues
    public final float calculateBottomPadding_D9Ej5fM() {
        // Example: a wrapped bottom of 16 gives 4. A wrapped bottom below 12 gives a negative
        // result, which is returned as is.
        return this.paddingValues.calculateBottomPadding_D9Ej5fM() + -12.0f;
    }

    @Override // androidx.compose.foundation.layout.PaddingValues
    public final float calculateLeftPadding_u2uoSUM(LayoutDirection layoutDirection) {
        layoutDirection.getClass();
        // The direction is passed through, so under Rtl this is the wrapped end side minus 12; for
        // example, end 16 gives 4.
        return this.paddingValues.calculateLeftPadding_u2uoSUM(layoutDirection) + -12.0f;
    }

    @Override // androidx.compose.foundation.layout.PaddingValues
    public final float calculateRightPadding_u2uoSUM(LayoutDirection layoutDirection) {
        layoutDirection.getClass();
        // Under Ltr this is the wrapped end side minus 12, and under Rtl it is the wrapped start
        // side minus 12.
        return this.paddingValues.calculateRightPadding_u2uoSUM(layoutDirection) + -12.0f;
    }

    @Override // androidx.compose.foundation.layout.PaddingValues
    public final float calculateTopPadding_D9Ej5fM() {
        return this.paddingValues.calculateTopPadding_D9Ej5fM() + -12.0f;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OffsetPaddingValues)) {
            return false;
        }
        OffsetPaddingValues offsetPaddingValues = (OffsetPaddingValues) obj;
        // Each side term compares the constant with itself, so the outcome rests on the wrapped
        // values' equals.
        if (Dp.equals_impl0(-12.0f, -12.0f) && Dp.equals_impl0(-12.0f, -12.0f) && Dp.equals_impl0(-12.0f, -12.0f) && Dp.equals_impl0(-12.0f, -12.0f) && this.paddingValues.equals(offsetPaddingValues.paddingValues)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Mixes the constant four times in the same call pattern CopiedPaddingValues uses for its
        // sides. Two instances hash alike whenever their wrapped values hash alike.
        return this.paddingValues.hashCode() + IntIntPair$$ExternalSyntheticOutline0.m(-12.0f, IntIntPair$$ExternalSyntheticOutline0.m(-12.0f, IntIntPair$$ExternalSyntheticOutline0.m(-12.0f, Float.hashCode(-12.0f) * 31, 31), 31), 31);
    }

    public final String toString() {
        String startText = Dp.toString_impl(-12.0f);
        String topText = Dp.toString_impl(-12.0f);
        String endText = Dp.toString_impl(-12.0f);
        String bottomText = Dp.toString_impl(-12.0f);
        StringBuilder builder = ZoomStateImpl$$ExternalSyntheticOutline0.m_2("Offset(", startText, ", ", topText, ", ");
        Fragment$5$$ExternalSyntheticOutline0.m_4(builder, endText, ", ", bottomText, ", ");
        // After the label and the four -12 dp texts comes the wrapped CopiedPaddingValues text,
        // which shows the sides the offset applies to.
        builder.append(this.paddingValues);
        builder.append(")");
        return builder.toString();
    }
}
