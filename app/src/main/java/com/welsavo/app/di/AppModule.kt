/*
 * Declares the Koin definitions for the media-server client. Each single is created once, when
 * first requested, and then shared. Each viewModel is scoped to the screen that asks for it. Every
 * get() resolves a dependency by the constructor parameter's type from the definitions Koin knows
 * about. Android's context and application come from the Koin setup through androidContext and
 * androidApplication.
 */
package com.welsavo.app.di

import com.welsavo.app.download.DownloadRepository
import com.welsavo.app.ui.screens.auth.AuthScreenViewModel
import com.welsavo.app.ui.screens.auth.ServerSwitchViewModel
import com.welsavo.app.ui.screens.dashboard.media.ViewAllViewModel
import com.welsavo.app.ui.screens.dashboard.settings.PlayerSettingsViewModel
import com.welsavo.app.ui.screens.player.PlayerViewModel
import com.welsavo.app.ui.splash.SplashViewModel
import com.welsavo.auth.AuthStateManager
import com.welsavo.data.preferences.NetworkPreferences
import com.welsavo.data.repository.AuthRepositoryProvider
import com.welsavo.data.repository.MediaRepositoryProvider
import com.welsavo.player.preferences.PlayerPreferences
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The media-server client's repositories and ViewModels. */
val appModule = module {
    single { AuthRepositoryProvider.getInstance(androidContext()) }
    single { AuthStateManager(get()) }
    single { NetworkPreferences(androidContext()) }
    single { MediaRepositoryProvider.getInstance(androidContext()) }
    single { PlayerPreferences(androidContext()) }
    viewModel { ServerSwitchViewModel(androidApplication()) }
    viewModel { ViewAllViewModel(get()) }
    // Builds the download store from the app context and the media repository that its stream
    // requests go through.
    single { DownloadRepository(androidContext(), get()) }
    viewModel { PlayerViewModel(get(), get(), get()) }
    viewModel { PlayerSettingsViewModel(get()) }
    viewModel { SplashViewModel(androidContext()) }
    viewModel { AuthScreenViewModel(androidApplication(), get()) }
}
