/*
 * Maps a list index to the key computed from the track at that index; out-of-range indices throw.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.localdata.data.music.XyMusic

class MusicItemKey(private val key: (XyMusic) -> Any, private val items: List<XyMusic>) :
    (Int) -> Any
{
  override fun invoke(i: Int): Any {
    return key(items[i])
  }
}
