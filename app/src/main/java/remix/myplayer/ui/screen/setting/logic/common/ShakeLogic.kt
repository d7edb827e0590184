package remix.myplayer.ui.screen.setting.logic.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.update
import live.alist.mpv.R
import me.zhanghai.compose.preference.SwitchPreference
import remix.myplayer.helper.ShakeDetector
import remix.myplayer.viewmodel.getSettingViewModel

/** The "shake" row: while it is on, shaking the phone plays the next song. */
@Composable
fun ShakeLogic() {
    val model = getSettingViewModel()
    val settingsState by model.settingsState.collectAsStateWithLifecycle()
    SwitchPreference(
        value = settingsState.common.shake,
        onValueChange = { enabled ->
            model.settingPrefs.shake = enabled
            model._settingsState.update { state -> state.copy(common = state.common.copy(shake = enabled)) }
            if (enabled) {
                ShakeDetector.getInstance().beginListen()
            } else {
                // Stop listening and release the sensor
                val detector = ShakeDetector.getInstance()
                detector.begin = false
                detector.sensorManager?.unregisterListener(detector, detector.sensor)
                detector.sensorManager = null
                detector.sensor = null
                detector.handler.removeCallbacks(detector)
            }
        },
        title = { Text(stringResource(R.string.shake)) },
        summary = { Text(stringResource(R.string.shake_tip)) }
    )
}
