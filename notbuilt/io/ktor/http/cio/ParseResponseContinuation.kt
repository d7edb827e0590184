/*
 * Holds the suspended state of HttpParserKt.parseResponse, with saved locals and a label kept
 * across suspensions. On each resume it stores the result, flags the label, and calls
 * parseResponse again with itself.
 */
package io.ktor.http.cio

import androidx.compose.material3.FabPlacement

import io.github.rosemoe.sora.text.TextReference
import io.ktor.http.cio.internals.CharArrayBuilder
import io.ktor.utils.io.ByteReadChannel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ParseResponseContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedByteReadChannel: ByteReadChannel? = null
    var savedFabPlacement: FabPlacement? = null
    var savedCharArrayBuilder: CharArrayBuilder? = null
    var savedTextReference: TextReference? = null
    var savedString: String? = null
    var savedInt: Int = 0
    var label: Int = 0

    // Stored unboxed, so a failed resume keeps its exception
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit in the label marks a resume, so parseResponse can tell this is a resumed
        // call.
        label = label or Int.MIN_VALUE
        return HttpParserKt.parseResponse(null, this)
    }
}
