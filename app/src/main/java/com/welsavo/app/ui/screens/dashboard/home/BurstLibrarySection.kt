/*
 * Builds the home screen's per-library rows and the poster card that other screens reuse.
 * BurstLibrarySection draws the library name as a tappable heading that asks the caller to open
 * the whole library. Below it sits either an empty-library note or a horizontal row whose cells
 * each pass their index, the full item list and the row's shared scroll state to BurstLibraryItem.
 * LibraryItemCard collects a poster URL flow from the repository and shows the name's initial on a
 * tinted 2:3 box. It overlays the image once a URL has arrived.
 */
package com.welsavo.app.ui.screens.dashboard.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository
import live.alist.mpv.R

/**
 * Draws one library section. The heading click is the only path to onViewAll, and the row cells
 * leave item clicks to BurstLibraryItem.
 */
@Composable
internal fun BurstLibrarySection(
    section: HomeLibrarySectionUi,
    repository: MediaRepository,
    disablePosterEnhancers: Boolean,
    onItemClick: (BaseItemDto) -> Unit,
    onViewAll: (String, String, String?) -> Unit,
) {
    Column {
        Text(
            text = section.libraryName,
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onBackground,
            modifier = Modifier
                .clickable {
                    // Maps the server's collection type to the content type onViewAll takes:
                    // "movies" stays "movies", "tvshows" becomes "series", and any other value
                    // becomes "all".
                    val contentType = when (section.collectionType) {
                        "movies" -> "movies"
                        "tvshows" -> "series"
                        else -> "all"
                    }
                    // Arguments are content type, library id and library name, in that order. For
                    // example, a tvshows library gives ("series", its id, its name).
                    onViewAll(contentType, section.libraryId, section.libraryName)
                }
                .padding(horizontal = 16.dp, vertical = 8.dp)
        )
        // An empty library still shows its heading above this note, so it can still be opened from
        // here.
        if (section.items.isEmpty()) {
            Text(
                text = stringResource(R.string.dashboard_empty_library),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        } else {
            // The state is created once per section and handed to every cell, so all cells see the
            // same row's scroll position.
            val listState = rememberLazyListState()
            LazyRow(
                state = listState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Cells are addressed by index so each can be given the whole list along with its
                // position. Keys fall back from id to name and must stay unique within the row.
                items(section.items.size, key = { section.items[it].id ?: section.items[it].name.orEmpty() }) { index ->
                    Box(Modifier.width(120.dp)) {
                        BurstLibraryItem(index, section.items, listState, section, repository, disablePosterEnhancers, onItemClick)
                    }
                }
            }
        }
    }
}

/** A poster card with the item's name; the initial stands in until (or unless) the poster loads. */
@Composable
fun LibraryItemCard(
    item: BaseItemDto,
    mediaRepository: MediaRepository,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    disablePosterEnhancers: Boolean = false
) {
    // A missing id becomes the empty string, which serves both as the remember key and as the id
    // sent to getImageUrl.
    val itemId = item.id.orEmpty()
    // The flow is remembered per item id, so recomposition does not restart the lookup, while a
    // different id builds a new flow. The enhancer argument is the inverse of
    // disablePosterEnhancers, and the item's Primary tag goes along with it.
    val posterUrl by remember(itemId) {
        mediaRepository.getImageUrl(itemId, "Primary", 300, 450, 90, !disablePosterEnhancers, item.imageTags?.get("Primary"))
    }.collectAsState(initial = null)
    // The whole card, poster and caption together, is the click target.
    Column(modifier = modifier.clickable(onClick = onClick)) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2f / 3f)
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant),
            contentAlignment = Alignment.Center
        ) {
            // The initial is drawn first so the image, when present, is laid over it. An empty
            // name gives an empty placeholder.
            Text(
                text = item.name.orEmpty().take(1).uppercase(),
                style = MaterialTheme.typography.headlineMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            // The image is attempted only when the item has a Primary tag and the flow has
            // produced a non-null URL. Until both hold, the initial is all that shows.
            if (item.imageTags?.containsKey("Primary") == true && posterUrl != null) {
                AsyncImage(
                    model = posterUrl,
                    contentDescription = item.name,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
        // The caption is limited to one ellipsized line, so long names do not make one card taller
        // than the others in its row.
        Text(
            text = item.name.orEmpty(),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onBackground,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(top = 6.dp)
        )
    }
}
