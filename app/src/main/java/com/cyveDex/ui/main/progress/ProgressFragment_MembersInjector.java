/*
 * Fills the injectable fields of a ProgressFragment from three providers held since construction.
 * injectMembers resolves each provider once per call and assigns in a fixed order: the Android
 * injector through the DaggerFragment helper, then the view-model factory, then the main activity.
 * The static inject methods each write one field and can be called on their own.
 */
package com.cyveDex.ui.main.progress;

import androidx.lifecycle.ViewModelProvider;

import com.cyveDex.ui.main.home.MainActivity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Provider;

public final class ProgressFragment_MembersInjector implements MembersInjector<ProgressFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<MainActivity> mainActivityProvider;

  private ProgressFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MainActivity> mainActivityProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mainActivityProvider = mainActivityProvider;
  }

  /**
   * The only way to build one, since the constructor is private.
   */
  public static MembersInjector<ProgressFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MainActivity> mainActivityProvider) {
    return new ProgressFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, mainActivityProvider);
  }

  /**
   * Each provider's get() is called anew on every injection, so whether two fragments share an
   * instance depends on how the binding is scoped, not on this class.
   */
  @Override
  public void injectMembers(ProgressFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMainActivity(instance, mainActivityProvider.get());
  }

  public static void injectMainActivity(ProgressFragment instance, MainActivity mainActivity) {
    instance.mainActivity = mainActivity;
  }

  public static void injectViewModelFactory(ProgressFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
