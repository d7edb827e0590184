/*
 * Shows the player's extra picture options. Two entries hand off to the ambient sheet and the HDR
 * output panel through the caller's callbacks. When the Anime4K preference is on, chips for
 * Anime4K mode and quality appear. A chip click stores the preference first, then
 * applyAnime4KRuntimeSelection sets mpv's shader chain on a background dispatcher and calls back
 * to show a toast on the main thread. If the gpu-next preference is on, an error text replaces the
 * chips; video taller than 1080 lines disables them.
 */
package live.alist.mpv.ui.player.controls.components.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BlurOn
import androidx.compose.material.icons.filled.HdrOn
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import `is`.xyz.mpv.MPVLib
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import live.alist.mpv.R
import live.alist.mpv.domain.anime4k.Anime4KManager
import live.alist.mpv.preferences.DecoderPreferences
import live.alist.mpv.preferences.preference.collectAsState
import live.alist.mpv.presentation.components.PlayerSheet
import live.alist.mpv.ui.player.Panels
import live.alist.mpv.ui.player.Sheets
import live.alist.mpv.ui.player.showToast
import live.alist.mpv.ui.theme.spacing
import org.koin.compose.koinInject

/** The player's further picture options: ambient mode, HDR screen output and the Anime4K shaders. */
@Composable
fun MoreSheet(
    onOpenSheet: (Sheets) -> Unit,
    onOpenPanel: (Panels) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // The preferences are collected as Compose state, so the sheet recomposes whenever they change
    // elsewhere.
    val decoderPreferences = koinInject<DecoderPreferences>()
    val anime4kManager = koinInject<Anime4KManager>()
    val anime4kEnabled by decoderPreferences.enableAnime4K.collectAsState()
    val gpuNext by decoderPreferences.gpuNext.collectAsState()
    // The mode is kept as a State object rather than a delegated value, because anime4kModeChips
    // reads it inside each chip.
    val anime4kModeState = decoderPreferences.anime4kMode.collectAsState()
    val quality by decoderPreferences.anime4kQuality.collectAsState()
    // mpv's video height, which is null until the video's parameters are known.
    val height by MPVLib.propInt["video-params/h"].collectAsState()
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // The stored mode name is read again when the callback runs, so the toast names the mode just
    // applied. valueOf throws if the stored name matches no Mode entry.
    val onAnime4KChanged: () -> Unit = {
        val mode = Anime4KManager.Mode.valueOf(decoderPreferences.anime4kMode.get())
        ContextCompat.getMainExecutor(context).execute {
            context.showToast(context.getString(R.string.anime4k_applied, context.getString(mode.titleRes)))
        }
    }
    PlayerSheet(onDismissRequest = onDismissRequest) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(MaterialTheme.spacing.medium),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
        ) {
            Text(stringResource(R.string.player_sheets_more_title), style = MaterialTheme.typography.titleMedium)
            ListItem(
                headlineContent = { Text(stringResource(R.string.ambient_sheet_title)) },
                leadingContent = { Icon(Icons.Filled.BlurOn, null) },
                modifier = Modifier.clickable { onOpenSheet(Sheets.Ambient) },
            )
            ListItem(
                headlineContent = { Text(stringResource(R.string.hdr_screen_output_title)) },
                leadingContent = { Icon(Icons.Filled.HdrOn, null) },
                modifier = Modifier.clickable { onOpenPanel(Panels.HdrScreenOutput) },
            )
            if (anime4kEnabled) {
                Text(stringResource(R.string.pref_anime4k_title), style = MaterialTheme.typography.titleSmall)
                if (gpuNext) {
                    Text(stringResource(R.string.pref_anime4k_gpu_next_error), color = MaterialTheme.colorScheme.error)
                } else {
                    // Anime4K upscales low resolutions: above 1080p its modes are disabled.
                    val isHighRes = (height ?: 0) > 1080
                    // A null height counts as 0, so the chips stay enabled until mpv reports a
                    // size. A height of 2160 disables them; exactly 1080 does not.
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)) {
                        // anime4kModeChips is a plain function, so the LazyRow's own scope is
                        // passed in for it to add items to.
                        anime4kModeChips(isHighRes, decoderPreferences, coroutineScope, anime4kManager, onAnime4KChanged, anime4kModeState, this)
                    }
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)) {
                        // One chip per Quality entry, selected when it equals the stored quality.
                        // Its click handler is built by MoreSheetAnime4KQualityClick.
                        Anime4KManager.Quality.entries.forEach { item ->
                            item {
                                FilterChip(
                                    selected = quality == item,
                                    onClick = MoreSheetAnime4KQualityClick(decoderPreferences, item, coroutineScope, anime4kManager, onAnime4KChanged),
                                    // The label class has no Function2 bridge (the Compose compiler makes none for a composable
                                    // function supertype): it is called, not handed over as the lambda.
                                    label = { MoreSheetAnime4KQualityLabel(item)() },
                                    enabled = !isHighRes,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/** The Anime4K mode chips. */
internal fun anime4kModeChips(
    isHighRes: Boolean,
    decoderPreferences: DecoderPreferences,
    coroutineScope: CoroutineScope,
    anime4kManager: Anime4KManager,
    onAnime4KChanged: () -> Unit,
    anime4kModeState: State<Any?>,
    scope: LazyListScope,
) {
    // Chips are added by index. Each chip's selection compares its mode name with the stored name,
    // so it follows the preference, not local state.
    val items = Anime4KManager.Mode.entries
    scope.items(items.size, contentType = MoreSheetItemContentType(MoreSheetNullKey, items)) { index ->
        val mode = items[index]
        FilterChip(
            selected = moreSheetAnime4kMode(anime4kModeState) == mode.name,
            onClick = {
                decoderPreferences.anime4kMode.set(mode.name)
                // Applied off the main thread, so the click returns at once.
                coroutineScope.launch(Dispatchers.Default) {
                    // The quality is read from the preference at apply time, so changing mode
                    // keeps the current quality.
                    applyAnime4KRuntimeSelection(anime4kManager, mode.name, decoderPreferences.anime4kQuality.get(), onAnime4KChanged)
                }
            },
            label = { Text(stringResource(mode.titleRes)) },
            enabled = !isHighRes,
        )
    }
}

/** The stored Anime4K mode name. */
internal fun moreSheetAnime4kMode(anime4kModeState: State<Any?>): String? = anime4kModeState.value as String?

/** Sets mpv's shaders to the Anime4K chain of [modeName] at [quality] and reports it. */
internal fun applyAnime4KRuntimeSelection(
    anime4kManager: Anime4KManager,
    modeName: String,
    quality: Anime4KManager.Quality,
    onAnime4KChanged: () -> Unit,
) {
    // An unknown name falls back to OFF instead of throwing.
    val mode = Anime4KManager.Mode.entries.find { it.name == modeName } ?: Anime4KManager.Mode.OFF
    // Only modes other than OFF need the manager initialised. If initialisation fails, the shaders
    // are left unchanged and no toast appears. OFF skips initialisation and still sets the
    // property.
    if (mode != Anime4KManager.Mode.OFF && !anime4kManager.initialize()) return
    // This replaces mpv's whole glsl-shaders list with the returned chain, so shaders set earlier
    // through this property are replaced as well.
    MPVLib.setPropertyString("glsl-shaders", anime4kManager.getShaderChain(mode, quality))
    // Reached only after the property has been set.
    onAnime4KChanged()
}
