package live.alist.mpv.musicml.ui.components

import androidx.compose.material3.Text
import live.alist.mpv.musicml.localdata.data.music.XyMusic

/**
 * Shows the song's information (artists and album) in the music client's dialog.
 */
fun XyMusic.show() {
    show(AlertDialogObject(title = name, content = { Text(listOfNotNull(artists.joinToString(), albumName).joinToString("\n")) }))
}
