/*
 * Builds the application's object graph by hand: a builder takes the DLApplication, the component
 * wires every data source, repository, utility and view model provider, and nested subcomponents
 * fill the members of MainActivity, its fragments and NotificationReceiver. Providers wrapped in
 * DoubleCheck create their object on first get() and then return that same object, so the
 * database, DAOs, repositories, OkHttpClient, preferences helper and ViewModelFactory are shared
 * across the app. Proxy controllers, proxy clients and view models are not wrapped, so each
 * request creates a new one. Fragment subcomponents reach app-wide objects through the
 * AppComponentImpl they hold and reach the activity through their MainActivitySubcomponentImpl.
 * build() must run before any inject call, and the activity subcomponent must exist before its
 * fragments can be injected.
 */
package com.cyveDex.di.component;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.cyveDex.DLApplication;
import com.cyveDex.DLApplication_MembersInjector;
import com.cyveDex.data.local.AdBlockHostsLocalDataSource;
import com.cyveDex.data.local.AdBlockHostsLocalDataSource_Factory;
import com.cyveDex.data.local.HistoryLocalDataSource;
import com.cyveDex.data.local.HistoryLocalDataSource_Factory;
import com.cyveDex.data.local.ProgressLocalDataSource;
import com.cyveDex.data.local.ProgressLocalDataSource_Factory;
import com.cyveDex.data.local.ConfigLocalDataSource_Factory;
import com.cyveDex.data.local.TopPagesLocalDataSource;
import com.cyveDex.data.local.TopPagesLocalDataSource_Factory;
import com.cyveDex.data.local.room.AppDatabase;
import com.cyveDex.data.local.room.dao.AdHostDao;
import com.cyveDex.data.local.room.dao.HistoryDao;
import com.cyveDex.data.local.room.dao.PageDao;
import com.cyveDex.data.local.room.dao.ProgressDao;
import com.cyveDex.data.remote.AdBlockHostsRemoteDataSource;
import com.cyveDex.data.remote.AdBlockHostsRemoteDataSource_Factory;
import com.cyveDex.data.remote.ConfigRemoteDataSource_Factory;
import com.cyveDex.data.remote.TopPagesRemoteDataSource;
import com.cyveDex.data.remote.TopPagesRemoteDataSource_Factory;
import com.cyveDex.data.remote.VideoRemoteDataSource;
import com.cyveDex.data.remote.VideoRemoteDataSource_Factory;
import com.cyveDex.data.remote.service.ConfigService;
import com.cyveDex.data.remote.service.VideoService;
import com.cyveDex.data.repository.AdBlockHostsRepositoryImpl;
import com.cyveDex.data.repository.AdBlockHostsRepositoryImpl_Factory;
import com.cyveDex.data.repository.HistoryRepositoryImpl;
import com.cyveDex.data.repository.HistoryRepositoryImpl_Factory;
import com.cyveDex.data.repository.ProgressRepositoryImpl;
import com.cyveDex.data.repository.ProgressRepositoryImpl_Factory;
import com.cyveDex.data.repository.ConfigRepositoryImpl;
import com.cyveDex.data.repository.ConfigRepositoryImpl_Factory;
import com.cyveDex.data.repository.TopPagesRepositoryImpl;
import com.cyveDex.data.repository.TopPagesRepositoryImpl_Factory;
import com.cyveDex.data.repository.VideoRepositoryImpl;
import com.cyveDex.data.repository.VideoRepositoryImpl_Factory;
import com.cyveDex.di.module.ActivityBindingModule_BindMainActivity;
import com.cyveDex.di.module.AppModule_ContributesNotificationReceiver;
import com.cyveDex.di.module.DatabaseModule;
import com.cyveDex.di.module.DatabaseModule_ProvideAdHostDaoFactory;
import com.cyveDex.di.module.DatabaseModule_ProvideDatabaseFactory;
import com.cyveDex.di.module.DatabaseModule_ProvideHistoryDaoFactory;
import com.cyveDex.di.module.DatabaseModule_ProvidePageDaoFactory;
import com.cyveDex.di.module.DatabaseModule_ProvideProgressDaoFactory;
import com.cyveDex.di.module.NetworkModule;
import com.cyveDex.di.module.DatabaseModule_ProvideConfigDaoFactory;
import com.cyveDex.di.module.NetworkModule_ProvideConfigServiceFactory;
import com.cyveDex.di.module.NetworkModule_ProvideOkHttpClientFactory;
import com.cyveDex.di.module.NetworkModule_ProvideVideoServiceFactory;
import com.cyveDex.di.module.UtilModule;
import com.cyveDex.di.module.UtilModule_BindAppUtilFactory;
import com.cyveDex.di.module.UtilModule_BindFileUtilFactory;
import com.cyveDex.di.module.UtilModule_BindIntentUtilFactory;
import com.cyveDex.di.module.UtilModule_ProvideNotificationsHelperFactory;
import com.cyveDex.di.module.UtilModule_ProvideSharedPrefHelperFactory;
import com.cyveDex.di.module.activity.MainModule_BindBookmarksFragment;
import com.cyveDex.di.module.activity.MainModule_BindBrowserFragment;
import com.cyveDex.di.module.activity.MainModule_BindBrowserHomeFragment;
import com.cyveDex.di.module.activity.MainModule_BindDetectedVideosFragment;
import com.cyveDex.di.module.activity.MainModule_BindHelpFragment;
import com.cyveDex.di.module.activity.MainModule_BindHistoryFragment;
import com.cyveDex.di.module.activity.MainModule_BindProgressFragment;
import com.cyveDex.di.module.activity.MainModule_BindSettingsFragment;
import com.cyveDex.di.module.activity.MainModule_BindVideoFragment;
import com.cyveDex.di.module.activity.MainModule_BindWebTabFragment;
import com.cyveDex.ui.main.bookmarks.BookmarksFragment;
import com.cyveDex.ui.main.help.HelpFragment;
import com.cyveDex.ui.main.history.HistoryFragment;
import com.cyveDex.ui.main.history.HistoryViewModel;
import com.cyveDex.ui.main.history.HistoryViewModel_Factory;
import com.cyveDex.ui.main.home.MainActivity;
import com.cyveDex.ui.main.home.MainActivity_MembersInjector;
import com.cyveDex.ui.main.home.MainViewModel;
import com.cyveDex.ui.main.home.MainViewModel_Factory;
import com.cyveDex.ui.main.home.browser.BaseWebTabFragment_MembersInjector;
import com.cyveDex.ui.main.home.browser.BrowserFragment;
import com.cyveDex.ui.main.home.browser.BrowserFragment_MembersInjector;
import com.cyveDex.ui.main.home.browser.BrowserViewModel;
import com.cyveDex.ui.main.home.browser.BrowserViewModel_Factory;
import com.cyveDex.ui.main.home.browser.detectedVideos.DetectedVideosTabFragment;
import com.cyveDex.ui.main.home.browser.detectedVideos.DetectedVideosTabFragment_MembersInjector;
import com.cyveDex.ui.main.home.browser.detectedVideos.GlobalVideoDetectionModel;
import com.cyveDex.ui.main.home.browser.detectedVideos.GlobalVideoDetectionModel_Factory;
import com.cyveDex.ui.main.home.browser.detectedVideos.VideoDetectionTabViewModel;
import com.cyveDex.ui.main.home.browser.detectedVideos.VideoDetectionTabViewModel_Factory;
import com.cyveDex.ui.main.home.browser.homeTab.BrowserHomeFragment;
import com.cyveDex.ui.main.home.browser.homeTab.BrowserHomeFragment_MembersInjector;
import com.cyveDex.ui.main.home.browser.homeTab.BrowserHomeViewModel;
import com.cyveDex.ui.main.home.browser.homeTab.BrowserHomeViewModel_Factory;
import com.cyveDex.ui.main.home.browser.webTab.WebTabFragment;
import com.cyveDex.ui.main.home.browser.webTab.WebTabFragment_MembersInjector;
import com.cyveDex.ui.main.home.browser.webTab.WebTabViewModel;
import com.cyveDex.ui.main.home.browser.webTab.WebTabViewModel_Factory;
import com.cyveDex.ui.main.progress.ProgressFragment;
import com.cyveDex.ui.main.progress.ProgressFragment_MembersInjector;
import com.cyveDex.ui.main.progress.ProgressViewModel;
import com.cyveDex.ui.main.progress.ProgressViewModel_Factory;
import com.cyveDex.ui.main.settings.SettingsFragment;
import com.cyveDex.ui.main.settings.SettingsViewModel;
import com.cyveDex.ui.main.settings.SettingsViewModel_Factory;
import com.cyveDex.ui.main.video.VideoFragment;
import com.cyveDex.ui.main.video.VideoFragment_MembersInjector;
import com.cyveDex.ui.main.video.VideoViewModel;
import com.cyveDex.ui.main.video.VideoViewModel_Factory;
import com.cyveDex.util.AppUtil;
import com.cyveDex.util.FileUtil;
import com.cyveDex.util.IntentUtil;
import com.cyveDex.util.NotificationsHelper;
import com.cyveDex.util.SharedPrefHelper;
import com.cyveDex.util.ViewModelFactory;
import com.cyveDex.util.ViewModelFactory_Factory;
import com.cyveDex.util.downloaders.NotificationReceiver;
import com.cyveDex.util.downloaders.NotificationReceiver_MembersInjector;
import com.cyveDex.util.downloaders.generic_downloader.DaggerWorkerFactory;
import com.cyveDex.util.fragment.FragmentFactory;
import com.cyveDex.util.fragment.FragmentFactoryImpl_Factory;
import com.cyveDex.util.proxy_utils.CustomProxyController;
import com.cyveDex.util.proxy_utils.CustomProxyController_Factory;
import com.cyveDex.util.proxy_utils.OkHttpProxyClient;
import com.cyveDex.util.proxy_utils.OkHttpProxyClient_Factory;
import com.cyveDex.util.scheduler.BaseSchedulers;
import com.cyveDex.util.scheduler.BaseSchedulersImpl_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Only holds the builder, the component and the subcomponent types; the private constructor keeps
 * it from being instantiated, so all access goes through builder().
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {}

  /**
   * Each call returns a fresh Builder, and each build() on it yields a separate graph with its own
   * single database, repositories and other shared objects.
   */
  public static AppComponent.Builder builder() {
    return new Builder(0);
  }

  /**
   * Collects the one required input, the application, before the graph can be created.
   */
  public static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until application(...) is called; build() checks it.
     */
    private DLApplication application;

    /**
     * Public entry that simply delegates to the private no-argument constructor; builder() passes
     * 0.
     */
    public Builder(int i) {
      this();
    }

    private Builder() {}

    @Override
    public Builder application(DLApplication application) {
      // Preconditions.checkNotNull throws a NullPointerException for a null application, so a null
      // never reaches build(); a second call replaces the earlier value, and returning this allows
      // chaining.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException if application(...) was never called; otherwise creates new
      // UtilModule, DatabaseModule and NetworkModule instances, so module state is never shared
      // between two built components.
      Preconditions.checkBuilderRequirement(application, DLApplication.class);
      return new AppComponentImpl(new UtilModule(), new DatabaseModule(), new NetworkModule(), application);
    }
  }

  /**
   * Top-level graph: its fields are the providers for every app-wide binding, filled in strict
   * dependency order by initialize and initialize2, and its helper methods build injectors and
   * per-call objects.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * Self-reference handed to the anonymous subcomponent-factory providers and to every
     * subcomponent, so all of them resolve shared bindings from this same component.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Wraps the application instance passed to the builder; several module factories take it as
     * their Context source.
     */
    Provider<DLApplication> applicationProvider;

    /**
     * Returns a new MainActivitySubcomponentFactory on each get(); the factory is cheap and only
     * carries appComponentImpl.
     */
    Provider<ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    Provider<AppModule_ContributesNotificationReceiver.NotificationReceiverSubcomponent.Factory> notificationReceiverSubcomponentFactoryProvider;

    Provider<ProgressLocalDataSource> progressLocalDataSourceProvider;

    /**
     * Single AppDatabase for this component; each DAO provider below is derived from it, so all
     * DAOs share one database.
     */
    Provider<AppDatabase> provideDatabaseProvider;

    Provider<ProgressDao> provideProgressDaoProvider;

    Provider<PageDao> providePageDaoProvider;

    Provider<HistoryDao> provideHistoryDaoProvider;

    Provider<AdHostDao> provideAdHostDaoProvider;

    Provider<IntentUtil> bindIntentUtilProvider;

    Provider<FileUtil> bindFileUtilProvider;

    Provider<NotificationsHelper> provideNotificationsHelperProvider;

    Provider<AppUtil> bindAppUtilProvider;

    Provider<SharedPrefHelper> provideSharedPrefHelperProvider;

    Provider<BaseSchedulers> bindBaseSchedulersProvider;

    /**
     * One OkHttpClient for the whole graph; the config service and every OkHttpProxyClient are
     * built on top of it.
     */
    Provider<OkHttpClient> provideOkHttpClientProvider;

    Provider<ConfigService> provideConfigServiceProvider;

    Provider<VideoService> provideVideoServiceProvider;

    Provider<TopPagesRemoteDataSource> topPagesRemoteDataSourceProvider;

    Provider<TopPagesLocalDataSource> topPagesLocalDataSourceProvider;

    Provider<ConfigRepositoryImpl> configRepositoryImplProvider;

    /**
     * Not scoped: each get() returns a new CustomProxyController built from the shared preferences
     * helper and schedulers.
     */
    Provider<CustomProxyController> customProxyControllerProvider;

    /**
     * Not scoped: each get() returns a new OkHttpProxyClient pairing the shared OkHttpClient with
     * a new CustomProxyController.
     */
    Provider<OkHttpProxyClient> okHttpProxyClientProvider;

    /**
     * View model providers are unscoped, so every lookup through ViewModelFactory gets a new view
     * model object.
     */
    Provider<MainViewModel> mainViewModelProvider;

    Provider<ProgressViewModel> progressViewModelProvider;

    Provider<HistoryLocalDataSource> historyLocalDataSourceProvider;

    Provider<HistoryRepositoryImpl> historyRepositoryImplProvider;

    Provider<HistoryViewModel> historyViewModelProvider;

    Provider<WebTabViewModel> webTabViewModelProvider;

    Provider<BrowserHomeViewModel> browserHomeViewModelProvider;

    Provider<VideoRemoteDataSource> videoRemoteDataSourceProvider;

    Provider<VideoRepositoryImpl> videoRepositoryImplProvider;

    Provider<GlobalVideoDetectionModel> globalVideoDetectionModelProvider;

    Provider<AdBlockHostsLocalDataSource> adBlockHostsLocalDataSourceProvider;

    Provider<AdBlockHostsRemoteDataSource> adBlockHostsRemoteDataSourceProvider;

    Provider<AdBlockHostsRepositoryImpl> adBlockHostsRepositoryImplProvider;

    Provider<VideoViewModel> videoViewModelProvider;

    Provider<SettingsViewModel> settingsViewModelProvider;

    Provider<VideoDetectionTabViewModel> videoDetectionTabViewModelProvider;

    Provider<TopPagesRepositoryImpl> topPagesRepositoryImplProvider;

    /**
     * Raw Provider holding the class-to-provider map that ViewModelFactory uses to choose which
     * view model to create.
     */
    Provider mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Scoped, so MainActivity and all fragments receive the same ViewModelFactory and therefore
     * the same map of view model providers.
     */
    Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Shared progress repository; the same instance reaches ProgressViewModel, DaggerWorkerFactory
     * and NotificationReceiver.
     */
    Provider<ProgressRepositoryImpl> progressRepositoryImplProvider;

    public AppComponentImpl(UtilModule utilModuleParam, DatabaseModule databaseModuleParam,
        NetworkModule networkModuleParam, DLApplication applicationParam) {
      // initialize must run first: the factories created in initialize2 capture provider fields
      // such as provideHistoryDaoProvider and provideDatabaseProvider by value, so reversing the
      // calls would hand them null providers.
      initialize(utilModuleParam, databaseModuleParam, networkModuleParam, applicationParam);
      initialize2(utilModuleParam, databaseModuleParam, networkModuleParam, applicationParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UtilModule utilModuleParam, final DatabaseModule databaseModuleParam,
        final NetworkModule networkModuleParam, final DLApplication applicationParam) {
      // The anonymous provider reads appComponentImpl when get() runs, so it can be created before
      // any other field is set.
      this.notificationReceiverSubcomponentFactoryProvider = new Provider<AppModule_ContributesNotificationReceiver.NotificationReceiverSubcomponent.Factory>() {
        @Override
        public AppModule_ContributesNotificationReceiver.NotificationReceiverSubcomponent.Factory get() {
          return new NotificationReceiverSubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory get() {
          return new MainActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      // Wraps the ready-made application so it can be passed wherever a Provider is expected;
      // every get() returns that same instance.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // DoubleCheck memoizes with double-checked locking: the first get() calls the database
      // module once, later calls return the stored AppDatabase.
      this.provideDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory.create(databaseModuleParam, applicationProvider));
      this.provideProgressDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideProgressDaoFactory.create(databaseModuleParam, provideDatabaseProvider));
      // Local progress data source on the progress DAO; scoped so the repository below and
      // anything else asking for it share one instance.
      this.progressLocalDataSourceProvider = DoubleCheck.provider(ProgressLocalDataSource_Factory.create(provideProgressDaoProvider));
      // The raw Provider cast lets the concrete ProgressLocalDataSource provider be passed where
      // the factory expects the provider type of the interface it implements.
      this.progressRepositoryImplProvider = DoubleCheck.provider(ProgressRepositoryImpl_Factory.create((Provider) progressLocalDataSourceProvider));
      this.bindFileUtilProvider = DoubleCheck.provider(UtilModule_BindFileUtilFactory.create(utilModuleParam));
      this.provideNotificationsHelperProvider = DoubleCheck.provider(UtilModule_ProvideNotificationsHelperFactory.create(utilModuleParam, applicationProvider));
      this.bindAppUtilProvider = DoubleCheck.provider(UtilModule_BindAppUtilFactory.create(utilModuleParam));
      // The preferences helper needs both the application and AppUtil, so bindAppUtilProvider has
      // to be assigned on the line before.
      this.provideSharedPrefHelperProvider = DoubleCheck.provider(UtilModule_ProvideSharedPrefHelperFactory.create(utilModuleParam, applicationProvider, bindAppUtilProvider));
      // BaseSchedulersImpl has no dependencies; the raw cast binds its factory to the
      // BaseSchedulers provider type, and DoubleCheck makes one shared scheduler set.
      this.bindBaseSchedulersProvider = DoubleCheck.provider((Provider) BaseSchedulersImpl_Factory.create());
      // The OkHttpClient is configured from the application; the raw cast adapts the DLApplication
      // provider to the parameter type the network factory expects.
      this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, (Provider) applicationProvider));
      this.providePageDaoProvider = DoubleCheck.provider(DatabaseModule_ProvidePageDaoFactory.create(databaseModuleParam, provideDatabaseProvider));
      // Top pages are stored through the page DAO and the preferences helper; both must already
      // exist, so the page DAO provider is assigned just above.
      this.topPagesLocalDataSourceProvider = DoubleCheck.provider(TopPagesLocalDataSource_Factory.create(providePageDaoProvider, provideSharedPrefHelperProvider));
      // The config service is built on the shared OkHttpClient and is reused by both the top-pages
      // remote source and the config repository.
      this.provideConfigServiceProvider = DoubleCheck.provider(NetworkModule_ProvideConfigServiceFactory.create(networkModuleParam, provideOkHttpClientProvider));
      this.topPagesRemoteDataSourceProvider = DoubleCheck.provider(TopPagesRemoteDataSource_Factory.create(provideConfigServiceProvider));
      // The supported sites of the remote config, kept in Room (ConfigDao) as they arrive.
      this.configRepositoryImplProvider = DoubleCheck.provider(ConfigRepositoryImpl_Factory.create((Provider) ConfigLocalDataSource_Factory.create(DatabaseModule_ProvideConfigDaoFactory.create(databaseModuleParam, provideDatabaseProvider)), (Provider) ConfigRemoteDataSource_Factory.create(provideConfigServiceProvider)));
      // Left unscoped, so every consumer that calls get() on this provider receives its own
      // controller.
      this.customProxyControllerProvider = CustomProxyController_Factory.create(provideSharedPrefHelperProvider, bindBaseSchedulersProvider);
      // Also unscoped; each get() calls customProxyControllerProvider.get() again, so each client
      // comes with a new controller.
      this.okHttpProxyClientProvider = OkHttpProxyClient_Factory.create(provideOkHttpClientProvider, customProxyControllerProvider);
      // The repository is scoped, so it keeps the single OkHttpProxyClient it received on its
      // first creation for the life of the component.
      this.topPagesRepositoryImplProvider = DoubleCheck.provider(TopPagesRepositoryImpl_Factory.create((Provider) topPagesLocalDataSourceProvider, (Provider) topPagesRemoteDataSourceProvider, okHttpProxyClientProvider));
      // Unscoped view model providers; they only become reachable through the view model map
      // assembled in initialize2.
      this.mainViewModelProvider = MainViewModel_Factory.create((Provider) topPagesRepositoryImplProvider);
      // ProgressViewModel receives the shared FileUtil and the shared progress repository.
      this.progressViewModelProvider = ProgressViewModel_Factory.create(bindFileUtilProvider, (Provider) progressRepositoryImplProvider);
      this.videoViewModelProvider = VideoViewModel_Factory.create(bindFileUtilProvider);
      // SettingsViewModel works only with the preferences helper.
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(provideSharedPrefHelperProvider);
      // Assigned at the end of the first half because historyLocalDataSourceProvider in
      // initialize2 depends on it.
      this.provideHistoryDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideHistoryDaoFactory.create(databaseModuleParam, provideDatabaseProvider));
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final UtilModule utilModuleParam, final DatabaseModule databaseModuleParam,
        final NetworkModule networkModuleParam, final DLApplication applicationParam) {
      // History data flows DAO to local source to repository to HistoryViewModel, each step scoped
      // except the view model.
      this.historyLocalDataSourceProvider = DoubleCheck.provider(HistoryLocalDataSource_Factory.create(provideHistoryDaoProvider));
      this.historyRepositoryImplProvider = DoubleCheck.provider(HistoryRepositoryImpl_Factory.create((Provider) historyLocalDataSourceProvider));
      this.historyViewModelProvider = HistoryViewModel_Factory.create(historyRepositoryImplProvider);
      // The ad-host DAO shares the same AppDatabase as the other DAOs.
      this.provideAdHostDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideAdHostDaoFactory.create(databaseModuleParam, provideDatabaseProvider));
      // Local ad-block hosts combine the ad-host DAO with the preferences helper.
      this.adBlockHostsLocalDataSourceProvider = DoubleCheck.provider(AdBlockHostsLocalDataSource_Factory.create(provideAdHostDaoProvider, provideSharedPrefHelperProvider));
      // The remote ad-block source downloads through an OkHttpProxyClient; being scoped, it keeps
      // the one client obtained on its first creation.
      this.adBlockHostsRemoteDataSourceProvider = DoubleCheck.provider(AdBlockHostsRemoteDataSource_Factory.create(okHttpProxyClientProvider));
      // The ad-block repository merges local and remote sources and reads preferences;
      // MainActivity and WebTabViewModel both receive this one instance.
      this.adBlockHostsRepositoryImplProvider = DoubleCheck.provider(AdBlockHostsRepositoryImpl_Factory.create((Provider) adBlockHostsLocalDataSourceProvider, (Provider) adBlockHostsRemoteDataSourceProvider, provideSharedPrefHelperProvider));
      // WebTabViewModel needs history, schedulers and ad-block hosts, so all three providers must
      // be assigned before this line.
      this.webTabViewModelProvider = WebTabViewModel_Factory.create((Provider) historyRepositoryImplProvider, bindBaseSchedulersProvider, (Provider) adBlockHostsRepositoryImplProvider);
      // BrowserHomeViewModel gets a new proxy client on each creation because
      // okHttpProxyClientProvider is unscoped.
      this.browserHomeViewModelProvider = BrowserHomeViewModel_Factory.create(okHttpProxyClientProvider, bindBaseSchedulersProvider);
      // The video service is built with a proxy controller; DoubleCheck means the service, and the
      // controller it took, are created once and reused.
      this.provideVideoServiceProvider = DoubleCheck.provider(NetworkModule_ProvideVideoServiceFactory.create(networkModuleParam, customProxyControllerProvider));
      this.videoRemoteDataSourceProvider = DoubleCheck.provider(VideoRemoteDataSource_Factory.create(provideVideoServiceProvider));
      this.videoRepositoryImplProvider = DoubleCheck.provider(VideoRepositoryImpl_Factory.create((Provider) videoRemoteDataSourceProvider));
      // GlobalVideoDetectionModel and VideoDetectionTabViewModel share the single video repository
      // but each creation pulls a new proxy client.
      this.globalVideoDetectionModelProvider = GlobalVideoDetectionModel_Factory.create((Provider) videoRepositoryImplProvider, bindBaseSchedulersProvider, okHttpProxyClientProvider);
      this.videoDetectionTabViewModelProvider = VideoDetectionTabViewModel_Factory.create((Provider) videoRepositoryImplProvider, bindBaseSchedulersProvider, okHttpProxyClientProvider);
      // Built only after all ten view model providers are assigned; moving it earlier would
      // capture fields that are still null.
      this.mapOfClassOfAndProviderOfViewModelProvider = mapOfClassOfAndProviderOfViewModelBuilder(utilModuleParam, databaseModuleParam, networkModuleParam, applicationParam);
      // ViewModelFactory receives the map provider; being scoped, every screen shares the same
      // factory object.
      this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
      // IntentUtil is built with FileUtil, so bindFileUtilProvider from initialize is required
      // here.
      this.bindIntentUtilProvider = DoubleCheck.provider(UtilModule_BindIntentUtilFactory.create(utilModuleParam, bindFileUtilProvider));
    }

    @Override
    public void inject(DLApplication application) {
      injectDLApplication(application);
    }

    /**
     * Sets the AndroidInjector first, then the worker factory, preferences helper and FileUtil;
     * the helper and FileUtil are the same shared instances that fragments receive.
     */
    private DLApplication injectDLApplication(DLApplication instance) {
      // The application gets an injector that knows only NotificationReceiver and MainActivity;
      // fragments are injected through the activity-level injector instead.
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // A new DaggerWorkerFactory is built here, which in turn creates a new proxy controller and
      // proxy client.
      DLApplication_MembersInjector.injectWorkerFactory(instance, daggerWorkerFactory());
      DLApplication_MembersInjector.injectSharedPrefHelper(instance, provideSharedPrefHelperProvider.get());
      DLApplication_MembersInjector.injectFileUtil(instance, bindFileUtilProvider.get());
      return instance;
    }

    /**
     * Builds a new controller on every call rather than going through
     * customProxyControllerProvider, but with the same shared preferences helper and schedulers.
     */
    public CustomProxyController customProxyController() {
      return new CustomProxyController(provideSharedPrefHelperProvider.get(), bindBaseSchedulersProvider.get());
    }

    /**
     * Builds a new client on every call; each call also creates its own CustomProxyController
     * through customProxyController().
     */
    public OkHttpProxyClient okHttpProxyClient() {
      return new OkHttpProxyClient(provideOkHttpClientProvider.get(), customProxyController());
    }

    /**
     * Collects the shared progress repository, FileUtil, notifications helper and preferences
     * helper, plus a new proxy controller and a separate new proxy client whose controller is yet
     * another instance.
     */
    public DaggerWorkerFactory daggerWorkerFactory() {
      return new DaggerWorkerFactory(progressRepositoryImplProvider.get(), bindFileUtilProvider.get(), provideNotificationsHelperProvider.get(), customProxyController(), okHttpProxyClient(), provideSharedPrefHelperProvider.get());
    }

    /**
     * Creates a new DispatchingAndroidInjector on each call from the class-keyed map below and an
     * empty string-keyed map.
     */
    public DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, javax.inject.Provider<AndroidInjector.Factory<?>>>of());
    }

    @SuppressWarnings("unchecked")
    public Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Two entries map NotificationReceiver and MainActivity to their subcomponent factory
      // providers; ImmutableMap.of throws IllegalArgumentException if a key appears twice.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>of(NotificationReceiver.class, (Provider) notificationReceiverSubcomponentFactoryProvider, MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider);
    }

    @SuppressWarnings("unchecked")
    public MapProviderFactory<Class<? extends ViewModel>, ViewModel> mapOfClassOfAndProviderOfViewModelBuilder(
        UtilModule utilModuleParam, DatabaseModule databaseModuleParam, NetworkModule networkModuleParam,
        DLApplication applicationParam) {
      // The builder is sized for the ten entries that follow; BrowserViewModel has no
      // dependencies, so its factory is created inline rather than kept in a field, and each key
      // is the view model class that ViewModelFactory looks up.
      return MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(10).put(MainViewModel.class, (Provider) mainViewModelProvider).put(BrowserViewModel.class, (Provider) BrowserViewModel_Factory.create()).put(ProgressViewModel.class, (Provider) progressViewModelProvider).put(VideoViewModel.class, (Provider) videoViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(HistoryViewModel.class, (Provider) historyViewModelProvider).put(WebTabViewModel.class, (Provider) webTabViewModelProvider).put(BrowserHomeViewModel.class, (Provider) browserHomeViewModelProvider).put(GlobalVideoDetectionModel.class, (Provider) globalVideoDetectionModelProvider).put(VideoDetectionTabViewModel.class, (Provider) videoDetectionTabViewModelProvider).build();
    }
  }

  /**
   * Creates one MainActivitySubcomponentImpl per MainActivity handed to it, tying that activity to
   * the shared AppComponentImpl.
   */
  public static final class MainActivitySubcomponentFactory implements ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * Stores the parent component so every subcomponent it makes resolves shared bindings from the
     * same graph.
     */
    private MainActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Public entry used by the anonymous provider in AppComponentImpl; it delegates to the private
     * constructor.
     */
    public MainActivitySubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    @Override
    public ActivityBindingModule_BindMainActivity.MainActivitySubcomponent create(MainActivity activity) {
      // A null activity throws NullPointerException here, before any subcomponent is built.
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Produces a VideoFragment subcomponent bound to one activity subcomponent, so the fragment can
   * be given that activity's MainActivity.
   */
  public static final class VideoFragmentSubcomponentFactory implements MainModule_BindVideoFragment.VideoFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Holds both parents: the app component for shared bindings and the activity subcomponent for
     * the activity and its injector.
     */
    private VideoFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    public VideoFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, int i) {
      this(appComponentImpl, mainActivitySubcomponentImpl);
    }

    @Override
    public MainModule_BindVideoFragment.VideoFragmentSubcomponent create(VideoFragment fragment) {
      // Rejects a null fragment with NullPointerException; otherwise each call makes a new
      // subcomponent.
      Preconditions.checkNotNull(fragment);
      return new VideoFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Produces WebTabFragment subcomponents that draw the activity from the given
   * MainActivitySubcomponentImpl.
   */
  public static final class WebTabFragmentSubcomponentFactory implements MainModule_BindWebTabFragment.WebTabFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private WebTabFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    public WebTabFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, int i) {
      this(appComponentImpl, mainActivitySubcomponentImpl);
    }

    @Override
    public MainModule_BindWebTabFragment.WebTabFragmentSubcomponent create(WebTabFragment fragment) {
      // Null fragments throw; every create call returns a fresh subcomponent for that fragment.
      Preconditions.checkNotNull(fragment);
      return new WebTabFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Produces subcomponents for DetectedVideosTabFragment under one activity subcomponent.
   */
  public static final class DetectedVideosTabFragmentSubcomponentFactory implements MainModule_BindDetectedVideosFragment.DetectedVideosTabFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private DetectedVideosTabFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    public DetectedVideosTabFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, int i) {
      this(appComponentImpl, mainActivitySubcomponentImpl);
    }

    @Override
    public MainModule_BindDetectedVideosFragment.DetectedVideosTabFragmentSubcomponent create(DetectedVideosTabFragment fragment) {
      // Throws NullPointerException for a null fragment before building anything.
      Preconditions.checkNotNull(fragment);
      return new DetectedVideosTabFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Produces subcomponents for BrowserHomeFragment, which shares the web-tab base members with
   * WebTabFragment.
   */
  public static final class BrowserHomeFragmentSubcomponentFactory implements MainModule_BindBrowserHomeFragment.BrowserHomeFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private BrowserHomeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    public BrowserHomeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, int i) {
      this(appComponentImpl, mainActivitySubcomponentImpl);
    }

    @Override
    public MainModule_BindBrowserHomeFragment.BrowserHomeFragmentSubcomponent create(BrowserHomeFragment fragment) {
      // Same null check as the other fragment factories; a new subcomponent per call.
      Preconditions.checkNotNull(fragment);
      return new BrowserHomeFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Produces subcomponents for ProgressFragment under one activity subcomponent.
   */
  public static final class ProgressFragmentSubcomponentFactory implements MainModule_BindProgressFragment.ProgressFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private ProgressFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    public ProgressFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, int i) {
      this(appComponentImpl, mainActivitySubcomponentImpl);
    }

    @Override
    public MainModule_BindProgressFragment.ProgressFragmentSubcomponent create(ProgressFragment fragment) {
      // Throws for a null fragment; otherwise returns a new ProgressFragmentSubcomponentImpl.
      Preconditions.checkNotNull(fragment);
      return new ProgressFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Produces subcomponents for BrowserFragment under one activity subcomponent.
   */
  public static final class BrowserFragmentSubcomponentFactory implements MainModule_BindBrowserFragment.BrowserFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private BrowserFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    public BrowserFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, int i) {
      this(appComponentImpl, mainActivitySubcomponentImpl);
    }

    @Override
    public MainModule_BindBrowserFragment.BrowserFragmentSubcomponent create(BrowserFragment fragment) {
      // A null fragment fails here with NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new BrowserFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Produces subcomponents for HistoryFragment under one activity subcomponent.
   */
  public static final class HistoryFragmentSubcomponentFactory implements MainModule_BindHistoryFragment.HistoryFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private HistoryFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    public HistoryFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, int i) {
      this(appComponentImpl, mainActivitySubcomponentImpl);
    }

    @Override
    public MainModule_BindHistoryFragment.HistoryFragmentSubcomponent create(HistoryFragment fragment) {
      // Null check, then a new subcomponent bound to both parents.
      Preconditions.checkNotNull(fragment);
      return new HistoryFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Produces subcomponents for BookmarksFragment under one activity subcomponent.
   */
  public static final class BookmarksFragmentSubcomponentFactory implements MainModule_BindBookmarksFragment.BookmarksFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private BookmarksFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    public BookmarksFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, int i) {
      this(appComponentImpl, mainActivitySubcomponentImpl);
    }

    @Override
    public MainModule_BindBookmarksFragment.BookmarksFragmentSubcomponent create(BookmarksFragment fragment) {
      // Null check, then a new subcomponent bound to both parents.
      Preconditions.checkNotNull(fragment);
      return new BookmarksFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Produces subcomponents for SettingsFragment under one activity subcomponent.
   */
  public static final class SettingsFragmentSubcomponentFactory implements MainModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private SettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    public SettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, int i) {
      this(appComponentImpl, mainActivitySubcomponentImpl);
    }

    @Override
    public MainModule_BindSettingsFragment.SettingsFragmentSubcomponent create(SettingsFragment fragment) {
      // Null check, then a new subcomponent bound to both parents.
      Preconditions.checkNotNull(fragment);
      return new SettingsFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Produces subcomponents for HelpFragment under one activity subcomponent.
   */
  public static final class HelpFragmentSubcomponentFactory implements MainModule_BindHelpFragment.HelpFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private HelpFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    public HelpFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, int i) {
      this(appComponentImpl, mainActivitySubcomponentImpl);
    }

    @Override
    public MainModule_BindHelpFragment.HelpFragmentSubcomponent create(HelpFragment fragment) {
      // Null check, then a new subcomponent bound to both parents.
      Preconditions.checkNotNull(fragment);
      return new HelpFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * The only factory besides the activity one that hangs directly off the app component, since the
   * receiver has no activity.
   */
  public static final class NotificationReceiverSubcomponentFactory implements AppModule_ContributesNotificationReceiver.NotificationReceiverSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private NotificationReceiverSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    public NotificationReceiverSubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    @Override
    public AppModule_ContributesNotificationReceiver.NotificationReceiverSubcomponent create(
        NotificationReceiver receiver) {
      // A null receiver throws NullPointerException; otherwise each broadcast receiver instance
      // gets its own subcomponent.
      Preconditions.checkNotNull(receiver);
      return new NotificationReceiverSubcomponentImpl(appComponentImpl, receiver);
    }
  }

  /**
   * Per-activity graph: holds the MainActivity, one provider per fragment subcomponent factory and
   * a FragmentFactory scoped to this activity, and supplies the injector every fragment
   * subcomponent hands to its fragment.
   */
  public static final class MainActivitySubcomponentImpl implements ActivityBindingModule_BindMainActivity.MainActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * Self-reference passed by the anonymous providers below so each fragment factory is tied to
     * this activity subcomponent.
     */
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

    /**
     * Kept so fragment subcomponents can inject this exact activity into their fragments.
     */
    private final MainActivity mainActivity;

    /**
     * Each fragment factory provider returns a new, lightweight factory on every get(), built from
     * both parent references.
     */
    Provider<MainModule_BindBrowserFragment.BrowserFragmentSubcomponent.Factory> browserFragmentSubcomponentFactoryProvider;

    Provider<MainModule_BindProgressFragment.ProgressFragmentSubcomponent.Factory> progressFragmentSubcomponentFactoryProvider;

    Provider<MainModule_BindVideoFragment.VideoFragmentSubcomponent.Factory> videoFragmentSubcomponentFactoryProvider;

    Provider<MainModule_BindWebTabFragment.WebTabFragmentSubcomponent.Factory> webTabFragmentSubcomponentFactoryProvider;

    Provider<MainModule_BindHistoryFragment.HistoryFragmentSubcomponent.Factory> historyFragmentSubcomponentFactoryProvider;

    Provider<MainModule_BindBookmarksFragment.BookmarksFragmentSubcomponent.Factory> bookmarksFragmentSubcomponentFactoryProvider;

    Provider<MainModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

    Provider<MainModule_BindHelpFragment.HelpFragmentSubcomponent.Factory> helpFragmentSubcomponentFactoryProvider;

    Provider<MainModule_BindDetectedVideosFragment.DetectedVideosTabFragmentSubcomponent.Factory> detectedVideosTabFragmentSubcomponentFactoryProvider;

    Provider<MainModule_BindBrowserHomeFragment.BrowserHomeFragmentSubcomponent.Factory> browserHomeFragmentSubcomponentFactoryProvider;

    /**
     * One FragmentFactory per activity subcomponent, because it is wrapped in DoubleCheck here
     * rather than in the app component.
     */
    Provider<FragmentFactory> bindFragmentFactoryProvider;

    public MainActivitySubcomponentImpl(AppComponentImpl appComponentImpl, MainActivity mainActivity) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivity = mainActivity;
      // Fills the fragment factory providers before inject can be called, since the activity-level
      // injector map reads them.
      initialize(mainActivity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivity activity) {
      // The anonymous provider reads appComponentImpl and mainActivitySubcomponentImpl only when
      // get() runs, so order among these assignments does not matter.
      this.browserFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindBrowserFragment.BrowserFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_BindBrowserFragment.BrowserFragmentSubcomponent.Factory get() {
          return new BrowserFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl, 0);
        }
      };
      this.progressFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindProgressFragment.ProgressFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_BindProgressFragment.ProgressFragmentSubcomponent.Factory get() {
          return new ProgressFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl, 0);
        }
      };
      this.videoFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindVideoFragment.VideoFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_BindVideoFragment.VideoFragmentSubcomponent.Factory get() {
          return new VideoFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl, 0);
        }
      };
      this.webTabFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindWebTabFragment.WebTabFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_BindWebTabFragment.WebTabFragmentSubcomponent.Factory get() {
          return new WebTabFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl, 0);
        }
      };
      this.historyFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindHistoryFragment.HistoryFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_BindHistoryFragment.HistoryFragmentSubcomponent.Factory get() {
          return new HistoryFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl, 0);
        }
      };
      this.bookmarksFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindBookmarksFragment.BookmarksFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_BindBookmarksFragment.BookmarksFragmentSubcomponent.Factory get() {
          return new BookmarksFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl, 0);
        }
      };
      this.settingsFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory get() {
          return new SettingsFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl, 0);
        }
      };
      this.helpFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindHelpFragment.HelpFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_BindHelpFragment.HelpFragmentSubcomponent.Factory get() {
          return new HelpFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl, 0);
        }
      };
      this.detectedVideosTabFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindDetectedVideosFragment.DetectedVideosTabFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_BindDetectedVideosFragment.DetectedVideosTabFragmentSubcomponent.Factory get() {
          return new DetectedVideosTabFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl, 0);
        }
      };
      this.browserHomeFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindBrowserHomeFragment.BrowserHomeFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_BindBrowserHomeFragment.BrowserHomeFragmentSubcomponent.Factory get() {
          return new BrowserHomeFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl, 0);
        }
      };
      // FragmentFactoryImpl has no dependencies; the raw cast binds it to the FragmentFactory
      // provider type.
      this.bindFragmentFactoryProvider = DoubleCheck.provider((Provider) FragmentFactoryImpl_Factory.create());
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // The activity gets an injector covering all twelve known classes, so fragments it hosts can
      // be injected through it.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      MainActivity_MembersInjector.injectFragmentFactory(instance, bindFragmentFactoryProvider.get());
      // ViewModelFactory, schedulers, ad-block repository, preferences helper and top-pages
      // repository all come from the app component, so they are the shared instances.
      MainActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      MainActivity_MembersInjector.injectBaseSchedulers(instance, appComponentImpl.bindBaseSchedulersProvider.get());
      MainActivity_MembersInjector.injectAdBlockHostsRepository(instance, appComponentImpl.adBlockHostsRepositoryImplProvider.get());
      MainActivity_MembersInjector.injectSharedPrefHelper(instance, appComponentImpl.provideSharedPrefHelperProvider.get());
      MainActivity_MembersInjector.injectTopPagesRepository(instance, appComponentImpl.topPagesRepositoryImplProvider.get());
      // configRepository is assigned directly as a field instead of through a members-injector
      // helper; it receives the single config repository.
      instance.configRepository = appComponentImpl.configRepositoryImplProvider.get();
      return instance;
    }

    /**
     * A new DispatchingAndroidInjector per call, built from this subcomponent's map; fragment
     * subcomponents call this to give their fragment an injector.
     */
    public DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, javax.inject.Provider<AndroidInjector.Factory<?>>>of());
    }

    @SuppressWarnings("unchecked")
    public Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Twelve entries: the two app-level ones plus ten fragment factories;
      // builderWithExpectedSize presizes the map and buildOrThrow throws IllegalArgumentException
      // on a duplicate class key.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(12).put(NotificationReceiver.class, (Provider) appComponentImpl.notificationReceiverSubcomponentFactoryProvider).put(MainActivity.class, (Provider) appComponentImpl.mainActivitySubcomponentFactoryProvider).put(BrowserFragment.class, (Provider) browserFragmentSubcomponentFactoryProvider).put(ProgressFragment.class, (Provider) progressFragmentSubcomponentFactoryProvider).put(VideoFragment.class, (Provider) videoFragmentSubcomponentFactoryProvider).put(WebTabFragment.class, (Provider) webTabFragmentSubcomponentFactoryProvider).put(HistoryFragment.class, (Provider) historyFragmentSubcomponentFactoryProvider).put(BookmarksFragment.class, (Provider) bookmarksFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider).put(HelpFragment.class, (Provider) helpFragmentSubcomponentFactoryProvider).put(DetectedVideosTabFragment.class, (Provider) detectedVideosTabFragmentSubcomponentFactoryProvider).put(BrowserHomeFragment.class, (Provider) browserHomeFragmentSubcomponentFactoryProvider).buildOrThrow();
    }
  }

  /**
   * Fills a VideoFragment with the shared ViewModelFactory, utilities and the owning MainActivity.
   */
  public static final class VideoFragmentSubcomponentImpl implements MainModule_BindVideoFragment.VideoFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final VideoFragmentSubcomponentImpl videoFragmentSubcomponentImpl = this;

    /**
     * Keeps only the two parent references; the fragment to fill arrives again through inject.
     */
    public VideoFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        VideoFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(VideoFragment fragment) {
      injectVideoFragment(fragment);
    }

    private VideoFragment injectVideoFragment(VideoFragment instance) {
      // The fragment's injector is the activity-level one, so nested fragments resolve through the
      // same map.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      VideoFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      VideoFragment_MembersInjector.injectIntentUtil(instance, appComponentImpl.bindIntentUtilProvider.get());
      VideoFragment_MembersInjector.injectFileUtil(instance, appComponentImpl.bindFileUtilProvider.get());
      VideoFragment_MembersInjector.injectAppUtil(instance, appComponentImpl.bindAppUtilProvider.get());
      // Injects the same MainActivity the activity subcomponent was created with.
      VideoFragment_MembersInjector.injectMainActivity(instance, mainActivitySubcomponentImpl.mainActivity);
      return instance;
    }
  }

  /**
   * Fills a WebTabFragment, including members declared on its web-tab base class.
   */
  public static final class WebTabFragmentSubcomponentImpl implements MainModule_BindWebTabFragment.WebTabFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final WebTabFragmentSubcomponentImpl webTabFragmentSubcomponentImpl = this;

    public WebTabFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        WebTabFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(WebTabFragment fragment) {
      injectWebTabFragment(fragment);
    }

    /**
     * Base-class members (activity, preferences helper) are set before WebTabFragment's own ones;
     * the proxy controller and proxy client are new objects for each fragment, and the client
     * carries yet another controller.
     */
    private WebTabFragment injectWebTabFragment(WebTabFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseWebTabFragment_MembersInjector.injectMainActivity(instance, mainActivitySubcomponentImpl.mainActivity);
      BaseWebTabFragment_MembersInjector.injectSharedPrefHelper(instance, appComponentImpl.provideSharedPrefHelperProvider.get());
      WebTabFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      WebTabFragment_MembersInjector.injectAppUtil(instance, appComponentImpl.bindAppUtilProvider.get());
      WebTabFragment_MembersInjector.injectProxyController(instance, appComponentImpl.customProxyController());
      WebTabFragment_MembersInjector.injectOkHttpProxyClient(instance, appComponentImpl.okHttpProxyClient());
      return instance;
    }
  }

  /**
   * Fills a DetectedVideosTabFragment from the activity and app components.
   */
  public static final class DetectedVideosTabFragmentSubcomponentImpl implements MainModule_BindDetectedVideosFragment.DetectedVideosTabFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final DetectedVideosTabFragmentSubcomponentImpl detectedVideosTabFragmentSubcomponentImpl = this;

    public DetectedVideosTabFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        DetectedVideosTabFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(DetectedVideosTabFragment fragment) {
      injectDetectedVideosTabFragment(fragment);
    }

    /**
     * Sets only the owning MainActivity and the shared AppUtil on the fragment.
     */
    private DetectedVideosTabFragment injectDetectedVideosTabFragment(
        DetectedVideosTabFragment instance) {
      DetectedVideosTabFragment_MembersInjector.injectMainActivity(instance, mainActivitySubcomponentImpl.mainActivity);
      DetectedVideosTabFragment_MembersInjector.injectAppUtil(instance, appComponentImpl.bindAppUtilProvider.get());
      return instance;
    }
  }

  /**
   * Fills a BrowserHomeFragment, which reuses the web-tab base-class members.
   */
  public static final class BrowserHomeFragmentSubcomponentImpl implements MainModule_BindBrowserHomeFragment.BrowserHomeFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final BrowserHomeFragmentSubcomponentImpl browserHomeFragmentSubcomponentImpl = this;

    public BrowserHomeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        BrowserHomeFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(BrowserHomeFragment fragment) {
      injectBrowserHomeFragment(fragment);
    }

    /**
     * Sets the AndroidInjector, then the base-class activity and preferences helper, then
     * BrowserHomeFragment's own ViewModelFactory and AppUtil.
     */
    private BrowserHomeFragment injectBrowserHomeFragment(BrowserHomeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseWebTabFragment_MembersInjector.injectMainActivity(instance, mainActivitySubcomponentImpl.mainActivity);
      BaseWebTabFragment_MembersInjector.injectSharedPrefHelper(instance, appComponentImpl.provideSharedPrefHelperProvider.get());
      BrowserHomeFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BrowserHomeFragment_MembersInjector.injectAppUtil(instance, appComponentImpl.bindAppUtilProvider.get());
      return instance;
    }
  }

  /**
   * Fills a ProgressFragment with the shared ViewModelFactory and the owning activity.
   */
  public static final class ProgressFragmentSubcomponentImpl implements MainModule_BindProgressFragment.ProgressFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final ProgressFragmentSubcomponentImpl progressFragmentSubcomponentImpl = this;

    public ProgressFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        ProgressFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(ProgressFragment fragment) {
      injectProgressFragment(fragment);
    }

    /**
     * Progress screens reach the shared progress repository only through ViewModelFactory, via
     * ProgressViewModel.
     */
    private ProgressFragment injectProgressFragment(ProgressFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      ProgressFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      ProgressFragment_MembersInjector.injectMainActivity(instance, mainActivitySubcomponentImpl.mainActivity);
      return instance;
    }
  }

  /**
   * Fills a BrowserFragment from both parent components.
   */
  public static final class BrowserFragmentSubcomponentImpl implements MainModule_BindBrowserFragment.BrowserFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final BrowserFragmentSubcomponentImpl browserFragmentSubcomponentImpl = this;

    public BrowserFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        BrowserFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(BrowserFragment fragment) {
      injectBrowserFragment(fragment);
    }

    /**
     * Like WebTabFragment, each BrowserFragment gets its own new proxy controller and a proxy
     * client with a separate new controller, while the preferences helper and AppUtil are shared.
     */
    private BrowserFragment injectBrowserFragment(BrowserFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BrowserFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BrowserFragment_MembersInjector.injectMainActivity(instance, mainActivitySubcomponentImpl.mainActivity);
      BrowserFragment_MembersInjector.injectAppUtil(instance, appComponentImpl.bindAppUtilProvider.get());
      BrowserFragment_MembersInjector.injectProxyController(instance, appComponentImpl.customProxyController());
      BrowserFragment_MembersInjector.injectSharedPrefHelper(instance, appComponentImpl.provideSharedPrefHelperProvider.get());
      BrowserFragment_MembersInjector.injectOkHttpProxyClient(instance, appComponentImpl.okHttpProxyClient());
      return instance;
    }
  }

  /**
   * Fills a HistoryFragment.
   */
  public static final class HistoryFragmentSubcomponentImpl implements MainModule_BindHistoryFragment.HistoryFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final HistoryFragmentSubcomponentImpl historyFragmentSubcomponentImpl = this;

    public HistoryFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        HistoryFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(HistoryFragment fragment) {
      injectHistoryFragment(fragment);
    }

    /**
     * Only the AndroidInjector is set; the history fragment receives nothing else from this graph.
     */
    private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Fills a BookmarksFragment.
   */
  public static final class BookmarksFragmentSubcomponentImpl implements MainModule_BindBookmarksFragment.BookmarksFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final BookmarksFragmentSubcomponentImpl bookmarksFragmentSubcomponentImpl = this;

    public BookmarksFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        BookmarksFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(BookmarksFragment fragment) {
      injectBookmarksFragment(fragment);
    }

    /**
     * Only the activity-level AndroidInjector is set.
     */
    private BookmarksFragment injectBookmarksFragment(BookmarksFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Fills a SettingsFragment.
   */
  public static final class SettingsFragmentSubcomponentImpl implements MainModule_BindSettingsFragment.SettingsFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final SettingsFragmentSubcomponentImpl settingsFragmentSubcomponentImpl = this;

    public SettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        SettingsFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    /**
     * Only the activity-level AndroidInjector is set.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Fills a HelpFragment.
   */
  public static final class HelpFragmentSubcomponentImpl implements MainModule_BindHelpFragment.HelpFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final HelpFragmentSubcomponentImpl helpFragmentSubcomponentImpl = this;

    public HelpFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        HelpFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(HelpFragment fragment) {
      injectHelpFragment(fragment);
    }

    /**
     * Only the activity-level AndroidInjector is set.
     */
    private HelpFragment injectHelpFragment(HelpFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Fills a NotificationReceiver directly from the app component, with no activity involved.
   */
  public static final class NotificationReceiverSubcomponentImpl implements AppModule_ContributesNotificationReceiver.NotificationReceiverSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final NotificationReceiverSubcomponentImpl notificationReceiverSubcomponentImpl = this;

    public NotificationReceiverSubcomponentImpl(AppComponentImpl appComponentImpl,
        NotificationReceiver receiver) {
      // Keeps only the app component; the receiver to fill arrives through inject.
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(NotificationReceiver receiver) {
      injectNotificationReceiver(receiver);
    }

    /**
     * The receiver gets the single progress repository, the same object that ProgressViewModel and
     * DaggerWorkerFactory use, so updates made from a notification reach the same store.
     */
    private NotificationReceiver injectNotificationReceiver(NotificationReceiver instance) {
      NotificationReceiver_MembersInjector.injectProgressRepository(instance, appComponentImpl.progressRepositoryImplProvider.get());
      return instance;
    }
  }
}
