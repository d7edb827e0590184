package live.alist.mpv.musicml.entity.data

/**
 * One address of a Plex server of the account, as plex.tv lists it: the server's [name], its
 * [product] and the address ([addressUrl]) the client can reach it at. A server with several
 * addresses gives one entry each.
 */
data class ResourceData(
    val name: String,
    val product: String,
    val addressUrl: String,
)
