/*
 * Bundles many small behaviours into one Function2, chosen by the integer $r8$classId given at
 * construction. There are three kinds of branch. Some call a screen composable again with bit 0
 * forced on. Some run a small composable body behind the composer's skip test. Others are list key
 * functions that turn an (index, item) pair into a key. The instance holds nothing but that id, so
 * a given instance takes the same branch on every call. Callers must pass arguments that fit the
 * branch's casts: a Composer and an Integer for composable branches, or an Integer and the item
 * for key branches, or a ClassCastException follows.
 */
package remix.myplayer.ui.screen.home;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme$Values;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import coil3.decode.DecodeUtils;

import com.google.android.material.behavior.HideLeftViewOnScrollDelegate;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;
import kotlin.text.StringsKt__AppendableKt;
import kotlin.uuid.UuidKt;

import live.alist.mpv.R;

import remix.myplayer.data.db.room.entity.PlayList;
import remix.myplayer.data.model.audio.Album;
import remix.myplayer.data.model.audio.Artist;
import remix.myplayer.data.model.audio.Folder;
import remix.myplayer.data.model.audio.Genre;
import remix.myplayer.data.model.audio.Song;
import remix.myplayer.ui.screen.history.ComposableSingletons$HistoryScreenKt;
import remix.myplayer.ui.screen.history.HistoryPopupKt;
import remix.myplayer.ui.screen.history.HistoryScreenKt;
import remix.myplayer.ui.screen.library.AlbumScreenKt;
import remix.myplayer.ui.screen.library.ArtistScreenKt;
import remix.myplayer.ui.screen.library.FolderScreenKt;
import remix.myplayer.ui.screen.library.GenreScreenKt;
import remix.myplayer.ui.screen.library.PlayListScreenKt;
import remix.myplayer.ui.screen.playing.PlayingScreenKt;
import remix.myplayer.ui.widget.common.TextKt;

/**
 * Stateless Function2 whose branch is chosen by $r8$classId. Composable branches take (Composer,
 * Integer changed flags). Key branches take (Integer index, item) and return a list key.
 */
public final /* synthetic */ class HomeScreenKt$$ExternalSyntheticLambda6 implements Function2 {
    /**
     * Fixed for the life of the instance and read on every invoke. Values 0 to 28 have their own
     * cases.
     */
    public final /* synthetic */ int $r8$classId;

    /**
     * Stores the branch id exactly as given, with no range check. An out-of-range id is not
     * rejected and runs the default branch.
     */
    public /* synthetic */ HomeScreenKt$$ExternalSyntheticLambda6(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        // Every composable branch returns this same Unit singleton, so callers get no per-branch
        // result.
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // Passing flags of 1 sets bit 0, which the callee's shouldExecute(...,
                // changed & 1) check receives. The same holds for every updateChangedFlags(1)
                // call below.
                StringsKt__AppendableKt.HomeScreen((Composer) obj, Updater.updateChangedFlags(1));
                return unit;
            case 1:
                // Unboxing the index throws a NullPointerException if obj is null.
                int index = ((Integer) obj).intValue();
                Song song = (Song) obj2;
                // Fails fast with a NullPointerException on a null item, before the key string is
                // built.
                song.getClass();
                // The key joins the index and the id, e.g. index 3 and id 42 give "3_42". A song
                // listed twice still gets two distinct keys.
                return index + "_" + song.getId();
            case 2:
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                GapComposer gapComposer = (GapComposer) composer;
                // This is the shared skip test. If shouldExecute returns false, skipToGroupEnd
                // must run so the composer stays aligned with the group. Cases 3, 4, 9, 10, 22,
                // 25, 26 and 27 repeat the pattern.
                if (gapComposer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Shows the sort icon with the content description "HistoryOrderPopUp". The
                    // trailing ints are passed through unchanged to the icon call.
                    IconKt.Icon_ww6aTOc_2(DecodeUtils.getSort(), "HistoryOrderPopUp", null, 0L, gapComposer, 48, 12);
                    return unit;
                }
                gapComposer.skipToGroupEnd();
                return unit;
            case 3:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                GapComposer gapComposer2 = (GapComposer) composer2;
                // Same skip test as case 2 with the branches swapped. The composer still skips or
                // runs in the same cases.
                if (!gapComposer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    gapComposer2.skipToGroupEnd();
                    return unit;
                }
                // Passes 0 as the changed flags, whereas case 7 calls the same HistoryActions with
                // updateChangedFlags(1).
                HistoryScreenKt.HistoryActions(gapComposer2, 0);
                return unit;
            case 4:
                Composer composer3 = (Composer) obj;
                int changed3 = ((Integer) obj2).intValue();
                GapComposer gapComposer3 = (GapComposer) composer3;
                if (gapComposer3.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {
                    // The title is resolved through the composer, so it follows the current
                    // resources. The app bar's content slot gets a lambda kept in
                    // ComposableSingletons$HistoryScreenKt.
                    TextKt.CommonAppBar(MathKt.stringResource(gapComposer3, R.string.drawer_history), false, null, ComposableSingletons$HistoryScreenKt._lambda$_799736783, gapComposer3, 3072, 6);
                    return unit;
                }
                gapComposer3.skipToGroupEnd();
                return unit;
            case 5:
                // Cases 5, 6 and 7 re-enter the history composables with bit 0 set. Each ignores
                // obj2, the incoming flags.
                HistoryPopupKt.HistoryPopup((Composer) obj, Updater.updateChangedFlags(1));
                return unit;
            case 6:
                HistoryScreenKt.HistoryScreen((Composer) obj, Updater.updateChangedFlags(1));
                return unit;
            case 7:
                HistoryScreenKt.HistoryActions((Composer) obj, Updater.updateChangedFlags(1));
                return unit;
            case 8:
                ((Integer) obj).intValue();
                Pair pair = (Pair) obj2;
                pair.getClass();
                // Throws ClassCastException if the pair's first element is not a Song.
                return ((Song) pair.first).getId();
            case 9:
                Composer composer4 = (Composer) obj;
                int changed4 = ((Integer) obj2).intValue();
                GapComposer gapComposer4 = (GapComposer) composer4;
                if (gapComposer4.shouldExecute((changed4 & 3) != 2, changed4 & 1)) {
                    // Emits an empty Text when executing.
                    androidx.compose.material3.TextKt.Text_Nvy7gAk("", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, gapComposer4, 6, 0, 262142);
                    return unit;
                }
                gapComposer4.skipToGroupEnd();
                return unit;
            case 10:
                Composer composer5 = (Composer) obj;
                int changed5 = ((Integer) obj2).intValue();
                GapComposer gapComposer5 = (GapComposer) composer5;
                // Emits nothing when executing, but the skip branch is still needed to close the
                // group.
                if (gapComposer5.shouldExecute((changed5 & 3) != 2, changed5 & 1)) {
                    return unit;
                }
                gapComposer5.skipToGroupEnd();
                return unit;
            case 11:
                // Cases 11, 13, 15, 17 and 19 re-enter a library screen. Each is followed by the
                // key function for that screen's items.
                AlbumScreenKt.AlbumScreen((Composer) obj, Updater.updateChangedFlags(1));
                return unit;
            case 12:
                ((Integer) obj).intValue();
                Album album = (Album) obj2;
                // Null-checks the album before reading its id.
                album.getClass();
                // Cases 12–23 that return a value are key functions. Each returns a per-item id,
                // so keys are unique only if those ids are unique within one list.
                return album.getAlbumID();
            case 13:
                ArtistScreenKt.ArtistScreen((Composer) obj, Updater.updateChangedFlags(1));
                return unit;
            case 14:
                ((Integer) obj).intValue();
                Artist artist = (Artist) obj2;
                artist.getClass();
                return artist.getArtistID();
            case 15:
                FolderScreenKt.FolderScreen((Composer) obj, Updater.updateChangedFlags(1));
                return unit;
            case 16:
                ((Integer) obj).intValue();
                Folder folder = (Folder) obj2;
                folder.getClass();
                // Folders are keyed by path, not by a numeric id.
                return folder.getPath();
            case 17:
                GenreScreenKt.GenreScreen((Composer) obj, Updater.updateChangedFlags(1));
                return unit;
            case 18:
                ((Integer) obj).intValue();
                Genre genre = (Genre) obj2;
                genre.getClass();
                return genre.getId();
            case 19:
                PlayListScreenKt.PlayListScreen((Composer) obj, Updater.updateChangedFlags(1));
                return unit;
            case 20:
                ((Integer) obj).intValue();
                PlayList playList = (PlayList) obj2;
                playList.getClass();
                // Reads the id field directly rather than through a getter.
                return playList.id;
            case 21:
                ((Integer) obj).intValue();
                Song song2 = (Song) obj2;
                song2.getClass();
                // Cases 21 and 23 give the same result: the song id alone, with the index ignored.
                // A list holding one song twice therefore gets duplicate keys.
                return song2.getId();
            case 22:
                Composer composer6 = (Composer) obj;
                int changed6 = ((Integer) obj2).intValue();
                GapComposer gapComposer6 = (GapComposer) composer6;
                if (gapComposer6.shouldExecute((changed6 & 3) != 2, changed6 & 1)) {
                    // Shows the close icon with the content description "PlayQueueDelete", using
                    // the same trailing arguments as the sort icon in case 2.
                    IconKt.Icon_ww6aTOc_2(HideLeftViewOnScrollDelegate.getClose(), "PlayQueueDelete", null, 0L, gapComposer6, 48, 12);
                    return unit;
                }
                gapComposer6.skipToGroupEnd();
                return unit;
            case 23:
                ((Integer) obj).intValue();
                Song song3 = (Song) obj2;
                song3.getClass();
                return song3.getId();
            case 24:
                // Re-enters Portrait with bit 0 set. As in the other re-entry cases, the incoming
                // flags in obj2 are ignored.
                PlayingScreenKt.Portrait((Composer) obj, Updater.updateChangedFlags(1));
                return unit;
            case 25:
                Composer composer7 = (Composer) obj;
                int changed7 = ((Integer) obj2).intValue();
                GapComposer gapComposer7 = (GapComposer) composer7;
                if (gapComposer7.shouldExecute((changed7 & 3) != 2, changed7 & 1)) {
                    // The title string is resolved through the composer on each execution.
                    String title = MathKt.stringResource(gapComposer7, R.string.pref_about_title);
                    StaticProvidableCompositionLocal localMaterialTheme = MaterialThemeKt._localMaterialTheme;
                    // The theme is read twice from the same composition local, once for the
                    // typography and once for the colour scheme. Both reads therefore reflect the
                    // theme provided at this point.
                    TextStyle headlineSmall = ((MaterialTheme$Values) gapComposer7.consume(localMaterialTheme)).typography.headlineSmall;
                    FontWeight weight = FontWeight.ExtraBold;
                    // The text is drawn in the theme's primary colour with ExtraBold weight on top
                    // of the headlineSmall style. The other style slots stay at their defaults.
                    androidx.compose.material3.TextKt.Text_Nvy7gAk(title, null, ((MaterialTheme$Values) gapComposer7.consume(localMaterialTheme)).colorScheme.primary, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, headlineSmall, gapComposer7, 1572864, 0, 131002);
                    return unit;
                }
                gapComposer7.skipToGroupEnd();
                return unit;
            case 26:
                Composer composer8 = (Composer) obj;
                int changed8 = ((Integer) obj2).intValue();
                GapComposer gapComposer8 = (GapComposer) composer8;
                if (gapComposer8.shouldExecute((changed8 & 3) != 2, changed8 & 1)) {
                    // A null content description is passed, so this icon is not labelled for
                    // accessibility.
                    IconKt.Icon_ww6aTOc_2(HideLeftViewOnScrollDelegate.getArrowBack(), null, null, ((MaterialTheme$Values) gapComposer8.consume(MaterialThemeKt._localMaterialTheme)).colorScheme.secondary, gapComposer8, 48, 4);
                    return unit;
                }
                gapComposer8.skipToGroupEnd();
                return unit;
            case 27:
                Composer composer9 = (Composer) obj;
                int changed9 = ((Integer) obj2).intValue();
                GapComposer gapComposer9 = (GapComposer) composer9;
                if (gapComposer9.shouldExecute((changed9 & 3) != 2, changed9 & 1)) {
                    // Passes an empty action list, so unlike the history app bar in case 4 this
                    // bar gets no extra content.
                    TextKt.CommonAppBar(MathKt.stringResource(gapComposer9, R.string.setting), false, null, EmptyList.INSTANCE, gapComposer9, 3072, 6);
                    return unit;
                }
                gapComposer9.skipToGroupEnd();
                return unit;
            case 28:
                // Re-enters LibraryPreferences with bit 0 set and ignores obj2.
                UuidKt.LibraryPreferences((Composer) obj, Updater.updateChangedFlags(1));
                return unit;
            // Id 29 and any unlisted id fall through to CommonPreferences.
            default:
                // Casts obj to Composer like the other composable branches. A key-style call with
                // an Integer first argument that reaches this branch throws ClassCastException.
                UuidKt.CommonPreferences((Composer) obj, Updater.updateChangedFlags(1));
                return unit;
        }
    }

    /**
     * The first int is ignored, and only i2 becomes the branch id.
     */
    public /* synthetic */ HomeScreenKt$$ExternalSyntheticLambda6(int i, int i2) {
        this.$r8$classId = i2;
    }
}
