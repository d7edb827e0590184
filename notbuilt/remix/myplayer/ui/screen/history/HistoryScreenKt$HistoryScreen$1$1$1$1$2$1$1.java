/*
 * Implements a no-argument callback that does one of two jobs, chosen by $r8$classId. With 0 it
 * hands a non-empty song list to the bound music service as the new play queue. With any other
 * value it reports whether a given list index is among the items currently laid out.
 */
package remix.myplayer.ui.screen.history;

import android.content.Intent;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListMeasuredItem;
import androidx.compose.foundation.lazy.LazyListState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import remix.myplayer.service.MusicService;
import remix.myplayer.service.MusicServiceRemote;
import remix.myplayer.util.MusicUtil;

public final class HistoryScreenKt$HistoryScreen$1$1$1$1$2$1$1 implements Function0 {
    public final int $pos;
    /**
     * Selects the branch in invoke: 0 treats $songs as an ArrayList of songs, and any other value
     * treats it as a LazyListState.
     */
    public final int $r8$classId;
    public final Object $songs;

    public HistoryScreenKt$HistoryScreen$1$1$1$1$2$1$1(Object songs, int pos, int classId) {
        this.$r8$classId = classId;
        this.$songs = songs;
        this.$pos = pos;
    }

    @Override
    public final Object invoke() {
        // Value returned by the visibility branch when nothing is laid out or no visible item
        // matches.
        boolean visible = false;
        final int position = this.$pos;
        final Object target = this.$songs;
        switch (this.$r8$classId) {
            case 0:
                // Play the song list starting at the clicked position
                if (!((ArrayList) target).isEmpty()) {
                    MusicService service = MusicServiceRemote.service;
                    Intent intent = MusicUtil.makeCmdIntent(0, false).putExtra("position", position);
                    // Dereferences the intent so that a null result throws NullPointerException
                    // here, before any queue change.
                    intent.getClass();
                    MusicService musicService = MusicServiceRemote.service;
                    // When no service is connected, the click is dropped without error.
                    if (!(musicService == null)) {
                        musicService.setPlayQueue((ArrayList) target, intent);
                    }
                }

                return Unit.INSTANCE;
            default:
                // Whether the item at the given index is currently visible in the list
                List visibleItemsInfo = ((LazyListState) target).getLayoutInfo().visibleItemsInfo;
                if (!visibleItemsInfo.isEmpty()) {
                    Iterator iterator = visibleItemsInfo.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            return visible;
                        }
                    } while (((LazyListMeasuredItem) ((LazyListItemInfo) iterator.next())).index != position);
                    return true;
                }
                return visible;
        }
    }
}
