/*
 * Casts the two call arguments to a Compose Composer and an Int, then passes them with the
 * captured activity to one of three content bodies. A classId of 2 or any other unlisted value
 * runs the third body.
 */
package live.alist.mpv

import androidx.compose.runtime.Composer

/** Composable content lambda capturing the activity; [classId] selects which body runs. */
class MainActivityExternalSyntheticLambda3(private val activity: MainActivity, private val classId: Int) : (Any?, Any?) -> Any? {

    override fun invoke(value: Any?, value2: Any?): Any? {
        val composer = value as Composer
        val i = value2 as Int
        return when (classId) {
            0 -> MainActivity.contentLambdaC(activity, composer, i)
            1 -> MainActivity.contentLambdaD(activity, composer, i)
            else -> MainActivity.contentLambdaE(activity, composer, i)
        }
    }
}
