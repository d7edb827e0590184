/*
 * Reports whether the track's itemId is in the favorite id list, which is fetched anew on each
 * call.
 */
package live.alist.mpv.musicml.ui.screens

import kotlin.jvm.functions.Function0
import live.alist.mpv.musicml.localdata.data.music.XyMusic

internal class SearchResultFavoriteCheck(
    private val onFavoriteList: Function0<List<String?>>,
    private val music: XyMusic,
) : Function0<Boolean> {
    override fun invoke(): Boolean = onFavoriteList().contains(music.itemId)
}
