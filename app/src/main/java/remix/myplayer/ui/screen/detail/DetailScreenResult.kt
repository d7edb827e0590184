package remix.myplayer.ui.screen.detail

import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.data.model.audio.Song
import remix.myplayer.viewmodel.LibraryViewModel

/**
 * Queries the songs that belong to the given model from the library.
 */
internal suspend fun loadSongsForModel(
    libraryVM: LibraryViewModel,
    model: APlayerModel,
): List<Song> {
    // Wraps the single model in a list, so the result is exactly that model's songs.
    return libraryVM.loadSongsByModels(listOf(model))
}
