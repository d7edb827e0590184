/*
 * Immutable vertical extent of a line, given by top and height, with bottom derived from them.
 */
package remix.myplayer.ui.screen.playing;

public final class LineBounds {
    public final float top;
    public final float bottom;
    public final float height;

    public LineBounds(float top, float height) {
        this.top = top;
        this.height = height;
        // Bottom is computed once, e.g. top 40 and height 24 give bottom 64.
        bottom = top + height;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LineBounds)) return false;
        LineBounds that = (LineBounds) other;
        // Only top and height are compared because bottom follows from them; Float.compare treats
        // NaN as equal to NaN but 0.0 as different from -0.0.
        return Float.compare(this.top, that.top) == 0
                && Float.compare(this.height, that.height) == 0;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(top);
        result = 31 * result + Float.hashCode(height);
        return result;
    }

    @Override
    public String toString() {
        return "LineBounds(top=" + top + ", height=" + height + ")";
    }
}
