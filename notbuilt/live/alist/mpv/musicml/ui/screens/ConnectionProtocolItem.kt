package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import live.alist.mpv.R
import live.alist.mpv.musicml.common.enums.img
import live.alist.mpv.musicml.localdata.enums.DataSourceType
import live.alist.mpv.musicml.viewmodel.ConnectionViewModel

/**
 * Card for one data source type; index must lie within items or the lookup throws.
 */
@Composable
private fun LazyItemScope.ConnectionProtocolItem(
    items: List<DataSourceType>,
    connectionViewModel: ConnectionViewModel,
    ifSelectDataSource: MutableState<ScreenType>,
    index: Int
) {
    val item = items[index]
    // On click, the chosen type is stored first, and only then does the screen switch to
    // INPUT_DATA.
    ProtocolCard(
        modifier = Modifier.padding(horizontal = 16.dp),
        false,
        connectProtocolPath = item.title,
        connectProtocolDescribe = stringResource(R.string.connect_to_service,  item.describe),
        imgPainter = painterResource(item.img),
        onClick = {
            connectionViewModel.setDataSourceTypeData(item)
            ifSelectDataSource.value = ScreenType.INPUT_DATA

        }
    )
}
