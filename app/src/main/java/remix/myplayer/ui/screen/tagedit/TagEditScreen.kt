/*
 * Renders an editable tag form for the song held by the tag-edit view model, with a cover slot and
 * one text field per tag. Each field edit copies the current form with one field changed and hands
 * it to updateTagForm; the new form comes back through tagEditState and recomposes the fields. The
 * cover slot sends the user to a crop screen with a cache file path, while the shown image comes
 * from the view model's tagEditPickedBitmap. Saving goes through the view model, which is given
 * navigateUp as its completion callback.
 */
package remix.myplayer.ui.screen.tagedit

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Image
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import java.io.File
import live.alist.mpv.R
import remix.myplayer.ui.nav.LocalNavController
import remix.myplayer.ui.widget.common.CommonAppBar
import remix.myplayer.ui.widget.common.EditField
import remix.myplayer.viewmodel.getTagEditViewModel

/** Edits the tags and the cover of the song the view model holds; the check button saves them and goes back. */
@Composable
fun TagEditScreen() {
    val viewModel = getTagEditViewModel()
    val state by viewModel.tagEditState.collectAsStateWithLifecycle()
    val navController = LocalNavController.current
    // Each edit below copies this snapshot of the form. An edit therefore keeps the other fields
    // only as they were at the last recomposition.
    val form = state.tagFormState
    val context = LocalContext.current
    Scaffold(topBar = {
        CommonAppBar(title = stringResource(R.string.song_edit)) {
            // navigateUp is handed over as a callback, so the screen is left only if and when save
            // calls it.
            IconButton(onClick = { viewModel.save { navController.navigateUp() } }) {
                Icon(Icons.Default.Check, stringResource(R.string.save))
            }
        }
    }) { padding ->
        Column(Modifier.padding(padding).padding(horizontal = 16.dp).fillMaxSize().verticalScroll(rememberScrollState())) {
            // The cover: a tap crops a picked image into the cache, which the crop screen hands back
            val picked = viewModel.tagEditPickedBitmap
            // One description serves both the picked image and the placeholder icon.
            val coverText = stringResource(R.string.tag_cover)
            Box(Modifier.padding(vertical = 8.dp).size(96.dp).clickable {
                // The same cache file name is used on every tap and is deleted first, so an
                // earlier crop is not lying at that path when the crop screen starts.
                val file = File(context.cacheDir, "tag_edit_cover.jpg").apply { delete() }
                // The file URI is percent-encoded so its slashes and colon stay inside the single
                // route argument after tag_edit_crop/.
                navController.navigate("tag_edit_crop/" + Uri.encode(Uri.fromFile(file).toString()))
            }, contentAlignment = Alignment.Center) {
                // Without a picked bitmap only a placeholder icon is drawn; the song's current
                // cover is not loaded here.
                if (picked != null) Image(picked.asImageBitmap(), coverText, Modifier.fillMaxSize())
                else Icon(Icons.Default.Image, coverText, Modifier.size(48.dp))
            }
            EditField(form.title, R.string.tag_title) { viewModel.updateTagForm(form.copy(title = it)) }
            EditField(form.album, R.string.tag_album) { viewModel.updateTagForm(form.copy(album = it)) }
            EditField(form.artist, R.string.tag_artist) { viewModel.updateTagForm(form.copy(artist = it)) }
            EditField(form.albumArtist, R.string.tag_album_artist) { viewModel.updateTagForm(form.copy(albumArtist = it)) }
            EditField(form.composer, R.string.tag_composer) { viewModel.updateTagForm(form.copy(composer = it)) }
            // The number keyboard only changes the keys offered. The year still goes into the form
            // as text and is not checked here.
            EditField(form.year, R.string.year, keyboardType = KeyboardType.Number) { viewModel.updateTagForm(form.copy(year = it)) }
            EditField(form.track, R.string.track_number, keyboardType = KeyboardType.Number) { viewModel.updateTagForm(form.copy(track = it)) }
            EditField(form.discNo, R.string.tag_disc, keyboardType = KeyboardType.Number) { viewModel.updateTagForm(form.copy(discNo = it)) }
            EditField(form.genre, R.string.tag_genre) { viewModel.updateTagForm(form.copy(genre = it)) }
            // Lyrics are the last field (isLast) and show up to 8 lines.
            EditField(form.lyrics, R.string.tag_lyric, isLast = true, maxLines = 8) { viewModel.updateTagForm(form.copy(lyrics = it)) }
        }
    }
}
