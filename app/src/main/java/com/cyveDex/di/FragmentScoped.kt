package com.cyveDex.di

import javax.inject.Scope

/** Scope of the fragment subcomponents (di/module/activity/MainModule_Bind*). */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.TYPE)
annotation class FragmentScoped
