package live.alist.mpv.di

import live.alist.mpv.domain.thumbnail.ThumbnailRepository
import live.alist.mpv.repository.NetworkRepository
import live.alist.mpv.ui.browser.networkstreaming.NetworkBrowserViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * Network shares: saved connections and their live clients, the remote folder browser and the
 * video thumbnails.
 */
val networkModule = module {
    single { NetworkRepository(get()) }
    single { ThumbnailRepository() }
    viewModel { (connectionId: Long, path: String) -> NetworkBrowserViewModel(androidApplication(), connectionId, path) }
}
