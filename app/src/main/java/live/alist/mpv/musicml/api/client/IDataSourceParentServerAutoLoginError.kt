/*
 * Logs an automatic login failure, reports FAILURE completion for token logins, and emits one
 * error state: socket timeouts and unauthorized errors map to their own states, and any other
 * throwable is wrapped in ErrorState.
 */
package live.alist.mpv.musicml.api.client

import android.util.Log
import java.net.SocketTimeoutException
import kotlinx.coroutines.flow.FlowCollector
import live.alist.mpv.musicml.api.exception.UnauthorizedException
import live.alist.mpv.musicml.api.state.ClientLoginInfoState
import live.alist.mpv.musicml.common.enums.LoginStateType
import live.alist.mpv.musicml.common.enums.LoginType

internal suspend fun IDataSourceParentServer.autoLoginError(
    collector: FlowCollector<ClientLoginInfoState>,
    e: Throwable,
    loginType: LoginType
) {
    Log.e("error", "自动登录异常 ${e.message}", e)
    // API logins do not report completion here.
    if (loginType == LoginType.TOKEN) {
        sendLoginCompleted(LoginStateType.FAILURE)
    }
    val errorState = when (e) {
        is SocketTimeoutException -> ClientLoginInfoState.ServiceTimeOutState
        is UnauthorizedException -> ClientLoginInfoState.UnauthorizedErrorState
        else -> ClientLoginInfoState.ErrorState(e)
    }
    collector.emit(errorState)
}
