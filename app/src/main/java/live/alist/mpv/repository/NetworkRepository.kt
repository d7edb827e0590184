package live.alist.mpv.repository

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import live.alist.mpv.database.dao.NetworkConnectionDao
import live.alist.mpv.domain.network.NetworkConnection
import live.alist.mpv.ui.browser.networkstreaming.clients.NetworkClient
import live.alist.mpv.ui.browser.networkstreaming.clients.NetworkClientFactory

/**
 * Saved network shares (network_connections) and the live client of each connected one.
 */
class NetworkRepository(
    private val dao: NetworkConnectionDao,
) {
    private val clients = ConcurrentHashMap<Long, NetworkClient>()

    private val _connectionStatuses = MutableStateFlow<Map<Long, Boolean>>(emptyMap())

    /** Connection id to whether it is connected now. */
    val connectionStatuses: StateFlow<Map<Long, Boolean>> = _connectionStatuses.asStateFlow()

    fun getAllConnections(): Flow<List<NetworkConnection>> = dao.getAllConnections()

    suspend fun getAutoConnectConnections(): List<NetworkConnection> = dao.getAutoConnectConnections()

    suspend fun getConnectionById(id: Long): NetworkConnection? = dao.getConnectionById(id)

    suspend fun addConnection(connection: NetworkConnection): Long = dao.insert(connection)

    suspend fun updateConnection(connection: NetworkConnection) {
        // The open client was made from the old settings; a change of the auto-connect flag alone
        // leaves it open (the card's copy may predate the connect's lastConnected stamp).
        if (dao.getConnectionById(connection.id)?.copy(autoConnect = connection.autoConnect, lastConnected = connection.lastConnected) != connection) {
            disconnect(connection)
        }
        dao.update(connection)
    }

    suspend fun deleteConnection(connection: NetworkConnection) {
        disconnect(connection)
        dao.delete(connection)
    }

    /** The client of a connected connection, or null. */
    fun getClient(connectionId: Long): NetworkClient? = clients[connectionId]

    /**
     * Opens a client for [connection]. On success the client is kept for browsing and the
     * connection's lastConnected is stamped.
     */
    suspend fun connect(connection: NetworkConnection): Result<Boolean> {
        clients.remove(connection.id)?.disconnect()
        val client = NetworkClientFactory.createClient(connection)
        val result = client.connect()
        if (result.isSuccess) {
            clients[connection.id] = client
            dao.updateLastConnected(connection.id, System.currentTimeMillis())
        }
        _connectionStatuses.update { it + (connection.id to result.isSuccess) }
        return result
    }

    suspend fun disconnect(connection: NetworkConnection) {
        clients.remove(connection.id)?.disconnect()
        _connectionStatuses.update { it - connection.id }
    }

    suspend fun disconnectAll() {
        clients.keys.toList().forEach { id -> clients.remove(id)?.disconnect() }
        _connectionStatuses.value = emptyMap()
    }
}
