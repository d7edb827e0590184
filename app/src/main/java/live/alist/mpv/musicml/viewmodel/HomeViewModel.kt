package live.alist.mpv.musicml.viewmodel

import androidx.lifecycle.ViewModel
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.config.HomeDataRepository
import live.alist.mpv.musicml.config.recommender.DailyRecommender
import live.alist.mpv.musicml.entity.data.music.MusicPlayContext
import live.alist.mpv.musicml.localdata.config.DatabaseClient

/**
 * The home screen.
 */
class HomeViewModel(
    private val musicDAO: DatabaseClient,
    private val dataSourceManager: DataSourceManager,
    private val musicPlayContext: MusicPlayContext,
    private val musicController: MusicController,
    private val backgroundConfig: BackgroundConfig,
    private val dailyRecommender: DailyRecommender,
    private val homeDataRepository: HomeDataRepository,
) : ViewModel()
