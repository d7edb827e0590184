package com.pelmezo

import android.content.Context
import com.xunlei.downloadlib.XLTaskHelper
import com.xunlei.downloadlib.parameter.TorrentFileInfo
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.close
import io.ktor.utils.io.readRemaining
import io.ktor.utils.io.writePacket
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import remix.myplayer.data.model.audio.Song
import remix.myplayer.lyric.CurrentNextLyricsLine
import remix.myplayer.lyric.LrcParser
import remix.myplayer.lyric.LyricManager
import remix.myplayer.lyric.provider.ILyricsProvider

suspend fun channelCopy(src: ByteReadChannel, dest: ByteChannel, process:ByteWriteChannel) {
    try {
        // 只要还有一个输出端可写就继续复制
        while (!src.isClosedForRead && !(process.isClosedForWrite && dest.isClosedForWrite)) {
            src.readRemaining(4096L).use { packet ->
                try {
                    // peek() writes a copy and leaves the packet unconsumed, so dest receives the
                    // same bytes that process just got.
                    process.writePacket(packet.peek())
                    dest.writePacket(packet.peek())
                } catch (e: Throwable) {
                    src.cancel(e)
                    process.close(e)
                    dest.close(e)
                }
            }
        }
        // If the source ended with an error, it is rethrown here so both outputs are closed with
        // that cause, not as a normal end.
        src.closedCause?.let { throw it }
    } catch (e: Throwable) {
        process.close(e)
        dest.cancel(e)
    } finally {
        process.flushAndClose()
        dest.flushAndClose()
    }
}


suspend fun downloadLoop(
    scope: CoroutineScope,
    count: Ref.IntRef,
    f: TorrentFileInfo,
    magnetUrl: String,
    videoPath: String,
    context: Context
) {
    // 3 表示还在等待任务状态，其余值结束循环
    var status = 3
    while (status == 3 && scope.isActive) {
        // count is shared through the Ref and incremented before the check, so at most 17 polls
        // run in total across callers; with the 300 ms delay that is about 5 seconds.
        if (++count.element > 17) {
            break
        }
        val taskInfo = XLTaskHelper.instance()
            .getBtSubTaskInfo(ThunderManager.taskId, f.mFileIndex).mTaskInfo
        // Any status not listed leaves status at 3, so polling continues.
        when (taskInfo.mTaskStatus) {
            1, 4 -> {
                GlobalScope.launch(Dispatchers.Main) {
                    ThunderManager.play(videoPath, f)
                }
                status = 4
            }
            2 -> {
                GlobalScope.launch(Dispatchers.Main) {
                    ThunderManager.play(videoPath, f)
                }
                status = 5
            }
            3 -> {
                //连接失败
                if (ThunderManager.errorCode.containsKey(taskInfo.mErrorCode)) {
                    ThunderManager.toast("${ThunderManager.errorCode[taskInfo.mErrorCode]}，用第三方软件试试吧")
                } else {
                    ThunderManager.toast("连接失败: ErrorCode=${taskInfo.mErrorCode}，用第三方软件试试吧")
                }
                GlobalScope.launch(Dispatchers.Main) {
                    ThunderManager.openWithThirdParty(context, magnetUrl)
                }
                break
            }
        }
        delay(300)
    }
}

suspend fun updateLyrics(
    scope: CoroutineScope,
    manager: LyricManager,
    song: Song,
    provider: ILyricsProvider
) {
    manager.updateMutex.withLock {
        manager.lyrics = null
        manager._currentNextLyricsLine.value = CurrentNextLyricsLine.SEARCHING
        val (lyrics, offset) = manager.lyricSearcher.getLyricsAndOffset(song, provider)
        // A cancelled scope stops here, so the search result is never stored after cancellation.
        scope.coroutineContext.ensureActive()
        manager.lyrics = LrcParser.mergeTranslations(lyrics, manager.lyricPrefs.translationEnabled)
        manager.setOffset(offset)
    }
    manager.updateProgress()
}
