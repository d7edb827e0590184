package live.alist.mpv.di

import live.alist.mpv.domain.anime4k.Anime4KManager
import live.alist.mpv.domain.hdr.HdrToysManager
import live.alist.mpv.domain.vr.Mpv360Manager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The player's picture effects: VR 360, Anime4K and HDR output (one manager per player, as each player
 * has its own mpv).
 */
val playerEffectsModule = module {
    factory { Mpv360Manager(androidContext()) }
    factory { Anime4KManager(androidContext()) }
    factory { HdrToysManager(androidContext()) }
}
