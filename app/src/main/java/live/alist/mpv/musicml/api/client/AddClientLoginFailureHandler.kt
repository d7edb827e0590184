/*
 * Turns a failed login into a single UI state. It logs the stack trace, dismisses the pending tip
 * and reports FAILURE to the server, then emits one state chosen by the exception type.
 */
package live.alist.mpv.musicml.api.client

import com.kongzue.dialogx.dialogs.PopTip
import java.net.SocketTimeoutException
import kotlinx.coroutines.flow.FlowCollector
import live.alist.mpv.musicml.api.exception.ConnectionException
import live.alist.mpv.musicml.api.exception.UnauthorizedException
import live.alist.mpv.musicml.api.state.ClientLoginInfoState
import live.alist.mpv.musicml.common.enums.LoginStateType

internal class AddClientLoginFailureHandler(
    private val popTipHint: PopTip,
    private val server: IDataSourceParentServer
) {
    suspend fun invoke(collector: FlowCollector<Any?>, e: Throwable) {
        e.printStackTrace()
        this.popTipHint.dismiss()
        // The failure is reported before any state is emitted, so the server records it even if
        // collecting the state fails.
        this.server.sendLoginCompleted(LoginStateType.FAILURE)
        // Only the three listed exception types get dedicated states. Any other throwable is
        // wrapped in ErrorState so the UI still receives it.
        when (e) {
            is SocketTimeoutException -> collector.emit(ClientLoginInfoState.ServiceTimeOutState)
            is ConnectionException -> collector.emit(ClientLoginInfoState.ConnectError)
            is UnauthorizedException -> collector.emit(ClientLoginInfoState.UnauthorizedErrorState)
            else -> collector.emit(ClientLoginInfoState.ErrorState(e))
        }
    }
}
