/*
 * Routes each player event from the music controller to the matching MainViewModel handler,
 * passing the event's fields (music, artist and session IDs, position, player type) as arguments.
 * The collector keeps no state of its own, so every effect happens in the view model.
 */
package live.alist.mpv.musicml.viewmodel

import kotlinx.coroutines.flow.FlowCollector

import live.alist.mpv.musicml.common.music.PlayerEvent

/**
 * Collector for musicControllerEventFlow events.
 * Handles all player events from the music controller.
 */
private class MusicControllerEventCollector(
    private val viewModel: MainViewModel
) : FlowCollector<PlayerEvent> {

    override suspend fun emit(value: PlayerEvent) {
        // Each branch makes exactly one call and nothing is filtered, so the handlers run in the
        // order the events are emitted.
        when (value) {
            is PlayerEvent.AddMusicList -> viewModel.onAddMusicList(value.artistId, value.ifInitPlayerList)
            is PlayerEvent.ChangeMusic -> viewModel.onOnChangeMusic(value.musicId, value.artistId, value.artistName)
            // This case is matched by equality rather than by type, and passes no fields to its
            // handler.
            PlayerEvent.BeforeChangeMusic -> viewModel.onBeforeChangeMusic()
            is PlayerEvent.Play -> viewModel.onPlay(value.musicId, value.playSessionId)
            is PlayerEvent.Pause -> viewModel.onPause(value.musicId, value.playSessionId)
            is PlayerEvent.Favorite -> viewModel.onFavoriteMusic(value.musicId)
            is PlayerEvent.PositionSeekTo -> viewModel.onPositionSeekTo(value.positionMs, value.musicId, value.playSessionId)
            is PlayerEvent.PlayerTypeChange -> viewModel.onPlayerTypeChange(value.playerType)
            is PlayerEvent.RemovePlaybackProgress -> viewModel.removePlaybackProgress(value.musicId)
            is PlayerEvent.NextList -> viewModel.onNextList()
        }
    }
}
