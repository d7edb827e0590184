/*
 * Maps a connection's protocol to a new client built from that connection. The when expression has
 * no else branch, so any new NetworkProtocol value must get a branch here before this compiles.
 */
package live.alist.mpv.ui.browser.networkstreaming.clients

import live.alist.mpv.domain.network.NetworkConnection
import live.alist.mpv.domain.network.NetworkProtocol

/**
 * Factory for creating network clients based on protocol
 */
object NetworkClientFactory {
    
    fun createClient(connection: NetworkConnection): NetworkClient {
        return when (connection.protocol) {
            NetworkProtocol.SMB -> SmbClient(connection)
            NetworkProtocol.FTP -> FtpClient(connection)
            NetworkProtocol.WEBDAV -> WebDavClient(connection)
        }
    }
}
