/*
 * Acts as a no-argument function that reads a value from the stored State through one of thirteen
 * functions, chosen by classId.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.runtime.State

class MusicPlayerComponentLambda21(val state: State<*>, val classId: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        // Values 0 through 11 each map to their own function. Any other value, negative ones
        // included, falls through to swipeRefreshListSecondStateValue.
        when (this.classId) {
            0 -> return musicPlayerFirstStateValue(this.state)
            1 -> return addPlaylistBottomStateValue(this.state)
            2 -> return horizontalPagerSnackBarFirstStateValue(this.state)
            3 -> return horizontalPagerSnackBarThirdStateValue(this.state)
            4 -> return horizontalPagerSnackBarFourthStateValue(this.state)
            5 -> return lazyVerticalGridFirstStateValue(this.state)
            6 -> return lazyVerticalGridSecondStateValue(this.state)
            7 -> return lazyVerticalGridThirdStateValue(this.state)
            8 -> return lazyVerticalGridFourthStateValue(this.state)
            9 -> return musicPlayerSecondStateValue(this.state)
            10 -> return snackBarPlayerStateValue(this.state)
            11 -> return swipeRefreshListFirstStateValue(this.state)
            else -> return swipeRefreshListSecondStateValue(this.state)
        }
    }
}
