/*
 * Sets up the whole app process: it starts Koin dependency injection and WorkManager, and supplies
 * the app-wide Coil image loader. It then launches background startup jobs: ads, metadata cache
 * maintenance, text editor assets, a media scan and music settings migrations. Order matters: the
 * injected fields resolve lazily, so none may be read until startKoin in onCreate has registered
 * the modules. A process whose name ends in ":crash" gets only WorkManager and Koin before
 * returning. Every other process goes on to install the crash handler and the remaining startup
 * work.
 */
package live.alist.mpv

import android.app.Application
import android.content.Context
import android.os.Environment
import android.util.Log
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import androidx.work.impl.WorkManagerImpl
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import coil3.request.CachePolicy
import com.google.android.gms.ads.MobileAds
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.interfaces.BaseDialog
import com.ralnetra.android.alistlite.AlistLiteApplication
import io.github.rosemoe.sora.langs.textmate.registry.FileProviderRegistry
import io.github.rosemoe.sora.langs.textmate.registry.GrammarRegistry
import io.github.rosemoe.sora.langs.textmate.registry.ThemeRegistry
import io.github.rosemoe.sora.langs.textmate.registry.model.ThemeModel
import io.github.rosemoe.sora.langs.textmate.registry.provider.AssetsFileResolver
import `is`.xyz.mpv.FastThumbnails
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import live.alist.mpv.database.repository.VideoMetadataCacheRepository
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.common.utils.CoroutineScopeUtils
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.config.HomeDataRepository
import live.alist.mpv.musicml.config.dialog.XyMaterialYouStyle
import live.alist.mpv.musicml.config.download.DownLoadManager
import live.alist.mpv.musicml.config.proxy.ProxyConfigServer
import live.alist.mpv.musicml.config.setting.SettingsManager
import live.alist.mpv.presentation.crash.CrashActivity
import live.alist.mpv.presentation.crash.GlobalExceptionHandler
import live.alist.mpv.utils.GmsUtils
import okhttp3.OkHttpClient
import okio.Path.Companion.toOkioPath
import org.eclipse.tm4e.core.registry.IThemeSource
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.startKoin
import remix.myplayer.helper.AppMigration
import remix.myplayer.misc.manager.APlayerActivityManager
import java.util.Objects
import java.util.concurrent.ThreadPoolExecutor

/**
 * Application subclass that also acts as Coil's SingletonImageLoader.Factory, so Coil asks it for
 * the shared ImageLoader through newImageLoader.
 */
class App : AlistLiteApplication(), SingletonImageLoader.Factory {
    private lateinit var executor: ThreadPoolExecutor
    /**
     * Like the other `by inject()` fields, this is resolved from Koin only on first access, so it
     * must not be touched before configureKoin has loaded the modules.
     */
    private val appMigration: AppMigration by inject()
    /**
     * SupervisorJob lets one failing startup job end without cancelling the other jobs launched on
     * this scope; Dispatchers.Default keeps them off the main thread.
     */
    private val applicationScope = kotlinx.coroutines.CoroutineScope(
        kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.Default
    )
    private val metadataCache: VideoMetadataCacheRepository by inject()
    private val dataSourceManager: DataSourceManager by inject()
    private val proxyConfigServer: ProxyConfigServer by inject()
    private val settingsManager: SettingsManager by inject()
    private val backgroundConfig: BackgroundConfig by inject()
    private val downloadManager: DownLoadManager by inject()
    private val homeDataRepository: HomeDataRepository by inject()
    private val musicController: MusicController by inject()

    /**
     * One-time settings migrations, each guarded by its own persisted flag, followed by
     * registration of the activity lifecycle callbacks.
     */
    private fun initMusic(context: Context) {
        // This local shadows the injected settingsManager field; every flag and sort order below
        // is read from and written to appMigration.settingPrefs.
        val settingsManager = appMigration.settingPrefs
        if (!settingsManager.checkMigration16600) {
            // The flag is written before the work starts, so the migration is marked done even
            // though migrationSmbProtocol runs later on the main thread.
            settingsManager.checkMigration16600 = true
            kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch {
                appMigration.migrationSmbProtocol()
            }
        }
        if (!settingsManager.checkMigration20500) {
            settingsManager.checkMigration20500 = true
            val songSort = settingsManager.songSortOrder
            // A stored sort order is kept only if the matching Library lists it in sortOrders;
            // otherwise it falls back to a fixed key. For example, an unknown song order becomes
            // "title_key".
            settingsManager.songSortOrder =
                if (remix.myplayer.data.model.misc.Library(0).sortOrders.contains(songSort)) songSort
                else "title_key"
            val albumSort = settingsManager.albumSortOrder
            settingsManager.albumSortOrder =
                if (remix.myplayer.data.model.misc.Library(1).sortOrders.contains(albumSort)) albumSort
                else "album_key"
            val artistSort = settingsManager.artistSortOrder
            settingsManager.artistSortOrder =
                if (remix.myplayer.data.model.misc.Library(2).sortOrders.contains(artistSort)) artistSort
                else "artist_key"
            val playlistSort = settingsManager.playlistSortOrder
            settingsManager.playlistSortOrder =
                if (remix.myplayer.data.model.misc.Library(4).sortOrders.contains(playlistSort)) playlistSort
                else "date"
            val genreSort = settingsManager.genreSortOrder
            settingsManager.genreSortOrder =
                if (remix.myplayer.data.model.misc.Library(3).sortOrders.contains(genreSort)) genreSort
                else "name"

            val json = kotlinx.serialization.json.Json {}
            // A missing or malformed library list is treated as empty rather than aborting the
            // migration.
            val libraries = try {
                json.decodeFromString(
                    kotlinx.serialization.builtins.ListSerializer(remix.myplayer.data.model.misc.Library.serializer()),
                    settingsManager.libraryJson
                )
            } catch (e: Exception) {
                emptyList()
            }
            val set = libraries.map { it.tag }.toSet()
            val defaultSet = remix.myplayer.data.model.misc.Library.default.map { it.tag }.toSet()
            // The list is rebuilt only when it is non-empty and lacks some default tag. The
            // rebuild follows Library.default order: tags already stored keep their enable flag
            // and added tags start disabled. For example, stored tags {A, B} against defaults {A,
            // B, C} yield A and B with their old flags and C disabled. An empty list is written
            // back unchanged.
            val newLibraries =
                if (libraries.isNotEmpty() && !set.containsAll(defaultSet)) remix.myplayer.data.model.misc.Library.default.map {
                    val oldLibrary = libraries.firstOrNull { newLibrary -> newLibrary.tag == it.tag }
                    if (oldLibrary != null) {
                        it.copy(enable = oldLibrary.enable)
                    } else {
                        it.copy(enable = false)
                    }
                } else libraries
            settingsManager.libraryJson = Json.encodeToString(
                kotlinx.serialization.builtins.ListSerializer(remix.myplayer.data.model.misc.Library.serializer()),
                newLibraries
            )
        }
        if (!settingsManager.checkMigration21100) {
            settingsManager.checkMigration21100 = true
            val lyricPrefs = appMigration.lyricPrefs
            
            // A current value of -1 is treated the same as 0.
            var curLanguage = remix.myplayer.helper.LanguageHelper.current
            if (curLanguage == -1) {
                curLanguage = 0
            }
            
            // Value 0 defers to the system locale and counts as Chinese only if its language is
            // "zh"; values 1 and 2 always count; any other value does not.
            val isZh = when (curLanguage) {
                0 -> remix.myplayer.helper.LanguageHelper.sLocal.language == "zh"
                1,
                2 -> true
                else -> false
            }
            lyricPrefs.translationEnabled = isZh
        }

        // APlayerActivityManager receives lifecycle callbacks for every activity from this point
        // on.
        registerActivityLifecycleCallbacks(APlayerActivityManager())
    }

    /**
     * Loads the TextMate grammars and the two editor themes, using asset-relative paths, into the
     * global registries.
     */
    private fun initializeScriptEditorAssets() {
        runCatching {
            // The assets resolver must be registered first, because both the grammar load and
            // tryGetInputStream below look paths up through the FileProviderRegistry.
            FileProviderRegistry.getInstance().addFileProvider(
                AssetsFileResolver(assets)
            )
            GrammarRegistry.getInstance().loadGrammars("textmate/languages.json")

            val textmateRegistry = ThemeRegistry.getInstance()
            listOf("darcula", "quietlight").forEach { themeName ->
                val path = "textmate/$themeName.json"
                val model = ThemeModel(
                    IThemeSource.fromInputStream(
                        FileProviderRegistry.getInstance().tryGetInputStream(path),
                        path,
                        null
                    ),
                    themeName
                )
                textmateRegistry.loadTheme(model)
            }
            // Both themes are loaded, but only "darcula" is made active.
            textmateRegistry.setTheme("darcula")
        }.onFailure {
            Log.w("App", "Failed to initialize script editor assets", it)
        }
    }

    @OptIn(KoinInternalApi::class)
    private fun configureKoin(app: App, koinApplication: KoinApplication) {
        val koin = koinApplication.koin
        // androidContext must run before the WorkManager block, because that block reads the
        // Context back from Koin's root scope.
        koinApplication.androidContext(app)
        // 自动初始化 WorkManager
        if (WorkManagerImpl.getInstance() == null) {
            val factory = DelegatingWorkerFactory().apply {
                addFactory(KoinWorkerFactory())
            }
            val config = Configuration.Builder().setWorkerFactory(factory).build()
            androidx.work.impl.WorkManagerImpl.initialize(
                koin.scopeRegistry.rootScope.get<Context>(), config
            )
        }
        val modules = listOf(
            live.alist.mpv.di.preferencesModule,
            live.alist.mpv.di.databaseModule,
            live.alist.mpv.di.fileManagerModule,
            live.alist.mpv.di.domainModule,
            live.alist.mpv.di.networkModule,
            remix.myplayer.di.appModule,
            com.welsavo.app.di.appModule,
            live.alist.mpv.musicml.config.di.appModule,
            live.alist.mpv.musicml.config.di.viewModelModule
        )
        // The modules are registered last; the injected fields of App only become resolvable after
        // this call.
        koinApplication.modules(modules)
    }

    /**
     * Runs on a background coroutine from onCreate.
     */
    private fun triggerMediaScanOnLaunch() {
          try {
              // Asks the system to scan the external storage root. The completion callback may run
              // on another thread, and it signals MediaLibraryEvents so that listeners refresh.
              android.media.MediaScannerConnection.scanFile(
                  this,
                  arrayOf(Environment.getExternalStorageDirectory().absolutePath),
                  null
              ) { path, _ ->
                  Log.d("App", "Launch media scan completed for: $path")
                  live.alist.mpv.utils.media.MediaLibraryEvents.notifyChanged()
              }
              Log.d("App", "Triggered media scan on app launch")
          } catch (e: Exception) {
              Log.e("App", "Failed to trigger media scan on launch", e)
          }

          // APlayer 初始化
          initMusic(applicationContext)
    }

    /**
     * Builds the shared ImageLoader from the "image_caching_enabled" and "image_memory_cache_mb"
     * settings in the welsavo_network_prefs store.
     */
    override fun newImageLoader(context: Context): ImageLoader {
        // Check if image caching is enabled from shared preferences
        val prefs = context.getSharedPreferences("welsavo_network_prefs", Context.MODE_PRIVATE)
        val isImageCachingEnabled = prefs.getBoolean("image_caching_enabled", true)
        // A stored 0 means "no fixed size". Any other value is clamped to 32–512 MB: 10 becomes
        // 32, 1000 becomes 512 and a negative value becomes 32.
        val memoryCacheSizeMb = prefs.getInt("image_memory_cache_mb", 120).let { stored ->
            if (stored == 0) 0 else stored.coerceIn(32, 512)
        }
        // Converts megabytes to bytes, for example 120 → 125829120. It is null when the size is 0,
        // which selects the percentage-based limit below.
        val maxMemoryCacheBytes = memoryCacheSizeMb.takeIf { it > 0 }?.let { it * 1024L * 1024L }

        return ImageLoader.Builder(context)
            .components {
                // Each network request in Coil is served by a fresh OkHttpClient produced by this
                // factory lambda.
                add(OkHttpNetworkFetcherFactory(callFactory = { OkHttpClient() }))
            }
            .memoryCache {
                MemoryCache.Builder()
                    .apply {
                        if (maxMemoryCacheBytes != null) maxSizeBytes(maxMemoryCacheBytes) else maxSizePercent(context)
                    }
                    .build()
            }
            .diskCache {
                DiskCache.Builder()
                    .directory(context.cacheDir.resolve("image_cache").toOkioPath())
                    .build()
            }
            .apply {
                // The single setting switches the memory, disk and network cache policies
                // together; they are never mixed.
                if (isImageCachingEnabled) {
                    memoryCachePolicy(CachePolicy.ENABLED)
                    diskCachePolicy(CachePolicy.ENABLED)
                    networkCachePolicy(CachePolicy.ENABLED)
                } else {
                    memoryCachePolicy(CachePolicy.DISABLED)
                    diskCachePolicy(CachePolicy.DISABLED)
                    networkCachePolicy(CachePolicy.DISABLED)
                }
            }
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        // Stored before anything else, so App.instance is available to code that runs during the
        // rest of startup.
        _instance = this

        // Initialize WorkManager
        try {
            val config = workManagerConfiguration
            androidx.work.impl.WorkManagerImpl.initialize(this, config)
        } catch (e: Exception) {
            // Ignore initialization failures
        }

        // Initialize Koin for dependency injection.
        startKoin {
            // Koin is started in every process, including the crash process, before the
            // process-name check.
            configureKoin(this@App, this)
        }

        val currentProcName = Application.getProcessName()
        // The crash process returns here, so it never installs the handler below or launches any
        // startup jobs.
        if (currentProcName.endsWith(":crash")) {
            // Skip remaining initialization in the crash reporter process
            return
        }
        val exceptionHandler = GlobalExceptionHandler(
            Objects.requireNonNull(applicationContext),
            CrashActivity::class.java
        )

        // Replaces the default handler for uncaught exceptions on all threads with one that
        // targets CrashActivity.
        Thread.setDefaultUncaughtExceptionHandler(exceptionHandler)

        // Initialize FastThumbnails
        FastThumbnails.initialize(this)

        // Ads are initialized only when Google Play services are available, and any error from
        // MobileAds is swallowed.
        applicationScope.launch {
            if (GmsUtils.isGmsAvailable(this@App)) {
                runCatching { MobileAds.initialize(this@App) { } }
            }
        }

        // Perform video metadata cache cleanup and maintenance
        applicationScope.launch {
            // Cache maintenance failures are swallowed, so they cannot cancel the other startup
            // jobs.
            runCatching {
                metadataCache.performMaintenance()
            }
        }

        // Initialize script editor textmate assets
        applicationScope.launch {
            initializeScriptEditorAssets()
        }

        // Trigger a media scan on launch
        applicationScope.launch {
            runCatching {
                triggerMediaScanOnLaunch()
            }
        }

        BaseDialog.init(this);
        DialogX.globalStyle =
            XyMaterialYouStyle()

        // The data, background and proxy jobs run on this separate named scope, independently of
        // applicationScope.
        val coroutineScope = CoroutineScopeUtils.getDefault("XyApplication")

        // Initialize data source
        coroutineScope.launch {
            // The data source is initialized with the type taken from the settings that
            // setSettingsData returns.
            val settings = settingsManager.setSettingsData()
            dataSourceManager.initDataSource(settings.dataSourceType)
        }

        // Initialize data
        coroutineScope.launch {
            homeDataRepository.initData()
        }

        // Load background config
        coroutineScope.launch {
            backgroundConfig.load()
        }

        // Initialize proxy config
        coroutineScope.launch {
            proxyConfigServer.initConfig()
        }

        Log.i("init", "musicController加载")
        // Called with an empty callback, so startup does not wait for the controller to be ready.
        musicController.initController {
        }
    }

    companion object {
        /**
         * Set once in onCreate; reading instance before then throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var _instance: Application

        val instance: Context
            get() = _instance
    }
}
