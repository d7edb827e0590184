/*
 * Routes one Int value, along with the captured flag and browser preferences, to a per-screen
 * preference handler, so one class serves the Int callbacks of several screens.
 */
package live.alist.mpv.ui.browser.videolist

import live.alist.mpv.preferences.BrowserPreferences
import live.alist.mpv.ui.browser.folderlist.FolderListScreenKt
import live.alist.mpv.ui.browser.networkstreaming.NetworkBrowserScreen

// Shared (Int) callback; classId selects which screen's handler receives the value.
public class VideoListLambda18(
	private val flag: Boolean,
	private val preferences: BrowserPreferences,
	private val classId: Int
) : Function1<Int, Unit> {
	override fun invoke(i: Int) {
		// Ids 0 to 4 each map to one handler; any other id, not only 5, falls through to the video
		// list's selected handler.
		when (classId) {
			0 -> VideoListScreenKt.onBrowserIntPreferenceChanged(flag, preferences, i)
			1 -> FolderListScreenKt.onBrowserIntPreferenceChanged(flag, preferences, i)
			2 -> FolderListScreenKt.onBrowserIntPreferenceSelected(flag, preferences, i)
			3 -> NetworkBrowserScreen.onBrowserIntPreferenceChanged(flag, preferences, i)
			4 -> NetworkBrowserScreen.onBrowserIntPreferenceSelected(flag, preferences, i)
			else -> VideoListScreenKt.onBrowserIntPreferenceSelected(flag, preferences, i)
		}
	}
}
