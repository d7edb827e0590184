/*
 * Builds the advanced settings page. It has switches for start-up behaviour, a pick of the
 * statistics page number, links to editors for mpv.conf, input.conf and Lua scripts, and two cache
 * rows that show their size and clear after confirmation. Cache sizes live in remembered string
 * states that are passed to loadCacheSizes and to the clear helpers. Each clear has its own
 * confirmation dialog, shown while its flag is true. The image cache is deleted here on the IO
 * dispatcher, and the thumbnail cache through clearThumbnailCache with ThumbnailRepository.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.welsavo.app.util.image.ImageLoaderConfig
import java.io.File
import kotlin.io.path.ExperimentalPathApi
import kotlin.io.path.deleteRecursively
import kotlin.io.path.listDirectoryEntries
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import live.alist.mpv.domain.thumbnail.ThumbnailRepository
import kotlinx.serialization.Serializable
import live.alist.mpv.R
import live.alist.mpv.preferences.AdvancedPreferences
import live.alist.mpv.presentation.Screen
import org.koin.compose.koinInject
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import live.alist.mpv.ui.utils.LocalBackStack
import me.zhanghai.compose.preference.Preference

/** What the app does at start, the statistics page drawn over the player, mpv's files and the caches. */
@Serializable
object AdvancedPreferencesScreen : Screen {
    /**
     * The numbers offered for enabledStatisticsPage, 0 through 6. Each is shown as its plain
     * digits in the list row.
     */
    private val statisticsPages = listOf(0, 1, 2, 3, 4, 5, 6)

    @Composable
    override fun Content() {
        val preferences = koinInject<AdvancedPreferences>()
        val backStack = LocalBackStack.current
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val thumbnailRepository = koinInject<ThumbnailRepository>()
        // Both summaries show an empty string until something writes a size into these states.
        val imageCacheSize = remember { mutableStateOf("") }
        val thumbnailCacheSize = remember { mutableStateOf("") }
        // Each flag shows its confirmation dialog while true. The row clicks set it, and Cancel or
        // dismissing clears it.
        val isClearThumbsConfirmShown = remember { mutableStateOf(false) }
        val isClearImageCacheConfirmShown = remember { mutableStateOf(false) }
        // Keyed on Unit, so the size load runs once when the page enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) { loadCacheSizes(context, imageCacheSize, thumbnailCacheSize) }
        if (isClearThumbsConfirmShown.value) {
            // OK starts clearThumbnailCache in the remembered scope and hands it the repository,
            // the size state and the dialog flag. Nothing here closes the dialog on OK; it stays
            // open until the flag is cleared.
            AlertDialog(
                onDismissRequest = { isClearThumbsConfirmShown.value = false },
                title = { Text(stringResource(R.string.pref_advanced_clear_thumbnail_cache)) },
                confirmButton = {
                    TextButton(onClick = {
                        scope.launch { clearThumbnailCache(thumbnailRepository, context, thumbnailCacheSize, isClearThumbsConfirmShown) }
                    }) { Text(stringResource(R.string.dialog_ok)) }
                },
                dismissButton = {
                    TextButton(onClick = { isClearThumbsConfirmShown.value = false }) { Text(stringResource(R.string.dialog_cancel)) }
                },
            )
        }
        if (isClearImageCacheConfirmShown.value) {
            AlertDialog(
                onDismissRequest = { isClearImageCacheConfirmShown.value = false },
                title = { Text(stringResource(R.string.pref_advanced_clear_image_cache_confirm_title)) },
                text = { Text(stringResource(R.string.pref_advanced_clear_image_cache_confirm_subtitle)) },
                confirmButton = {
                    TextButton(onClick = {
                        scope.launch(Dispatchers.IO) {
                            // Only the entries inside image_cache under the app's cache folder are
                            // removed. The folder itself stays, so it can be measured right after.
                            val imageCache = File(context.cacheDir, "image_cache")
                            // The result, either the new size text or the error, is passed back on
                            // Dispatchers.Main to a helper, together with the size state and the
                            // dialog flag.
                            runCatching {
                                // listDirectoryEntries throws if the folder is missing or
                                // unreadable, and a failing entry stops the loop. Both cases end
                                // in onFailure, with any entries deleted before the failure
                                // already gone.
                                @OptIn(ExperimentalPathApi::class) imageCache.toPath().listDirectoryEntries().forEach { it.deleteRecursively() }
                                // The folder is measured again after deleting and the size
                                // formatted; this text is the value handed to
                                // showImageCacheCleared.
                                ImageLoaderConfig.formatFileSize(ImageLoaderConfig.getFolderSize(imageCache))
                            }.onSuccess { withContext(Dispatchers.Main) { showImageCacheCleared(it, context, imageCacheSize, isClearImageCacheConfirmShown) } }
                                .onFailure { withContext(Dispatchers.Main) { showImageCacheClearFailed(context, it, isClearImageCacheConfirmShown) } }
                        }
                    }) { Text(stringResource(R.string.dialog_ok)) }
                },
                dismissButton = {
                    TextButton(onClick = { isClearImageCacheConfirmShown.value = false }) { Text(stringResource(R.string.dialog_cancel)) }
                },
            )
        }
        PreferencePage(title = { PageTitle(R.string.pref_advanced) }, backIcon = { BackIcon() }) {
            item {
                PreferenceCard {
                    SwitchRow(preferences.enableOpenListService, R.string.pref_advanced_enable_openlist_service)
                    PreferenceDivider()
                    SwitchRow(preferences.autoStartLastPlayed, R.string.pref_advanced_auto_start_last_played)
                    PreferenceDivider()
                    ListRow(preferences.enabledStatisticsPage, statisticsPages, R.string.pref_advanced_statistics_page) {
                        it.toString()
                    }
                }
            }
            item { PreferenceSectionHeader(stringResource(R.string.pref_advanced_mpv_header)) }
            item {
                PreferenceCard {
                    // The file name picks both the file under filesDir and the completion mode in
                    // ConfigEditorScreen.
                    Preference(title = { Text(stringResource(R.string.pref_advanced_edit_mpv_conf)) }, onClick = { backStack.add(ConfigEditorScreen("mpv.conf")) })
                    PreferenceDivider()
                    Preference(title = { Text(stringResource(R.string.pref_advanced_edit_input_conf)) }, onClick = { backStack.add(ConfigEditorScreen("input.conf")) })
                    PreferenceDivider()
                    Preference(title = { Text(stringResource(R.string.lua_scripts_title)) }, onClick = { backStack.add(LuaScriptsScreen) })
                }
            }
            item { PreferenceSectionHeader(stringResource(R.string.pref_advanced_cache_header)) }
            item {
                PreferenceCard {
                    // A click only opens the confirmation dialog above. The summary shows the
                    // current image cache size text.
                    Preference(title = { Text(stringResource(R.string.pref_advanced_clear_image_cache)) }, summary = { Text(imageCacheSize.value) }, onClick = { isClearImageCacheConfirmShown.value = true })
                    PreferenceDivider()
                    Preference(
                        title = { Text(stringResource(R.string.pref_advanced_clear_thumbnail_cache)) },
                        summary = { Text(thumbnailCacheSize.value) },
                        onClick = { isClearThumbsConfirmShown.value = true },
                    )
                }
            }
        }
    }
}
