/*
 * Two Dagger modules that set up injection for the main screen. ActivityBindingModule brings in
 * the MainActivity binding, whose subcomponent installs MainModule. MainModule gathers one binding
 * module per fragment, so each fragment is injected within MainActivity's subcomponent.
 */
package com.cyveDex.di.module

import com.cyveDex.di.module.activity.MainModule_BindBookmarksFragment
import com.cyveDex.di.module.activity.MainModule_BindBrowserFragment
import com.cyveDex.di.module.activity.MainModule_BindBrowserHomeFragment
import com.cyveDex.di.module.activity.MainModule_BindDetectedVideosFragment
import com.cyveDex.di.module.activity.MainModule_BindHelpFragment
import com.cyveDex.di.module.activity.MainModule_BindHistoryFragment
import com.cyveDex.di.module.activity.MainModule_BindProgressFragment
import com.cyveDex.di.module.activity.MainModule_BindSettingsFragment
import com.cyveDex.di.module.activity.MainModule_BindVideoFragment
import com.cyveDex.di.module.activity.MainModule_BindWebTabFragment
import dagger.Module

/** Binds MainActivity's subcomponent (ActivityBindingModule_BindMainActivity). */
@Module(includes = [ActivityBindingModule_BindMainActivity::class])
abstract class ActivityBindingModule

/** The fragments injected inside MainActivity's subcomponent. */
@Module(
    includes = [MainModule_BindBrowserFragment::class, MainModule_BindProgressFragment::class,
        MainModule_BindVideoFragment::class, MainModule_BindWebTabFragment::class,
        MainModule_BindHistoryFragment::class, MainModule_BindBookmarksFragment::class,
        MainModule_BindSettingsFragment::class, MainModule_BindHelpFragment::class,
        MainModule_BindDetectedVideosFragment::class, MainModule_BindBrowserHomeFragment::class]
)
/**
 * MainModule has no members of its own, so every fragment it covers must appear in its includes
 * list.
 */
abstract class MainModule
