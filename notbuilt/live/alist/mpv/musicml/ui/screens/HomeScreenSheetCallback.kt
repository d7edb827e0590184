/*
 * Forwards a column-scoped composable call to homeScreenSheet. It supplies the twenty-four
 * captured values by name and the ColumnScope, Composer and change flags by position. Unlike the
 * sibling callbacks it has a single path with no kind, and its function type declares the
 * parameter types, so no casts happen when it is called. State arrives as MutableState and State
 * holders rather than their values, so the sheet reads their current contents on each call. The
 * plain strings, such as connectionId, selectedInterval and connectionMode, stay as captured when
 * the callback was built.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.router.Navigator
import live.alist.mpv.musicml.viewmodel.HomeViewModel

/**
 * scope, pullState, navigator and proxySource are the only nullable fields, and they are passed
 * through unchanged, null or not.
 */
class HomeScreenSheetCallback(
    private val model: HomeViewModel,
    private val scope: CoroutineScope?,
    private val pullState: PullToRefreshState?,
    private val navigator: Navigator?,
    private val libraries: MutableState<*>,
    private val sheetState: SheetState,
    private val connectionId: String,
    private val homeIsRefreshing: MutableState<Boolean>,
    private val isScanning: MutableState<Boolean>,
    private val serverInfo: MutableState<*>,
    private val pingResult: MutableState<*>,
    private val storageInfo: MutableState<*>,
    private val connectionSettingsExpanded: MutableState<Boolean>,
    private val autoScanEnabled: MutableState<Boolean>,
    private val selectedInterval: String,
    private val connectionMode: String,
    private val directPlayForced: MutableState<Boolean>,
    private val externalPlayerPackage: String,
    private val builtInPlayerSelection: String,
    private val externalPlayerOptions: State<*>,
    private val showExternalPlayerMenu: MutableState<*>,
    private val proxyInput: MutableState<*>,
    private val proxyDirty: MutableState<*>,
    private val proxySource: State<*>?,
) : (ColumnScope, Composer, Int) -> Any {

    /**
     * Returns whatever homeScreenSheet returns, typed as Any to match the declared function type.
     */
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int): Any {
        // Every field is passed on each call; to reflect a new value of a plain string field, the
        // caller must build a new callback.
        return homeScreenSheet(
            model = model,
            scope = scope,
            pullState = pullState,
            navigator = navigator,
            libraries = libraries,
            sheetState = sheetState,
            connectionId = connectionId,
            homeIsRefreshing = homeIsRefreshing,
            isScanning = isScanning,
            serverInfo = serverInfo,
            pingResult = pingResult,
            storageInfo = storageInfo,
            connectionSettingsExpanded = connectionSettingsExpanded,
            autoScanEnabled = autoScanEnabled,
            selectedInterval = selectedInterval,
            connectionMode = connectionMode,
            directPlayForced = directPlayForced,
            externalPlayerPackage = externalPlayerPackage,
            builtInPlayerSelection = builtInPlayerSelection,
            externalPlayerOptions = externalPlayerOptions,
            showExternalPlayerMenu = showExternalPlayerMenu,
            proxyInput = proxyInput,
            proxyDirty = proxyDirty,
            proxySource = proxySource,
            p1,
            p2,
            p3,
        )
    }
}
