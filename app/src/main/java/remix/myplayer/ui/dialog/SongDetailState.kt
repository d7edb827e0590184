/*
 * Pairs the dialog's DialogState with the song whose details SongDetailDialog shows.
 */
package remix.myplayer.ui.dialog

import remix.myplayer.data.model.audio.Song

data class SongDetailState(
    val dialogState: DialogState,
    //歌曲
    val song: Song,
)
