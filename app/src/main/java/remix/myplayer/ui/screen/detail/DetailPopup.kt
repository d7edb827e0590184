package remix.myplayer.ui.screen.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import live.alist.mpv.R
import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.ui.widget.common.AppBarAction
import remix.myplayer.ui.widget.common.PopupButton

/** The detail screen's menu: reload the model's songs. */
@Composable
fun DetailPopupButton(model: APlayerModel, refresh: () -> Unit) {
    val refreshText = stringResource(R.string.refresh)
    PopupButton(
        list = listOf(AppBarAction(null, refreshText) { refresh(); Unit }),
        contentDescription = "DetailPopup",
        optionClick = { it.action.invoke() }
    )
}
