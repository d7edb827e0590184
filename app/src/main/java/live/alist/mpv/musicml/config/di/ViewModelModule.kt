/*
 * Registers one Koin ViewModel factory per screen-level ViewModel. Android views obtain these
 * through Koin, which builds each instance on request and keeps it in the requesting
 * ViewModelStoreOwner so it survives configuration changes. Every argument written as get() is
 * resolved by its parameter type from definitions registered in other modules. A type with no
 * definition fails only at runtime, when that ViewModel is first created. Entries whose lambda
 * takes params also read screen-specific values, such as an album key or a data source id, which
 * the caller must pass when requesting the ViewModel.
 */
package live.alist.mpv.musicml.config.di

import live.alist.mpv.musicml.viewmodel.AlbumInfoViewModel
import live.alist.mpv.musicml.viewmodel.AlbumViewModel
import live.alist.mpv.musicml.viewmodel.ArtistInfoViewModel
import live.alist.mpv.musicml.viewmodel.ArtistViewModel
import live.alist.mpv.musicml.viewmodel.CacheLimitViewModel
import live.alist.mpv.musicml.viewmodel.ConnectionConfigInfoViewModel
import live.alist.mpv.musicml.viewmodel.ConnectionManagementViewModel
import live.alist.mpv.musicml.viewmodel.ConnectionViewModel
import live.alist.mpv.musicml.viewmodel.CustomLyricsViewModel
import live.alist.mpv.musicml.viewmodel.DailyRecommendViewModel
import live.alist.mpv.musicml.viewmodel.DownloadViewModel
import live.alist.mpv.musicml.viewmodel.FavoriteViewModel
import live.alist.mpv.musicml.viewmodel.GenresInfoViewModel
import live.alist.mpv.musicml.viewmodel.GenresViewModel
import live.alist.mpv.musicml.viewmodel.HomeViewModel
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel
import live.alist.mpv.musicml.viewmodel.LocalViewModel
import live.alist.mpv.musicml.viewmodel.LrcViewModel
import live.alist.mpv.musicml.viewmodel.MainViewModel
import live.alist.mpv.musicml.viewmodel.MemoryManagementViewModel
import live.alist.mpv.musicml.viewmodel.MusicBottomMenuViewModel
import live.alist.mpv.musicml.viewmodel.MusicPlayerViewModel
import live.alist.mpv.musicml.viewmodel.MusicViewModel
import live.alist.mpv.musicml.viewmodel.PlaylistBottomViewModel
import live.alist.mpv.musicml.viewmodel.ProxyConfigViewModel
import live.alist.mpv.musicml.viewmodel.SearchViewModel
import live.alist.mpv.musicml.viewmodel.SelectLibraryViewModel
import live.alist.mpv.musicml.viewmodel.SetBackgroundImageViewModel
import live.alist.mpv.musicml.viewmodel.SettingsViewModel
import live.alist.mpv.musicml.viewmodel.SnackBarPlayerViewModel
import live.alist.mpv.musicml.viewmodel.StreamingQualityViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * ViewModel依赖注入配置
 */
val viewModelModule = module {

    // 主Activity的ViewModel
    viewModel { 
        // Nine positional get() calls. Each one infers its type from the matching constructor
        // parameter, and the trailing comments only document that order. Adding or reordering a
        // MainViewModel parameter means updating these notes and making sure the new type is
        // registered elsewhere.
        MainViewModel(
            get(),  // Application
            get(),  // DatabaseClient
            get(),  // MusicController
            get(),  // DataSourceManager
            get(),  // SettingsManager
            get(),  // BackgroundConfig
            get(),  // MusicPlayContext
            get(),  // PlaybackProgressReporter
            get()   // SelectControl
        ) 
    }

    // 音乐播放器ViewModel
    viewModel { 
        // Named arguments keep this entry valid if the constructor's parameter order changes, as
        // long as the parameter names stay the same.
        MusicPlayerViewModel(
            musicController = get(),
            dataSourceManager = get(),
            downloadCacheController = get(),
            lrcServer = get(),
            databaseClient = get()
        ) 
    }

    // 音乐列表ViewModel
    viewModel { 
        // Seven positional dependencies whose order is documented only by the trailing comments;
        // keep them aligned with the MusicViewModel constructor when it changes.
        MusicViewModel(
            get(), // DataSourceManager
            get(), // DatabaseClient
            get(), // SettingsManager
            get(), // MusicPlayContext
            get(), // MusicController
            get(), // SelectControl
            get()  // BackgroundConfig
        ) 
    }

    // 专辑信息ViewModel - 使用自定义工厂
    viewModel { params ->
        AlbumInfoViewModel(
            albumKey = params.get(),
            dataType = params.get(),
            dataSourceManager = get(),
            databaseClient = get(),
            musicContext = get(),
            musicController = get(),
            selectControl = get(),
            backgroundConfig = get()
        )
    }

    // 艺术家信息ViewModel - 使用自定义工厂
    viewModel { params ->
        ArtistInfoViewModel(
            artistKey = params.get(),
            artistName = params.get(),
            dataSourceManager = get(),
            musicPlayContext = get(),
            musicController = get(),
            backgroundConfig = get(),
            databaseClient = get(),
            selectControl = get()
        )
    }

    // 流派信息ViewModel - 使用自定义工厂
    viewModel { params ->
        GenresInfoViewModel(
            genresName = params.get(),
            dataSourceManager = get(),
            backgroundConfig = get()
        )
    }

    // 首页ViewModel
    viewModel { 
        // Beyond the shared playback and background dependencies, this entry needs the daily
        // recommender and the home data repository, so both must be registered before the home
        // ViewModel can be created.
        HomeViewModel(
            musicDAO = get(),
            dataSourceManager = get(),
            musicPlayContext = get(),
            musicController = get(),
            backgroundConfig = get(),
            dailyRecommender = get(),
            homeDataRepository = get()
        ) 
    }

    // 歌词ViewModel
    viewModel { 
        // Also resolves lrcServer, as MusicPlayerViewModel does above.
        LrcViewModel(
            musicController = get(),
            lrcServer = get()
        ) 
    }
    
    // 自定义歌词ViewModel
    viewModel {
        // Needs only the background configuration and the settings manager, with no data source or
        // player access.
        CustomLyricsViewModel(
            backgroundConfig = get(),
            settingsManager = get()
        )
    }

    // The list parameter is optional
    viewModel { params -> SelectLibraryViewModel(params.get(), params.getOrNull(), get(), get()) }

    // 连接管理ViewModel
    viewModel { 
        // Built without caller parameters. The SelectLibraryViewModel entry above differs: it
        // requires a first caller parameter and uses getOrNull so that the second may be left out.
        ConnectionViewModel(
            dataSourceManager = get(),
            settingsManager = get()
        )
    }

    // Five positional dependencies with no type notes; read the ConnectionManagementViewModel
    // constructor to know which registered types it requires.
    viewModel { ConnectionManagementViewModel(get(), get(), get(), get(), get()) }

    // 代理配置ViewModel
    viewModel { 
        // Also resolves a proxy configuration server in addition to the music DAO, so that server
        // needs a definition elsewhere.
        ProxyConfigViewModel(
            musicDAO = get(),
            backgroundConfig = get(),
            proxyConfigServer = get(),
            dataSourceManager = get()
        )
    }
    
    // 背景图片配置管理ViewModel
    viewModel { 
        // Depends only on the background configuration.
        SetBackgroundImageViewModel(
            backgroundConfig = get()
        )
    }

    // 搜索ViewModel
    viewModel {
        SearchViewModel(
            databaseClient = get(),
            dataSourceManager = get(),
            musicController = get(),
            backgroundConfig = get()
        )
    }

    // 数据源连接信息ViewModel
    viewModel { params ->
        ConnectionConfigInfoViewModel(
            dsUuid = params.get(),
            dataSourceManager = get(),
            databaseClient = get(),
            backgroundConfig = get()
        )
    }

    // Receives the database under the name db. It also needs both the download manager and the
    // download cache controller, so each of these must be registered.
    viewModel { SnackBarPlayerViewModel(
        musicController = get(),
        db = get(),
        downloadCacheController = get(),
        dataSourceManager = get(),
        selectControl = get(),
        downLoadManager = get()
    ) }

    // 音乐底部菜单弹框ViewModel
    viewModel { 
        // Among the named-argument entries, only this one requests alarmConfig and volumeConfig.
        MusicBottomMenuViewModel(
            settingsManager = get(),
            databaseClient = get(),
            musicController = get(),
            dataSourceManager = get(),
            alarmConfig = get(),
            downLoadManager = get(),
            volumeConfig = get()
        )
    }
    // From here the entries rely purely on positional type inference. A wrong argument count is a
    // compile error, but a missing registration surfaces only at runtime.
    viewModel { FavoriteViewModel(get(),get(), get(),get(), get()) }
    viewModel { DailyRecommendViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { PlaylistBottomViewModel(get(), get()) }
    viewModel { ArtistViewModel(get(), get(), get()) }
    viewModel { AlbumViewModel(get(), get()) }
    viewModel { GenresViewModel(get(), get()) }
    // SettingsViewModel and MemoryManagementViewModel on the next line each take seven
    // dependencies, the most of any positional entry after MainViewModel.
    viewModel { SettingsViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { MemoryManagementViewModel(get(), get(), get(), get(), get(),get(), get()) }
    viewModel { LocalViewModel(get(), get(), get(), get()) }
    viewModel { InterfaceSettingViewModel(get(), get()) }
    viewModel { CacheLimitViewModel(get(), get()) }
    viewModel {
        // Same four shared services as other list screens, plus the download manager that
        // SnackBarPlayerViewModel and MusicBottomMenuViewModel also resolve.
        DownloadViewModel(
            databaseClient = get(),
            downLoadManager = get(),
            dataSourceManager = get(),
            backgroundConfig = get()
        )
    }
    viewModel {
        // Reads streaming quality through the settings manager and data source manager, with the
        // background configuration for the screen's appearance.
        StreamingQualityViewModel(
            backgroundConfig = get(),
            settingsManager = get(),
            dataSourceManager = get()
        )
    }
}
