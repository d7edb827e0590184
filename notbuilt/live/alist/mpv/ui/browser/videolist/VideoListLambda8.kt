/*
 * Renders a single grid cell. Compose calls it with the item scope, the item index, the Composer
 * and an Int, and it forwards these, together with the captured list, selection manager, card
 * config and callbacks, to either the video list's or the recently played screen's item function.
 * Its constructors and field reuse follow the same packing scheme as the grid content builder.
 */
package live.alist.mpv.ui.browser.videolist

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.domain.media.model.Video
import live.alist.mpv.ui.browser.cards.VideoCardUiConfig
import live.alist.mpv.ui.browser.recentlyplayed.RecentlyPlayedScreenKt
import live.alist.mpv.ui.browser.selection.SelectionManager

// Grid item content shared by the video list (classId 0) and the recently played screen (classId 1).
public class VideoListLambda8 : Function4<Any?, Any?, Any?, Any?, Unit?> {
	private val classId: Int

	private val list: List<*>

	/**
	 * String key for id 0, CoroutineScope for id 1.
	 */
	private val key: Any?

	private val manager: SelectionManager<*, *>

	private val function: Function1<*, *>

	private val secondFunction: Function1<*, *>

	private val index: Int

	private val config: VideoCardUiConfig

	private val state: State<*>

	/**
	 * Typed State<*> because id 0 stores State<Int?> here and id 1 stores State<Boolean?>.
	 */
	private val state1: State<*>

	/**
	 * State<Float?> in the video list case, the (Video, Int?) callback in the recently played
	 * case.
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
	 * Recently played form: its parameter order differs from the stored order, with scope placed
	 * in key, callback in extra and secondFunction ahead of state.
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
	override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
		// Id 0 selects the video list item; every other id, in practice 1 from the second
		// constructor, selects the recently played item. Each branch must cast the fields to
		// exactly what its constructor stored.
		when (classId) {
			0 -> VideoListScreenKt.videoGridItem(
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
				p1 as LazyGridItemScope,
				p2 as Int,
				p3 as Composer,
				p4 as Int
			)
			else -> RecentlyPlayedScreenKt.recentlyPlayedGridItem(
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
				p1 as LazyGridItemScope,
				p2 as Int,
				p3 as Composer,
				p4 as Int
			)
		}
	}
}
