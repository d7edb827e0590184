/*
 * Dagger modules that provide the app's shared objects: the Room database and its DAOs, the HTTP
 * client and config service, utility helpers and the WorkManager worker factory. Every @Provides
 * method here is @Singleton, so each object is created once per graph. The HTTP client redirects
 * requests aimed at CONFIG_BASE_URL's host to the config_url setting, which it reads again on each
 * request.
 */
package com.cyveDex.di.module

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import androidx.room.Room
import androidx.work.WorkerFactory
import com.cyveDex.DLApplication
import com.cyveDex.data.local.room.AppDatabase
import com.cyveDex.data.local.room.dao.AdHostDao
import com.cyveDex.data.local.room.dao.ConfigDao
import com.cyveDex.data.local.room.dao.HistoryDao
import com.cyveDex.data.local.room.dao.PageDao
import com.cyveDex.data.local.room.dao.ProgressDao
import com.cyveDex.data.local.room.dao.VideoDao
import com.cyveDex.data.remote.service.ConfigService
import com.cyveDex.data.remote.service.VideoService
import com.cyveDex.data.remote.service.VideoServiceLocal
import com.cyveDex.data.repository.ProgressRepository
import com.cyveDex.util.AppUtil
import com.cyveDex.util.FileUtil
import com.cyveDex.util.IntentUtil
import com.cyveDex.util.NotificationsHelper
import com.cyveDex.util.SharedPrefHelper
import com.cyveDex.util.SystemUtil
import com.cyveDex.util.downloaders.generic_downloader.DaggerWorkerFactory
import com.cyveDex.util.proxy_utils.CustomProxyController
import com.cyveDex.util.proxy_utils.OkHttpProxyClient
import dagger.Module
import dagger.Provides
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

/**
 * Adds the notification receiver's injector binding to the graph.
 */
@Module(includes = [AppModule_ContributesNotificationReceiver::class])
abstract class AppModule

@Module
class DatabaseModule {
    /**
     * When the stored schema version has no migration path, tables are dropped and recreated, so
     * stored rows are lost.
     */
    @Provides
    @Singleton
    fun provideDatabase(application: DLApplication): AppDatabase =
        Room.databaseBuilder(application, AppDatabase::class.java, "dl_database")
            .fallbackToDestructiveMigration(true)
            .build()

    /**
     * Each DAO comes from the single database instance, so all DAOs share one database.
     */
    @Provides
    @Singleton
    fun provideConfigDao(database: AppDatabase): ConfigDao = database.configDao()

    @Provides
    @Singleton
    fun provideVideoDao(database: AppDatabase): VideoDao = database.videoDao()

    @Provides
    @Singleton
    fun provideProgressDao(database: AppDatabase): ProgressDao = database.progressDao()

    @Provides
    @Singleton
    fun providePageDao(database: AppDatabase): PageDao = database.pageDao()

    @Provides
    @Singleton
    fun provideHistoryDao(database: AppDatabase): HistoryDao = database.historyDao()

    @Provides
    @Singleton
    fun provideAdHostDao(database: AppDatabase): AdHostDao = database.adHostDao()
}

@Module
class NetworkModule {
    companion object {
        /**
         * Requests to this base go to the remote config (D10); the OkHttpClient rewrites them to the
         * "config_url" setting (SharedPrefHelper.getConfigUrl).
         */
        const val CONFIG_BASE_URL = "http://remote-config.invalid/"
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(application: Application): OkHttpClient {
        // Opens the same preferences file that SharedPrefHelper names, so a changed config_url
        // takes effect on the next request without rebuilding the client.
        val prefs = application.getSharedPreferences(SharedPrefHelper.PREFS, Context.MODE_PRIVATE)
        // Computed once. The interceptor compares each request's host with it.
        val configHost = CONFIG_BASE_URL.toHttpUrl().host
        return OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request()
                // Requests to any other host pass through unchanged.
                if (request.url.host != configHost) return@addInterceptor chain.proceed(request)
                // A missing setting falls back to DEFAULT_CONFIG_URL.
                val setting = prefs.getString("config_url", null) ?: SharedPrefHelper.DEFAULT_CONFIG_URL
                // A setting that doesn't parse as a URL fails the call with IOException, which
                // Retrofit's Rx stream delivers as an error.
                val base = setting.toHttpUrlOrNull() ?: throw IOException("no remote config URL set")
                // Scheme, host and port come from the setting, and the setting's path is prefixed
                // to the request path. For example, setting path /cfg/ turns /top_pages.json into
                // /cfg/top_pages.json. trimEnd avoids a double slash, and the request's query is
                // kept.
                val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port)
                    .encodedPath(base.encodedPath.trimEnd('/') + request.url.encodedPath).build()
                chain.proceed(request.newBuilder().url(url).build())
            }
            .build()
    }

    @Provides
    @Singleton
    fun provideConfigService(okHttpClient: OkHttpClient): ConfigService = Retrofit.Builder()
        .baseUrl(CONFIG_BASE_URL)
        .client(okHttpClient)
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ConfigService::class.java)

    @Provides
    @Singleton
    fun provideVideoService(proxyController: CustomProxyController): VideoService = VideoServiceLocal(proxyController)
}

@Module
class UtilModule {
    @Provides
    @Singleton
    fun bindAppUtil(): AppUtil = AppUtil()

    @Provides
    @Singleton
    fun bindFileUtil(): FileUtil = FileUtil()

    @Provides
    @Singleton
    fun bindIntentUtil(fileUtil: FileUtil): IntentUtil = IntentUtil(fileUtil)

    @Provides
    @Singleton
    fun bindSystemUtil(): SystemUtil = SystemUtil()

    /**
     * Taken from the application's system services once and shared.
     */
    @Provides
    @Singleton
    fun bindDownloadManager(application: Application): DownloadManager =
        application.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    @Provides
    @Singleton
    fun provideNotificationsHelper(dlApplication: DLApplication): NotificationsHelper = NotificationsHelper(dlApplication)

    /**
     * AppUtil comes from bindAppUtil above, as the same shared instance.
     */
    @Provides
    @Singleton
    fun provideSharedPrefHelper(dlApplication: DLApplication, appUtil: AppUtil): SharedPrefHelper =
        SharedPrefHelper(dlApplication, appUtil)
}

@Module
class MyWorkerModule {
    /**
     * Passes the progress repository, file, notification, proxy, HTTP and preference singletons
     * into DaggerWorkerFactory when the factory is first requested.
     */
    @Provides
    @Singleton
    fun workerFactory(
        progressRepository: ProgressRepository,
        fileUtil: FileUtil,
        notificationsHelper: NotificationsHelper,
        proxyController: CustomProxyController,
        okHttpProxyClient: OkHttpProxyClient,
        sharedPrefHelper: SharedPrefHelper,
    ): WorkerFactory = DaggerWorkerFactory(
        progressRepository, fileUtil, notificationsHelper, proxyController, okHttpProxyClient, sharedPrefHelper
    )
}
