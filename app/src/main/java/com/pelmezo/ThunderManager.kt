package com.pelmezo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.lxj.xpopup.XPopup
import com.xunlei.downloadlib.XLTaskHelper
import com.xunlei.downloadlib.parameter.TorrentFileInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import live.alist.mpv.utils.media.MediaUtils
import live.alist.mpv.utils.storage.FileTypeUtils
import java.io.File

/**
 * Magnet / torrent playback over the Xunlei download engine: the torrent's videos are offered in
 * the sniff result popup, the chosen one is downloaded and played as it arrives. When the engine
 * fails, the link is handed to another app.
 */
object ThunderManager {
    /** The running torrent task. */
    @JvmField
    var taskId: Long = 0

    /** Texts for the engine's error codes; other codes are reported with their number. */
    val errorCode: Map<Int, String> = emptyMap()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val mainHandler = Handler(Looper.getMainLooper())
    private lateinit var appContext: Context

    /** A click on a result of the sniff popup: its position and link. */
    fun interface OnLinkEdit {
        fun clickNow(position: Int, url: String)
    }

    /** Fetches the torrent of [magnetUrl], then goes on as [playTorrent]. */
    fun playMagnet(activity: Activity, magnetUrl: String) {
        appContext = activity.applicationContext
        val saveDir = saveDir(activity)
        if (taskId != 0L) XLTaskHelper.instance().stopTask(taskId)
        taskId = XLTaskHelper.instance().addMagentTask(magnetUrl, saveDir.path, "magnet.torrent")
        scope.launch {
            repeat(60) {
                val info = XLTaskHelper.instance().getTaskInfo(taskId)
                when (info.mTaskStatus) {
                    2 -> return@launch withContext(Dispatchers.Main) {
                        playTorrent(activity, File(saveDir, "magnet.torrent").path, magnetUrl)
                    }
                    3 -> {
                        toast(errorCode[info.mErrorCode] ?: "连接失败: ErrorCode=${info.mErrorCode}，用第三方软件试试吧")
                        return@launch withContext(Dispatchers.Main) { openWithThirdParty(activity, magnetUrl) }
                    }
                }
                delay(500)
            }
        }
    }

    /** Offers the videos of the torrent at [torrentPath]; the chosen one is downloaded and played. */
    fun playTorrent(activity: Activity, torrentPath: String, magnetUrl: String) {
        appContext = activity.applicationContext
        val videos = XLTaskHelper.instance().getTorrentInfo(torrentPath).mSubFileInfo
            .filter { File(it.mFileName).extension.lowercase() in FileTypeUtils.VIDEO_EXTENSIONS }
        val results = ArrayList(videos.map { file ->
            DetectedMediaResult().apply {
                title = file.mFileName
                url = file.mFileIndex.toString()
                mediaType = Media.VIDEO
            }
        })
        val popup = XiuTanResultPopup(activity).apply {
            title = File(torrentPath).nameWithoutExtension
            mediaResults = results
            dismissOnClick = true
            clickListener = OnLinkEdit { position, _ ->
                results[position].clicked = true
                startFile(activity, torrentPath, magnetUrl, videos[position])
            }
        }
        XPopup.Builder(activity).asCustom(popup).show()
    }

    private fun startFile(context: Context, torrentPath: String, magnetUrl: String, file: TorrentFileInfo) {
        val saveDir = saveDir(context)
        if (taskId != 0L) XLTaskHelper.instance().stopTask(taskId)
        taskId = XLTaskHelper.instance().addTorrentTask(torrentPath, saveDir.path, intArrayOf(file.mFileIndex))
        val videoPath = File(File(saveDir, file.mSubPath), file.mFileName).path
        scope.launch { downloadLoop(this, Ref.IntRef(), file, magnetUrl, videoPath, context) }
    }

    /** Plays the downloading video [videoPath] ([file] of the torrent). */
    fun play(videoPath: String, file: TorrentFileInfo) {
        MediaUtils.playFile(XLTaskHelper.instance().getLoclUrl(videoPath), appContext, "thunder")
    }

    /** Hands [magnetUrl] to another app that opens magnet links. */
    fun openWithThirdParty(context: Context, magnetUrl: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(magnetUrl))
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun toast(message: String) {
        mainHandler.post { ToastMgr.shortBottomCenter(appContext, message) }
    }

    private fun saveDir(context: Context) = File(context.cacheDir, "thunder").apply { mkdirs() }
}
