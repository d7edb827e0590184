/*
 * Debug-logs the name of a connection being auto-connected, under the MainActivity tag.
 */
package live.alist.mpv

import android.util.Log
import live.alist.mpv.domain.network.NetworkConnection

internal fun logAutoConnecting(connection: NetworkConnection) {
    Log.d("MainActivity", "Auto-connecting to: ${connection.name}")
}
