/*
 * Records one play of a track: it raises the played count, adds the track to play history when it
 * exists, trims history past twenty entries, and then updates the player index for the same track.
 */
package live.alist.mpv.musicml.viewmodel

import live.alist.mpv.musicml.localdata.data.music.PlayHistoryMusic

/**
 * Handles updates to play history counts and indices
 */
private class PlayHistoryUpdate(
    private val viewModel: MainViewModel,
    private val musicId: String
) {
    /**
     * 更新播放次数并添加到播放历史索引
     */
    suspend fun update() {
        viewModel.db.musicDao.apply {
            updateByPlayedCount(musicId)
            val music = selectById(musicId)
            if (music != null){
                // With no history the query yields null and the entry gets index -2; a returned 5
                // gives 4.
                val index = selectPlayHistoryIndexAsc() ?: -1
                val playHistoryMusic = listOf(
                    PlayHistoryMusic(
                        musicId = musicId,
                        connectId = viewModel.dataSourceManager.getConnectionId(),
                        index = index-1,
                    )
                )
                savePlayHistoryMusic(playHistoryMusic)
            }
            // The trim runs even when the track was not found.
            if (selectPlayHistoryCount()>20){
                deletePlayHistory()
            }

        }
        val db = viewModel.db
        db.playerDao.updateIndex(musicId)
    }
}
