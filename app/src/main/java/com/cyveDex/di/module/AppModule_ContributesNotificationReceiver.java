/*
 * Registers a dagger.android subcomponent whose injector fills the dependencies of
 * NotificationReceiver instances.
 */
package com.cyveDex.di.module;

import com.cyveDex.util.downloaders.NotificationReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_ContributesNotificationReceiver.NotificationReceiverSubcomponent.class)
public abstract class AppModule_ContributesNotificationReceiver {
  private AppModule_ContributesNotificationReceiver() {}

  @Binds
  @IntoMap
  @ClassKey(NotificationReceiver.class)
  public abstract AndroidInjector.Factory<? extends Object> bindAndroidInjectorFactory(
      NotificationReceiverSubcomponent.Factory builder);

  @Subcomponent
  public interface NotificationReceiverSubcomponent extends AndroidInjector<NotificationReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationReceiver> {}
  }
}
