/*
 * Fills the six dependency fields of an existing GenericDownloadWorkerWrapper from Dagger
 * providers, because field injection needs an object to write into. A component gets one injector
 * through create and then calls injectMembers on each wrapper. That call pulls a value from every
 * provider and hands it to the matching static inject method, which only assigns the field. The
 * static methods can also be called one at a time with values from elsewhere, and they need the
 * wrapper's fields to be visible from this package.
 */
package com.cyveDex.util.downloaders.generic_downloader.workers;

import com.cyveDex.data.repository.ProgressRepository;
import com.cyveDex.util.FileUtil;
import com.cyveDex.util.NotificationsHelper;
import com.cyveDex.util.SharedPrefHelper;
import com.cyveDex.util.proxy_utils.CustomProxyController;
import com.cyveDex.util.proxy_utils.OkHttpProxyClient;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class GenericDownloadWorkerWrapper_MembersInjector implements MembersInjector<GenericDownloadWorkerWrapper> {
    /**
     * There is one provider per injected field. Each is kept for the injector's lifetime and asked
     * again on every injectMembers call, so whether wrappers share a dependency depends on what
     * the provider returns.
     */
    private final Provider<ProgressRepository> progressRepositoryProvider;
    private final Provider<FileUtil> fileUtilProvider;
    private final Provider<NotificationsHelper> notificationsHelperProvider;
    private final Provider<CustomProxyController> proxyControllerProvider;
    private final Provider<OkHttpProxyClient> proxyOkHttpClientProvider;
    private final Provider<SharedPrefHelper> sharedPrefHelperProvider;

    /**
     * Private, so instances come only from create. The six providers are stored unchanged and not
     * called here, so nothing is resolved until injectMembers runs.
     */
    private GenericDownloadWorkerWrapper_MembersInjector(Provider<ProgressRepository> provider, Provider<FileUtil> provider2, Provider<NotificationsHelper> provider3, Provider<CustomProxyController> provider4, Provider<OkHttpProxyClient> provider5, Provider<SharedPrefHelper> provider6) {
        this.progressRepositoryProvider = provider;
        this.fileUtilProvider = provider2;
        this.notificationsHelperProvider = provider3;
        this.proxyControllerProvider = provider4;
        this.proxyOkHttpClientProvider = provider5;
        this.sharedPrefHelperProvider = provider6;
    }

    public static MembersInjector<GenericDownloadWorkerWrapper> create(Provider<ProgressRepository> provider, Provider<FileUtil> provider2, Provider<NotificationsHelper> provider3, Provider<CustomProxyController> provider4, Provider<OkHttpProxyClient> provider5, Provider<SharedPrefHelper> provider6) {
        return new GenericDownloadWorkerWrapper_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(GenericDownloadWorkerWrapper genericDownloadWorkerWrapper) {
        // Resolves and assigns in this fixed order. If a provider throws, the fields before it are
        // already written and the fields after it stay unset.
        injectProgressRepository(genericDownloadWorkerWrapper, this.progressRepositoryProvider.get());
        injectFileUtil(genericDownloadWorkerWrapper, this.fileUtilProvider.get());
        injectNotificationsHelper(genericDownloadWorkerWrapper, this.notificationsHelperProvider.get());
        injectProxyController(genericDownloadWorkerWrapper, this.proxyControllerProvider.get());
        injectProxyOkHttpClient(genericDownloadWorkerWrapper, this.proxyOkHttpClientProvider.get());
        injectSharedPrefHelper(genericDownloadWorkerWrapper, this.sharedPrefHelperProvider.get());
    }

    /**
     * A plain field write with no null check, so passing null leaves the field null.
     */
    public static void injectProgressRepository(GenericDownloadWorkerWrapper genericDownloadWorkerWrapper, ProgressRepository progressRepository) {
        genericDownloadWorkerWrapper.progressRepository = progressRepository;
    }

    public static void injectFileUtil(GenericDownloadWorkerWrapper genericDownloadWorkerWrapper, FileUtil fileUtil) {
        genericDownloadWorkerWrapper.fileUtil = fileUtil;
    }

    public static void injectNotificationsHelper(GenericDownloadWorkerWrapper genericDownloadWorkerWrapper, NotificationsHelper notificationsHelper) {
        genericDownloadWorkerWrapper.notificationsHelper = notificationsHelper;
    }

    public static void injectProxyController(GenericDownloadWorkerWrapper genericDownloadWorkerWrapper, CustomProxyController customProxyController) {
        genericDownloadWorkerWrapper.proxyController = customProxyController;
    }

    public static void injectProxyOkHttpClient(GenericDownloadWorkerWrapper genericDownloadWorkerWrapper, OkHttpProxyClient okHttpProxyClient) {
        genericDownloadWorkerWrapper.proxyOkHttpClient = okHttpProxyClient;
    }

    public static void injectSharedPrefHelper(GenericDownloadWorkerWrapper genericDownloadWorkerWrapper, SharedPrefHelper sharedPrefHelper) {
        genericDownloadWorkerWrapper.sharedPrefHelper = sharedPrefHelper;
    }
}
