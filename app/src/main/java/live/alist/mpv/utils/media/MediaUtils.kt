package live.alist.mpv.utils.media

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.File
import live.alist.mpv.domain.media.model.Video
import live.alist.mpv.ui.player.PlayerActivity

object MediaUtils {
    /**
     * Opens [path] in PlayerActivity. A path with a scheme (content://, http://) is used as is, a
     * plain path becomes a file:// URI. [source] goes to the player as launch_source.
     */
    fun playFile(path: String, context: Context, source: String) {
        val uri = if (Uri.parse(path).scheme.isNullOrEmpty()) Uri.fromFile(File(path)) else Uri.parse(path)
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            setClass(context, PlayerActivity::class.java)
            putExtra("internal_launch", true)
            putExtra("launch_source", source)
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /** Plays a library video by its content URI. */
    fun playFile(video: Video, context: Context, source: String = "video_list") {
        playFile(video.uri.toString(), context, source)
    }

    /** Offers [videos] to other apps through the system share sheet. */
    fun shareVideos(context: Context, videos: List<Video>) {
        val uris = ArrayList(videos.map { it.uri })
        val intent = if (uris.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris.first())
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        }
        intent.type = "video/*"
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(intent, null)
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
