/*
 * Debug-logs a successful auto-connect under the MainActivity tag, naming the connection.
 */
package live.alist.mpv

import android.util.Log
import live.alist.mpv.domain.network.NetworkConnection

internal fun logAutoConnected(connection: NetworkConnection) {
    Log.d("MainActivity", "Auto-connected successfully: ${connection.name}")
}
