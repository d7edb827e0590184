package live.alist.mpv.domain.network

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A saved network share (table network_connections). path is the folder opened first on the
 * server; autoConnect marks the connections MainActivity connects at start.
 */
@Entity(tableName = "network_connections")
data class NetworkConnection(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val protocol: NetworkProtocol,
    val host: String,
    val port: Int = protocol.defaultPort,
    val username: String = "",
    val password: String = "",
    val path: String = "/",
    val isAnonymous: Boolean = false,
    val lastConnected: Long = 0L,
    val autoConnect: Boolean = false,
    val useHttps: Boolean = false,
)
