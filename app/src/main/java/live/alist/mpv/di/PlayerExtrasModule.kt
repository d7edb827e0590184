package live.alist.mpv.di

import com.squareup.moshi.Moshi
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import live.alist.mpv.domain.danmu.DanmakuRepository
import live.alist.mpv.domain.danmu.DanmakuRepositoryImpl
import live.alist.mpv.domain.subtitle.OpenSubtitlesApiService
import live.alist.mpv.domain.subtitle.SubdlApiService
import live.alist.mpv.domain.subtitle.XunleiApiService
import live.alist.mpv.domain.subtitle.repository.OpenSubtitlesRepository
import live.alist.mpv.domain.subtitle.repository.SubdlRepository
import live.alist.mpv.domain.subtitle.repository.XunleiRepository
import live.alist.mpv.preferences.SubtitlesPreferences
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

private val PLAYER_HTTP = named("player-extras")

/** A Retrofit service at [baseUrl], reading JSON with the DTOs' generated Moshi adapters. */
private inline fun <reified T> Scope.service(baseUrl: String): T = Retrofit.Builder()
    .baseUrl(baseUrl)
    .client(get(PLAYER_HTTP))
    .addConverterFactory(MoshiConverterFactory.create(get<Moshi>(PLAYER_HTTP)))
    .build()
    .create(T::class.java)

/**
 * The player's online services: subtitle search and download, danmaku. Services and repositories are
 * made on each use, so a changed address setting applies to the next search.
 */
val playerExtrasModule = module {
    single(PLAYER_HTTP) { OkHttpClient() }
    single(PLAYER_HTTP) { Moshi.Builder().build() }
    factory { service<OpenSubtitlesApiService>(get<SubtitlesPreferences>().openSubtitlesUrl.get()) }
    factory { service<SubdlApiService>(get<SubtitlesPreferences>().subdlUrl.get()) }
    factory { service<XunleiApiService>(get<SubtitlesPreferences>().xunleiUrl.get()) }
    factory { OpenSubtitlesRepository(androidContext(), get(), get(PLAYER_HTTP), get()) }
    factory {
        SubdlRepository(androidContext(), get(), get(PLAYER_HTTP), get(), get<SubtitlesPreferences>().subdlDownloadUrl.get())
    }
    factory { XunleiRepository(androidContext(), get(), get(PLAYER_HTTP), get(), get()) }
    // Danmaku: the dandanplay client's HTTP client; the servers' addresses are rows of danmaku_servers.
    single(PLAYER_HTTP) {
        HttpClient(OkHttp) {
            install(HttpTimeout)
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        }
    }
    single<DanmakuRepository> { DanmakuRepositoryImpl(get(PLAYER_HTTP), get()) }
}
