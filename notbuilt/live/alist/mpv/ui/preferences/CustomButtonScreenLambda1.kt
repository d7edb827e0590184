/*
 * Carries two activity-result launchers into one of two composable bodies. The constructor stores
 * both launchers and an id, and invoke hands them in the same order to the body chosen by that id,
 * along with the scope, Composer and change flags it receives.
 */
package live.alist.mpv.ui.preferences

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

// Dispatches to the composable lambda body selected by the class id, passing both captured launchers.
class `CustomButtonScreen$$ExternalSyntheticLambda1`(
    firstLauncher: ManagedActivityResultLauncher<*, *>,
    secondLauncher: ManagedActivityResultLauncher<*, *>,
    classId: Int
) : Function3<Any?, Any?, Any?, Any?> {
    @JvmField
    val `$r8$classId`: Int = classId

    @JvmField
    val `f$0`: ManagedActivityResultLauncher<*, *> = firstLauncher

    @JvmField
    val `f$1`: ManagedActivityResultLauncher<*, *> = secondLauncher

    /**
     * Id 0 expects a LazyItemScope; every other id casts the scope to ColumnScope, so a scope of
     * the wrong kind throws.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        return when (`$r8$classId`) {
            0 -> CustomButtonScreen.`$r8$lambda$87mDUvsItHxRn04HPDIbF4ztGjI`(
                `f$0`, `f$1`, scope as LazyItemScope, composer as Composer, changed as Int
            )
            else -> CustomButtonScreen.`$r8$lambda$ZR5w3vo34ku3s_2zLkKVGuYBxvE`(
                `f$0`, `f$1`, scope as ColumnScope, composer as Composer, changed as Int
            )
        }
    }
}
