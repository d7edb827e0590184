package live.alist.mpv.di

import live.alist.mpv.repository.NetworkRepository
import org.koin.dsl.module

/**
 * Network shares: saved connections and their live clients.
 */
val networkModule = module {
    single { NetworkRepository(get()) }
}
