/*
 * One class serves two callbacks, chosen by the constructor that built it. The first forwards a
 * View and two states to networkImageViewerDispose with a DisposableEffectScope argument. The
 * second forwards the slideshow, token and UI states to toggleUiOnTap with an Offset argument.
 */
package live.alist.mpv.ui.browser.networkstreaming.viewer

import android.view.View
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

private class NetworkImageViewerDisposeLambda : Function1<Any?, Any?> {

	private val classId: Int
	private val target: Any?
	private val flagState: MutableState<Boolean>
	/**
	 * Holds a MutableState<Int?> when classId is 0 and a MutableState<Boolean> when classId is 1.
	 */
	private val secondaryState: MutableState<*>

	constructor(
		view: View,
		isImmersiveActive: MutableState<Boolean>,
		previousOrientation: MutableState<Int?>
	) {
		classId = 0
		target = view
		this.flagState = isImmersiveActive
		this.secondaryState = previousOrientation
	}

	constructor(
		isSlideshowMode: MutableState<Boolean>,
		zoomResetToken: MutableIntState,
		uiVisible: MutableState<Boolean>
	) {
		classId = 1
		this.target = zoomResetToken
		this.flagState = isSlideshowMode
		this.secondaryState = uiVisible
	}

	@Suppress("UNCHECKED_CAST")
	override fun invoke(it: Any?): Any? {

		// The argument's expected type depends on classId, and an argument of the other kind makes
		// the casts throw ClassCastException.
		when (classId) {

			0 -> return networkImageViewerDispose(target as View, flagState, secondaryState as MutableState<Int?>, it as DisposableEffectScope)
			else -> return NetworkImageViewerTapHandler.toggleUiOnTap(flagState, target as MutableIntState, secondaryState as MutableState<Boolean>, it as Offset)
		}
	}
}
