/*
 * Immutable pair of preformatted elapsed and remaining time strings, compared field by field.
 */
package remix.myplayer.ui.screen.playing;

public final class Time {
    public final String remaining;
    public final String elapsed;

    /**
     * The arguments come as elapsed then remaining, the reverse of the field order.
     */
    public Time(String elapsed, String remaining) {
        this.elapsed = elapsed;
        this.remaining = remaining;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Time)) return false;
        Time that = (Time) other;
        // Both strings must be non-null, because equals and hashCode call methods on them
        // directly.
        return this.elapsed.equals(that.elapsed)
                && this.remaining.equals(that.remaining);
    }

    @Override
    public int hashCode() {
        int result = elapsed.hashCode();
        result = 31 * result + remaining.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Time(elapsed=" + elapsed + ", remaining=" + remaining + ")";
    }
}
