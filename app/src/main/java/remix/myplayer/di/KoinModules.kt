/*
 * Wires the app's objects for Koin. The three settings groups, the lyric manager, the migration
 * helper, the theme controller, the song repository and the Room database are each created once,
 * and view models are built per owner from them. Each get() is resolved by its parameter type when
 * the object is first needed.
 */
package remix.myplayer.di

import androidx.room.Room
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import remix.myplayer.data.db.room.AppDatabase
import remix.myplayer.data.prefs.DesktopLyricPrefs
import remix.myplayer.data.prefs.LyricPrefs
import remix.myplayer.data.prefs.SettingPrefs
import remix.myplayer.helper.AppMigration
import remix.myplayer.lyric.LyricManager
import remix.myplayer.repo.SongRepository
import remix.myplayer.ui.theme.ThemeController
import remix.myplayer.ui.theme.ThemeControllerImpl
import remix.myplayer.viewmodel.LibraryViewModel
import remix.myplayer.viewmodel.MainViewModel
import remix.myplayer.viewmodel.PlaybackViewModel
import remix.myplayer.viewmodel.SmbViewModel
import remix.myplayer.viewmodel.TagEditViewModel
import remix.myplayer.viewmodel.TimerViewModel
import remix.myplayer.viewmodel.WebDavViewModel
import remix.myplayer.viewmodel.settings.SettingViewModel

val appModule = module {
    single { SettingPrefs(androidContext()) }
    single { LyricPrefs(androidContext()) }
    single { DesktopLyricPrefs(androidContext()) }
    // createdAtStart builds this object as soon as Koin starts, not on first use.
    single(createdAtStart = true) { LyricManager(androidContext(), get(), get()) }
    single { AppMigration(get(), get(), get()) }
    // Bound to the interface, so callers must ask for ThemeController.
    single<ThemeController> { ThemeControllerImpl(androidContext(), get()) }
    single { SongRepository(androidContext(), get()) }
    // One database, in the file aplayer.db, shared by every object that gets it.
    single { Room.databaseBuilder(androidContext(), AppDatabase::class.java, "aplayer.db").build() }
    viewModel { LibraryViewModel(get(), get(), get()) }
    viewModel { PlaybackViewModel() }
    viewModel { MainViewModel() }
    viewModel { SettingViewModel(get(), get()) }
    viewModel { TimerViewModel() }
    viewModel { WebDavViewModel(get()) }
    viewModel { SmbViewModel(get()) }
    viewModel { TagEditViewModel(androidContext()) }
}
