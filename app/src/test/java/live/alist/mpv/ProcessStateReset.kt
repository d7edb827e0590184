package live.alist.mpv

import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import live.alist.mpv.ui.browser.MainScreen
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Before each test, the state that a process keeps for its whole life is made as a new process has it, so
 * that no test depends on the ones that ran before it in the JVM (a Robolectric plugin, listed in
 * META-INF/services):
 * - the main screen's remembered tab and its navigation bar's visibility;
 * - Compose's app-wide [AndroidUiDispatcher.Main]. Robolectric empties the main looper as a test starts; when
 *   a post of that dispatcher was still waiting there, it counts it as pending and never posts again, so
 *   Paging's lists and the global snapshot notifications stop. The tasks of such a lost post run here, on the
 *   main thread, and the dispatcher posts again.
 */
class ProcessStateReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        MainScreen.persistentSelectedTab = null
        MainScreen.shouldHideNavigationBar = false
        val type = AndroidUiDispatcher::class.java
        fun field(name: String) = type.getDeclaredField(name).apply { isAccessible = true }
        val main = field("Main\$delegate").get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor] as AndroidUiDispatcher
        if (field("scheduledTrampolineDispatch").getBoolean(dispatcher)) (field("dispatchCallback").get(dispatcher) as Runnable).run()
        synchronized(field("lock").get(dispatcher)!!) { field("scheduledFrameDispatch").setBoolean(dispatcher, false) }
    }
}
