/*
 * Captures a video-click callback, the clicked item and a video list; invoking the object passes
 * both to the callback.
 */
package live.alist.mpv.ui.browser.networkstreaming

import live.alist.mpv.domain.network.NetworkFile

internal class VideoClickAction2(internal val onVideoClick: (NetworkFile, List<NetworkFile>) -> Unit, internal val item: NetworkFile, internal val videos: List<NetworkFile>) : Function0<Unit> {
    fun click() {
        onVideoClick.invoke(item, videos)
    }

    override fun invoke() { click() }
}
