package remix.myplayer.ui.nav

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.java.KoinJavaComponent

/** Short messages for the user, shown by [ProvideSnackBarHostState] as snack bars. */
object MessageNotifier {
    val messages = MutableSharedFlow<String>(extraBufferCapacity = 16)

    fun show(text: String) {
        messages.tryEmit(text)
    }

    fun show(resId: Int, vararg args: Any?) {
        show(KoinJavaComponent.get<Context>(Context::class.java).getString(resId, *args))
    }
}

/** Shows the messages of [MessageNotifier] on [hostState] around [content]. */
@Composable
fun ProvideSnackBarHostState(hostState: SnackbarHostState, content: @Composable () -> Unit) {
    LaunchedEffect(hostState) {
        MessageNotifier.messages.collect { hostState.showSnackbar(it) }
    }
    content()
}
