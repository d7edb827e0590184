/*
 * Builds one Retrofit MediaServerApi per server and token: an OkHttp client with the three
 * configured timeouts and an interceptor that puts the authorization header on every request, then
 * Gson-backed Retrofit on the trimmed base URL. Each createApi call makes a new client, so a
 * changed token or timeout needs a new API.
 */
package com.welsavo.data.network

import com.welsavo.data.api.MediaServerApi
import com.welsavo.data.model.AuthHeaderDto
import com.welsavo.data.preferences.NetworkTimeoutConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** Builds the HTTP client and the API for one media server. */
object NetworkModule {
    /** The two server families differ in the header that carries the client's authorization. */
    enum class ServerType(val authorizationHeader: String) {
        JELLYFIN("Authorization"),
        EMBY("X-Emby-Authorization");

        companion object {
            /** Reads the product name of System/Info/Public; anything else counts as JELLYFIN. */
            fun fromProductName(productName: String?): ServerType =
                if (productName?.contains("emby", ignoreCase = true) == true) EMBY else JELLYFIN
        }
    }

    fun createApi(
        serverUrl: String,
        authHeader: AuthHeaderDto,
        serverType: ServerType?,
        timeoutConfig: NetworkTimeoutConfig
    ): MediaServerApi {
        // A null type, as during the first System/Info/Public check, sends the header as
        // Authorization.
        val headerName = (serverType ?: ServerType.JELLYFIN).authorizationHeader
        // callTimeout bounds the whole call; the connect and read timeouts limit each phase on its
        // own.
        val client = OkHttpClient.Builder()
            .callTimeout(timeoutConfig.requestTimeoutMs.toLong(), TimeUnit.MILLISECONDS)
            .connectTimeout(timeoutConfig.connectionTimeoutMs.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(timeoutConfig.socketTimeoutMs.toLong(), TimeUnit.MILLISECONDS)
            .addInterceptor { chain ->
                val builder = chain.request().newBuilder()
                    .header(headerName, authHeader.asHeaderValue())
                // Before sign-in the token is null, so only the authorization header goes out; a
                // blank token is skipped too.
                authHeader.accessToken?.takeIf { it.isNotBlank() }?.let {
                    builder.header("X-Emby-Token", it)
                }
                chain.proceed(builder.build())
            }
            .build()
        // Retrofit resolves the interface's relative paths against a base URL ending in a slash,
        // so exactly one is added after trimming.
        return Retrofit.Builder()
            .baseUrl(trimTrailingSlash(serverUrl) + "/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(MediaServerApi::class.java)
    }

    fun trimTrailingSlash(url: String): String = url.trim().trimEnd('/')

}
