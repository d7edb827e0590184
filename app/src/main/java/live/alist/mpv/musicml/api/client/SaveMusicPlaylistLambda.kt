/*
 * Saves the given music ids into a playlist as a parameterless suspend call, returning false on
 * failure instead of throwing.
 */
package live.alist.mpv.musicml.api.client

import android.util.Log

internal class SaveMusicPlaylistLambda(
    private val manager: DataSourceManager,
    private val playlistId: String,
    private val musicIds: List<String>
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        return try {
            // With no server, nothing is saved and false results.
            manager.dataSourceServer?.saveMusicPlaylist(playlistId, musicIds) ?: false
        } catch (e: Exception) {
            Log.e("error", "保存自建歌单中的音乐失败", e)
            false
        }
    }
}
