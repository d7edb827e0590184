/*
 * Restarts the ListSong composable with a song row's captured arguments each time Compose invokes
 * it with a Composer, always returning Unit.
 */
package remix.myplayer.ui.widget.library.list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import okhttp3.Cache$Companion;

import remix.myplayer.data.model.audio.APlayerModel;
import remix.myplayer.data.model.audio.Song;

public final class ListSongLambda implements Function2 {
    public final Modifier modifier;
    public final Song song;
    /**
     * Default-argument mask, passed through unchanged as the last argument of ListSong.
     */
    public final int defaults;
    public final APlayerModel model;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Function0 firstAction;
    public final Function0 secondAction;
    /**
     * Boxed, so it may be null; forwarded to ListSong as is.
     */
    public final Integer extraValue;
    public final int changed;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The caller's changed int is unboxed and ignored; the stored flags get bit 0 set, marking
        // the restart as forced, and are normalized by updateChangedFlags.
        int updateChangedFlags = Updater.updateChangedFlags(this.changed | 1);
        // Arguments follow the constructor order, with the Composer inserted before the two flag
        // ints.
        Cache$Companion.ListSong(this.modifier, this.song, this.model, this.firstFlag, this.secondFlag, this.thirdFlag, this.firstAction, this.secondAction, this.extraValue, (Composer) composerArg, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }

    public ListSongLambda(Modifier modifier, Song song, APlayerModel model, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Function0 firstAction, Function0 secondAction, Integer extraValue, int changed, int defaults) {
        this.modifier = modifier;
        this.song = song;
        this.model = model;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.extraValue = extraValue;
        this.changed = changed;
        this.defaults = defaults;
    }
}
