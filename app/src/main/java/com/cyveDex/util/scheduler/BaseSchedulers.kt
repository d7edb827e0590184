/*
 * Puts RxJava's computation, io and single schedulers and the Android main-thread scheduler behind
 * an interface, so that classes such as CustomProxyController receive them as a dependency.
 */
package com.cyveDex.util.scheduler

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

interface BaseSchedulers {
    val computation: Scheduler
    val io: Scheduler
    val single: Scheduler
    val mainThread: Scheduler
}

class BaseSchedulersImpl : BaseSchedulers {
    override val computation: Scheduler get() = Schedulers.computation()
    override val io: Scheduler get() = Schedulers.io()
    override val single: Scheduler get() = Schedulers.single()
    override val mainThread: Scheduler get() = AndroidSchedulers.mainThread()
}
