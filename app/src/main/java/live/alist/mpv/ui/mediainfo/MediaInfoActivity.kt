/*
 * Shows the media details of the file named by the launching intent's data URI. onCreate passes
 * the URI to MediaInfoContent, which keeps its screen state in remembered holders. A
 * LaunchedEffect resolves the display name off the main thread and hands every holder to
 * loadMediaInfo. The body shows a spinner while loading, error text when there is an error or no
 * data, and otherwise one section per group of rows. The copy, share and save actions appear only
 * once textContent is set. Saving writes fullMediaInfoText to a document the user creates.
 */
package live.alist.mpv.ui.mediainfo

import android.content.ClipData
import android.content.ClipboardManager
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import live.alist.mpv.R
import live.alist.mpv.ui.theme.MpvexTheme
import live.alist.mpv.utils.media.MediaInfoOps

/**
 * Shows the streams and tags of the file in the intent's data URI; the text form can be copied,
 * shared or saved as a text file.
 */
class MediaInfoActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // May be null; it is passed through unchanged so the content shows the no-file message
        // instead of loading.
        val uri = intent.data
        setContent {
            MpvexTheme {
                MediaInfoContent(uri)
            }
        }
    }

    /** Puts [text] on the clipboard, labelled with [fileName]. */
    fun copyToClipboard(text: String, fileName: String) {
        // The ?. skips setting the clip when no clipboard service is returned; the toast is shown
        // in either case.
        getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText("Media Info - $fileName", text))
        Toast.makeText(this, getString(R.string.media_info_copied), Toast.LENGTH_SHORT).show()
    }

    /**
     * Reads the provider's DISPLAY_NAME. A thrown exception, a null or empty cursor, or a null
     * column value all fall back to the text after the last '/' of the last path segment, and to
     * "" when there is none.
     */
    private fun displayName(uri: Uri): String =
        runCatching {
            contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) else null
            }
        }.getOrNull() ?: uri.lastPathSegment?.substringAfterLast('/').orEmpty()

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun MediaInfoContent(uri: Uri?) {
        val fileName = remember { mutableStateOf("") }
        // Held as state so the share action can read the URI along with the text.
        val fileUri = remember { mutableStateOf(uri) }
        val mediaInfo = remember { mutableStateOf<MediaInfoOps.MediaInfoData?>(null) }
        val textContent = remember { mutableStateOf<String?>(null) }
        // Kept apart from textContent: copy and share use textContent, while saving writes this
        // text.
        val fullMediaInfoText = remember { mutableStateOf("") }
        // Starts true, so the spinner shows before the effect runs and error text cannot flash
        // first.
        val isLoading = remember { mutableStateOf(true) }
        val error = remember { mutableStateOf("") }
        val scope = rememberCoroutineScope()
        // The target is null when the picker is cancelled, and then nothing is written.
        val saveLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("text/plain")) { target ->
            if (target != null) {
                scope.launch {
                    val saved = withContext(Dispatchers.IO) {
                        // The text is encoded as UTF-8; any exception from opening or writing the
                        // stream makes saved false.
                        runCatching { contentResolver.openOutputStream(target)?.use { it.write(fullMediaInfoText.value.toByteArray()) } }.isSuccess
                    }
                    val message = if (saved) R.string.media_info_saved else R.string.media_info_save_failed
                    Toast.makeText(this@MediaInfoActivity, getString(message), Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Keyed on uri, so this runs when the URI is first composed and is cancelled when the
        // content leaves composition.
        LaunchedEffect(uri) {
            // With no URI the loading flag must be cleared here, or the spinner would stay; the
            // title stays empty.
            if (uri == null) {
                error.value = getString(R.string.media_info_no_file)
                isLoading.value = false
                return@LaunchedEffect
            }
            // The content resolver query runs on the IO dispatcher, and the title updates before
            // the details are loaded.
            fileName.value = withContext(Dispatchers.IO) { displayName(uri) }
            loadMediaInfo(this@MediaInfoActivity, uri, fileName, mediaInfo, textContent, fullMediaInfoText, isLoading, error)
        }

        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(fileName.value, maxLines = 1) },
                    navigationIcon = {
                        IconButton(onClick = { finish() }) {
                            ComposableSingletonsMediaInfoActivity.backArrowLambda()
                        }
                    },
                    actions = {
                        if (textContent.value != null) {
                            IconButton(onClick = { scope.launch { copyMediaInfoText(this@MediaInfoActivity, textContent, fileName) } }) {
                                ComposableSingletonsMediaInfoActivity.copyLambda()
                            }
                            IconButton(onClick = { scope.launch { shareMediaInfoAction(this@MediaInfoActivity, textContent, fileName, fileUri) } }) {
                                ComposableSingletonsMediaInfoActivity.shareLambda()
                            }
                            // The suggested name strips the extension from the display name;
                            // "movie.mkv" gives "mediainfo_movie.txt", and an empty name gives
                            // "mediainfo_.txt".
                            IconButton(onClick = { saveLauncher.launch("mediainfo_${File(fileName.value).nameWithoutExtension}.txt") }) {
                                Icon(Icons.Filled.Save, stringResource(R.string.media_info_save_desc))
                            }
                        }
                    },
                )
            },
        ) { padding ->
            val data = mediaInfo.value
            // Loading is checked first, so the error branch shows only after loading ends; null
            // data with no error shows an empty error text.
            when {
                isLoading.value -> Box(Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
                error.value.isNotEmpty() || data == null -> Box(Modifier.padding(padding).fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
                    Text(error.value, color = MaterialTheme.colorScheme.error)
                }
                else -> SelectionContainer(Modifier.padding(padding)) {
                    LazyColumn(
                        Modifier.fillMaxSize().padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        // The general rows come first, then one section per stream, titled with
                        // its type, "#" and its index.
                        item { InfoSection(stringResource(R.string.media_info_general), data.general) }
                        items(data.streams) { stream -> InfoSection("${stream.type} #${stream.index}", stream.properties) }
                    }
                }
            }
        }
    }

    @Composable
    private fun InfoSection(title: String, rows: List<Pair<String, String>>) {
        // Each row gives 40% of its width to the key and 60% to the value, so values wrap in their
        // own column.
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.primary)
            rows.forEach { (key, value) ->
                Row(Modifier.fillMaxWidth()) {
                    Text(key, Modifier.weight(0.4f), style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    Text(value, Modifier.weight(0.6f), style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}
