/*
 * Renders the bottom-sheet body for a single connection. It shows a header with the connection's
 * type icon, name and address, styled by whether the connection is active, then three action rows:
 * edit, music library and delete. The instance is itself a value of the composable content type
 * ColumnScope.(BottomSheetObject) -> Unit, and its constructor fields carry every dependency. Each
 * row's click handler is an action object built from those fields plus the sheet object supplied
 * when the content is invoked.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlinx.coroutines.CoroutineScope

import live.alist.mpv.R
import live.alist.mpv.musicml.common.enums.img
import live.alist.mpv.musicml.localdata.data.connection.ConnectionConfig
import live.alist.mpv.musicml.router.Navigator
import live.alist.mpv.musicml.ui.components.BottomSheetObject
import live.alist.mpv.musicml.ui.xy.RoundedSurfaceColumn
import live.alist.mpv.musicml.viewmodel.ConnectionManagementViewModel

/**
 * 连接操作面板内容：展示连接信息与操作项（修改、音乐库、删除）。
 */
internal class ConnectionSheetContent(
    private val coroutineScope: CoroutineScope,
    private val sheetState: SheetState,
    private val navigator: Navigator,
    private val connectionConfig: ConnectionConfig,
    private val warning: String,
    private val connectionManagementViewModel: ConnectionManagementViewModel,
    private val isActive: Boolean
) : @Composable ColumnScope.(BottomSheetObject) -> Unit {

    /**
     * Implements the extension-function type as an ordinary method: the ColumnScope receiver
     * arrives as the first parameter. sheetObject is only forwarded into the action objects and
     * used as a key for their remember calls.
     */
    @Composable
    override fun invoke(scope: ColumnScope, sheetObject: BottomSheetObject) {
        // The header, divider and all three action rows are laid out inside this one rounded
        // column, in that order.
        RoundedSurfaceColumn {

            // Header: Connection Info
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Fixed 56dp icon tile with 16dp rounded corners. An active connection gets
                // primaryContainer at 0.6 alpha, and any other gets surfaceVariant at 0.8 alpha.
                Box(
                    modifier = Modifier
                        .size(56.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(
                            if (isActive)
                                MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.6f)
                            else MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.8f)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // connectionConfig.type.img must resolve to a drawable resource id for
                    // painterResource. The icon is tinted with the primary color only when active;
                    // otherwise it keeps its own colors.
                    Image(
                        painter = painterResource(connectionConfig.type.img),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp),
                        colorFilter = if (isActive) ColorFilter.tint(MaterialTheme.colorScheme.primary) else null
                    )
                }
                Spacer(modifier = Modifier.width(16.dp))
                // weight(1f) gives this column whatever width remains after the 56dp tile and 16dp
                // spacer. For example, on a 360dp-wide row with 32dp of horizontal padding, the
                // text gets 360 - 32 - 72 = 256dp, so long text is cut off instead of pushing the
                // row wider.
                Column(modifier = Modifier.weight(1f)) {
                    // The name is bold titleLarge with 0.1sp letter spacing, kept to one line;
                    // overflow ends in an ellipsis.
                    Text(
                        text = connectionConfig.name,
                        style = MaterialTheme.typography.titleLarge.copy(
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 0.1.sp
                        ),
                        color = MaterialTheme.colorScheme.onSurface,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // The address is secondary text in onSurfaceVariant at 0.8 alpha, also limited
                    // to one ellipsized line.
                    Text(
                        text = connectionConfig.address,
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.8f),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }

            // Equal 8dp gaps sit above and below the divider. The divider's 16dp horizontal inset
            // lines it up with the header's padding.
            Spacer(modifier = Modifier.height(8.dp))
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.3f)
            )
            Spacer(modifier = Modifier.height(8.dp))

            // remember keeps one ConnectionEditAction across recompositions and builds a new one
            // only when one of these five inputs changes. This gives the row a stable onClick
            // instead of a fresh object on every recomposition.
            val editOnClick = remember(coroutineScope, sheetState, sheetObject, navigator, connectionConfig) {
                ConnectionEditAction(coroutineScope = coroutineScope, sheetState = sheetState, sheetObject = sheetObject, navigator = navigator, connectionConfig = connectionConfig)
            }
            BottomSheetActionRow(
                text = stringResource(R.string.modify_connection),
                imageVector = Icons.Default.Edit,
                tintColor = MaterialTheme.colorScheme.primary,
                containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.25f),
                onClick = editOnClick
            )

            // Same keys and construction pattern as the edit action, producing the music-library
            // handler.
            val musicLibraryOnClick = remember(coroutineScope, sheetState, sheetObject, navigator, connectionConfig) {
                ConnectionMusicLibraryAction(coroutineScope = coroutineScope, sheetState = sheetState, sheetObject = sheetObject, navigator = navigator, connectionConfig = connectionConfig)
            }
            BottomSheetActionRow(
                text = stringResource(R.string.music_library),
                imageVector = Icons.Default.MusicNote,
                tintColor = MaterialTheme.colorScheme.tertiary,
                containerColor = MaterialTheme.colorScheme.tertiaryContainer.copy(alpha = 0.25f),
                onClick = musicLibraryOnClick
            )

            // These keys differ from the other two actions: this one depends on warning and the
            // view model rather than the navigator. A new warning text or view model instance
            // therefore rebuilds the handler.
            val deleteOnClick = remember(warning, coroutineScope, connectionManagementViewModel, connectionConfig, sheetState, sheetObject) {
                ConnectionDeleteAction(warning = warning, coroutineScope = coroutineScope, connectionManagementViewModel = connectionManagementViewModel, connectionConfig = connectionConfig, sheetState = sheetState, sheetObject = sheetObject)
            }
            // Only this row passes checkColor, set to the error color, which matches its error
            // tint and errorContainer background.
            BottomSheetActionRow(
                text = stringResource(R.string.delete_connection),
                imageVector = Icons.Default.Delete,
                tintColor = MaterialTheme.colorScheme.error,
                containerColor = MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.25f),
                checkColor = MaterialTheme.colorScheme.error,
                onClick = deleteOnClick
            )
        }
    }
}
