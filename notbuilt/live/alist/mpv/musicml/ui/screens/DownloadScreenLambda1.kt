/*
 * Keeps one lambda body's captured values in four untyped slots plus a flag. On invoke it casts
 * them back to their real types and hands them to the function chosen by `$id`. The two secondary
 * constructors fix the id at 0 or 2 and store their arguments in a shuffled slot order; invoke
 * undoes that order, so each target gets its values as the constructor listed them. Id 1, and any
 * id other than 0, 1 or 2, can come only from the public primary constructor.
 */
package live.alist.mpv.musicml.ui.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.State
import com.welsavo.app.ui.screens.auth.ServerGroupUiModel
import com.welsavo.data.repository.AuthRepository.SavedServer
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.localdata.data.download.XyDownload
import live.alist.mpv.ui.browser.recentlyplayed.recentlyPlayedLambda
import live.alist.mpv.ui.preferences.LuaScriptEditorScreen
import live.alist.mpv.ui.preferences.luaScriptEditorLambda

// One class shared by several lambdas; `$id` selects which body runs.
class DownloadScreenLambda1(
    private val `$id`: Int,
    private val `$value1`: Any?,
    private val `$value3`: Any?,
    private val `$value4`: Any?,
    private val `$value2`: Any?,
    private val `$flag`: Boolean,
) : Function0<Any?> {

    /**
     * Fills the slots as list to `$value1`, gridState to `$value3`, listState to `$value4` and
     * otherList to `$value2`; case 2 reads them back in that same pairing.
     */
    constructor(
        list: List<*>,
        flag: Boolean,
        gridState: LazyGridState,
        listState: LazyListState,
        otherList: List<*>,
    ) : this(2, list, gridState, listState, otherList, flag)

    /**
     * Example: callback1 goes to `$value1`, callback2 to `$value3`, callback3 to `$value4` and
     * download to `$value2`, so case 0 calls the item lambda with (flag, callback1, download,
     * callback2, callback3).
     */
    constructor(
        flag: Boolean,
        callback1: Function0<Unit>,
        download: XyDownload,
        callback2: Function0<Unit>,
        callback3: Function0<Unit>,
    ) : this(0, callback1, callback2, callback3, download, flag)

    override operator fun invoke(): Any? {
        return when (`$id`) {
            0 -> downloadItemLambda(
                (`$flag`),
                `$value1` as Function0<Unit>,
                `$value2` as XyDownload,
                `$value3` as Function0<Unit>,
                `$value4` as Function0<Unit>,
            )

            1 -> {
                val onChangeKeepActive = `$value1` as Function2<Any?, Any?, Unit>
                val group = `$value3` as ServerGroupUiModel
                val server = `$value4` as SavedServer?
                val onRemoveServer = `$value2` as Function1<SavedServer, Unit>
                // A true flag reports the group's server name and users; a false flag removes the
                // server, and a null server does nothing.
                if ((`$flag`)) {
                    onChangeKeepActive(group.serverName, group.users)
                } else {
                    server?.let { onRemoveServer(it) }
                }
                Unit
            }

            2 -> recentlyPlayedLambda(
                `$value1` as List<*>,
                (`$flag`),
                `$value3` as LazyGridState,
                `$value4` as LazyListState,
                `$value2` as List<live.alist.mpv.musicml.localdata.data.music.XyMusic>,
            )

            else -> luaScriptEditorLambda(
                (`$flag`),
                `$value1` as Context,
                `$value3` as CoroutineScope,
                `$value4` as LuaScriptEditorScreen,
                `$value2` as State<*>,
            )
        }
    }
}
