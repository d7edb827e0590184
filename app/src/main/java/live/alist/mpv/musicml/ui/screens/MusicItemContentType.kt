/*
 * Adapts a per-track content-type function to an index lookup, reading items[i]; out-of-range
 * indices throw.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.localdata.data.music.XyMusic

class MusicItemContentType(
    private val contentType: (XyMusic) -> Any?,
    private val items: List<XyMusic>
) : (Int) -> Any?
{
  override fun invoke(i: Int): Any? {
    return contentType(items[i])
  }
}
