/*
 * Has no captures. The one argument is cast to a Screen for classId 0 and to an Int for every
 * other classId, and any classId from 4 up runs the last Int body.
 */
package live.alist.mpv

import live.alist.mpv.presentation.Screen

/** Capture-free single-argument lambda; [classId] selects which body runs. */
class MainActivityExternalSyntheticLambda13(private val classId: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (classId) {
        0 -> MainActivity.screenLambda(value as Screen)
        1 -> mainActivityIntLambdaA(value as Int)
        2 -> mainActivityIntLambdaB(value as Int)
        3 -> mainActivityIntLambdaC(value as Int)
        else -> mainActivityIntLambdaD(value as Int)
    }
}
