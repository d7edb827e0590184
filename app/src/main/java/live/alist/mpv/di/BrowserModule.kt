/*
 * Registers the Koin bindings for the library screens. Each view model is created for its owner,
 * while PlaylistRepository is one shared instance.
 */
package live.alist.mpv.di

import live.alist.mpv.database.repository.PlaylistRepository
import live.alist.mpv.ui.browser.filesystem.FileSystemBrowserViewModel
import live.alist.mpv.ui.browser.folderlist.FolderListViewModel
import live.alist.mpv.ui.browser.playlist.PlaylistDetailViewModel
import live.alist.mpv.ui.browser.playlist.PlaylistViewModel
import live.alist.mpv.ui.browser.recentlyplayed.RecentlyPlayedViewModel
import live.alist.mpv.ui.browser.videolist.VideoListViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The local library screens' view models (folders, videos, recently played, playlists, file
 * browser).
 */
val browserModule = module {
    viewModel { FolderListViewModel(androidApplication(), get()) }
    // params.get() takes the parameter the caller passes at injection, and injecting without that
    // parameter fails.
    viewModel { params -> VideoListViewModel(androidApplication(), params.get(), get()) }
    viewModel { RecentlyPlayedViewModel(get()) }
    single { PlaylistRepository(get()) }
    viewModel { PlaylistViewModel(get()) }
    viewModel { params -> PlaylistDetailViewModel(get(), params.get()) }
    // getOrNull lets the file browser be created with or without a start parameter, passing null
    // when none is given.
    viewModel { params -> FileSystemBrowserViewModel(androidApplication(), params.getOrNull()) }
}
