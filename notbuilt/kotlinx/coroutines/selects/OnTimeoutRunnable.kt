/*
 * A single Runnable that carries two untyped values and a classId, and on run casts both values to
 * the types the chosen branch expects and acts on them. Branch 0 completes a select clause with
 * Unit once a timeout fires. Branch 1 queries MediaStore for videos, keeps only readable,
 * non-empty files, and delivers the list to a callback. The other branches sort and notify, apply
 * editor styles, or pass the pair to static helpers. Callers must pass first and second in the
 * order and types that match classId, or the cast throws ClassCastException at run time.
 */
package kotlinx.coroutines.selects

import android.database.Cursor
import android.provider.MediaStore
import android.util.Log

import androidx.compose.runtime.`Latch$await$2$2`
import androidx.compose.ui.node.`LayoutNode$$ExternalSyntheticLambda1`

import com.google.android.gms.measurement.internal.zzph
import com.obterel.upnpcast.DLNACast

import io.github.rosemoe.sora.lang.completion.CompletionPublisher
import io.github.rosemoe.sora.lang.styling.Styles
import io.github.rosemoe.sora.widget.CodeEditor

import java.io.IOException
import java.util.Collections
import java.util.Objects

import kotlin.jvm.functions.Function0
import kotlin.reflect.formatDuration
import kotlin.reflect.formatFileSize
import kotlin.reflect.isVideoFile

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.android.HandlerContext

import live.alist.mpv.domain.vr.Mpv360Controller
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.ui.player.PlayerObserver

/**
 * first and second have no fixed type of their own; classId alone decides how run reads them, and
 * any value outside 0 to 6 falls through to the PlayerObserver branch.
 */
class OnTimeoutRunnable(val first: Any?, val second: Any?, val classId: Int) : Runnable {

    override fun run() {
        when(classId)
        {
            0 -> {
                val config = first as SelectImplementation<*>
                val mpvController = second as OnTimeout
                // OnTimeoutSelectClause schedules this case with classId 0, so the select receives
                // Unit as this clause's result when the delay elapses.
                config.trySelectInternal(mpvController, Unit)
            }
            1 -> {
                val mContext = first as zzph
                val callback = second as `Latch$await$2$2`
                // Every failure path hands the callback this empty list, so a failed scan still
                // produces a call instead of none.
                val emptyList = emptyList<DLNACast.LocalVideo>()
                try {
                    val videos = java.util.ArrayList<DLNACast.LocalVideo>()
        
                    // All six columns are resolved below with getColumnIndexOrThrow, so dropping
                    // one here makes that lookup throw IllegalArgumentException, which the outer
                    // catch turns into an empty result.
                    val projection = arrayOf(
                        MediaStore.Video.Media._ID, // ID
                        MediaStore.Video.Media.TITLE, // 标题
                        MediaStore.Video.Media.DATA, // 文件路径
                        MediaStore.Video.Media.DURATION, // 播放时长
                        MediaStore.Video.Media.SIZE, // 文件大小
                        MediaStore.Video.Media.DISPLAY_NAME // 显示名称
                    );
                    
                    var cursor: Cursor? = null
                    try {
                        // The query keeps only video MIME types and sorts by newest modification
                        // first, so the 1000-entry cap below keeps the most recently modified
                        // videos.
                        cursor = mContext.zza.getContentResolver().query(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,  // URI
                            projection,                                   // 投影（要查询的列）
                            MediaStore.Video.Media.MIME_TYPE + " LIKE 'video/%'",  // WHERE子句
                            null,                                         // 选择参数
                            MediaStore.Video.Media.DATE_MODIFIED + " DESC" // 排序
                        )
                        
                    } catch (e: SecurityException) {
                        Log.e("VideoScanner", "MediaStore query permission denied: ${e.message}")
                        callback.invoke(emptyList)
                        return
                    } catch (e: IllegalArgumentException) {
                        Log.e("VideoScanner", "MediaStore query parameter error: ${e.message}")
                        callback.invoke(emptyList)
                        return
                    }
                    
                    // A null cursor is not treated as a failure: videos stays empty and the
                    // callback still receives it after this warning.
                    if (cursor == null) {
                        Log.w("VideoScanner", "MediaStore query returned null cursor")
                    } else {
                        // use closes the cursor whether the loop ends normally, breaks at the cap,
                        // or an exception propagates.
                        cursor.use {
                            val totalCount = cursor.count
                            Log.d("VideoScanner", "MediaStore scanned $totalCount video records")
        
                            // 检查必要列是否存在
                            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                            val titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE)
                            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                            val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
                            val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
                            val displayNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
        
                            var processedCount = 0
                            var validCount = 0
                            var securityErrorCount = 0
                            var ioErrorCount = 0
        
                            // processedCount counts every row read, while validCount counts only
                            // rows that became LocalVideo entries.
                            while (cursor.moveToNext()) {
                                processedCount++
                                try {
                                    // 限制最大处理数量，防止OOM
                                    if (validCount >= 1000) {
                                        Log.w("VideoScanner", "Reached maximum video count limit (1000), stopping scan")
                                        break
                                    }
        
                                    // 每处理50个文件检查一次内存
                                    if (processedCount % 50 == 0) {
                                        System.gc()
                                        val runtime = Runtime.getRuntime()
                                        val usedMemory = runtime.totalMemory() - runtime.freeMemory()
                                        val memoryUsage = usedMemory * 100 / runtime.maxMemory()
                                        if (memoryUsage > 80) {
                                            Thread.sleep(100) // 让GC有时间工作
                                        }
                                    }
        
                                    val id = cursor.getString(idColumn)
                                    // The title falls back from TITLE to DISPLAY_NAME to a fixed
                                    // label when the column values are null.
                                    val title = cursor.getString(titleColumn) 
                                        ?: cursor.getString(displayNameColumn) 
                                        ?: "Unknown Video"
                                    val filePath = cursor.getString(dataColumn)
                                    val duration = cursor.getLong(durationColumn)
                                    val fileSize = cursor.getLong(sizeColumn)
        
                                    // 基本验证
                                    if (filePath.isNullOrEmpty()) {
                                        continue // 跳过无路径的文件
                                    }
        
                                    // 检查文件是否存在且可访问
                                    try {
                                        val file = java.io.File(filePath)
                                        // A row is kept only if its path names an existing,
                                        // readable regular file of nonzero length and its
                                        // lowercased name also passes isVideoFile, so the query's
                                        // MIME filter is not the only check.
                                        if (file.exists() && file.length() > 0 && file.isFile && file.canRead()) {
                                            // 验证是否为视频文件
                                            val fileName = file.name.lowercase()
        
                                            if (isVideoFile(fileName)) {
                                                validCount++
        
                                                val video = DLNACast.LocalVideo(
                                                    Objects.requireNonNull(id),
                                                    duration,
                                                    title,
                                                    filePath,
                                                    formatDuration(duration),
                                                    formatFileSize(fileSize)
                                                )
                                                videos.add(video)
                                            }
                                        }
                                    } catch (e: SecurityException) {
                                        // SecurityException and IOException are only counted here
                                        // and reported together after the loop; other exceptions
                                        // are logged per row, and in each case the loop moves on
                                        // to the next row.
                                        securityErrorCount++
                                    } catch (e: IOException) {
                                        ioErrorCount++
                                    } catch (e: Exception) {
                                        Log.w("VideoScanner", "Error processing video record: ${e.message}")
                                    }
                                } catch (e: Exception) {
                                    // This catches failures raised while reading the row's columns
                                    // or while sleeping, so one bad row only logs a warning and
                                    // the scan continues.
                                    Log.w("VideoScanner", "Error processing video record: ${e.message}")
                                }
                            }
        
                            // Total is the cursor's full row count, which exceeds Valid when rows
                            // were skipped or the cap stopped the loop early.
                            Log.i("VideoScanner", "Scan completed: Total=$totalCount, Valid=$validCount")
                            if (securityErrorCount > 0 || ioErrorCount > 0) {
                                Log.w("VideoScanner", "Errors: Security=$securityErrorCount, IO=$ioErrorCount")
                            }
                        }
                    }
        
                    Log.i("VideoScanner", "Found ${videos.size} usable video files")
                    callback.invoke(videos)
        
                } catch (e: OutOfMemoryError) {
                    // OutOfMemoryError is an Error rather than an Exception, so it needs its own
                    // clause to reach the empty-list fallback.
                    Log.e("VideoScanner", "Not enough memory: ${e.message}")
                    callback.invoke(emptyList)
                } catch (e: SecurityException) {
                    Log.e("VideoScanner", "Insufficient permissions: ${e.message}")
                    callback.invoke(emptyList)
                } catch (e: Exception) {
                    Log.e("VideoScanner", "Failed to scan videos: ${e.message}")
                    callback.invoke(emptyList)
                }
            }
            2 -> {
                val completionPublisher = first as CompletionPublisher
                val comparator = second as `LayoutNode$$ExternalSyntheticLambda1`
                // Only a publisher not marked invalid has its items sorted in place with the
                // comparator; the sort runs before the callback so the callback sees the ordered
                // items.
                if (!completionPublisher.invalid) {
                    Collections.sort(completionPublisher.items, comparator)
                    completionPublisher.callback.run()
                }
            }
            3 -> {
                val editor = first as CodeEditor
                val style = second as Styles
                editor.setStyles(style)
            }
            4 -> {
                val config = first as CancellableContinuation<*>
                val mpvController = second as HandlerContext
                HandlerContext.`$r8$lambda$1oICx0p9952ACqpdbT_DIvW6E9k`(config, mpvController)
            }
            // This branch, branch 6 and the default branch pass both cast values straight to
            // static helpers, so swapping first and second for these classIds fails at the cast
            // before any helper runs.
            5 -> {
                val config = first as Mpv360Controller.Config
                val mpvController = second as Mpv360Controller
                Mpv360Controller.applyConfig(config, mpvController)
            }
            6 -> {
                val musicController = first as MusicController
                val onComplete = second as Function0<Unit>
                MusicController.notifyComplete(musicController, onComplete)
            }
            else -> {
                val playerFragment = first as PlayerObserver
                val source = second as String
                PlayerObserver.handleSource(playerFragment, source)
            }
        }
    }
}
