package remix.myplayer.repo

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.data.model.audio.Album
import remix.myplayer.data.model.audio.Artist
import remix.myplayer.data.model.audio.Folder
import remix.myplayer.data.model.audio.Genre
import remix.myplayer.data.model.audio.Song
import remix.myplayer.data.prefs.SettingPrefs
import java.io.File

/**
 * The songs of the media store. Albums, artists, genres and folders are built from the songs, so
 * every tab lists only what the song query returns.
 */
class SongRepository(private val context: Context, private val settingPrefs: SettingPrefs) {

    /**
     * All music files of the media store of at least the filter size and outside the black-listed
     * folders, in [sortOrder] (a media store ORDER BY).
     */
    fun getSongs(sortOrder: String? = null): List<Song> {
        val songs = ArrayList<Song>()
        val blackList = settingPrefs.blackList.map { File(it) }
        context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            null,
            "${MediaStore.Audio.Media.IS_MUSIC} != 0",
            null,
            sortOrder
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                cursor.toSong().takeIf { song ->
                    song.size >= settingPrefs.scanSize && blackList.none { File(song.data).startsWith(it) }
                }?.let { songs.add(it) }
            }
        }
        return songs
    }

    fun getAlbums(songs: List<Song>): List<Album> =
        songs.groupBy { it.albumId }.map { (id, list) ->
            Album(id, list[0].album, list[0].artistId, list[0].artist, list.size)
        }

    fun getArtists(songs: List<Song>): List<Artist> =
        songs.groupBy { it.artistId }.map { (id, list) -> Artist(id, list[0].artist, list.size) }

    fun getGenres(songs: List<Song>): List<Genre> =
        songs.filterIsInstance<Song.Local>().filter { it.genre.isNotEmpty() }
            .groupBy { it.genreId }.map { (id, list) -> Genre(id, list[0].genre, list.size) }

    fun getFolders(songs: List<Song>): List<Folder> =
        songs.groupBy { File(it.data).parent ?: "" }.map { (path, list) ->
            Folder(File(path).name, list.size, path)
        }

    /** The songs of each model, in the order of [models]; a song stands once. */
    fun getSongsByModels(models: List<APlayerModel>, playListSongs: (Long) -> List<Long> = { emptyList() }): List<Song> {
        val all = getSongs()
        val byId = all.associateBy { it.id }
        return models.flatMap { model ->
            when (model) {
                is Song -> listOf(model)
                is Album -> all.filter { it.albumId == model.albumID }
                is Artist -> all.filter { it.artistId == model.artistID }
                is Genre -> all.filter { it is Song.Local && it.genreId == model.id }
                is Folder -> all.filter { File(it.data).parent == model.path }
                else -> model.playListId()?.let { id -> playListSongs(id).mapNotNull { byId[it] } } ?: emptyList()
            }
        }.distinctBy { it.id }
    }

    private fun APlayerModel.playListId(): Long? =
        (this as? remix.myplayer.data.db.room.entity.PlayList)?.id

    private fun Cursor.string(column: String): String {
        val index = getColumnIndex(column)
        return if (index >= 0) getString(index) ?: "" else ""
    }

    private fun Cursor.long(column: String): Long {
        val index = getColumnIndex(column)
        return if (index >= 0) getLong(index) else 0
    }

    private fun Cursor.toSong(): Song = Song.Local(
        id = long(MediaStore.Audio.Media._ID),
        title = string(MediaStore.Audio.Media.TITLE),
        displayName = string(MediaStore.Audio.Media.DISPLAY_NAME),
        album = string(MediaStore.Audio.Media.ALBUM),
        albumId = long(MediaStore.Audio.Media.ALBUM_ID),
        artist = string(MediaStore.Audio.Media.ARTIST),
        artistId = long(MediaStore.Audio.Media.ARTIST_ID),
        duration = long(MediaStore.Audio.Media.DURATION),
        data = string(MediaStore.Audio.Media.DATA),
        size = long(MediaStore.Audio.Media.SIZE),
        dateModified = long(MediaStore.Audio.Media.DATE_MODIFIED),
        dateAdded = long(MediaStore.Audio.Media.DATE_ADDED),
        year = string(MediaStore.Audio.Media.YEAR),
        genreId = long(MediaStore.Audio.Media.GENRE_ID),
        genre = string(MediaStore.Audio.Media.GENRE),
        track = string(MediaStore.Audio.Media.TRACK),
    )
}
