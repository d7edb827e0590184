package live.alist.mpv.di

import kotlinx.serialization.json.Json
import org.koin.dsl.module

/**
 * What the video player injects beside preferences and the database: the Json that reads mpv's
 * track list.
 */
val playerModule = module {
    single {
        Json {
            ignoreUnknownKeys = true
            isLenient = true
        }
    }
}
