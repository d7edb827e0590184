/*
 * Packs two untyped captured values and a kind into a two-argument function that receives only the
 * Composer and change flags. On each call it casts first and second to the pair of types the
 * chosen function needs and passes them on with the Composer and flags. The kind fixes how the two
 * values are read, so a mismatched pair fails with an exception when the callback runs, not when
 * it is built.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.common.enums.ConnectionUiType
import live.alist.mpv.musicml.localdata.data.connection.ConnectionConfig
import live.alist.mpv.musicml.localdata.enums.ThemeTypeEnum
import live.alist.mpv.musicml.router.Navigator
import live.alist.mpv.musicml.viewmodel.HomeViewModel
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

/**
 * first and second are nullable, but every branch casts them to non-null types, so a null in
 * either throws when the callback runs.
 */
class HomeScreenPairCallback(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : (Any, Any) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any, p2: Any): Any {
        val composer = p1 as Composer
        val changed = p2 as Int
        // Kinds 0 to 5 each name one function; every other value falls through to
        // proxyConfigField.
        return when (kind) {
            0 -> homeScreenConnection(
                model = first as HomeViewModel,
                config = second as ConnectionConfig,
                composer,
                changed,
            )
            1 -> artistInfoPager(first as PagerState, second as CoroutineScope, composer, changed)
            // Generic type arguments are erased, so only the outer function and State casts are
            // checked here; a State holding a non-Boolean passes this cast and fails only when its
            // value is read.
            2 -> artistInfoToggle(first as () -> Unit, second as State<Boolean>, composer, changed)
            3 -> connectionTypeItem(
                type = first as ConnectionUiType,
                navigator = second as Navigator,
                composer,
                changed,
            )
            4 -> connectionIcon(first as ImageVector, second as String, composer, changed)
            5 -> interfaceSettingTheme(first as InterfaceSettingViewModel, second as ThemeTypeEnum, composer, changed)
            else -> proxyConfigField(first as TextFieldValue, second as Function1<TextFieldValue, Unit>, composer, changed)
        }
    }
}
