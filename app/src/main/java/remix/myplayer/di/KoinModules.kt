package remix.myplayer.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import remix.myplayer.data.prefs.LyricPrefs
import remix.myplayer.data.prefs.SettingPrefs
import remix.myplayer.helper.AppMigration
import remix.myplayer.ui.theme.ThemeController
import remix.myplayer.ui.theme.ThemeControllerImpl
import remix.myplayer.viewmodel.LibraryViewModel
import remix.myplayer.viewmodel.PlaybackViewModel

val appModule = module {
    single { SettingPrefs(androidContext()) }
    single { LyricPrefs(androidContext()) }
    single { AppMigration(get(), get()) }
    single<ThemeController> { ThemeControllerImpl(androidContext()) }
    viewModel { LibraryViewModel() }
    viewModel { PlaybackViewModel() }
}
