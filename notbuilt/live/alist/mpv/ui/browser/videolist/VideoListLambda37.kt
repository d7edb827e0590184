/*
 * Carries the values a lazy grid needs and, when Compose invokes it with a LazyGridScope, hands
 * them to the matching screen's grid-building function. The two public constructors fix classId
 * and pack their arguments into shared fields. The casts in invoke must mirror that packing.
 */
package live.alist.mpv.ui.browser.videolist

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.domain.media.model.Video
import live.alist.mpv.ui.browser.cards.VideoCardUiConfig
import live.alist.mpv.ui.browser.recentlyplayed.RecentlyPlayedScreenKt
import live.alist.mpv.ui.browser.selection.SelectionManager

// Grid content builder shared by the video list (classId 0) and the recently played screen (classId 1).
public class VideoListLambda37 : Function1<LazyGridScope, Unit> {
	private val classId: Int

	private val list: List<*>

	/**
	 * Holds the String key for id 0 but the CoroutineScope for id 1, which is why it is typed
	 * Any?.
	 */
	private val key: Any?

	private val manager: SelectionManager<*, *>

	private val function: Function1<*, *>

	private val secondFunction: Function1<*, *>

	private val index: Int

	private val config: VideoCardUiConfig

	private val state: State<*>

	/**
	 * State<Int?> for id 0 and State<Boolean?> for id 1.
	 */
	private val state1: State<*>

	/**
	 * State<Float?> for id 0; for id 1 it carries the (Video, Int?) callback.
	 */
	private val extra: Any?

	public constructor(
		list: List<*>,
		key: String,
		manager: SelectionManager<*, *>,
		function: Function1<Int, Unit>,
		secondFunction: Function1<Video, Unit>,
		index: Int,
		config: VideoCardUiConfig,
		state: State<*>,
		state1: State<Int?>,
		extra: State<Float?>
	) : this(
		0,
		list,
		key,
		manager,
		function,
		secondFunction,
		index,
		config,
		state,
		state1,
		extra
	)

	/**
	 * Recently played variant: scope is stored in key and callback in extra, and secondFunction
	 * moves ahead of state to fit the shared field order.
	 */
	public constructor(
		list: List<*>,
		manager: SelectionManager<*, *>,
		function: Function1<Video, Unit>,
		index: Int,
		config: VideoCardUiConfig,
		scope: CoroutineScope,
		callback: Function2<Video, Int?, Unit>,
		state: State<Int?>,
		secondFunction: Function1<Video, Unit>,
		state1: State<Boolean?>
	) : this(
		1,
		list,
		scope,
		manager,
		function,
		secondFunction,
		index,
		config,
		state,
		state1,
		callback
	)

	private constructor(
		classId: Int,
		list: List<*>,
		key: Any?,
		manager: SelectionManager<*, *>,
		function: Function1<*, *>,
		secondFunction: Function1<*, *>,
		index: Int,
		config: VideoCardUiConfig,
		state: State<*>,
		state1: State<*>,
		extra: Any?
	) {
		this.classId = classId
		this.list = list
		this.key = key
		this.manager = manager
		this.function = function
		this.secondFunction = secondFunction
		this.index = index
		this.config = config
		this.state = state
		this.state1 = state1
		this.extra = extra
	}

	@Suppress("UNCHECKED_CAST")
	override fun invoke(lazyGridScope: LazyGridScope) {
		// Each branch casts the fields back to the types its constructor stored; storing a
		// different type in a field, for example a non-String key with id 0, throws
		// ClassCastException here.
		when (classId) {
			0 -> VideoListScreenKt.videoGridContent(
				list,
				key as String,
				manager,
				function as Function1<Int, Unit>,
				secondFunction as Function1<Video, Unit>,
				index,
				config,
				state,
				state1,
				extra as State<Float?>,
				lazyGridScope
			)
			else -> RecentlyPlayedScreenKt.recentlyPlayedGridContent(
				list,
				manager,
				function as Function1<Video, Unit>,
				index,
				config,
				key as CoroutineScope,
				extra as Function2<Video, Int?, Unit?>,
				state,
				secondFunction as Function1<Video, Unit>,
				state1,
				lazyGridScope
			)
		}
	}
}
