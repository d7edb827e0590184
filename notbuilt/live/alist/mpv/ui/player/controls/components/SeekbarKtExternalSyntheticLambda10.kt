/*
 * Holds two no-argument functions and a selector id, and on each call passes both functions to one
 * of five targets.
 */
package live.alist.mpv.ui.player.controls.components

class `SeekbarKt$$ExternalSyntheticLambda10`(
    val arg0: Function0<*>,
    val arg1: Function0<*>,
    val id: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Ids 0 to 3 each have their own target; 4 and any other value take the last one.
        when (id) {
            0 -> return `$r8$lambda$_ktbqtFxbpplljOZ4YMFiQWJwI4`(arg0, arg1)
            1 -> return `$r8$lambda$pA2SHq_svOG6vxl9P4YPU0WI6Qg`(arg0, arg1)
            2 -> return `$r8$lambda$5AEELdfj6UFKNQaO57__drfL1xg`(arg0, arg1)
            3 -> return `$r8$lambda$ViXFEJqLCq5ikFahPgSHrH9w4Is`(arg0, arg1)
            else -> return `$r8$lambda$obYmKz2zZl_CZOnuDJurvEwMtw0`(arg0, arg1)
        }
    }
}
