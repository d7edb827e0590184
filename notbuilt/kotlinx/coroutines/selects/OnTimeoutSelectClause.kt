/*
 * Registers an onTimeout select clause. A non-positive timeout completes the select at once with
 * Unit; otherwise an OnTimeoutRunnable with classId 0 is scheduled through the context's delay,
 * and the returned handle is stored on the select.
 */
package kotlinx.coroutines.selects

import kotlin.Unit
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

import kotlinx.coroutines.delay

internal object OnTimeoutSelectClause :
    FunctionReferenceImpl(
        3, OnTimeout::class.java, "register",
        "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0
    ), Function3<OnTimeout, SelectInstance<*>, Any?, Unit> {
    override fun invoke(onTimeout: OnTimeout, select: SelectInstance<*>, ignoredParam: Any?) {
        val instance = select as SelectImplementation<*>
        val timeout: OnTimeout = onTimeout
        // For example, a timeMillis of 0 or -5 sets the result immediately without scheduling,
        // while 100 schedules the runnable to fire after 100 ms.
        if (timeout.timeMillis <= 0) {
            instance.internalResult = Unit
            return
        }
        val block = OnTimeoutRunnable(select, onTimeout, 0)
        val context = instance.context
        instance.disposableHandleOrSegment =
            context.delay.invokeOnTimeout(timeout.timeMillis, block, context)
    }
}
