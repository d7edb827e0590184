/*
 * Offers two audio decoder choices in a dialog and stores the picked one as the integer
 * decoderMode: 0 for the first item and 1 for the second. The value is written both to
 * settingPrefs and to the play part of the setting view model's state.
 */
package remix.myplayer.ui.screen.setting.logic.play

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.update
import live.alist.mpv.R
import me.zhanghai.compose.preference.Preference
import remix.myplayer.ui.dialog.NormalDialog
import remix.myplayer.ui.dialog.rememberDialogState
import remix.myplayer.viewmodel.getSettingViewModel

/** The "audio decoder" row: the system's decoder or FFmpeg. */
@Composable
fun DecoderModeLogic() {
    val settingViewModel = getSettingViewModel()
    val dialogState = rememberDialogState()
    // The summary is a fixed tip, so the row does not show which decoder is in use.
    Preference(
        title = { Text(stringResource(R.string.audio_decoder_mode)) },
        summary = { Text(stringResource(R.string.audio_decoder_mode_tip)) },
        onClick = { dialogState.show() }
    )
    // Every tap writes, even when the chosen item is already the stored one; the items are listed
    // default first and FFmpeg second, which fixes what index 0 and 1 mean.
    NormalDialog(
        dialogState = dialogState,
        title = stringResource(R.string.audio_decoder_mode),
        items = listOf(R.string.audio_decoder_mode_default, R.string.audio_decoder_mode_ffmpeg).map { stringResource(it) },
        onItemClick = { index, _ ->
            // Any value other than 1 is stored as 0
            val useMediaCodec = if (index == 1) 1 else 0
            settingViewModel.settingPrefs.decoderMode = useMediaCodec
            settingViewModel._settingsState.update { state -> state.copy(play = state.play.copy(decoderMode = useMediaCodec)) }
        }
    )
}
