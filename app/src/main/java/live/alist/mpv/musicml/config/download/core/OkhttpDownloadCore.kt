/*
 * Streams a remote file into a temporary file on disk, resuming from the bytes already there, and
 * reports the download as a Flow of DownloadState values. Each collection requests the range from
 * the temp file's current length, appends the body chunk by chunk, and emits throttled progress
 * with a bytes-per-second speed. After every chunk, the caller's status callback is polled, so a
 * pause or cancel set elsewhere stops the loop. When the body ends, the temp file is moved to the
 * public destination and Success or Error is emitted.
 */
package live.alist.mpv.musicml.config.download.core

import android.content.Context
import android.icu.math.BigDecimal
import android.util.Log

import java.io.File
import java.io.RandomAccessFile
import java.math.RoundingMode
import java.net.HttpURLConnection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import live.alist.mpv.R
import live.alist.mpv.musicml.api.client.DownloadFactory
import live.alist.mpv.musicml.common.exception.CancelDownloadException
import live.alist.mpv.musicml.common.utils.FileUtil
import live.alist.mpv.musicml.config.download.state.DownloadState
import live.alist.mpv.musicml.localdata.data.download.XyDownload
import live.alist.mpv.musicml.localdata.enums.DownloadStatus

import retrofit2.awaitResponse

/**
 * The context supplies localized error strings and is passed to the final file move.
 */
class OkhttpDownloadCore(val context: Context) : IDownloadCore {
    companion object {
        /**
         * Minimum milliseconds between progress emissions inside the read loop.
         */
        private const val UPDATE_PROGRESS_INTERVAL = 1000L
    }

    override suspend fun download(
        client: DownloadFactory,
        statusChange: suspend () -> DownloadStatus,
        xyDownload: XyDownload
    ): Flow<DownloadState> {
        // The flow is cold, so nothing is requested until it is collected, and the body runs on
        // the IO dispatcher.
        val downloadTemp = flow {
            val file = File(xyDownload.tempFilePath)
            // The temp file's length doubles as the resume offset, so a missing file means a
            // request for the whole file from byte 0.
            val downloadLength = if (file.exists()) file.length() else 0L
            val downloadApi = client.downloadApi()
            val call = downloadApi.downloadFile(client.baseUrl + xyDownload.url, range = "bytes=${downloadLength}-")
            // Network failures end the flow with an Error state rather than throwing to the
            // collector.
            val response =  try {
                call.awaitResponse()
            } catch (e: Exception) {
                val errorMessage = e.message ?: context.getString(R.string.unknown_error)
                this.emit(DownloadState.Error(context.getString(R.string.download_failed_with_reason, errorMessage), e))
                return@flow
            }

            // 检查响应
            val rawResponse = response.raw()
            // Any non-2xx status ends the flow before the temp file is opened, leaving it
            // untouched.
            if (!rawResponse.isSuccessful && rawResponse.code != HttpURLConnection.HTTP_PARTIAL) {
                this.emit(DownloadState.Error(context.getString(R.string.response_code_error, rawResponse.code)))
                return@flow
            }
            // Counters start at the resumed offset when the server honours the range, so progress
            // includes bytes from earlier runs; a full 200 body is written from the start.
            var writeLength = if (rawResponse.code == HttpURLConnection.HTTP_PARTIAL) downloadLength else 0L
            var lastTime = System.currentTimeMillis()
            var lastLength = writeLength
            // An initial emission with speed 0 lets the UI show resumed progress before the first
            // chunk arrives.
            this.emit(DownloadState.InProgress(calculateProgress(writeLength, xyDownload.fileSize) ,writeLength, xyDownload.fileSize,0L))
            // A null body writes nothing and falls through to the move step.
            response.body()?.use { body ->
                RandomAccessFile(file, "rw").use { raf ->
                    raf.seek(writeLength)
                    val arrays = ByteArray(8192)
                    var length: Int
                    while (body.byteStream().read(arrays).also { length = it } != -1) {
                        raf.write(arrays, 0, length)
                        writeLength += length
                        val now = System.currentTimeMillis()
                        val timePassed = now - lastTime
                        // For example, 524,288 bytes over 1,024 ms gives a speed of 512,000 bytes
                        // per second.
                        if (timePassed >= UPDATE_PROGRESS_INTERVAL) {
                            val lengthPassed = writeLength - lastLength
                            val speed = (lengthPassed * 1000) / timePassed
                            this.emit(DownloadState.InProgress(calculateProgress(writeLength,xyDownload.fileSize), writeLength, xyDownload.fileSize, speed))
                            lastTime = now
                            lastLength = writeLength
                        }


                        // A pause returns with the partial temp file kept, so the next call
                        // resumes from its length. A cancel aborts the HTTP call and throws to the
                        // collector.
                        when (statusChange()) {
                            DownloadStatus.PAUSED -> {
                                this.emit(DownloadState.Paused)
                                return@flow
                            }

                            DownloadStatus.CANCEL -> {
                                call.cancel()
                                throw CancelDownloadException(context.getString(R.string.download_cancelled))
                            }

                            else -> {}
                        }
                    }
                }
            }

            // This step is reached only after the stream is exhausted or the body was null.
            try {
                // 下载成功后，将临时文件移动到最终位置
                val finalAbsolutePath = FileUtil.moveToPublicDirectory(
                    context = context,
                    sourceFile = file,
                    desiredPath = xyDownload.filePath,
                    desiredFileName = xyDownload.fileName
                )
                this.emit(DownloadState.Success)
                Log.d("error", "finalAbsolutePath:$finalAbsolutePath")
            } catch (e: Exception) {
                // 如果移动文件时发生错误
                this.emit(DownloadState.Error("Failed to move temp file to final destination: ${e.message}", e))
            }
        }.flowOn(Dispatchers.IO)
        return downloadTemp
    }

    /**
     * 总进度
     * */
    fun calculateProgress(downloadedBytes: Long, totalBytes: Long): Float {
        // A total of zero or less reports 0 instead of dividing by zero. For example, 1,000 of
        // 3,000 bytes gives 33.333…, which becomes 33.3.
        val progress = if (totalBytes > 0) {
            val progress = (downloadedBytes * 100.0 / totalBytes) // 使用浮点数计算以保留小数点
            roundToFloat(progress)
        } else {
            0.0F
        }
        return progress
    }

    /**
     * The value is truncated toward zero at the given scale rather than rounded, so 99.99 shows as
     * 99.9 and 100 appears only at completion.
     */
    fun roundToFloat(value: Double, scale: Int = 1) =
        // 1. 初始化对象
        BigDecimal(value)
            // 2. 设置小数位和舍入模式
            .setScale(scale, RoundingMode.DOWN.ordinal)
            // 3. 转换成最终类型
            .toFloat()
}
