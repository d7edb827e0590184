/*
 * Applies one settings change chosen by an integer id: each action persists the new value to the
 * preference store and mirrors it into the view model's state flow with a copy-based update. The
 * playlist input action is the exception, touching only UI state. Some actions also have side
 * effects: starting or stopping the shake sensor, refreshing lyrics, or broadcasting a command to
 * the music service.
 */
package remix.myplayer.ui.dialog

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import live.alist.mpv.R
import remix.myplayer.helper.ShakeDetector
import remix.myplayer.service.MusicService
import remix.myplayer.ui.nav.MessageNotifier
import remix.myplayer.util.MusicUtil
import remix.myplayer.util.Util
import remix.myplayer.viewmodel.settings.NotificationSettings
import remix.myplayer.viewmodel.settings.SettingViewModel

/**
 * Shared callback for the playlist name input and the settings switches. [classId] selects the
 * action: each one writes the preference and copies the matching part of the settings state.
 */
internal class SettingChangeHandler(private val classId: Int, private val model: SettingViewModel) : (Any?) -> Unit {
  /**
   * The argument is cast to the type each branch expects, so a null or mismatched value makes the
   * cast throw.
   */
  override fun invoke(it: Any?) {
    when (classId) {
      // Only the dialog's input text changes; nothing is written to preferences.
      0 -> { val input = it as String ; model._addSongToPlayListState.update { state -> state.copy(inputText = input) } }
      1 -> {
            val strSpeed = it as String
            // Non-numeric text is dropped silently. The accepted range 0.5 to 2 is inclusive, so
            // "2.5" shows the tip while "1.25" is stored as the original string rather than the
            // parsed float.
            strSpeed.toFloatOrNull()?.let { value ->
              if (value > 2F || value < 0.5F) {
                MessageNotifier.show(R.string.speed_range_tip)
              } else {
                model.settingPrefs.speed = strSpeed
                model._settingsState.update { state -> state.copy(play = state.play.copy(speed = strSpeed)) }
              }
            }
          }

      2 -> {
            model.settingPrefs.playAtBreakPoint = it as Boolean
            // Here it is already a Boolean, smart-cast by the cast on the line above.
            model._settingsState.update { state -> state.copy(play = state.play.copy(playAtBreakPoint = it)) }
          }

      3 -> {
            val enabled = it as Boolean
            model.settingPrefs.shake = enabled
            model._settingsState.update { state -> state.copy(common = state.common.copy(shake = enabled)) }
            // Disabling tears the detector down by hand: clear the flag, unregister the listener,
            // drop the sensor references, then remove the detector's pending handler callbacks.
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
          }

      4 -> {
            val enabled = it as Boolean
            model.lyricManager.lyricPrefs.statusBarLyricEnabled = enabled
            model.lyricManager.updateStatusBarLyric()
            model._settingsState.update { state -> state.copy(lyric = state.lyric.copy(statusBarLyricEnabled = enabled)) }
            // Sends the status-bar-lyric toggle command as a local broadcast, with false as the
            // command intent's second argument.
            Util.sendLocalBroadcast(MusicUtil.makeCmdIntent(MusicService.TOGGLE_STATUS_BAR_LRC, false))
          }

      5 -> {
            model.lyricManager.lyricPrefs.translationEnabled = it as Boolean
            // The lyric reload runs asynchronously on the IO dispatcher, so the state update below
            // may finish before it.
            model.viewModelScope.launch(Dispatchers.IO) { model.updateLyric() }
            model._settingsState.update { state -> state.copy(lyric = state.lyric.copy(translationEnabled = it)) }
          }

      // The notification settings are rebuilt from the new value and the existing background flag.
      6 -> { model.settingPrefs.classicNotify = it as Boolean ; model._settingsState.update { state -> state.copy(notification = NotificationSettings(it, state.notification.notifyUseSystemBackground)) } }
      7 -> { model.settingPrefs.crossFade = it as Boolean ; model._settingsState.update { state -> state.copy(play = state.play.copy(crossFade = it)) } }
      8 -> {
            // Any value other than 1 is stored as 0, so 2 becomes 0.
            val useMediaCodec = if (it as Int == 1) 1 else 0
            model.settingPrefs.decoderMode = useMediaCodec
            model._settingsState.update { state -> state.copy(play = state.play.copy(decoderMode = useMediaCodec)) }
          }

      9 -> { model.settingPrefs.ignoreAudioFocus = it as Boolean ; model._settingsState.update { state -> state.copy(play = state.play.copy(ignoreAudioFocus = it)) } }
      10 -> { model.settingPrefs.listLoop = it as Boolean ; model._settingsState.update { state -> state.copy(play = state.play.copy(listLoop = it)) } }
      else -> { model.settingPrefs.keepScreenOn = it as Boolean ; model._settingsState.update { state -> state.copy(playingScreen = state.playingScreen.copy(keepScreenOn = it)) } }
    }
  }
}
