package live.alist.mpv.di

import live.alist.mpv.preferences.DecoderPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The settings screens' preference classes not held by preferencesModule.
 */
val settingsModule = module {
    single { DecoderPreferences(androidContext()) }
}
