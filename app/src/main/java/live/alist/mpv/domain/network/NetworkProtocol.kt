package live.alist.mpv.domain.network

/**
 * Protocols of a network share, with the name shown in the connection sheets and the port used
 * when none is typed.
 */
enum class NetworkProtocol(val displayName: String, val defaultPort: Int) {
    SMB("SMB", 445),
    FTP("FTP", 21),
    WEBDAV("WebDAV", 80),
}
