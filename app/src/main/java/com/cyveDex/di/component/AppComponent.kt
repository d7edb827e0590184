/*
 * The root Dagger component. It combines the listed modules into one singleton-scoped graph and
 * injects DLApplication. The builder must receive the DLApplication instance before build(), and
 * providers such as provideDatabase take it from the graph.
 */
package com.cyveDex.di.component

import com.cyveDex.DLApplication
import com.cyveDex.di.module.ActivityBindingModule
import com.cyveDex.di.module.AppModule
import com.cyveDex.di.module.DatabaseModule
import com.cyveDex.di.module.MyWorkerModule
import com.cyveDex.di.module.NetworkModule
import com.cyveDex.di.module.UtilModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

/** The application graph; DaggerAppComponent is its generated implementation. */
@Singleton
@Component(
    modules = [AndroidSupportInjectionModule::class, AppModule::class, ActivityBindingModule::class,
        DatabaseModule::class, NetworkModule::class, UtilModule::class, MyWorkerModule::class]
)
interface AppComponent : AndroidInjector<DLApplication> {
    @Component.Builder
    interface Builder {
        /**
         * Puts the given instance into the graph as DLApplication. Calling build() without it
         * fails.
         */
        @BindsInstance
        fun application(application: DLApplication): Builder

        fun build(): AppComponent
    }
}
