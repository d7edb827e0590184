/*
 * Runs one navigation step on the NavHostController when invoked: ids 1 to 3 pop the back stack, 0
 * opens "playing_screen", any other id opens "search".
 */
package remix.myplayer.ui.widget.app

import androidx.navigation.NavHostController

class BottomBarNavAction(
    private val controller: NavHostController,
    private val classId: Int,
) : Function0<kotlin.Unit> {

    override operator fun invoke() {
        when (classId) {
            1, 2, 3 -> controller.popBackStack()
            0 -> controller.navigate("playing_screen")
            else -> controller.navigate("search")
        }
    }

}
