/*
 * Wraps three composable bodies behind one three-argument function: two are laid out in a row and
 * one in a column. The private primary constructor is reached only through the three public ones.
 * Each of those fixes id 0, 1 or 2, writes its values into slots 1 to 5 in its own order, and
 * keeps the Boolean apart in flag. Invoke casts the slots back by position and passes flag through
 * unchanged.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.config.image.CoverImageUrls
import live.alist.mpv.musicml.config.select.SelectControl
import live.alist.mpv.musicml.localdata.data.album.XyAlbum
import live.alist.mpv.musicml.ui.components.musicBottomMenuRowAction
import live.alist.mpv.musicml.viewmodel.MusicViewModel

// Composable content selected by [id]; the captured values are kept in the slots.
class MusicScreenLambda17 private constructor(
    val id: Int,
    val flag: Boolean,
    val slot1: Any?,
    val slot2: Any?,
    val slot3: Any?,
    val slot4: Any?,
    val slot5: Any?,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Id 0 keeps the parameter order, with the control in slot1 through the last callback in
     * slot5.
     */
    constructor(
        flag: Boolean,
        control: SelectControl,
        model: MusicViewModel,
        onArtistClick: () -> Unit,
        onAlbumClick: (Long, String) -> Unit,
        useCompactStatusBarContent: () -> Unit,
    ) : this(0, flag, control, model, onArtistClick, onAlbumClick, useCompactStatusBarContent)

    /**
     * Id 1 stores the scope first, then the long-click callback, the status bar callback, the
     * album click and the play click; the id 1 branch reorders them back for its callee.
     */
    constructor(
        useCompactStatusBarContent: () -> Unit,
        scope: CoroutineScope,
        onAlbumClick: (Long, String) -> Unit,
        onAlbumLongClick: (Long) -> Unit,
        onAlbumPlayClick: (Long) -> Unit,
        flag: Boolean,
    ) : this(1, flag, scope, onAlbumLongClick, useCompactStatusBarContent, onAlbumClick, onAlbumPlayClick)

    /**
     * Id 2 puts the long-click callback and the cover URLs ahead of the status bar callback in
     * slot3, with the album and the mask callback after it.
     */
    constructor(
        flag: Boolean,
        useCompactStatusBarContent: () -> Unit,
        onAlbumLongClick: (Long) -> Unit,
        coverUrls: CoverImageUrls,
        currentAlbum: XyAlbum,
        useDefaultMask: () -> Unit,
    ) : this(2, flag, onAlbumLongClick, coverUrls, useCompactStatusBarContent, currentAlbum, useDefaultMask)

    /**
     * Only ids 0 to 2 are ever built, so the else branch serves exactly id 2, the only one
     * composed in a column scope.
     */
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?): Any? = when (this.id) {
        0 -> musicScreenRowAction(flag, slot1 as SelectControl, slot2 as MusicViewModel, slot3 as () -> Unit, slot4 as (Long, String) -> Unit, slot5 as () -> Unit, (arg0 as RowScope), arg1 as Composer, (arg2 as Int))
        1 -> musicBottomMenuRowAction(slot3 as () -> Unit, slot1 as CoroutineScope, slot4 as (Long, String) -> Unit, slot2 as (Long) -> Unit, slot5 as (Long) -> Unit, flag, (arg0 as RowScope), arg1 as Composer, (arg2 as Int))
        else -> albumInfoColumnAction(flag, slot3 as () -> Unit, slot1 as (Long) -> Unit, slot2 as CoverImageUrls, slot4 as XyAlbum, slot5 as () -> Unit, (arg0 as ColumnScope), arg1 as Composer, (arg2 as Int))
    }
}
