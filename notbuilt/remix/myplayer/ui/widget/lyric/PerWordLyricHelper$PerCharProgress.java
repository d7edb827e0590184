/*
 * Immutable value pairing an end index with a float fraction, compared, hashed and printed by both
 * fields.
 */
package remix.myplayer.ui.widget.lyric;

public final class PerWordLyricHelper$PerCharProgress {
    public final int endIndex;
    public final float fraction;

    public PerWordLyricHelper$PerCharProgress(int endIndex, float fraction) {
        this.endIndex = endIndex;
        this.fraction = fraction;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PerWordLyricHelper$PerCharProgress)) {
            return false;
        }
        PerWordLyricHelper$PerCharProgress perCharProgress = (PerWordLyricHelper$PerCharProgress) other;
        if (this.endIndex != perCharProgress.endIndex) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, matching
        // Float.hashCode so equal objects hash alike.
        return Float.compare(this.fraction, perCharProgress.fraction) == 0;
    }

    @Override
    public final int hashCode() {
        // Example: endIndex 2 with fraction 0.0f gives 0 + 2 * 31 = 62.
        return Float.hashCode(this.fraction) + (Integer.hashCode(this.endIndex) * 31);
    }

    @Override
    public final String toString() {
        return "PerCharProgress(endIndex=" + this.endIndex + ", fraction=" + this.fraction + ")";
    }
}
