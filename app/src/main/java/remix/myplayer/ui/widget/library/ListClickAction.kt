package remix.myplayer.ui.widget.library

import remix.myplayer.data.model.audio.Song
import remix.myplayer.service.MusicService
import remix.myplayer.service.MusicServiceRemote
import remix.myplayer.util.MusicUtil

/** Plays the songs of [list] in random order ("play random" of a list header). */
fun listClickAction(list: List<*>): () -> Unit = {
    val songs = list.filterIsInstance<Song>()
    if (songs.isNotEmpty()) {
        MusicServiceRemote.service?.setPlayQueue(songs, MusicUtil.makeCmdIntent(MusicService.PLAY_SELECTED_SONG, true))
    }
}
