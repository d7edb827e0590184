/*
 * Holds pages, a coroutine scope and a pager state. On invoke it runs networkImageViewerPageSync
 * when classId is 0 and networkImageViewerPageJump otherwise.
 */
package live.alist.mpv.ui.browser.networkstreaming.viewer

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

private class NetworkImageViewerPageLambda : Function0<Unit> {

	private val classId: Int
	private val pages: List<NetworkImageViewerPage>
	val scope: CoroutineScope
	private val state: PagerState

	/**
	 * The caller supplies classId directly, and any value other than 0 selects the jump action.
	 */
	constructor(pages: List<NetworkImageViewerPage>, scope: CoroutineScope, state: PagerState, classId: Int) {
		this.classId = classId
		this.pages = pages
		this.scope = scope
		this.state = state
	}

	override fun invoke() {

		when (classId) {
			0 -> return networkImageViewerPageSync(pages, scope, state)
			else -> return networkImageViewerPageJump(pages, scope, state)
		}
	}
}
