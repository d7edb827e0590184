/*
 * Polls the engine for the chosen torrent file's sub-task, 300 ms apart and at most 17 times,
 * until a status ends the wait. Status 1, 2 or 4 starts playback on the main thread. Status 3
 * shows the error text and hands the magnet link to another app. The counter lives in a shared
 * Ref.IntRef, so a caller reusing one ref continues its tally.
 */
package com.pelmezo

import android.content.Context
import com.xunlei.downloadlib.XLTaskHelper
import com.xunlei.downloadlib.parameter.TorrentFileInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

suspend fun downloadLoop(
    scope: CoroutineScope,
    count: Ref.IntRef,
    file: TorrentFileInfo,
    magnetUrl: String,
    videoPath: String,
    context: Context
) {
    // 3 表示还在等待任务状态，其余值结束循环
    var status = 3
    while (status == 3 && scope.isActive) {
        // The counter rises before the check: a fresh ref starting at 0 allows 17 polls, about
        // five seconds.
        if (++count.element > 17) {
            break
        }
        val taskInfo = XLTaskHelper.instance()
            .getBtSubTaskInfo(ThunderManager.taskId, file.mFileIndex).mTaskInfo
        when (taskInfo.mTaskStatus) {
            // Any status other than 1 to 4 leaves status at 3, so the loop polls again.
            1, 4 -> {
                GlobalScope.launch(Dispatchers.Main) {
                    ThunderManager.play(videoPath, file)
                }
                status = 4
            }
            2 -> {
                GlobalScope.launch(Dispatchers.Main) {
                    ThunderManager.play(videoPath, file)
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
        // Reached after every branch except status 3, which breaks first.
        delay(300)
    }
}
