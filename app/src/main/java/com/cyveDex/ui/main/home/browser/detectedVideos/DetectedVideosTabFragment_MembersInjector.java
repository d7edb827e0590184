/*
 * Sets the mainActivity and appUtil fields of an existing DetectedVideosTabFragment from two
 * providers. create stores the providers. injectMembers asks each one for a value on every call
 * and passes it to a static setter, and the setters can also be called on their own. Whether
 * fragments share an instance depends on how the providers are scoped, since nothing is cached
 * here.
 */
package com.cyveDex.ui.main.home.browser.detectedVideos;

import com.cyveDex.ui.main.home.MainActivity;
import com.cyveDex.util.AppUtil;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DetectedVideosTabFragment_MembersInjector implements MembersInjector<DetectedVideosTabFragment> {
  private final Provider<MainActivity> mainActivityProvider;

  private final Provider<AppUtil> appUtilProvider;

  private DetectedVideosTabFragment_MembersInjector(
      Provider<MainActivity> mainActivityProvider, Provider<AppUtil> appUtilProvider) {
    this.mainActivityProvider = mainActivityProvider;
    this.appUtilProvider = appUtilProvider;
  }

  public static MembersInjector<DetectedVideosTabFragment> create(
      Provider<MainActivity> mainActivityProvider, Provider<AppUtil> appUtilProvider) {
    return new DetectedVideosTabFragment_MembersInjector(mainActivityProvider, appUtilProvider);
  }

  @Override
  public void injectMembers(DetectedVideosTabFragment instance) {
    // mainActivity is written before appUtil, so if the first provider throws, neither field is
    // set.
    injectMainActivity(instance, mainActivityProvider.get());
    injectAppUtil(instance, appUtilProvider.get());
  }

  public static void injectMainActivity(DetectedVideosTabFragment instance,
      MainActivity mainActivity) {
    // This is a plain field write from another class, so the field must not be private.
    instance.mainActivity = mainActivity;
  }

  public static void injectAppUtil(DetectedVideosTabFragment instance, AppUtil appUtil) {
    instance.appUtil = appUtil;
  }
}
