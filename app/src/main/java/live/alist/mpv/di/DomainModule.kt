/*
 * Pulls the effects, extras, browser and player modules into this one, so loading domainModule
 * also loads their bindings. It then registers the repositories built on top of the DAOs.
 */
package live.alist.mpv.di

import live.alist.mpv.database.repository.RecentNetworkPlaybackRepositoryImpl
import live.alist.mpv.database.repository.VideoMetadataCacheRepository
import live.alist.mpv.domain.danmu.DanmakuServerRepository
import live.alist.mpv.domain.danmu.DanmakuServerRepositoryImpl
import live.alist.mpv.domain.recentnetworkplayback.repository.RecentNetworkPlaybackRepository
import live.alist.mpv.domain.subtitle.repository.ExternalSubtitleRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Repositories over the database.
 */
val domainModule = module {
    includes(playerEffectsModule)
    includes(playerExtrasModule)
    // The local library's screens (App's module list names domainModule, not browserModule)
    includes(browserModule, playerModule)
    single { VideoMetadataCacheRepository(get()) }
    // Bound to the interface type, so consumers must request RecentNetworkPlaybackRepository
    // rather than the implementation class.
    single<RecentNetworkPlaybackRepository> { RecentNetworkPlaybackRepositoryImpl(get()) }
    single { ExternalSubtitleRepository(androidContext(), get()) }
    // The same interface binding applies to the danmaku server repository.
    single<DanmakuServerRepository> { DanmakuServerRepositoryImpl(get(), androidContext()) }
}
