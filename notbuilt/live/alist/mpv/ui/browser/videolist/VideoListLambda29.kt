/*
 * Forwards a Boolean, along with the captured appearance preferences, to either the video list
 * handler or the file system browser handler.
 */
package live.alist.mpv.ui.browser.videolist

import live.alist.mpv.preferences.AppearancePreferences
import live.alist.mpv.ui.browser.filesystem.FileSystemBrowserScreenKt

// Shared (Boolean) callback; classId selects which screen's handler receives the value.
public class VideoListLambda29(
	private val preferences: AppearancePreferences,
	private val classId: Int
) : Function1<Boolean, Unit> {
	override fun invoke(noPermissionScreenShown: Boolean) {
		// Only id 0 reaches the video list; every other id goes to the file system browser.
		when (classId) {
			0 -> VideoListScreenKt.onAppearancePreferenceToggled(preferences, noPermissionScreenShown)
			else -> FileSystemBrowserScreenKt.onAppearancePreferenceToggled(preferences, noPermissionScreenShown)
		}
	}
}
