/*
 * Helpers for the danmaku UI, each keyed on one fixed playing flag. A ticker copies the player
 * position into the shared flow state. A scroll loop advances a lazy list. Two loaders fill
 * Compose state with a thumbnail URL and the sibling episodes from the media repository.
 */
package com.dravinor.danmaku.api

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository
import kotlin.time.Duration
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive

private class TimeBasedDanmakuSessionAtInner(
	private val isPlaying: Boolean,
	private val state: DanmakuSessionFlowState,
	private val curTimeMillis: () -> Duration,
	private val session: TimeBasedDanmakuSession
) {
	/**
	 * Polls the player progress every 400 ms and stores it in [DanmakuSessionFlowState.curTimeShared].
	 */
	suspend fun CoroutineScope.playbackTicker() {
		while (isActive && isPlaying) {
			val curTimeShared = curTimeMillis()
			state.curTimeShared = curTimeShared

			delay(400)
		}
	}

	/** Scrolls the list forward by one item every 10 seconds. */
	suspend fun scrollLoop(
		scope: CoroutineScope,
		scrollState: LazyListState,
		items: State<List<*>>,
		isScrolling: MutableState<Boolean>
	) {
		// The conditions are checked once at call time; once they hold, the loop runs until its
		// coroutine is cancelled.
		if (!isPlaying && items.value.size > 1 && isScrolling.value) {
			while (true) {
				delay(10 * 1000)
				// A failed scroll is swallowed so the loop keeps going.
				runCatching {
					scrollState.animateScrollToItem((scrollState.firstVisibleItemIndex + 1))
				}
			}
		}
	}

	/** Fetch the thumbnail URL for the current item. */
	suspend fun loadThumbnail(
		dto: BaseItemDto,
		repository: MediaRepository,
		thumbnailUrl: MutableState<String?>,
		isLoading: MutableState<Boolean>
	) {
		val itemId = dto.id ?: return
		try {
			// An Episode with a non-blank seriesId shows the series image instead of its own.
			val thumbnailId = if (dto.type == "Episode" && !dto.seriesId.isNullOrBlank()) {
				dto.seriesId ?: itemId
			} else {
				itemId
			}
			thumbnailUrl.value = repository.getImageUrl(
				itemId = thumbnailId,
				width = 300,
				height = 450,
				quality = 100,
				coverPreferred = !isPlaying
			).first()
			isLoading.value = false
		} catch (e: CancellationException) {
			throw e
		} catch (_: Exception) {
			thumbnailUrl.value = null
			isLoading.value = false
		}
	}

	/**
	 * Load the other episodes of the same season (or of the same series when no season is known),
	 * sorted, excluding the current item.
	 */
	suspend fun loadEpisodes(
		dto: BaseItemDto,
		repository: MediaRepository,
		viewingMenuItems: MutableState<List<BaseItemDto>>
	) {
		if(!isPlaying) {
			viewingMenuItems.value = emptyList()
			return
		}

		val seriesId = dto.seriesId?.takeIf { it.isNotBlank() }
		if (seriesId.isNullOrBlank()) {
			viewingMenuItems.value = emptyList()
			return
		}

		val seasonId = dto.seasonId?.takeIf { it.isNotBlank() }

		val allEpisodes = if (seasonId != null) {
			repository.getEpisodes(seriesId = seriesId, seasonId = seasonId)
		} else {
			repository.getEpisodes(seriesId = seriesId)
		}.getOrNull().orEmpty()

			// A matching season id wins; without one, the season number is compared; with neither,
			// every episode is kept. The sort puts a null indexNumber first, so numbers null, 2, 1
			// come out as null, 1, 2, with ties broken by name and then id.
			val seasonEpisodes = allEpisodes
				.filter { ep ->
					when {
						seasonId != null -> ep.seasonId == seasonId
						dto.parentIndexNumber != null -> ep.parentIndexNumber == dto.parentIndexNumber
						else -> true
					}
				}
				.filter { ep ->
					!ep.id.isNullOrBlank() && ep.id != dto.id
				}
				.sortedWith(compareBy({ it.indexNumber }, { it.name }, { it.id }))
			viewingMenuItems.value = seasonEpisodes
	}
}
