package com.welsavo.app.di

import com.welsavo.app.ui.screens.auth.AuthScreenViewModel
import com.welsavo.app.ui.splash.SplashViewModel
import com.welsavo.auth.AuthStateManager
import com.welsavo.data.preferences.NetworkPreferences
import com.welsavo.data.repository.AuthRepository
import com.welsavo.data.repository.MediaRepository
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The media-server client's repositories and ViewModels. */
val appModule = module {
    single { AuthRepository(androidContext()) }
    single { AuthStateManager(get()) }
    single { NetworkPreferences(androidContext()) }
    single { MediaRepository(get(), get()) }
    viewModel { SplashViewModel(androidContext()) }
    viewModel { AuthScreenViewModel(androidApplication(), get()) }
}
