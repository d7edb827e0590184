/*
 * Implements a no-argument function whose behaviour is chosen by classId and applied to the
 * wrapped function. Some branches call the function and return a fixed result: true, Unit, or the
 * function's result as a Float clamped to 0..1. Branch 6 turns the function's result into a
 * network client. The remaining branches pass the function, possibly null, to outside helpers and
 * return whatever those helpers produce.
 */
package androidx.compose.material3

import coil3.network.okhttp.internal.CallFactoryNetworkClient

import com.cyveDex.ui.main.home.browser.BrowserFragment
import com.cyveDex.ui.main.video.VideoFragmentKt

import live.alist.mpv.musicml.page.PagerExtKt
import live.alist.mpv.musicml.ui.screens.DownloadScreenKt

import okhttp3.Call

/**
 * Every branch that uses !! throws NullPointerException when function is null.
 */
class ScrimLambda3(
		val classId: Int,
		val function: Function0<*>?
) : () -> Any? {
	override fun invoke(): Any? {
		when (classId) {
			0 -> {
				function!!.invoke()
				// Branches 0 and 1 return true after the call, regardless of what the function
				// returned.
				return true
			}
			1 -> {
				function!!.invoke()
				return true
			}
			2 -> {
				// Branches 2 to 4 clamp the function's numeric result to 0..1. For example, 1.7
				// becomes 1.0.
				return (function!!.invoke() as Number).toFloat().coerceIn(0f, 1f)
			}
			3 -> {
				return (function!!.invoke() as Number).toFloat().coerceIn(0f, 1f)
			}
			4 -> {
				return (function!!.invoke() as Number).toFloat().coerceIn(0f, 1f)
			}
			5 -> {
				function!!.invoke()
				return Unit
			}
			6 -> {
				val factory = function!!.invoke() as Call.Factory
				// Each invocation wraps the returned factory in a new CallFactoryNetworkClient.
				return CallFactoryNetworkClient(factory)
			}
			7 -> {
				function!!.invoke()
				return Unit
			}
			8 -> {
				function!!.invoke()
				return Unit
			}
			9 -> {
				function!!.invoke()
				return Unit
			}
			10 -> {
				function!!.invoke()
				return Unit
			}
			11 -> {
				// Unlike the !! branches, branch 11 does nothing when function is null.
				function?.invoke()
				return Unit
			}
			12 -> {
				function!!.invoke()
				return Unit
			}
			13 -> {
				function!!.invoke()
				return Unit
			}
			14 -> {
				function!!.invoke()
				return Unit
			}
			15 -> {
				function!!.invoke()
				return Unit
			}
			16 -> {
				function!!.invoke()
				return Unit
			}
			17 -> {
				function!!.invoke()
				return Unit
			}
			18 -> {
				function!!.invoke()
				return Unit
			}
			19 -> {
				function!!.invoke()
				return Unit
			}
			20 -> {
				function!!.invoke()
				return Unit
			}
			21 -> {
				// Branches 21 to 27 and the else branch forward function without calling it here,
				// so null handling is left to each helper.
				return BrowserFragment.fragmentViewLifecycleOwnerLiveData(function)
			}
			22 -> {
				return VideoFragmentKt.invokeVideoAction(function)
			}
			23 -> {
				return PagerExtKt.invokePagerAction(function)
			}
			24 -> {
				return PagerExtKt.invokePagerResult(function)
			}
			25 -> {
				return PagerExtKt.invokePagerValue(function)
			}
			26 -> {
				return DownloadScreenKt.snapshotLonger(function)
			}
			27 -> {
				return DownloadScreenKt.mobStorageQueryItems(function)
			}
			else -> {
				// Any classId outside 0 to 27 falls through to this helper.
				return DownloadScreenKt.androidAppDirLevelsUp(function)
			}
		}
	}
}
