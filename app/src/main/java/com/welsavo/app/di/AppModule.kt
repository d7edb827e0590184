package com.welsavo.app.di

import org.koin.dsl.module

/** The media-server client's Koin definitions (none of its injected classes is in the build yet). */
val appModule = module {
}
