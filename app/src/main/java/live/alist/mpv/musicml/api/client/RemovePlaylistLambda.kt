/*
 * Deletes the playlist with the given id as a parameterless suspend call whose failures become
 * false.
 */
package live.alist.mpv.musicml.api.client

import android.util.Log

internal class RemovePlaylistLambda(
    private val manager: DataSourceManager,
    private val id: String
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        return try {
            manager.dataSourceServer?.removePlaylist(id) ?: false
        } catch (e: Exception) {
            // Any exception is logged, not rethrown.
            Log.e("error", "删除歌单失败", e)
            false
        }
    }
}
