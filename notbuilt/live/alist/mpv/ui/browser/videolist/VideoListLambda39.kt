/*
 * Stores up to eight captured values and an id, and when Compose invokes it with four arguments
 * renders one of four pieces of content: a video list item, a dashboard content wrapper, the snack
 * bar player content, or a network image pager page. Each public constructor lays its arguments
 * into capture0 to capture7 in a fixed order, and invoke casts each slot back according to the id,
 * so constructor order and cast order must change together. The four invoke arguments are a scope,
 * a per-branch value, the Composer and an Int passed along with it.
 */
package live.alist.mpv.ui.browser.videolist

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import com.google.accompanist.permissions.MultiplePermissionsState
import com.welsavo.app.ui.screens.dashboard.DashboardContainerKt
import com.welsavo.app.ui.screens.dashboard.DashboardDestination
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.domain.media.model.Video
import live.alist.mpv.domain.network.NetworkConnection
import live.alist.mpv.musicml.ui.components.SnackBarPlayerComponentKt
import live.alist.mpv.musicml.viewmodel.SnackBarPlayerViewModel
import live.alist.mpv.ui.browser.cards.VideoCardUiConfig
import live.alist.mpv.ui.browser.networkstreaming.viewer.NetworkImageViewerKt
import live.alist.mpv.ui.browser.selection.SelectionManager
import remix.myplayer.ui.dialog.NormalDialogLambda9

// Composable content lambda with four arguments; classId selects which captured content is rendered.
public class VideoListLambda39 : Function4<Any?, Any?, Any?, Any?, Unit?> {
	private val capture0: Any?

	private val capture1: Any?

	private val capture2: Any?

	private val capture3: Any?

	private val capture4: Any?

	private val capture5: Any?

	private val capture6: Any?

	private val capture7: Any?

	private val classId: Int

	/**
	 * Id 2: modifier goes to capture0, the String to capture1 and the view model to capture2,
	 * which swaps the order of the last two parameters.
	 */
	public constructor(
		modifier: Modifier,
		model: SnackBarPlayerViewModel,
		s: String,
		scope: CoroutineScope,
		state: MultiplePermissionsState,
		function: Function0<*>,
		state1: MutableState<*>,
		state2: MutableState<*>
	) : this(
		2,
		modifier,
		s,
		model,
		scope,
		state,
		function,
		state1,
		state2
	)

	/**
	 * Id 1: the no-argument function goes to capture0 and the route to capture1, and the Function3
	 * is stored before function1, so slots 2 and 3 are swapped relative to the parameters.
	 */
	public constructor(
		route: String,
		function: Function0<*>,
		function1: Function1<*, *>,
		function2: Function3<*, *, *, *>,
		function3: Function1<*, *>,
		function4: Function0<*>,
		function5: Function2<*, *, *>,
		function6: Function1<*, *>
	) : this(
		1,
		function,
		route,
		function2,
		function1,
		function3,
		function4,
		function5,
		function6
	)

	/**
	 * The caller supplies the id; only 0, or a value other than 1 and 2, fits here, since those
	 * two branches read capture0 as something other than a List.
	 */
	public constructor(
		list: List<*>,
		capture1: Any?,
		capture2: Any?,
		capture3: Any?,
		capture4: Any?,
		capture5: Any?,
		capture6: Any?,
		capture7: Any?,
		classId: Int
	) : this(
		classId,
		list,
		capture1,
		capture2,
		capture3,
		capture4,
		capture5,
		capture6,
		capture7
	)

	private constructor(
		classId: Int,
		capture0: Any?,
		capture1: Any?,
		capture2: Any?,
		capture3: Any?,
		capture4: Any?,
		capture5: Any?,
		capture6: Any?,
		capture7: Any?
	) {
		this.capture0 = capture0
		this.capture1 = capture1
		this.capture2 = capture2
		this.capture3 = capture3
		this.capture4 = capture4
		this.capture5 = capture5
		this.capture6 = capture6
		this.capture7 = capture7
		this.classId = classId
	}

	@Suppress("UNCHECKED_CAST")
	public override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
		// Any id other than 0, 1 and 2 renders a network image page, with p2 as the page index and
		// capture7 as the Context.
		when (classId) {
			0 -> VideoListScreenKt.videoListItem(
				capture0 as List<*>,
				capture1 as String,
				capture2 as SelectionManager<*, *>,
				capture3 as Function1<Int, Unit>,
				capture4 as Function1<Video?, Unit>,
				capture5 as VideoCardUiConfig,
				capture6 as State<*>,
				capture7 as State<Float>,
				p1 as LazyItemScope,
				p2 as Int,
				p3 as Composer,
				p4 as Int
			)
			// Reads only the Composer from the invoke arguments; p1, p2 and p4 are ignored.
			1 -> {
				val route = capture1 as String
				val callback = capture0 as Function0<*>
				val function = capture3 as Function1<*, *>
				val function1 = capture2 as Function3<*, *, *, *>
				val function2 = capture4 as Function1<*, *>
				val function3 = capture5 as Function0<*>
				val function4 = capture6 as Function2<*, *, *>
				val function5 = capture7 as Function1<*, *>
				val composer = p3 as Composer
				// True only when the current route equals the Home destination's route; the value
				// is passed into the wrapped content.
				val shouldShowBottomBar = route == DashboardDestination.Home.route
				DashboardContainerKt.ContentWrapper(
					Expect_jvmKt.rememberComposableLambda(
						47045841,
						NormalDialogLambda9(
							callback,
							function,
							function1,
							function2,
							function3,
							function4,
							function5,
							shouldShowBottomBar
						),
						composer
					),
					composer,
					6
				)
			}
			// Here p2 arrives as a Boolean rather than an item index, matching AnimatedContent's
			// per-state content.
			2 -> SnackBarPlayerComponentKt.snackBarPlayerContent(
				capture0 as Modifier,
				capture2 as SnackBarPlayerViewModel,
				capture1 as String,
				capture3 as CoroutineScope,
				capture4 as MultiplePermissionsState,
				capture5 as Function0<Unit>,
				capture6 as MutableState<*>,
				capture7 as MutableState<Boolean>,
				p1 as AnimatedContentScope,
				p2 as Boolean,
				p3 as Composer,
				p4 as Int
			)
			else -> NetworkImageViewerKt.networkImagePage(
				capture0 as List<*>,
				capture1 as NetworkConnection,
				capture2 as PagerState,
				capture3 as MutableState<*>,
				capture4 as MutableState<String>,
				capture5 as MutableIntState,
				capture6 as SnapshotStateMap<*, *>,
				capture7 as Context,
				p1 as PagerScope,
				p2 as Int,
				p3 as Composer,
				p4 as Int
			)
		}
	}
}
