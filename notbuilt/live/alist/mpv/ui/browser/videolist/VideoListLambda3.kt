/*
 * Binds one VideoWithPlaybackInfo and a callback so that a video card action can run later with no
 * arguments.
 */
package live.alist.mpv.ui.browser.videolist

// Shared no-argument callback; classId selects which video action is run with the captured info.
public class VideoListLambda3(
	private val function: Function1<Any?, Unit?>,
	private val info: VideoWithPlaybackInfo,
	private val classId: Int
) : Function0<Unit> {
	override fun invoke() {
		// Ids 0 to 6 pick click, long click, play, info, rename, share and delete; any other id
		// runs the select handler.
		when (classId) {
			0 -> VideoListScreenKt.onVideoClick(function, info)
			1 -> VideoListScreenKt.onVideoLongClick(function, info)
			2 -> VideoListScreenKt.onVideoPlayClick(function, info)
			3 -> VideoListScreenKt.onVideoInfoClick(function, info)
			4 -> VideoListScreenKt.onVideoRenameClick(function, info)
			5 -> VideoListScreenKt.onVideoShareClick(function, info)
			6 -> VideoListScreenKt.onVideoDeleteClick(function, info)
			else -> VideoListScreenKt.onVideoSelectClick(function, info)
		}
	}
}
