// SuspendLambda is internal to the Kotlin stdlib, so its visibility check is suppressed here.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.obterel.upnpcast.internal.localcast

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Reports a failed file check to the cast callback.
 * [kind] 0 means the file was not found, any other value that it cannot be read.
 */
internal class FileCheckFailureReport(
    private val callback: (Boolean, String) -> Unit,
    private val filePath: String,
    completion: Continuation<Any?>?,
    private val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Builds a fresh instance for the given completion, keeping the same path and kind; the scope
     * value is not stored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FileCheckFailureReport(callback, filePath, completion as Continuation<Any?>, kind) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as FileCheckFailureReport).invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failure the coroutine was resumed with, so the callback is not reached in
        // that case.
        result.getOrThrow()
        when (kind) {
            // Both branches pass false as the success flag.
            0 -> callback.invoke(false, "File not found: $filePath")
            else -> callback.invoke(false, "File cannot be read, please check permissions: $filePath")
        }
        return Unit
    }
}
