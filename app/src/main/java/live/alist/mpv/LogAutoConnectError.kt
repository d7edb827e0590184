/*
 * Logs an auto-connect exception with its stack trace under the MainActivity tag.
 */
package live.alist.mpv

import android.util.Log

internal fun logAutoConnectError(error: Exception) {
    Log.e("MainActivity", "Error during auto-connect", error)
}
