package live.alist.mpv

import androidx.compose.runtime.Composer

/** Composable content lambda capturing the activity and an int; [classId] selects which body runs. */
class MainActivityExternalSyntheticLambda2(private val activity: MainActivity, private val response: Int, private val classId: Int) : (Any?, Any?) -> Any? {

    /**
     * The first argument must be a Composer and the second an Int. Any classId other than 0 runs
     * contentLambdaB.
     */
    override fun invoke(token: Any?, value: Any?): Any? {
        val value2 = token as Composer
        val i = value as Int
        return when (classId) {
            0 -> MainActivity.contentLambdaA(activity, response, value2, i)
            else -> MainActivity.contentLambdaB(activity, response, value2, i)
        }
    }
}
