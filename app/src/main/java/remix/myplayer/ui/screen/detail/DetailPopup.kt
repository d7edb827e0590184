/*
 * Builds the overflow menu for a detail screen's app bar. Refresh calls back into the caller, and
 * PopupButton runs an option's action when that option is clicked.
 */
package remix.myplayer.ui.screen.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import live.alist.mpv.R
import remix.myplayer.data.db.room.entity.PlayList
import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.ui.nav.LocalNavController
import remix.myplayer.ui.widget.common.AppBarAction
import remix.myplayer.ui.widget.common.PopupButton

/** The detail screen's menu: reload the model's songs; a play list's songs can be put in a custom order. */
@Composable
fun DetailPopupButton(model: APlayerModel, refresh: () -> Unit) {
    val refreshText = stringResource(R.string.refresh)
    val navController = LocalNavController.current
    // Null unless the model is a PlayList. listOfNotNull then drops it, so every other model gets
    // refresh as its only option.
    val customSort = (model as? PlayList)?.let {
        AppBarAction(null, stringResource(R.string.custom_sort)) { navController.navigate("custom_sort/${it.id}"); Unit }
    }
    PopupButton(
        list = listOfNotNull(AppBarAction(null, refreshText) { refresh(); Unit }, customSort),
        contentDescription = "DetailPopup",
        optionClick = { it.action.invoke() }
    )
}
