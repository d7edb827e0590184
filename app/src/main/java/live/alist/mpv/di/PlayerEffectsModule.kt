package live.alist.mpv.di

import live.alist.mpv.domain.vr.Mpv360Manager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The player's picture effects: VR 360 (one manager per player, as each player has its own mpv).
 */
val playerEffectsModule = module {
    factory { Mpv360Manager(androidContext()) }
}
