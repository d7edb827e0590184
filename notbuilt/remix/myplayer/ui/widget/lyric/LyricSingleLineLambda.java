/*
 * Restarts LyricSingleLine_fkVpYrA with three longs, a flag, an optional Double and a LyricLine
 * captured at construction, whenever Compose calls it with a Composer, and returns Unit.
 */
package remix.myplayer.ui.widget.lyric;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.repackage.a.a.a.a.a;

import remix.myplayer.lyric.LyricLine;

public final class LyricSingleLineLambda implements Function2 {
    public final long firstValue;
    public final long secondValue;
    public final long thirdValue;
    public final boolean flag;
    /**
     * Boxed, so it may be null; forwarded unchanged.
     */
    public final Double extraValue;
    public final LyricLine line;
    public final int changed;
    public final int defaults;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Fields are read into locals first; none is modified, so the call receives exactly what
        // the constructor stored.
        long first = this.firstValue;
        long second = this.secondValue;
        long third = this.thirdValue;
        boolean flagValue = this.flag;
        Double extra = this.extraValue;
        LyricLine lyricLine = this.line;
        int changedFlags = this.changed;
        int defaultFlags = this.defaults;
        ((Integer) changedArg).intValue();
        // The changedArg int is unboxed and dropped. Setting bit 0 in the stored flags forces
        // recomposition, and defaults passes unchanged so omitted parameters keep their default
        // values.
        a.LyricSingleLine_fkVpYrA(first, second, third, flagValue, extra, lyricLine, (Composer) composerArg, Updater.updateChangedFlags(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }

    public LyricSingleLineLambda(long firstValue, long secondValue, long thirdValue, boolean flag, Double extraValue, LyricLine lyricLine, int changed, int defaults) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.flag = flag;
        this.extraValue = extraValue;
        this.line = lyricLine;
        this.changed = changed;
        this.defaults = defaults;
    }
}
