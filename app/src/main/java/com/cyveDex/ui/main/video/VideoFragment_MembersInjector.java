/*
 * Populates the six injectable members of a VideoFragment: the Android injector, a view-model
 * factory, the intent, file and app utilities, and the main activity. create stores one provider
 * per member, and injectMembers pulls a value from each and hands it to a static setter that
 * writes the matching field directly. The Android injector goes through the DaggerFragment helper
 * because that method takes the fragment as a DaggerFragment, while the rest are written straight
 * into fields of VideoFragment.
 */
package com.cyveDex.ui.main.video;

import androidx.lifecycle.ViewModelProvider;

import com.cyveDex.ui.main.home.MainActivity;
import com.cyveDex.util.AppUtil;
import com.cyveDex.util.FileUtil;
import com.cyveDex.util.IntentUtil;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Provider;

public final class VideoFragment_MembersInjector implements MembersInjector<VideoFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<IntentUtil> intentUtilProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<AppUtil> appUtilProvider;

  private final Provider<MainActivity> mainActivityProvider;

  /**
   * Keeps the providers unresolved, so nothing is fetched until injectMembers runs.
   */
  private VideoFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IntentUtil> intentUtilProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<AppUtil> appUtilProvider,
      Provider<MainActivity> mainActivityProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.intentUtilProvider = intentUtilProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.appUtilProvider = appUtilProvider;
    this.mainActivityProvider = mainActivityProvider;
  }

  /**
   * The sole factory method; its parameter order must match the order in which the providers are
   * stored and later used.
   */
  public static MembersInjector<VideoFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IntentUtil> intentUtilProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<AppUtil> appUtilProvider,
      Provider<MainActivity> mainActivityProvider) {
    return new VideoFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, intentUtilProvider, fileUtilProvider, appUtilProvider, mainActivityProvider);
  }

  /**
   * Members are set in declaration order with the Android injector first; if a provider throws,
   * the members after it stay unset because nothing is rolled back.
   */
  @Override
  public void injectMembers(VideoFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectIntentUtil(instance, intentUtilProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
    injectAppUtil(instance, appUtilProvider.get());
    injectMainActivity(instance, mainActivityProvider.get());
  }

  /**
   * Each static setter writes one field and can be invoked without an instance of this injector,
   * for example when the dependency is already in hand.
   */
  public static void injectAppUtil(VideoFragment instance, AppUtil appUtil) {
    instance.appUtil = appUtil;
  }

  public static void injectFileUtil(VideoFragment instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  public static void injectIntentUtil(VideoFragment instance, IntentUtil intentUtil) {
    instance.intentUtil = intentUtil;
  }

  public static void injectMainActivity(VideoFragment instance, MainActivity mainActivity) {
    instance.mainActivity = mainActivity;
  }

  public static void injectViewModelFactory(VideoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
