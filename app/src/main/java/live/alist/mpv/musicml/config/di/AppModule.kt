/*
 * Builds the app's Koin object graph. Each `single` is created once, on first lookup, and then
 * shared by every consumer; each `factory` builds a new instance on every `get()`. The five
 * datasource servers are factories. They are reached only through the lambdas that
 * `DataSourceManager` receives, so each server is built when the manager invokes its builder. Koin
 * resolves each `get()` by type when a definition runs, not in the order written here. The one
 * exception is the progress reporter, which is built eagerly at startup.
 */
package live.alist.mpv.musicml.config.di

import android.os.Environment

import androidx.work.WorkManager

import live.alist.mpv.musicml.api.client.CacheApiClient
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.api.client.IDataSourceParentServer
import live.alist.mpv.musicml.api.client.ImageApiClient
import live.alist.mpv.musicml.api.client.custom.CustomMediaApiClient
import live.alist.mpv.musicml.api.client.emby.EmbyApiClient
import live.alist.mpv.musicml.api.client.emby.EmbyDatasourceServer
import live.alist.mpv.musicml.api.client.jellyfin.JellyfinApiClient
import live.alist.mpv.musicml.api.client.jellyfin.JellyfinDatasourceServer
import live.alist.mpv.musicml.api.client.navidrome.NavidromeApiClient
import live.alist.mpv.musicml.api.client.navidrome.NavidromeDatasourceServer
import live.alist.mpv.musicml.api.client.plex.PlexApiClient
import live.alist.mpv.musicml.api.client.plex.PlexDatasourceServer
import live.alist.mpv.musicml.api.client.subsonic.SubsonicApiClient
import live.alist.mpv.musicml.api.client.subsonic.SubsonicDatasourceServer
import live.alist.mpv.musicml.api.dispatchs.MediaLibraryAndFavoriteSyncScheduler
import live.alist.mpv.musicml.common.music.AudioFadeController
import live.alist.mpv.musicml.common.music.DownloadCacheController
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.common.music.PlaybackProgressReporter
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.config.HomeDataRepository
import live.alist.mpv.musicml.config.alarm.AlarmConfig
import live.alist.mpv.musicml.config.download.DownLoadManager
import live.alist.mpv.musicml.config.download.core.DownloadDispatcherImpl
import live.alist.mpv.musicml.config.download.core.DownloaderConfig
import live.alist.mpv.musicml.config.download.notification.NotificationController
import live.alist.mpv.musicml.config.image.CoverImageResolver
import live.alist.mpv.musicml.config.lrc.LrcServer
import live.alist.mpv.musicml.config.media.MediaServer
import live.alist.mpv.musicml.config.network.NetWorkMonitor
import live.alist.mpv.musicml.config.proxy.ProxyConfigServer
import live.alist.mpv.musicml.config.recommender.DailyRecommender
import live.alist.mpv.musicml.config.recommender.RecentHistoryCache
import live.alist.mpv.musicml.config.select.SelectControl
import live.alist.mpv.musicml.config.setting.SettingsManager
import live.alist.mpv.musicml.config.volume.VolumeServer
import live.alist.mpv.musicml.entity.data.music.MusicPlayContext
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.config.DatasourceConfig
import live.alist.mpv.musicml.localdata.enums.DataSourceType

import live.alist.mpv.musicml.config.download.core.IDownloadCore
import live.alist.mpv.musicml.config.download.core.OkhttpDownloadCore
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val appModule = module {

    // 数据库相关
    single {
        // This one database client is shared by the download dispatcher, the download manager, the
        // datasource manager and every `MusicPlayContext`, because each of them requests
        // `DatabaseClient` from this definition.
        DatasourceConfig().createDatabaseClient(androidContext())
    }

    // WorkManager 单例
    single<WorkManager> {
        WorkManager.getInstance(androidContext())
    }

    // API 客户端
    factory { JellyfinApiClient() }
    // The per-server API clients are factories, so every datasource server built below gets its
    // own client instance. The cache, image and custom clients are singles, shared by all
    // consumers.
    factory { SubsonicApiClient() }
    factory { NavidromeApiClient() }
    factory { EmbyApiClient() }
    factory { PlexApiClient() }
    single { CacheApiClient() }
    single { ImageApiClient() }
    single { CustomMediaApiClient() }

    // 单例服务
    single { NetWorkMonitor(androidContext()) }
    single { AudioFadeController() }
    single { DownloadCacheController(androidContext(), get(), get()) }
    single { SettingsManager(get(), androidContext(), get(), get()) }

    single {
        // `createVolumeManager` runs once, right after construction and before any consumer sees
        // the instance. It runs again only if the Koin container is rebuilt.
        VolumeServer().also { it.createVolumeManager(androidContext()) }
    }

    // The alarm setup runs inside the definition in the same way, so every consumer receives an
    // `AlarmConfig` that is already prepared.
    single { AlarmConfig(androidContext()).also { it.createGetUpAlarmManager(androidContext(), 0) } }

    // 配置相关
    single { ProxyConfigServer(get()) }
    single { BackgroundConfig(get()) }

    single {
        SelectControl(androidContext())
    }

    single {
        NotificationController(androidContext())
    }

    single {
        // The settings are read once, when the dispatcher is first resolved. Because the
        // dispatcher is a single, a later change to `maxConcurrentDownloads` does not reach this
        // `DownloaderConfig`.
        val settings = get<SettingsManager>().get()
        // Finished files go to the public Downloads directory with `/NeoPlayerMusic` appended to
        // its absolute path.
        DownloadDispatcherImpl(
            get<DatabaseClient>(),
            get<WorkManager>(),
            DownloaderConfig.Builder(androidContext())
                .setFinalDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/NeoPlayerMusic")
                .setMaxConcurrentDownloads(settings.maxConcurrentDownloads)
                .build(),
            get<NotificationController>()
        )
    }

    // Anything that asks for `IDownloadCore` receives this one OkHttp-backed instance. The
    // concrete type is not registered on its own.
    single<IDownloadCore> { OkhttpDownloadCore(androidContext()) }

    single{
        // This requests the concrete `DownloadDispatcherImpl`, so the manager shares the
        // dispatcher single defined above.
        DownLoadManager(
            androidContext(),
            get<DatabaseClient>(),
            get<DownloadDispatcherImpl>()
        )
    }

    single {
        MediaLibraryAndFavoriteSyncScheduler(get(), get())
    }

    // 数据源服务器
    factory {
        // The two unnamed `get()` arguments are resolved by the constructor's parameter types. A
        // new server is built per lookup, but the sync scheduler, download manager and custom
        // client it receives are shared singles.
        JellyfinDatasourceServer(
            get(),
            androidContext(),
            get(),
            get<JellyfinApiClient>(),
            get<CustomMediaApiClient>(),
            get<MediaLibraryAndFavoriteSyncScheduler>(),
            get<DownLoadManager>()
        )
    }

    factory {
        SubsonicDatasourceServer(
            get(),
            androidContext(),
            get(),
            get<SubsonicApiClient>(),
            get<CustomMediaApiClient>(),
            get<MediaLibraryAndFavoriteSyncScheduler>(),
            get<DownLoadManager>()
        )
    }

    factory {
        NavidromeDatasourceServer(
            get(),
            androidContext(),
            get(),
            get<NavidromeApiClient>(),
            get<CustomMediaApiClient>(),
            get<MediaLibraryAndFavoriteSyncScheduler>(),
            get<DownLoadManager>()
        )
    }

    factory {
        EmbyDatasourceServer(
            get(),
            androidContext(),
            get(),
            get<EmbyApiClient>(),
            get<CustomMediaApiClient>(),
            get<MediaLibraryAndFavoriteSyncScheduler>(),
            get<DownLoadManager>()
        )
    }

    factory {
        PlexDatasourceServer(
            get(),
            androidContext(),
            get(),
            get<PlexApiClient>(),
            get<CustomMediaApiClient>(),
            get<MediaLibraryAndFavoriteSyncScheduler>(),
            get<DownLoadManager>()
        )
    }

    // 数据源管理器
    single {
        // The map holds builder lambdas, not servers. A server is created only when
        // `DataSourceManager` invokes the entry for its type, and each invocation yields a fresh
        // instance because the servers are factories. Only these five `DataSourceType` values have
        // a builder here.
        val serverMap = mapOf<DataSourceType, () -> IDataSourceParentServer>(
            DataSourceType.JELLYFIN  to { get<JellyfinDatasourceServer>() },
            DataSourceType.SUBSONIC to { get<SubsonicDatasourceServer>() },
            DataSourceType.NAVIDROME to { get<NavidromeDatasourceServer>() },
            DataSourceType.EMBY to { get<EmbyDatasourceServer>() },
            DataSourceType.PLEX to { get<PlexDatasourceServer>() }
        )

        // The manager also receives the shared alarm config and image client, so alarm and image
        // state is common to all datasources.
        DataSourceManager(
            androidContext(),
            get<DatabaseClient>(),
            serverMap,
            get<AlarmConfig>(),
            get<ImageApiClient>()
        )
    }

    // 媒体服务
    single { LrcServer(get(), get(), get(), get(), get()) }
    single { MediaServer(get()) }
    single {
        // `MusicController` depends on `DataSourceManager`, so resolving the controller also
        // builds the manager. Building the manager does not build any server.
        MusicController(
            androidContext(),
            get<DownloadCacheController>(),
            get<AudioFadeController>(),
            get<SettingsManager>(),
            get<DataSourceManager>()
        )
    }

    // 主页数据仓库
    single { HomeDataRepository(get(), get()) }

    // 推荐算法
    single {
        // `RecentHistoryCache` is constructed inline and is not registered. It is therefore
        // private to this recommender, and no other definition can obtain it.
        DailyRecommender(get(), RecentHistoryCache(get()))
    }

    // Every lookup gets a fresh play context, but the datasource manager, controller and database
    // client it holds are the shared singles.
    factory {
        MusicPlayContext(
            get<DataSourceManager>(),
            get<MusicController>(),
            get<DatabaseClient>()
        )
    }

    // 图片解析器
    single {
        // This uses the same `CustomMediaApiClient` single that every datasource server receives.
        CoverImageResolver(
            get<SettingsManager>(),
            get<CustomMediaApiClient>()
        )
    }

    // Started with Koin: it follows the player's queue from then on.
    single(createdAtStart = true) {
        // Eager creation also forces `MusicController`, `DataSourceManager`, `SettingsManager` and
        // their dependencies to be built when Koin starts, instead of on first use.
        PlaybackProgressReporter(
            get<MusicController>(),
            get<DataSourceManager>(),
            get<SettingsManager>()
        )
    }
}
