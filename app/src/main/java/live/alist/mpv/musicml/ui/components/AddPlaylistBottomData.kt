package live.alist.mpv.musicml.ui.components

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The add-to-playlist sheet's request: whether it shows ([ifShow]), the songs to add
 * ([musicIdList]), and what runs when it closes ([onClose]) or after a playlist was chosen
 * ([onItemClick]), each told whether the sheet stays shown.
 */
class AddPlaylistBottomData(
    ifShow: Boolean,
    musicIdList: List<String>,
    onClose: (suspend (Boolean) -> Unit)? = null,
    onItemClick: (suspend (Boolean) -> Unit)? = null,
) {
    var ifShow by mutableStateOf(ifShow)
    var musicIdList by mutableStateOf(musicIdList)
    var onClose by mutableStateOf(onClose)
    var onItemClick by mutableStateOf(onItemClick)

    /** Takes over the request [data]. */
    fun thisCopyData(data: AddPlaylistBottomData) {
        musicIdList = data.musicIdList
        onClose = data.onClose
        onItemClick = data.onItemClick
        ifShow = data.ifShow
    }

    /** Hides the sheet and forgets the request. */
    fun dismiss() {
        ifShow = false
        musicIdList = emptyList()
        onClose = null
        onItemClick = null
    }
}
