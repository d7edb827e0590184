/*
 * Wraps the arguments of networkImageViewerContent in an object that can be called as a
 * (Composer?, Int) function. The composable body can then be passed where a plain two-argument
 * function is expected and run later with the captured state.
 */
package live.alist.mpv.ui.browser.networkstreaming.viewer

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import live.alist.mpv.domain.network.NetworkConnection

/**
 * Each field is stored as given and forwarded unchanged, and the order in invoke must match the
 * parameter list of networkImageViewerContent.
 */
private class NetworkImageViewerContentLambda(
	val pagerState: PagerState,
	val uiVisible: MutableState<Boolean>,
	val isSlideshowMode: MutableState<Boolean>,
	val pages: List<NetworkImageViewerPage>,
	val connection: NetworkConnection,
	val isZooming: MutableState<Boolean>,
	val page: MutableIntState,
	val context: Context,
	val onBack: () -> Unit,
	val files: List<String>,
	val currentIndex: MutableIntState,
	val zoomResetToken: MutableIntState,
	val scale: MutableState<Float>,
	val content: @Composable (Any?, Int) -> Unit,
	val offset: MutableState<Offset>,
	val onLongPress: (pageIndex: Int) -> Unit,
	val onDismiss: () -> Unit
) : Function2<Composer?, Int, Unit> {

	/**
	 * composer and changed come from the caller on each call, while all other arguments are fixed
	 * when the object is built.
	 */
	override fun invoke(composer: Composer?, changed: Int) =
		networkImageViewerContent(pagerState, uiVisible, isSlideshowMode, pages, connection, isZooming, page, context, onBack, files, currentIndex, zoomResetToken, scale, content, offset, onLongPress, onDismiss, composer, changed)
}
