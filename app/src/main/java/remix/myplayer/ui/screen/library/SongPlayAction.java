/*
 * Handles a tap on a song row as a no-argument callback. If the list is empty, nothing happens.
 * Otherwise the tap either toggles the song's selection in multi-select mode or gives the whole
 * list to the music service as the play queue, starting at the tapped position. The two
 * constructors set $classId to pick the list type and the multi-select screen, and invoke switches
 * on it.
 */
package remix.myplayer.ui.screen.library;

import android.content.Intent;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import remix.myplayer.data.model.audio.Song;
import remix.myplayer.service.MusicService;
import remix.myplayer.service.MusicServiceRemote;
import remix.myplayer.util.MusicUtil;
import remix.myplayer.viewmodel.MainViewModel;
import remix.myplayer.viewmodel.MultiSelectState;

public final class SongPlayAction implements Function0 {
    public final int $classId;
    public final MainViewModel $mainVM;
    public final Song $song;
    public final MutableState $songs;
    public final Object $multiSelectState;
    public final int $pos;

    /**
     * Variant 0: songs is a MutableState holding a List, and multi-select applies when its where
     * is Song.
     */
    public SongPlayAction(MainViewModel mainViewModel, Song song, int position, MutableState songs, MutableState multiSelectState) {
        this.$classId = 0;
        this.$mainVM = mainViewModel;
        this.$song = song;
        this.$pos = position;
        this.$songs = songs;
        this.$multiSelectState = multiSelectState;
    }

    /**
     * Variant 1: the SnapshotStateList is stored in $multiSelectState and the MutableState in
     * $songs, which is the layout invoke's default branch reads.
     */
    public SongPlayAction(SnapshotStateList songs, MainViewModel mainViewModel, Song song, int position, MutableState multiSelectState) {
        this.$classId = 1;
        this.$multiSelectState = songs;
        this.$mainVM = mainViewModel;
        this.$song = song;
        this.$pos = position;
        this.$songs = multiSelectState;
    }

            @Override
            public final Object invoke() {
                int classId = this.$classId;
                int i = this.$pos;
                Song song = this.$song;
                MainViewModel mainViewModel = this.$mainVM;
                MutableState mutableState = this.$songs;
                Object obj2 = this.$multiSelectState;
                switch (classId) {
                    case 0:
                        // An empty list makes the tap a no-op, so position i is only sent with a
                        // non-empty list.
                        if (!((List) mutableState.getValue()).isEmpty()) {
                            // While multi-select is active on this screen, the tap toggles the
                            // song's selection instead of changing the queue.
                            if (((MultiSelectState) ((MutableState) obj2).getValue()).where == MultiSelectState.Where.Song) {
                                mainViewModel.updateMultiSelectModel(song);
                            } else {
                                List songs = (List) mutableState.getValue();
                                // The play-selected command carries the tapped index i under the
                                // "position" extra, next to the list passed as the queue.
                                Intent intent = MusicUtil.makeCmdIntent(MusicService.PLAY_SELECTED_SONG, false).putExtra("position", i);
                                MusicService service = MusicServiceRemote.service;
                                // With no service reference, the tap is dropped without queueing
                                // anything.
                                if (service != null) {
                                    service.setPlayQueue(songs, intent);
                                }
                            }
                        }
                        // Function0 must return a value, so Unit stands in for the result of a
                        // callback done only for its effect.
                        return Unit.INSTANCE;
                    default:
                        SnapshotStateList snapshotStateList = (SnapshotStateList) obj2;
                        if (!snapshotStateList.isEmpty()) {
                            // In this variant, multi-select counts only when where is LastAdded.
                            if (((MultiSelectState) mutableState.getValue()).where == MultiSelectState.Where.LastAdded) {
                                mainViewModel.updateMultiSelectModel(song);
                            } else {
                                Intent intent = MusicUtil.makeCmdIntent(MusicService.PLAY_SELECTED_SONG, false).putExtra("position", i);
                                MusicService service = MusicServiceRemote.service;
                                if (service != null) {
                                    // The SnapshotStateList itself is passed as the queue list.
                                    service.setPlayQueue(snapshotStateList, intent);
                                }
                            }
                        }
                        return Unit.INSTANCE;
                }
            }
}
