/*
 * Starts the bundled file-server service when this screen opens, waits until it reports running,
 * and then shows the server's web page in an embedded WebView. Running status starts from
 * alist.hasRunning() and is then updated by pollRunning. The page address comes from
 * produceServerUrl, and that producer restarts whenever the running flag flips. The WebView
 * instance and a can-go-back flag are shared between the AndroidView callbacks and the two back
 * handlers, so the back key moves through page history first and pops the screen only when no
 * history is left.
 */
package live.alist.mpv.openlist

import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.ralnetra.android.alistlite.model.Alist
import com.ralnetra.android.alistlite.MainActivity as FileServerActivity
import kotlinx.serialization.Serializable
import live.alist.mpv.R
import live.alist.mpv.presentation.Screen
import live.alist.mpv.ui.utils.LocalBackStack
import live.alist.mpv.ui.utils.popSafely

@Serializable
object OpenListScreen : Screen {
    /**
     * TopAppBar is experimental Material3 API, so the opt-in is required for this function to
     * compile.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        // The top-bar button pops through popSafely, while the system back key pops through
        // removeLastOrNull in the second BackHandler.
        val navigator = LocalBackStack.current
        // The same context is used to start the service and to launch the server's settings
        // Activity.
        val context = LocalContext.current
        // Remembered so getInstance() is called once per composition, not on every recomposition.
        val alist = remember { Alist.getInstance() }
        // This stays null until the factory runs, which happens only after the service reports
        // running, so every reader uses a null-safe call.
        val webViewState = remember { mutableStateOf<WebView?>(null) }
        // It starts false, so until the WebView records any history the back key pops the screen
        // rather than calling goBack.
        val webCanGoBack = remember { mutableStateOf(false) }
        // This value is read during composition and captured by the factory lambda below.
        val isDarkMode = isSystemInDarkTheme()

        // 检查运行状态（使用produceState实现异步检查）
        val isRunningState = produceState(initialValue = alist.hasRunning()) {
            // pollRunning runs in produceState's coroutine, which Compose cancels when this screen
            // leaves composition.
            pollRunning(alist)
        }

        // 启动OpenList服务
        LaunchedEffect(Unit) {
            // Because the key is Unit, the service is started once each time the screen enters
            // composition, not again on recomposition.
            startAlistService(alist, context)
        }

        // 当服务运行时，获取服务地址
        val isRunning = isRunningState.value
        // The literal URL is shown only until produceServerUrl supplies one. Keying on isRunning
        // restarts the producer whenever the running state flips.
        val serverUrl by produceState("http://127.0.0.1:5244", isRunning) {
            // The producer receives the State object itself rather than the isRunning snapshot, so
            // it can read the current status while it runs.
            produceServerUrl(alist, isRunningState)
        }

        Scaffold(
            topBar = {
                TopAppBar(
                    navigationIcon = {
                        IconButton(onClick = navigator::popSafely) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back))
                        }
                    },
                    title = {},
                    actions = {
                        // The file server's own screen: start / stop, logs and config
                        IconButton(onClick = { context.startActivity(Intent(context, FileServerActivity::class.java)) }) {
                            // This starts a separate Activity through an explicit Intent, outside
                            // this screen's own back stack.
                            Icon(Icons.Default.Settings, stringResource(R.string.alist_server_screen))
                        }
                    },
                )
            },
            content = { paddingValues ->
                Box(
                    modifier = Modifier
                        .padding(paddingValues)
                        .fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The WebView is created only once the service reports running. Until then a
                    // progress view is shown.
                    if (isRunningState.value) {
                        // 显示WebView
                        AndroidView(
                            factory = { ctx ->
                                WebView(ctx).apply {
                                    // With MATCH_PARENT in both directions, the WebView fills the
                                    // padded Box.
                                    layoutParams = ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                    )
                                    
                                    settings.apply {
                                        // JavaScript and DOM storage (localStorage and
                                        // sessionStorage) are both off by default in WebView, so a
                                        // scripted page needs these two flags to work.
                                        javaScriptEnabled = true
                                        domStorageEnabled = true
                                        // 启用宽屏模式
                                        loadWithOverviewMode = true
                                        // Together with loadWithOverviewMode, this makes the
                                        // WebView honour the page's viewport settings and zoom out
                                        // so the content width fits the screen.
                                        useWideViewPort = true
                                        // 启用暗色模式支持
                                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                                            // forceDark exists only from API 29 (Q), hence the
                                            // guard. isDarkMode is read once here, when the
                                            // WebView is created.
                                            forceDark = if (isDarkMode) {
                                                WebSettings.FORCE_DARK_ON
                                            } else {
                                                WebSettings.FORCE_DARK_OFF
                                            }
                                        }
                                    }
                                    // The WebViewClient keeps link navigation inside this
                                    // WebView instead of handing it to an external browser,
                                    // and records whether its history allows going back.
                                    webViewClient = object : WebViewClient() {
                                        // This callback fires for each committed navigation, so
                                        // the flag stays current as the user follows links or goes
                                        // back.
                                        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                                            super.doUpdateVisitedHistory(view, url, isReload)
                                            // canGoBack is read after super, once the new entry is
                                            // recorded. For example, after one link is followed
                                            // the flag becomes true, which enables the goBack
                                            // handler and disables the pop handler.
                                            webCanGoBack.value = view?.canGoBack() == true
                                        }
                                    }
                                    // This loads whatever serverUrl holds when the view is
                                    // created, which may still be the literal default. The update
                                    // block below loads a newer address once one arrives.
                                    loadUrl(serverUrl)
                                    // The WebView is stored in state so the back handlers can
                                    // query and drive its history.
                                    webViewState.value = this
                                }
                            },
                            update = { webView ->
                                webViewState.value = webView
                                if (webView.url != serverUrl) {
                                    // Update runs again whenever serverUrl changes. If the address
                                    // moves away from the literal default, the differing URL
                                    // triggers a fresh load of the new address.
                                    webView.loadUrl(serverUrl)
                                } else {
                                    // When the address is unchanged, this update pass reloads the
                                    // current page instead.
                                    webView.reload()
                                }
                            },
                            onRelease = { webView ->
                                webView.stopLoading()
                                webView.destroy()
                                webViewState.value = null
                                webCanGoBack.value = false
                            },
                        )
                    } else {
                        // 显示加载进度
                        Column(
                            modifier = Modifier
                                .fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // This column shows whenever the running flag is false. If the flag
                            // later drops from true, the AndroidView leaves composition and its
                            // onRelease destroys the WebView. It also clears both shared states,
                            // so back once again pops the screen.
                            CircularProgressIndicator(strokeWidth = 5.dp)
                            // This spacer separates the progress indicator from the title text.
                            Spacer(modifier = Modifier.height(32.dp))
                            Text(
                                text = "正在启动 OpenList 服务…",
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.titleLarge,
                            )
                            // The smaller gap keeps the hint text visually grouped with the title.
                            Spacer(modifier = Modifier.height(16.dp))
                            Text(
                                text = "首次启动需要几秒钟，请稍等",
                                style = MaterialTheme.typography.bodyMedium,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }
            },
        )

        // 处理返回键
        BackHandler(
            enabled = webCanGoBack.value,
            onBack = {
                webViewState.value?.goBack()
            },
        )
        // The two enabled conditions are complementary, so exactly one back handler is active.
        // While the WebView has history, back navigates the page. Otherwise, including before the
        // WebView exists, back pops this screen.
        BackHandler(
            enabled = !webCanGoBack.value,
            onBack = navigator::removeLastOrNull,
        )
    }
}
