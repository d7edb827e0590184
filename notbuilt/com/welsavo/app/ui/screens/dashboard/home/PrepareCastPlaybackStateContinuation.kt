/*
 * Holds the suspended progress of prepareCastPlaybackState. The four MutableState fields keep
 * values across a suspension point, label records where execution should resume, and result holds
 * the value the function resumes with. invokeSuspend re-enters prepareCastPlaybackState with this
 * object as its continuation.
 */
package com.welsavo.app.ui.screens.dashboard.home

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PrepareCastPlaybackStateContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var state2: MutableState<Boolean>? = null
    var state3: MutableState<Boolean>? = null
    var state4: MutableState<String?>? = null
    var state5: MutableState<Long>? = null
    var label: Int = 0
    var result: Any? = null
    override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj
        // Sign bit marks this call as a resumption of the suspended function
        label = label or Int.MIN_VALUE
        return prepareCastPlaybackState(
            null, null,
            null,
            null, null, null, null, this
        )
    }
}
