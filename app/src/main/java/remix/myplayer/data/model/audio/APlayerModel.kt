package remix.myplayer.data.model.audio

/**
 * Something of the library that can be listed, selected and played: a song, an album, an artist,
 * a genre, a folder or a play list. [key] tells two models apart across kinds.
 */
interface APlayerModel {
    val key: String
}
