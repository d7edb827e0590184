/*
 * Invoking it casts the single argument to whatever type the selected variant expects. It returns
 * one of four kinds of result: Unit after adding skeleton entries to a lazy list or grid, a key or
 * sort value taken from an item, a Boolean filter verdict, or a ContentTransform. An argument of
 * another type than the variant expects throws ClassCastException at the cast. Variants without a
 * branch of their own, such as 29 or -1, fall through to the last branch.
 */
package com.welsavo.app.ui.screens.detail

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.unit.dp

import com.welsavo.app.download.TrackedDownload
import com.welsavo.app.ui.screens.dashboard.home.ComposableSingletonsDashboardKt
import com.welsavo.app.ui.screens.dashboard.media.ComposableSingletonsViewAllScreenKt
import com.welsavo.app.ui.screens.dashboard.search.ComposableSingletonsSearchResultsKt
import com.welsavo.app.ui.screens.dashboard.search.searchPosterSectionSkeleton
import com.welsavo.app.ui.screens.dashboard.settings.OfflineSeasonGroup
import com.welsavo.app.ui.screens.dashboard.settings.OfflineSeriesGroup
import com.welsavo.data.model.BaseItemDto

// Several small lambdas (keys, filters, skeleton lists, transitions) share this class; [variant] selects one.
class DetailScreenKtExternalSyntheticLambda18(val variant: Int) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = input as LazyListScope
                // Adds three placeholder entries without keys, so the list keys them by position.
                scope.items(3, itemContent = seasonCardSkeletonItem)
                return Unit
            }
            1 -> {
                val item = input as BaseItemDto
                // A missing indexNumber is written as 0 and a null name as the text null, so no
                // id, name Pilot, type Episode and no index yields Pilot_Episode_0.
                return item.id ?: "${item.name}_${item.type}_${item.indexNumber ?: 0}"
            }
            2 -> {
                val scope = input as LazyListScope
                scope.items(4, itemContent = ComposableSingletonsDashboardKt.skeletonCardItem)
                return Unit
            }
            3 -> {
                val scope = input as LazyListScope
                scope.items(4, itemContent = ComposableSingletonsDashboardKt.skeletonPosterItem)
                return Unit
            }
            4 -> {
                val item = input as BaseItemDto
                // Every item that has neither an id nor a name shares the constant library_item.
                return item.id ?: item.name ?: "library_item"
            }
            5 -> {
                val item = input as BaseItemDto
                return item.id ?: "${item.name}_${item.type}"
            }
            6 -> {
                // Only real library folders with an id and a name qualify.
                val item = input as BaseItemDto
                val id = item.id
                val name = item.name
                val type = item.type
                val collectionType = item.collectionType
                // A null collectionType passes all three exclusions, while type must equal
                // CollectionFolder or Folder exactly. A Folder whose collectionType is playlists
                // is rejected.
                return id != null && !name.isNullOrBlank() &&
                    collectionType != "boxsets" &&
                    collectionType != "playlists" &&
                    collectionType != "folders" &&
                    (type == "CollectionFolder" || type == "Folder")
            }
            7 -> return (input as BaseItemDto).id
            8 -> {
                val item = input as BaseItemDto
                // An item needs an id plus at least one non-blank title field. One with an id, a
                // blank name and seriesName Show passes.
                return item.id != null &&
                    (!item.name.isNullOrBlank() || !item.episodeTitle.isNullOrBlank() || !item.seriesName.isNullOrBlank())
            }
            9 -> return (input as BaseItemDto).id
            10 -> return (input as BaseItemDto).id
            11 -> {
                val item = input as BaseItemDto
                val id = item.id
                // Items without an id give null instead of an id-to-item pair.
                return if (id != null) Pair(id, item) else null
            }
            12 -> return (input as BaseItemDto).id
            13 -> return (input as BaseItemDto).id
            14 -> {
                val scope = input as LazyGridItemSpanScope
                // maxLineSpan is the cell count of one line, so with three columns the item covers
                // all three.
                return GridItemSpan(scope.maxLineSpan)
            }
            15 -> {
                val scope = input as LazyGridScope
                scope.items(15, itemContent = ComposableSingletonsViewAllScreenKt.skeletonGridItem)
                return Unit
            }
            16 -> {
                val scope = input as LazyListScope
                scope.items(4, itemContent = ComposableSingletonsSearchResultsKt.skeletonRowItem)
                return Unit
            }
            17 -> {
                val item = input as BaseItemDto
                // An id that is empty or only whitespace fails here, unlike the branches that
                // check id for null only.
                return !item.id.isNullOrBlank()
            }
            18 -> {
                val item = input as BaseItemDto
                return item.id
            }
            19 -> {
                val scope = input as LazyListScope
                // Entries appear in call order: two poster skeleton sections with 90.dp and
                // 100.dp, then one header, then three result rows.
                scope.searchPosterSectionSkeleton(90.dp)
                scope.searchPosterSectionSkeleton(100.dp)
                scope.item(content = ComposableSingletonsSearchResultsKt.skeletonHeaderItem)
                scope.items(3, itemContent = ComposableSingletonsSearchResultsKt.skeletonResultItem)
                return Unit
            }
            20 -> {
                val group = input as OfflineSeriesGroup
                // The series_ prefix here and the movie_ prefix in the next branch keep a series
                // group and a download that share an id from getting the same key.
                return "series_" + group.id
            }
            21 -> {
                val download = input as TrackedDownload
                return "movie_" + download.itemId
            }
            22 -> {
                val group = input as OfflineSeasonGroup
                return group.id
            }
            23 -> {
                val item = input as BaseItemDto
                return item.id ?: "${item.name}-${item.type}"
            }
            24 -> {
                val item = input as BaseItemDto
                return item.id ?: "${item.name}-${item.indexNumber}"
            }
            25 -> {
                input as AnimatedContentTransitionScope<*>
                // Incoming content fades in over 400 ms with FastOutSlowInEasing while outgoing
                // content fades out over 300 ms with LinearOutSlowInEasing. Both start together,
                // so the old content is gone 100 ms before the new content is fully shown.
                return ContentTransform(
                    fadeIn(tween(400, easing = FastOutSlowInEasing)),
                    fadeOut(tween(300, easing = LinearOutSlowInEasing))
                )
            }
            26 -> {
                val item = input as BaseItemDto
                // A missing number maps to Int.MAX_VALUE, so in an ascending sort unnumbered items
                // come after numbered ones: seasons 2, none and 1 order as 1, 2, none.
                return item.parentIndexNumber ?: Int.MAX_VALUE
            }
            27 -> {
                val item = input as BaseItemDto
                // An item without indexNumber likewise takes Int.MAX_VALUE and sorts last in
                // ascending order.
                return item.indexNumber ?: Int.MAX_VALUE
            }
            28 -> {
                val item = input as BaseItemDto
                // A null name becomes the empty string, so nameless items sort before every named
                // one in ascending order.
                return item.name ?: ""
            }
            else -> {
                val item = input as BaseItemDto
                // Falls back to the empty string, so every id-less item gets the same value.
                return item.id ?: ""
            }
        }
    }
}
