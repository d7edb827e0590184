package live.alist.mpv.musicml.common.enums

/**
 * Why the connection screen is open: to add one more server to the saved ones. Without it the
 * screen is the first setup (no server saved yet).
 */
enum class ConnectionUiType {
    ADD_CONNECTION,
}
