/*
 * Launches an external app by a fixed package and action, and saves a drawable resource as a PNG
 * into the shared image collection. The save decodes the bitmap on the caller's thread, does all
 * content-resolver work on the IO dispatcher, then reports one Boolean; once a row has been
 * inserted, a failed write or publish deletes it so no half-written entry is left.
 */
package live.alist.mpv.ui.utils

import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SupportUtil {
    /**
     * If the target package is not installed, the launch error is swallowed and the call does
     * nothing.
     */
    fun gotoWeChat(context: Context) {
        val intent = Intent("com.tencent.mm.action.BIZSHORTCUT")
        intent.setPackage("com.tencent.mm")
        intent.putExtra("LauncherUI.From.Scaner.Shortcut", true)
        // NEW_TASK allows starting from a non-Activity context.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        )
        try {
            context.startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            // 用户没有安装微信
        }
    }

    /**
     * When decoding fails, onResult(false) runs directly on the caller's dispatcher; otherwise it
     * runs on Main at the end.
     */
    suspend fun saveToAlbum(context: Context, resId: Int, fileName: String, onResult: (Boolean) -> Unit) {
        val originalBitmap = BitmapFactory.decodeResource(context.resources, resId)
        if (originalBitmap == null) {
            onResult(false)
            return
        }
        // Set to true only after insert, write and publish all succeed; every return@withContext
        // leaves it false.
        var result = false
        try {
            withContext(Dispatchers.IO) {
                val saveContentResolver = context.contentResolver
                val saveMediaDetails = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                    put(MediaStore.Images.Media.WIDTH, originalBitmap.width)
                    put(MediaStore.Images.Media.HEIGHT, originalBitmap.height)
                    // On Q and later the row goes under a Pictures subfolder and stays pending,
                    // hidden from other apps, until IS_PENDING is reset to 0.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/NeoPlayer")
                        put(MediaStore.Images.Media.IS_PENDING, 1)
                    }
                }
                // A null Uri means the provider refused the insert, so there is no row to delete.
                val insertUri =
                    saveContentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saveMediaDetails)
                        ?: return@withContext
                try {
                    saveContentResolver.openOutputStream(insertUri)?.use { outputStream ->
                        val saveData = originalBitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream)
                        outputStream.flush()
                        // A false from compress means the image was not fully written, so the
                        // inserted row is removed.
                        if (!saveData) {
                            saveContentResolver.delete(insertUri, null, null)
                            return@withContext
                        }
                    }
                } catch (e: Exception) {
                    saveContentResolver.delete(insertUri, null, null)
                    e.printStackTrace()
                    return@withContext
                }
                try {
                    // 将文件写入配置完成
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val updateMediaDetails = ContentValues().apply {
                            put(MediaStore.Images.Media.IS_PENDING, 0)
                        }
                        // Clearing IS_PENDING makes the finished image visible.
                        saveContentResolver.update(insertUri, updateMediaDetails, null, null)
                    }
                } catch (e: Exception) {
                    saveContentResolver.delete(insertUri, null, null)
                    e.printStackTrace()
                    return@withContext
                }
                result = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        withContext(Dispatchers.Main) { onResult(result) }
    }
}
