package live.alist.mpv

import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric empties the main looper as a test starts. When a post of Compose's app-wide
 * [AndroidUiDispatcher.Main] was still waiting there, the dispatcher counts it as pending and never posts
 * again, so Paging's lists and the global snapshot notifications stop in every later test of the JVM.
 * Before each test, the tasks of such a lost post run here, on the main thread, and the dispatcher posts
 * again (a Robolectric plugin, listed in META-INF/services).
 */
class UiDispatcherReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val type = AndroidUiDispatcher::class.java
        fun field(name: String) = type.getDeclaredField(name).apply { isAccessible = true }
        val main = field("Main\$delegate").get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor] as AndroidUiDispatcher
        if (field("scheduledTrampolineDispatch").getBoolean(dispatcher)) (field("dispatchCallback").get(dispatcher) as Runnable).run()
        synchronized(field("lock").get(dispatcher)!!) { field("scheduledFrameDispatch").setBoolean(dispatcher, false) }
    }
}
