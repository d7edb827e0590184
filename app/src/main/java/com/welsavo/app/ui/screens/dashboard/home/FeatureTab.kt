/*
 * Draws the home screen's featured carousel. FeatureTab shows a heading with a see-all button,
 * then a spinner, a retry button or a snapping row of wide cards. With more than one item the row
 * declares Int.MAX_VALUE cells. The seeding step receives a middle start index that is a multiple
 * of the item count, along with a remembered flag. Each item with an id goes to
 * prefetchFeaturedImages together with a shared id-keyed map that the cards read their URLs from.
 * FeatureHeroCard passes those URLs and the item to FeatureTabColumnContent, with fixed badge,
 * alpha and offset values.
 */
package com.welsavo.app.ui.screens.dashboard.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.SingletonImageLoader
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository
import live.alist.mpv.R
import org.koin.compose.koinInject

/** The server's tag of [item]'s image of [imageType]: the first backdrop tag, or the image's own tag. */
internal fun imageTagFor(item: BaseItemDto, imageType: String): String? =
    if (imageType == "Backdrop") item.backdropImageTags?.firstOrNull() else item.imageTags?.get(imageType)

/**
 * The featured carousel at the top of the home: a title row, then one wide card per item in an
 * endless row that starts on the first item. Each card's backdrop and logo are looked up once.
 */
@Composable
internal fun FeatureTab(
    modifier: Modifier,
    items: List<BaseItemDto>,
    isLoading: Boolean,
    title: String,
    subtitle: String,
    pageFraction: Float,
    onItemClick: (BaseItemDto) -> Unit,
    onSeeAll: () -> Unit,
    onRetry: () -> Unit,
    onRefresh: () -> Unit,
    onItemLongClick: ((BaseItemDto) -> Unit)?,
    onFirstAction: (() -> Unit)?,
    onSecondAction: (() -> Unit)?,
    onThirdAction: (() -> Unit)?,
) {
    // The context supplies the image loader and is passed on to the prefetch.
    val context = LocalContext.current
    val repository: MediaRepository = koinInject()
    // The list is wrapped in updated state so that the seeding effect and the cells read the
    // latest list, not the one they captured when they started.
    val currentItems = rememberUpdatedState(items)
    // A single scroll state is shared by the row, its snap fling behaviour, the seeding step and
    // every card.
    val rowState = rememberLazyListState()
    // This flag has no remember key, so it survives changes to items. It is handed to the seeding
    // step together with the start index.
    val hasSeededCarousel = remember { mutableStateOf(false) }
    // A snapshot-state map from item id to image URLs. Entries written by the prefetch recompose
    // the cards that read them.
    val imagesByItemId = remember { mutableStateMapOf<String, FeatureCardImages>() }
    Column(modifier) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(title, style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onBackground)
                // A blank subtitle takes no space, so the heading shrinks to the title alone.
                if (subtitle.isNotBlank()) Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            TextButton(onClick = onSeeAll) { Text(stringResource(R.string.dashboard_see_all)) }
        }
        when {
            // The spinner shows only while the list is empty and loading. Once items exist they
            // stay visible even if a reload is running.
            items.isEmpty() && isLoading -> Box(Modifier.fillMaxWidth().height(200.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            // An empty list with no load running means the load ended with nothing, so a retry
            // button is offered in place of the row.
            items.isEmpty() -> TextButton(onClick = onRetry, modifier = Modifier.padding(horizontal = 16.dp)) {
                Text(stringResource(R.string.dashboard_retry))
            }
            else -> {
                // The first item sits at the middle of the endless row, so it can be swiped both ways.
                val infiniteStartIndex = Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2) % items.size
                // Keyed on the list, so a new list prefetches again. Items without an id are
                // skipped because the map is keyed by id. Each call receives the Primary tag, or
                // an empty string when there is none.
                LaunchedEffect(items) {
                    items.forEach { item ->
                        val itemId = item.id ?: return@forEach
                        prefetchFeaturedImages(
                            context, repository, itemId, item, SingletonImageLoader.get(context),
                            imagesByItemId, item.imageTags?.get("Primary").orEmpty()
                        )
                    }
                }
                // Reruns when loading flips or the item count changes, but not when the list is
                // replaced by one of the same size. With 4 items, Int.MAX_VALUE / 2 is 1073741823
                // with remainder 3, so the start index is 1073741820, which divides by 4.
                LaunchedEffect(isLoading, items.size) {
                    seedFeaturedCarousel(isLoading, currentItems, hasSeededCarousel, rowState, infiniteStartIndex)
                }
                // Snap fling makes each swipe stop on a card boundary.
                LazyRow(
                    state = rowState,
                    flingBehavior = rememberSnapFlingBehavior(rowState),
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Only a list of several items gets the endless row. A single item gets one
                    // card at the parent's full width.
                    if (items.size > 1) {
                        // Int.MAX_VALUE cells are declared without keys, and the lazy row composes
                        // only those near the viewport. FeatureHeroItem returns a lambda that is
                        // invoked here with the item scope and the index.
                        items(Int.MAX_VALUE) { index ->
                            FeatureHeroItem(currentItems, rowState, pageFraction, onItemClick, 16f, imagesByItemId)(this, index)
                        }
                    } else {
                        item {
                            // This branch is reached only with exactly one item, because the empty
                            // case is handled above.
                            val only = items.first()
                            // FeatureHeroCardContent returns a composable lambda that is invoked
                            // at once. Its image state is null until the prefetch has stored this
                            // item's entry.
                            FeatureHeroCardContent(
                                only, 0, rowState, pageFraction, only.id?.let { imagesByItemId[it] },
                                { onItemClick(only) }, 16f, Modifier.fillParentMaxWidth()
                            )()
                        }
                    }
                }
            }
        }
    }
}

/** One card of the carousel: the item's backdrop with its logo (or a placeholder) and its rating, year and genres. */
@Composable
internal fun FeatureHeroCard(
    comicItem: BaseItemDto,
    index: Int,
    rowState: LazyListState,
    pageFraction: Float,
    imagesState: FeatureCardImages?,
    onClick: () -> Unit,
    peekSpacing: Float,
    modifier: Modifier,
) {
    // The context goes to FeatureTabColumnContent, which receives it along with the URLs.
    val context = LocalContext.current
    // Starts false and is passed as state rather than as a value, so FeatureTabColumnContent can
    // read and change it for this card.
    val showHeroBackdrop = remember { mutableStateOf(false) }
    // Logo and meta share this alpha of 1, full opacity. It is a state object only because it is
    // passed into FeatureTabColumnContent.
    val shown = remember { mutableStateOf(1f) }
    // A zero vertical offset for the meta line, passed as state in the same way.
    val unmoved = remember { mutableStateOf(0f) }
    // Padding comes before aspectRatio, so the 16:9 box is sized to the width left after the side
    // spacing. peekSpacing is read as dp.
    Column(
        modifier
            .padding(horizontal = peekSpacing.dp)
            .aspectRatio(16f / 9f)
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
    ) {
        // The low-resolution backdrop goes in as backdropUrl and the full one as heroBackdropUrl.
        // Both backdrops and the logo are null until the prefetch has stored this item's images.
        FeatureTabColumnContent(
            backdropUrl = imagesState?.lowBackdropUrl,
            context = context,
            showHeroBackdrop = showHeroBackdrop,
            backdropOffsetY = 0f,
            title = comicItem.name.orEmpty(),
            colorScheme = MaterialTheme.colorScheme,
            heroBackdropUrl = imagesState?.backdropUrl,
            badgeScale = 1f,
            badgeAlpha = 1f,
            badgeTranslationY = 0f,
            logoUrl = imagesState?.logoUrl,
            item = comicItem,
            logoAlpha = shown,
            metaAlpha = shown,
            metaOffsetY = unmoved,
        )
    }
}
