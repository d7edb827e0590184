package remix.myplayer.viewmodel

import remix.myplayer.data.model.audio.APlayerModel

/** The multi-selection: where it was started and what is selected. */
data class MultiSelectState(
    @JvmField val where: Where = Where.None,
    @JvmField val selectedModels: List<APlayerModel> = emptyList(),
) {
    enum class Where { None, Song, Album, Artist, Genre, PlayList, Folder, Detail, LastAdded }

    /** Whether the selection belongs to one of the library tabs. */
    fun isShowInLibrary(): Boolean =
        where == Where.Song || where == Where.Album || where == Where.Artist ||
            where == Where.Genre || where == Where.PlayList || where == Where.Folder
}
