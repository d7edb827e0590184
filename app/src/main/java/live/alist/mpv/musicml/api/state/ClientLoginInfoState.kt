package live.alist.mpv.musicml.api.state

/**
 * The steps of a login to a media server, as the connection screen shows them.
 */
sealed class ClientLoginInfoState {
    /** The address was taken and the login to it started. */
    data class Connected(val address: String) : ClientLoginInfoState()

    /** The login succeeded and the connection [connectionId] is saved and current. */
    data class SelectServer(val connectionId: Long) : ClientLoginInfoState()

    data object ServiceTimeOutState : ClientLoginInfoState()

    data object ConnectError : ClientLoginInfoState()

    data object UnauthorizedErrorState : ClientLoginInfoState()

    data class ErrorState(val error: Throwable) : ClientLoginInfoState()
}
