/*
 * Error-logs a connection's auto-connect failure by name and message only, without the stack
 * trace.
 */
package live.alist.mpv

import android.util.Log
import live.alist.mpv.domain.network.NetworkConnection

internal fun logAutoConnectFailed(
    connection: NetworkConnection,
    error: Throwable,
) {
    Log.e("MainActivity", "Auto-connect failed for ${connection.name}: ${error.message}")
}
