package remix.myplayer.ui.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.koinInject
import remix.myplayer.data.db.room.AppDatabase

/** The remote tab: the saved WebDAV servers and SMB shares (alias over address). */
@Composable
fun RemoteScreen() {
    val database = koinInject<AppDatabase>()
    val webDavs by database.webDavDao().getAll().collectAsStateWithLifecycle(emptyList())
    val smbs by database.smbDao().getAll().collectAsStateWithLifecycle(emptyList())
    val servers = webDavs.map { it.alias to it.server } + smbs.map { it.alias to it.server }
    LazyColumn {
        items(servers) { (alias, server) ->
            Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                Text(alias, style = MaterialTheme.typography.bodyLarge)
                Text(server, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
