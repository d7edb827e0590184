/*
 * Runs as a suspend block: it first passes the captured menu state and false to
 * HomeScreenKt.`HomeScreen$lambda$14`, then asks the home view model to switch to the captured
 * connection. The coroutine scope it receives is not read.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

import live.alist.mpv.musicml.localdata.data.connection.ConnectionConfig
import live.alist.mpv.musicml.viewmodel.HomeViewModel

internal class `HomeScreenKt$HomeScreen$2$1$1$3$3$1$1` (private val `$homeViewModel`: HomeViewModel,
    private val `$connection`: ConnectionConfig,
    private val `$ifShowConnectionMenu$delegate`: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(p1: CoroutineScope) {
    // Close the connection menu before switching the data source
    HomeScreenKt.`HomeScreen$lambda$14`(`$ifShowConnectionMenu$delegate`, false)
    // This call comes after the menu update, so the menu state is already false while the source
    // is changing.
    `$homeViewModel`.changeDataSource(`$connection`)
  }
}
