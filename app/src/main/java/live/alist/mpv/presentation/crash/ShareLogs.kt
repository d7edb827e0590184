/*
 * Writes the device info, exception text and logcat into one cache file, then opens a share
 * chooser so another app can receive that file.
 */
package live.alist.mpv.presentation.crash

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import androidx.core.content.FileProvider
import live.alist.mpv.R
import java.io.File

suspend fun shareLogs(
  activity: Activity,
  deviceInfo: String,
  exceptionString: String,
  logcat: String,
) {
  val file = File(activity.cacheDir, "neoplayer_logs.txt")
  // Removing any earlier file first stops appendText from adding the new logs after old contents.
  if (file.exists())
    file.delete()
  file.createNewFile()
  file.appendText(CrashActivity.concatLogs(deviceInfo, exceptionString, logcat))
  // getUriForFile throws unless this authority matches a FileProvider declared for the app that
  // covers the cache directory.
  val fileUri = FileProvider.getUriForFile(
    activity,
    "live.alist.mpv.provider",
    file
  )

  val sendIntent: Intent = Intent(Intent.ACTION_SEND).apply {
    putExtra(Intent.EXTRA_STREAM, fileUri)
    // The clipData together with the read-grant flag lets the chosen app open the content URI.
    clipData = ClipData.newRawUri(null, fileUri)
    type = "text/plain"
    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
  }
  val shareIntent = Intent.createChooser(sendIntent, activity.getString(R.string.crash_screen_share))
  activity.startActivity(shareIntent)
}
