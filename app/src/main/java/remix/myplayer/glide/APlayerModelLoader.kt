/*
 * Finds a cover image for a library model and hands Glide a stream of it. The loader builds a
 * cache key and a CoverFetcher for each request. The fetcher collects the model's file paths and
 * their folders. It then tries the media store's album art, then a picture embedded in a file,
 * then an image file in a folder, and takes the first that gives data.
 */
package remix.myplayer.glide

import android.content.ContentUris
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import org.koin.java.KoinJavaComponent
import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.data.model.audio.Album
import remix.myplayer.data.model.audio.Folder
import remix.myplayer.data.model.audio.Song
import remix.myplayer.data.prefs.SettingPrefs
import remix.myplayer.repo.SongRepository
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream

/**
 * The cover of a song, album, artist, genre or folder (the models GlideCover is given): the media
 * store's album art of a song or album (unless the "ignore media store" setting is on), else the art
 * embedded in one of its files, else an image beside them (cover.jpg, folder.jpg...).
 */
class APlayerModelLoader : ModelLoader<APlayerModel, InputStream> {
    /**
     * The key pairs the model with the ignore setting, so flipping the setting misses the cache
     * and the cover loads again.
     */
    override fun buildLoadData(model: APlayerModel, width: Int, height: Int, options: Options) =
        ModelLoader.LoadData(ObjectKey(model to settingPrefs.ignoreMediaStore), CoverFetcher(model, settingPrefs.ignoreMediaStore))

    private val settingPrefs: SettingPrefs by lazy { KoinJavaComponent.get(SettingPrefs::class.java) }

    /**
     * Remote songs are left to other loaders, so Glide never reaches the file-based lookup for
     * them.
     */
    override fun handles(model: APlayerModel) = model !is Song.Remote

    class Factory : ModelLoaderFactory<APlayerModel, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory) = APlayerModelLoader()
        override fun teardown() {}
    }
}

private val COVER_NAMES = listOf("cover", "folder", "album", "front")
private val IMAGE_EXTENSIONS = listOf("jpg", "jpeg", "png", "webp")

private val ALBUM_ART_URI = Uri.parse("content://media/external/audio/albumart")

private class CoverFetcher(private val model: APlayerModel, private val ignoreMediaStore: Boolean) : DataFetcher<InputStream> {
    private var stream: InputStream? = null

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        val paths = when (model) {
            is Song -> listOf(model.data)
            else -> KoinJavaComponent.get<SongRepository>(SongRepository::class.java).getSongsByModels(listOf(model)).map { it.data }
        }
        // Holds the parent of each file plus a Folder model's own directory, each listed once.
        val folders = (paths.mapNotNull { File(it).parentFile } + listOfNotNull((model as? Folder)?.let { File(it.path) })).distinct()
        val albumId = when (model) {
            is Song.Local -> model.albumId
            is Album -> model.albumID
            else -> null
        }
        // Album art is tried only for a local song or an album, and only with the setting off.
        // Each later source runs only when the one before it gives null.
        stream = albumId?.takeUnless { ignoreMediaStore }?.let { albumArt(it) }
            ?: paths.firstNotNullOfOrNull { embeddedPicture(it) }?.let { ByteArrayInputStream(it) }
            ?: folders.firstNotNullOfOrNull { folderImage(it) }?.let { FileInputStream(it) }
        stream?.let { callback.onDataReady(it) } ?: callback.onLoadFailed(FileNotFoundException("No cover of ${model.key}"))
    }

    private fun albumArt(albumId: Long): InputStream? = try {
        KoinJavaComponent.get<Context>(Context::class.java).contentResolver
            .openInputStream(ContentUris.withAppendedId(ALBUM_ART_URI, albumId))
    } catch (e: Exception) {
        null
    }

    // The retriever is released in finally, whether the read worked or threw.
    private fun embeddedPicture(path: String): ByteArray? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.embeddedPicture
        } catch (e: Exception) {
            null
        } finally {
            retriever.release()
        }
    }

    // Only names in COVER_NAMES count, and the first match in file-name order wins, not the first
    // in list order. With cover.jpg and album.png, album.png wins. Names are compared
    // case-sensitively, so Cover.PNG comes before cover.jpg.
    private fun folderImage(folder: File): File? =
        folder.listFiles()?.filter { it.isFile && it.extension.lowercase() in IMAGE_EXTENSIONS }
            ?.sortedBy { it.name }
            ?.firstOrNull { it.nameWithoutExtension.lowercase() in COVER_NAMES }

    // Closes the stream handed to Glide once Glide has read it.
    override fun cleanup() {
        stream?.close()
    }

    // There is nothing to stop, so a started load runs to the end.
    override fun cancel() {}

    override fun getDataClass(): Class<InputStream> = InputStream::class.java

    override fun getDataSource(): DataSource = DataSource.LOCAL
}
