// SuspendLambda is internal to the Kotlin stdlib, so its visibility check is suppressed here.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.obterel.upnpcast.internal.localcast

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Reports a casting error to the cast callback.
 * [kind] 0 means casting to the device failed, 1 that local file casting failed,
 * any other value that the file server could not be started.
 */
internal class CastFailureReport(
    private val callback: (Boolean, String) -> Unit,
    private val e: Exception,
    completion: Continuation<Any?>?,
    private val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Builds a fresh instance for the given completion, keeping the same exception and kind; the
     * scope value is unused.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CastFailureReport(callback, e, completion as Continuation<Any?>, kind) as Continuation<Unit>
    }

    /**
     * Runs the body at once and returns Unit, since the body never suspends.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as CastFailureReport).invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed resume result is rethrown here before any callback.
        result.getOrThrow()
        when (kind) {
            // A null exception message appears as "null" in the text.
            0 -> callback.invoke(false, "Failed to cast to device: ${e.message}")
            1 -> callback.invoke(false, "Local file casting failed: ${e.message}")
            else -> callback.invoke(false, "Failed to start file server: ${e.message}")
        }
        return Unit
    }
}
