/*
 * Builds TopPagesLocalDataSource objects from a PageDao provider and a shared-preference helper
 * provider. create only stores the providers; get reads the DAO, then the helper, and passes both
 * to newInstance, which calls the constructor.
 */
package com.cyveDex.data.local;

import com.cyveDex.data.local.room.dao.PageDao;
import com.cyveDex.util.SharedPrefHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TopPagesLocalDataSource_Factory implements Factory<TopPagesLocalDataSource> {
  private final Provider<PageDao> pageDaoProvider;

  private final Provider<SharedPrefHelper> sharedPrefHelperProvider;

  private TopPagesLocalDataSource_Factory(Provider<PageDao> pageDaoProvider,
      Provider<SharedPrefHelper> sharedPrefHelperProvider) {
    this.pageDaoProvider = pageDaoProvider;
    this.sharedPrefHelperProvider = sharedPrefHelperProvider;
  }

  @Override
  public TopPagesLocalDataSource get() {
    // Nothing is cached, so every call reads both providers again and returns a new data source.
    return newInstance(pageDaoProvider.get(), sharedPrefHelperProvider.get());
  }

  public static TopPagesLocalDataSource_Factory create(Provider<PageDao> pageDaoProvider,
      Provider<SharedPrefHelper> sharedPrefHelperProvider) {
    return new TopPagesLocalDataSource_Factory(pageDaoProvider, sharedPrefHelperProvider);
  }

  // Argument order matches the constructor: DAO first, then helper.
  public static TopPagesLocalDataSource newInstance(PageDao pageDao,
      SharedPrefHelper sharedPrefHelper) {
    return new TopPagesLocalDataSource(pageDao, sharedPrefHelper);
  }
}
