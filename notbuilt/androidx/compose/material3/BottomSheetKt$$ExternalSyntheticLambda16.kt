/*
 * Wraps a SheetState and a CoroutineScope in a no-argument action, and the constructor used picks
 * classId. Body 0 asks confirmValueChange whether PartiallyExpanded is allowed, launches a
 * coroutine only if it is, and always returns true. Body 1 launches a different coroutine every
 * time and returns Unit.
 */
package androidx.compose.material3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.JobKt

// One class shared by two lambdas; classId selects the body to run.
class `BottomSheetKt$$ExternalSyntheticLambda16` : () -> Any? {
    @JvmField val classId: Int
    @JvmField val state: SheetState
    @JvmField val scope: CoroutineScope

    constructor(state: SheetState, scope: CoroutineScope) {
        classId = 0
        this.state = state
        this.scope = scope
    }

    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                if (state.confirmValueChange.invoke(SheetValue.PartiallyExpanded) as Boolean) {
                    JobKt.`launch$default`(scope, null, null, `BottomSheetKt$BottomSheetImpl$6$1$1$1$1`(state, null, 5), 3)
                }
                return true
            }
            else -> {
                JobKt.`launch$default`(scope, null, null, `BottomSheetKt$BottomSheetImpl$6$1$1$1$1`(state, null, 12), 3)
                return Unit
            }
        }
    }

    constructor(scope: CoroutineScope, state: SheetState) {
        classId = 1
        this.scope = scope
        this.state = state
    }
}
