/*
 * Bundles the callbacks, play context, view model, flags and content of an album info screen into
 * one object that runs later as a function of a Composer and an Int. It computes nothing and
 * passes each captured value on unchanged.
 */
package me.zhanghai.compose.preference

import androidx.compose.runtime.Composer
import live.alist.mpv.musicml.entity.data.music.MusicPlayContext
import live.alist.mpv.musicml.ui.screens.AlbumInfoScreenKt
import live.alist.mpv.musicml.viewmodel.AlbumInfoViewModel

internal class AlbumInfoLambda(
    private val onBack: () -> Unit,
    private val onPlay: () -> Unit,
    private val onShuffle: () -> Unit,
    private val context: MusicPlayContext,
    private val onAddToQueue: () -> Unit,
    private val onMore: Function1<*, *>,
    private val onArtist: () -> Unit,
    private val model: AlbumInfoViewModel,
    private val onSelect: () -> Unit,
    private val enabled: Boolean,
    private val content: Function2<*, *, *>,
    private val dirty: Int,
    private val dirty1: Int
) : Function2<Composer, Int, Any?> {
    /**
     * Arguments go out in the constructor's field order, with the composer and the incoming Int
     * last, so adding or reordering a field needs the same change in albumInfoScreenLambda's
     * parameters.
     */
    override fun invoke(p1: Composer, p2: Int): Any? =
        AlbumInfoScreenKt.albumInfoScreenLambda(
            onBack,
            onPlay,
            onShuffle,
            context,
            onAddToQueue,
            onMore,
            onArtist,
            model,
            onSelect,
            enabled,
            content,
            dirty,
            dirty1,
            p1,
            p2
        )
}
