/*
 * Holds the tag-edit screen's state and writes edits back. `loadTagEditData` resets the state to a
 * song and reads its tags in the background into the form. `updateTagForm` stores the user's edits
 * and marks them. `pickArt` holds a new cover. `save` writes the form and any cover into the file,
 * then updates the media store. `loadTagEditData` must come first: with no song in the state,
 * `save` returns at once.
 */
package remix.myplayer.viewmodel

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import org.jaudiotagger.tag.Tag
import org.jaudiotagger.tag.TagOptionSingleton
import org.jaudiotagger.tag.images.AndroidArtwork
import remix.myplayer.data.model.audio.Song
import remix.myplayer.ui.nav.MessageNotifier
import timber.log.Timber

/** The song being edited and the form of its tags. */
data class TagEditState(
    val song: Song? = null,
    val tagFormState: TagFormState = TagFormState(),
    val hasEdited: Boolean = false,
) {
    /**
     * Every field is kept as typed text. On save, an empty field deletes that tag field instead of
     * writing an empty value.
     */
    data class TagFormState(
        val title: String = "",
        val album: String = "",
        val artist: String = "",
        val albumArtist: String = "",
        val composer: String = "",
        val year: String = "",
        val track: String = "",
        val discNo: String = "",
        val genre: String = "",
        val lyrics: String = "",
    )
}

/** Reads a song's tags into the form and writes the edited form back to the file (jaudiotagger) and the media store. */
class TagEditViewModel(private val context: Context) : ViewModel() {
    val _tagEditState = MutableStateFlow(TagEditState())
    val tagEditState: StateFlow<TagEditState> = _tagEditState.asStateFlow()

    /** The cover picked (and cropped) for the song, written into its tag on save. */
    var tagEditPickedBitmap by mutableStateOf<Bitmap?>(null)
        /**
         * Set only by `pickArt` and cleared by `loadTagEditData`.
         */
        private set

    init {
        // jaudiotagger's Android option is set once per model, before any tag is read or written
        // here.
        TagOptionSingleton.getInstance().isAndroid = true
    }

    /** Takes the image at [uri] (the crop screen's result) as the new cover, none when it holds none; then runs [then]. */
    fun pickArt(uri: Uri, then: () -> Unit) {
        // The image is decoded on IO. A decode failure or a missing stream gives null, and null
        // leaves the current bitmap as it was. `then` runs in every case, after the decode.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                runCatching { context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }.getOrNull()
            }?.let { tagEditPickedBitmap = it }
            then()
        }
    }

    /**
     * Any read failure is logged and gives null, which leaves every form field empty.
     */
    private fun readTag(song: Song): Tag? = runCatching { AudioFileIO.read(File(song.data)).tag }
        .onFailure { Timber.w(it) }.getOrNull()

    fun loadTagEditData(song: Song) {
        // The state is replaced synchronously. This clears the form and `hasEdited`, so the screen
        // shows the new song at once, before its tags are read.
        _tagEditState.value = TagEditState(song)
        // A cover picked for the previous song is dropped.
        tagEditPickedBitmap = null
        viewModelScope.launch {
            val tag = withContext(Dispatchers.IO) { readTag(song) }
            val text = tag?.getFirst(FieldKey.LYRICS) ?: ""
            _tagEditState.update { state ->
                // A load that finishes after another song was opened, or after the user typed, changes nothing
                if (state.song?.id != song.id || state.hasEdited) state else state.copy(
                    tagFormState = TagEditState.TagFormState(
                        tag?.getFirst(FieldKey.TITLE) ?: "",
                        tag?.getFirst(FieldKey.ALBUM) ?: "",
                        tag?.getFirst(FieldKey.ARTIST) ?: "",
                        tag?.getFirst(FieldKey.ALBUM_ARTIST) ?: "",
                        tag?.getFirst(FieldKey.COMPOSER) ?: "",
                        tag?.getFirst(FieldKey.YEAR) ?: "",
                        tag?.getFirst(FieldKey.TRACK) ?: "",
                        tag?.getFirst(FieldKey.DISC_NO) ?: "",
                        tag?.getFirst(FieldKey.GENRE) ?: "",
                        text
                    )
                )
            }
        }
    }

    /**
     * Marking `hasEdited` stops a tag read that finishes later from overwriting what the user
     * typed.
     */
    fun updateTagForm(form: TagEditState.TagFormState) =
        _tagEditState.update { it.copy(tagFormState = form, hasEdited = true) }

    /** Writes the form (and a picked cover) into the file's tag, then the title, album, artist and year into the media store; [onSaved] runs after. */
    fun save(onSaved: () -> Unit) {
        // Song, form and cover are snapshotted before the launch, so edits made after `save` is
        // called are not written.
        val state = tagEditState.value
        val song = state.song ?: return
        val form = state.tagFormState
        val picked = tagEditPickedBitmap
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                runCatching {
                    val audioFile = AudioFileIO.read(File(song.data))
                    val tag = audioFile.tagOrCreateAndSetDefault
                    // Each form value goes to its tag field. Empty values delete the field, so
                    // clearing a box removes that field from the file.
                    listOf(
                        FieldKey.TITLE to form.title, FieldKey.ALBUM to form.album, FieldKey.ARTIST to form.artist,
                        FieldKey.ALBUM_ARTIST to form.albumArtist, FieldKey.COMPOSER to form.composer,
                        FieldKey.YEAR to form.year, FieldKey.TRACK to form.track, FieldKey.DISC_NO to form.discNo,
                        FieldKey.GENRE to form.genre, FieldKey.LYRICS to form.lyrics,
                    ).forEach { (key, value) -> if (value.isEmpty()) tag.deleteField(key) else tag.setField(key, value) }
                    // The cover is compressed to JPEG at quality 90. Existing artwork is removed
                    // first, so the file keeps just this one picture.
                    if (picked != null) {
                        val bytes = ByteArrayOutputStream().also { picked.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
                        tag.deleteArtworkField()
                        tag.setField(AndroidArtwork().apply {
                            binaryData = bytes
                            mimeType = "image/jpeg"
                            pictureType = 3
                        })
                    }
                    // The file is written here. Any exception thrown up to this point stops the
                    // whole block, so the media store is touched only after a successful write.
                    audioFile.commit()
                    val values = ContentValues().apply {
                        put(MediaStore.Audio.Media.TITLE, form.title)
                        put(MediaStore.Audio.Media.ALBUM, form.album)
                        put(MediaStore.Audio.Media.ARTIST, form.artist)
                        // A year that is not a plain integer, e.g. "1999-05", is written to the
                        // tag as text but left out of the media store update.
                        form.year.toIntOrNull()?.let { put(MediaStore.Audio.Media.YEAR, it) }
                    }
                    val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    // The media store row is matched by `song.id` as its `_ID`. `notifyChange`
                    // then tells observers of the audio collection that it changed.
                    context.contentResolver.update(uri, values, "${MediaStore.Audio.Media._ID}=?", arrayOf(song.id.toString()))
                    context.contentResolver.notifyChange(uri, null)
                }
            }
            // `onSaved` runs only on success. A failure is logged and its `toString()` is shown to
            // the user as a message.
            result.onSuccess { onSaved() }.onFailure {
                Timber.w(it)
                MessageNotifier.show(it.toString())
            }
        }
    }
}
