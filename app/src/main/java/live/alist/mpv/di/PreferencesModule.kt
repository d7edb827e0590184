/*
 * Registers each preferences class as a Koin singleton built from the application context, so
 * every injection point shares the same instance.
 */
package live.alist.mpv.di

import live.alist.mpv.preferences.AdvancedPreferences
import live.alist.mpv.preferences.AppearancePreferences
import live.alist.mpv.preferences.AudioPreferences
import live.alist.mpv.preferences.DecoderPreferences
import live.alist.mpv.preferences.GesturePreferences
import live.alist.mpv.preferences.BrowserPreferences
import live.alist.mpv.preferences.FoldersPreferences
import live.alist.mpv.preferences.PlayerPreferences
import live.alist.mpv.preferences.SubtitlesPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The order of these bindings does not matter, because Koin creates each single lazily on its
 * first get.
 */
val preferencesModule = module {
    single { PlayerPreferences(androidContext()) }
    single { AdvancedPreferences(androidContext()) }
    single { AppearancePreferences(androidContext()) }
    single { AudioPreferences(androidContext()) }
    single { GesturePreferences(androidContext()) }
    // playerExtrasModule also reads this instance for the subtitle services' addresses.
    single { SubtitlesPreferences(androidContext()) }
    single { DecoderPreferences(androidContext()) }
    single { BrowserPreferences(androidContext()) }
    single { FoldersPreferences(androidContext()) }
}
