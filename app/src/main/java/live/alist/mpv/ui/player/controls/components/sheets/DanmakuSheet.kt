/*
 * Drives the player's danmaku sheet: the user types a title, searches danmaku servers through
 * PlayerViewModel, picks a server tab, opens one anime's episode list and picks an episode to
 * load, or imports a local file instead. DanmakuSheet owns the short-lived UI state (keyword, tab
 * index, expanded anime, chosen episode id, dialog flag) and reads the search and session flows
 * from the model. The private composables below only draw what they are given and report clicks
 * back through lambdas. Picking an episode hands a DanmakuSearchResult and the server URL to the
 * model, and the sheet closes itself once the model reports a loaded session. Local files come
 * from a path in DanmakuFilePickerDialog or from the system document picker, and both routes
 * dismiss the sheet right after handing the Uri to the model.
 */
package live.alist.mpv.ui.player.controls.components.sheets

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.FolderOpen
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import live.alist.mpv.database.entities.DanmakuServerEntity
import live.alist.mpv.domain.danmu.DanmakuSearchResult
import live.alist.mpv.domain.danmu.ServerSearchResult
import live.alist.mpv.domain.danmu.dandanplay.AnimeEpisodeParser
import live.alist.mpv.domain.danmu.dandanplay.dto.SearchAnimeEpisodes
import live.alist.mpv.domain.danmu.dandanplay.dto.SearchEpisodeDetails
import live.alist.mpv.presentation.components.PlayerSheet
import live.alist.mpv.ui.player.PlayerViewModel
import live.alist.mpv.ui.theme.spacing
import live.alist.mpv.ui.browser.dialogs.DanmakuFilePickerDialog
import java.io.File

/**
 * 弹幕面板 - 搜索弹幕源、选择剧集和加载本地弹幕
 */
@Composable
fun DanmakuSheet(
    model: PlayerViewModel,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Collect state from ViewModel
    val danmakuEnabled by model.danmakuEnabled.collectAsState()
    // Each flow is collected as Compose state, so every emission from the model recomposes the
    // sheet. The results list holds one entry per server, and the loading and error values drive
    // the spinners and the error card below.
    val danmakuSearchResults by model.danmakuSearchResults.collectAsState()
    val isSearchingDanmaku by model.isSearchingDanmaku.collectAsState()
    val isLoadingDanmakuSession by model.isLoadingDanmakuSession.collectAsState()
    val danmakuSearchError by model.danmakuSearchError.collectAsState()
    val danmakuSession by model.danmakuSession.collectAsState()

    // State for search
    var searchKeyword by remember(model.currentMediaTitle) { mutableStateOf(AnimeEpisodeParser.cleanTitle(model.currentMediaTitle)) }
    // Id of the episode the user last tapped. It stays null until a tap, so the auto-dismiss
    // effect below does not fire just because a session already exists. It also limits the spinner
    // to that one episode's card.
    var selectedEpisodeId by remember { mutableStateOf<Int?>(null) }
    // When non-null, the sheet shows this anime's episodes in place of the search UI. The server
    // is kept with it because selecting an episode needs that server's URL. Setting it back to
    // null is the only way back to the search view.
    var expandedAnimeSelection by remember { mutableStateOf<Pair<SearchAnimeEpisodes, DanmakuServerEntity>?>(null) }
    // Index into danmakuSearchResults of the server whose anime list is shown. A new search does
    // not reset it unless it falls out of range.
    var serverTabIndex by remember { mutableStateOf(0) }
    // Controls DanmakuFilePickerDialog: the header's folder button sets it, and each exit from the
    // dialog clears it.
    var showFilePickerDialog by remember { mutableStateOf(false) }
    // The controller can be null, which is why onSearch hides the keyboard through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Reset tab index when it is out of range of the new search results
    LaunchedEffect(danmakuSearchResults) {
        // Keyed on the results list, so it runs after each new set of results. Example: tab 2 was
        // selected and a new search returns two servers, so index 2 is out of range and falls back
        // to 0. An empty list leaves the index as it is; the content then finds no server through
        // getOrNull and shows no list.
        if (danmakuSearchResults.isNotEmpty() && serverTabIndex >= danmakuSearchResults.size) {
            serverTabIndex = 0
        }
    }

    // Local danmaku file picker
    val filePickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocument()
    ) { uri ->
        uri?.let {
            // A null uri means the picker was cancelled, so nothing loads and the sheet stays
            // open. Otherwise the model receives the content Uri and the sheet closes without
            // waiting for the load to finish.
            model.loadLocalDanmaku(it)
            onDismissRequest()
        }
    }

    // Load a danmaku file chosen by path in the file picker dialog
    val onLocalDanmakuFileSelected: (String) -> Unit = { path ->
        model.loadLocalDanmaku(Uri.fromFile(File(path)))
        showFilePickerDialog = false
        onDismissRequest()
    }

    // Close sheet when danmaku session is successfully loaded after episode selection
    LaunchedEffect(danmakuSession, isLoadingDanmakuSession, selectedEpisodeId) {
        // Runs whenever the session, the loading flag or the chosen episode changes. The sheet
        // closes only after an episode was tapped, loading has stopped and the model holds a
        // session. If loading ends without a session, the sheet stays open.
        if (selectedEpisodeId != null && !isLoadingDanmakuSession && danmakuSession != null) {
            onDismissRequest()
        }
    }

    // The header and content scroll together in one column, so a long episode list scrolls the
    // header away instead of keeping it pinned.
    PlayerSheet(onDismissRequest = onDismissRequest, modifier = modifier) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.spacing.medium)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.smaller)
        ) {
            // The back button clears only the expanded anime, so the search view comes back with
            // the earlier keyword, results and tab still in place.
            DanmakuPanelHeader(
                expandedAnime = expandedAnimeSelection?.first,
                onBack = { expandedAnimeSelection = null },
                onClose = onDismissRequest,
                onLoadLocalDanmaku = { showFilePickerDialog = true },
                danmakuEnabled = danmakuEnabled
            )
            // The keyword starts as the current media title passed through
            // AnimeEpisodeParser.cleanTitle. Because the remember is keyed on currentMediaTitle,
            // it is re-seeded whenever that title changes, and user edits last only until then.
            // Searching sends the keyword to the model and then hides the soft keyboard. Tapping
            // an episode first records its id, then builds a DanmakuSearchResult from the anime
            // and episode and passes the server URL along with it.
            DanmakuPanelContent(
                expandedAnimeSelection = expandedAnimeSelection,
                searchKeyword = searchKeyword,
                onSearchKeywordChange = {
                    searchKeyword = it
                },
                onSearch = {
                    model.searchDanmaku(searchKeyword)
                    keyboardController?.hide()
                },
                danmakuEnabled = danmakuEnabled,
                isSearchingDanmaku = isSearchingDanmaku,
                isLoadingDanmakuSession = isLoadingDanmakuSession,
                danmakuSearchError = danmakuSearchError,
                danmakuSearchResults = danmakuSearchResults,
                selectedEpisodeId = selectedEpisodeId,
                serverTabIndex = serverTabIndex,
                onServerTabIndexChange = { serverTabIndex = it },
                onAnimeSelect = { episodes, server ->
                    expandedAnimeSelection = episodes to server
                },
                onEpisodeSelect = { searchResult, episode, serverEntity ->
                    selectedEpisodeId = episode.episodeId
                    model.selectDanmakuResult(
                        DanmakuSearchResult(
                            episodeId = episode.episodeId,
                            animeTitle = searchResult.animeTitle,
                            episodeTitle = episode.episodeTitle,
                            animeId = searchResult.animeId,
                            typeDescription = searchResult.typeDescription
                        ),
                        serverUrl = serverEntity.url
                    )
                }
            )
        }
    }

    DanmakuFilePickerDialog(
        showDialog = showFilePickerDialog,
        onDismiss = { showFilePickerDialog = false },
        onFileSelected = onLocalDanmakuFileSelected,
        onPick = {
            showFilePickerDialog = false
            filePickerLauncher.launch(arrayOf("text/xml", "application/xml", "*/*"))
        },
        animeTitle = model.currentMediaTitle
    )
}

/**
 * Top row of the sheet, with the title and an optional back arrow on the left and the local-import
 * button on the right. Its mode depends only on expandedAnime.
 */
@Composable
private fun DanmakuPanelHeader(
    expandedAnime: SearchAnimeEpisodes?,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onLoadLocalDanmaku: () -> Unit,
    danmakuEnabled: Boolean
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The back arrow appears only in episode mode, since search mode has no deeper level
            // to return from.
            if (expandedAnime != null) {
                IconButton(
                    onClick = onBack,
                    modifier = Modifier.size(40.dp)
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null
                    )
                }
            }
            // The title follows the same switch: "选择剧集" while episodes are listed, "弹幕设置"
            // otherwise.
            Text(
                text = if (expandedAnime != null) "选择剧集" else "弹幕设置",
                style = MaterialTheme.typography.headlineMedium
            )
        }
        // Import is disabled while danmaku is off, and the icon tint is explicitly lowered to 0.38
        // alpha to match the disabled look.
        IconButton(
            onClick = onLoadLocalDanmaku,
            modifier = Modifier.size(40.dp),
            enabled = danmakuEnabled
        ) {
            Icon(
                imageVector = Icons.Outlined.FolderOpen,
                contentDescription = "导入本地弹幕",
                tint = if (danmakuEnabled)
                    MaterialTheme.colorScheme.primary
                else
                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)
            )
        }
    }
}

/**
 * Stateless body of the sheet. It chooses search mode or episode mode by whether
 * expandedAnimeSelection is null and shows the error card in both modes. Every state change goes
 * back out through the callbacks.
 */
@Composable
private fun DanmakuPanelContent(
    expandedAnimeSelection: Pair<SearchAnimeEpisodes, DanmakuServerEntity>?,
    searchKeyword: String,
    onSearchKeywordChange: (String) -> Unit,
    onSearch: () -> Unit,
    danmakuEnabled: Boolean,
    isSearchingDanmaku: Boolean,
    isLoadingDanmakuSession: Boolean,
    danmakuSearchError: String?,
    danmakuSearchResults: List<ServerSearchResult>,
    selectedEpisodeId: Int?,
    serverTabIndex: Int,
    onServerTabIndexChange: (Int) -> Unit,
    onAnimeSelect: (SearchAnimeEpisodes, DanmakuServerEntity) -> Unit,
    onEpisodeSelect: (SearchAnimeEpisodes, SearchEpisodeDetails, DanmakuServerEntity) -> Unit
) {
    val spacing = MaterialTheme.spacing

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(spacing.smaller)
    ) {
        // Search UI (show when not viewing episodes)
        if (expandedAnimeSelection == null) {
            // Search input
            OutlinedTextField(
                value = searchKeyword,
                onValueChange = {
                    onSearchKeywordChange(it)
                },
                modifier = Modifier.fillMaxWidth(),
                textStyle = MaterialTheme.typography.bodyMedium,
                placeholder = { Text(text = "番剧名称") },
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Default.Search,
                        contentDescription = null
                    )
                },
                trailingIcon = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The trailing buttons appear only once the field has text. A keyword of
                        // only spaces still shows the clear button, but the search button stays
                        // disabled because isNotBlank fails.
                        if (searchKeyword.isNotEmpty()) {
                            // Clear keyword
                            IconButton(
                                onClick = { onSearchKeywordChange("") },
                                modifier = Modifier.size(32.dp)
                            ) {
                                Icon(
                                    imageVector = Icons.Default.Clear,
                                    contentDescription = null
                                )
                            }
                            // Search button
                            IconButton(
                                onClick = {
                                    if (searchKeyword.isNotBlank()) {
                                        // The blank check is repeated in the click handler as well
                                        // as in enabled.
                                        onSearch()
                                    }
                                },
                                modifier = Modifier.size(32.dp),
                                enabled = searchKeyword.isNotBlank() && !isSearchingDanmaku
                            ) {
                                // While a search runs, the button shows a small spinner instead of
                                // the icon and stays disabled, so a second search cannot start
                                // from here until the first one ends.
                                if (isSearchingDanmaku) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(16.dp),
                                        color = MaterialTheme.colorScheme.primary,
                                        strokeWidth = 2.dp
                                    )
                                } else {
                                    Icon(
                                        imageVector = Icons.Default.Search,
                                        contentDescription = "搜索",
                                        modifier = Modifier.size(18.dp),
                                        tint = if (searchKeyword.isNotBlank())
                                            MaterialTheme.colorScheme.primary
                                        else
                                            MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.38f)
                                    )
                                }
                            }
                        }
                    }
                },
                singleLine = true,
                shape = RoundedCornerShape(8.dp)
            )
            // One filter chip per server result. The row scrolls sideways when the chips do not
            // fit across the sheet.
            if (danmakuSearchResults.isNotEmpty()) {
                Row(
                    modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(spacing.smaller)
                ) {
                    // Each chip label is the server name plus its result count; a server named "A"
                    // with 3 hits reads "A (3)". A click only changes the tab index and starts no
                    // new search.
                    danmakuSearchResults.forEachIndexed { index, result ->
                        FilterChip(
                            selected = serverTabIndex == index,
                            onClick = { onServerTabIndexChange(index) },
                            label = {
                                Text(
                                    text = result.server.name + " (" + result.results.size + ")",
                                    style = MaterialTheme.typography.bodyMedium
                                )
                            },
                            colors = FilterChipDefaults.filterChipColors(
                                selectedContainerColor = MaterialTheme.colorScheme.primaryContainer,
                                selectedLabelColor = MaterialTheme.colorScheme.onPrimaryContainer
                            )
                        )
                    }
                }
            }
            // Searching indicator while earlier results are still shown
            if (isSearchingDanmaku && danmakuSearchResults.isNotEmpty()) {
                // Shown only while a search runs and earlier results are still listed. On a first
                // search there are no results yet, so only the spinner in the text field shows
                // progress.
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(spacing.smaller),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.secondaryContainer
                    )
                ) {
                    Text(text = "搜索")
                }
            }
        }

        // Error message
        if (danmakuSearchError != null) {
            // Shown in both modes, so an error stays visible after the user opens an episode list.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(spacing.smaller),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.errorContainer
                )
            ) {
                Text(
                    text = danmakuSearchError,
                    modifier = Modifier.padding(spacing.small),
                    color = MaterialTheme.colorScheme.onErrorContainer,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }

        // Empty state (only when no results, no search running and no error)
        if (expandedAnimeSelection == null && danmakuSearchResults.isEmpty() &&
            !isSearchingDanmaku && danmakuSearchError == null) {
            // The empty-state card needs all four conditions at once: search mode, no results, no
            // search running and no error.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(spacing.smaller),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surfaceVariant
                )
            ) {
                Text(
                    text = "",
                )
            }
        }

        // Anime list
        if (expandedAnimeSelection != null) {
            // Show episodes when anime is selected
            val (anime, server) = expandedAnimeSelection
            // Summary card for the expanded anime. Its second line joins type, episode count and
            // server name; type "TV" with 12 episodes on server "S" reads "TV · 共 12 集 · S".
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(spacing.smaller),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer
                )
            ) {
                Column(modifier = Modifier.padding(spacing.small)) {
                    Text(
                        text = anime.animeTitle,
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.colorScheme.onPrimaryContainer
                    )
                    Spacer(modifier = Modifier.height(spacing.extraSmall))
                    Text(
                        text = anime.typeDescription + " · 共 " + anime.episodes.size + " 集 · " + server.name,
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.8f)
                    )
                }
            }
            // Every episode is composed up front inside the scrolling column, so a long series
            // builds all of its cards at once.
            anime.episodes.forEach { episode ->
                // 加载弹幕时禁用所有项的点击，防止重复操作
                val enabled = danmakuEnabled && !isLoadingDanmakuSession
                // Only the tapped episode shows the spinner, and only while the model reports
                // loading. The other cards are just disabled.
                val isSelecting = isLoadingDanmakuSession && (selectedEpisodeId == episode.episodeId)
                EpisodeResultCard(
                    episode = episode,
                    animeId = anime.animeId,
                    animeTitle = anime.animeTitle,
                    isSelecting = isSelecting,
                    onClick = { onEpisodeSelect(anime, episode, server) },
                    enabled = enabled
                )
            }
        } else {
            // Show anime list of the selected server
            val serverResult = danmakuSearchResults.getOrNull(serverTabIndex)
            // getOrNull returns null for an out-of-range index or an empty list, so nothing is
            // drawn instead of throwing. A tap passes this tab's server together with the anime,
            // and that pair becomes the expanded selection.
            serverResult?.results?.forEach { anime ->
                AnimeResultCard(
                    anime = anime,
                    onClick = { onAnimeSelect(anime, serverResult.server) },
                    enabled = danmakuEnabled && !isLoadingDanmakuSession,
                )
            }
        }
    }
}

/**
 * Clickable row for one anime in the search list. Clicks are ignored when enabled is false, which
 * the content sets while danmaku is off or a session is loading.
 */
@Composable
private fun AnimeResultCard(
    anime: SearchAnimeEpisodes,
    onClick: () -> Unit,
    enabled: Boolean,
) {
    val spacing = MaterialTheme.spacing
    Card(
        modifier = Modifier.fillMaxWidth().clickable(
            enabled = enabled,
            onClick = onClick
        ),
        shape = RoundedCornerShape(spacing.smaller),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp,
            pressedElevation = 1.dp
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacing.small),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column the remaining width, so long titles wrap to at most
            // two lines and end in an ellipsis instead of pushing the arrow off the card.
            Column(modifier = Modifier.weight(1f)) {
                // 标题
                Text(
                    text = anime.animeTitle,
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onSurface,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                // The badge falls back to "番剧" when typeDescription is blank, so it never renders
                // empty. The count beside it is the size of the anime's episode list.
                Spacer(modifier = Modifier.height(spacing.extraSmall))
                // 类型和集数
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(spacing.extraSmall)
                ) {
                    // 类型标签
                    MetadataBadge(
                        text = anime.typeDescription.takeIf { it.isNotBlank() } ?: "番剧",
                        backgroundColor = MaterialTheme.colorScheme.primary,
                        contentColor = MaterialTheme.colorScheme.onPrimary
                    )
                    // 集数
                    Text(
                        text = "${anime.episodes.size} 集",
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
            // A fixed gap keeps the text from running into the arrow icon.
            Spacer(modifier = Modifier.width(spacing.smaller))
            // 箭头提示用户可以点击查看剧集
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                contentDescription = "查看剧集",
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}

/**
 * Clickable row for one episode. While isSelecting is true, the card uses the primary container
 * color and shows a spinner in place of the "选择" label.
 */
@Composable
private fun EpisodeResultCard(
    episode: SearchEpisodeDetails,
    animeId: Int,
    animeTitle: String,
    isSelecting: Boolean,
    onClick: () -> Unit,
    enabled: Boolean
) {
    val spacing = MaterialTheme.spacing
    Card(
        modifier = Modifier.fillMaxWidth().clickable(
            enabled = enabled,
            onClick = onClick
        ),
        shape = RoundedCornerShape(spacing.smaller),
        colors = CardDefaults.cardColors(
            containerColor = if (isSelecting)
                MaterialTheme.colorScheme.primaryContainer
            else
                MaterialTheme.colorScheme.surfaceVariant
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp,
            pressedElevation = 1.dp
        )
    ) {
        // 使用 Row 横向排列：左侧信息，右侧加载指示
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacing.small),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 剧集信息
            Column(modifier = Modifier.weight(1f)) {
                // Episode titles wrap to two lines and then end in an ellipsis, which leaves the
                // indicator box on the right its full width.
                Text(
                    text = episode.episodeTitle,
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onSurface,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
            Spacer(modifier = Modifier.width(spacing.smaller))
            // 加载/状态指示
            Box(
                modifier = Modifier.size(44.dp),
                contentAlignment = Alignment.Center
            ) {
                // The indicator sits in a fixed 44 dp box, so switching between the label and the
                // spinner does not change the row height or move the title.
                if (isSelecting) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(22.dp),
                        strokeWidth = 2.dp,
                        color = MaterialTheme.colorScheme.primary
                    )
                } else {
                    Text(
                        text = "选择",
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.primary
                    )
                }
            }
        }
    }
}

/**
 * 元数据标签徽章组件，用于显示番剧类型
 */
@Composable
private fun MetadataBadge(
    text: String,
    backgroundColor: androidx.compose.ui.graphics.Color,
    contentColor: androidx.compose.ui.graphics.Color
) {
    val spacing = MaterialTheme.spacing
    // Small rounded Surface with colors supplied by the caller. The text is held to one line with
    // an ellipsis, so a long type name cannot widen the metadata row.
    Surface(
        shape = RoundedCornerShape(spacing.extraSmall),
        color = backgroundColor
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = spacing.extraSmall, vertical = 2.dp),
            color = contentColor,
            style = MaterialTheme.typography.labelMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
