package live.alist.mpv.musicml.api.client

import android.util.Log
import live.alist.mpv.musicml.common.utils.PlaylistParser

/**
 * Runs the import only when invoked; any Exception from the server is logged and reported as
 * false.
 */
internal class ImportPlaylistLambda(
    private val manager: DataSourceManager,
    private val playlistData: PlaylistParser.Playlist,
    private val playlistId: String
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        return try {
            manager.dataSourceServer.importPlaylist(playlistData, playlistId)
        } catch (e: Exception) {
            Log.e("error", "导入歌单失败", e)
            false
        }
    }
}

/**
 * Adds to the playlist [playlistId] the songs found by the names of [playlistData]'s tracks (the
 * first song of each search whose name matches); false when there is no server or none was found.
 */
suspend fun IDataSourceParentServer?.importPlaylist(playlistData: PlaylistParser.Playlist, playlistId: String): Boolean {
    val server = this ?: return false
    val musicIds = playlistData.tracks.mapNotNull { track ->
        server.searchMusicFlowList(track).firstOrNull { it.name.equals(track, ignoreCase = true) }?.itemId
    }
    return musicIds.isNotEmpty() && server.saveMusicPlaylist(playlistId, musicIds)
}
