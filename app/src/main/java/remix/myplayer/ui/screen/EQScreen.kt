/*
 * Opens the equalizer screen for the current playback session. It leaves the screen with a message
 * if the player's audio session id is missing or EQHelper cannot initialise on it. Otherwise it
 * seeds Compose state from EQHelper: the enable flag, the band levels (shifted by the minimum so
 * sliders start at zero), the bass strength and the preset matched from saved settings.
 */
package remix.myplayer.ui.screen

import android.media.audiofx.AudioEffect
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import java.text.DecimalFormat
import live.alist.mpv.R
import remix.myplayer.helper.EQHelper
import remix.myplayer.service.MusicServiceRemote
import remix.myplayer.ui.nav.LocalNavController
import remix.myplayer.ui.nav.MessageNotifier

@Composable
fun EQScreen() {
    val context = LocalContext.current
    val navController = LocalNavController.current
    val service = MusicServiceRemote.service
    val audioSessionId = service?.playback?.player?.audioSessionId

    // Early exit validation
    if (audioSessionId == null || audioSessionId == AudioEffect.ERROR_BAD_VALUE.toInt()) {
        MessageNotifier.show(R.string.no_audio_ID)
        navController.popBackStack()
        return
    }
    // This runs only once a usable session id exists. A false result means the effect could not be
    // set up, so the screen closes the same way.
    if (!EQHelper.init(context, audioSessionId, true)) {
        MessageNotifier.show(R.string.eq_initial_failed)
        navController.popBackStack()
        return
    }

    // EQ enable state
    val enableState = remember { mutableStateOf(EQHelper.enable) }

    // Band levels list
    val bands = EQHelper.bandNumber.toInt()
    val minEQLevel = EQHelper.minLevel
    val maxEQLevel = EQHelper.maxLevel
    // This is the width of the slider scale in millibels. For example, a minimum of -1500 and a
    // maximum of 1500 give 3000, and a stored value of 1500 is then a flat band.
    val bandLevelRange = (maxEQLevel - minEQLevel).toFloat()
    // The pattern forces a sign on both sides, so 5 prints as "+5" and -5 as "-5".
    val decimalFormat = remember { DecimalFormat("+#;-#") }
    decimalFormat.format(minEQLevel / 100) // minimum level text
    decimalFormat.format(maxEQLevel / 100) // maximum level text

    // Reset & recreate band levels when bands/min changes
    val bandLevelsList = remember(bands, minEQLevel) {
        // Each entry is the band's level minus the minimum, so -300 with a minimum of -1500 is
        // stored as 1200. The list is keyed on bands and minEQLevel, so a different band layout
        // rebuilds it.
        mutableStateListOf<Float>().apply {
            for (i in 0 until bands) {
                add((EQHelper.getBandLevel(i)).toFloat() - minEQLevel)
            }
        }
    }

    // Bass boost strength
    val bass = remember { mutableFloatStateOf(EQHelper.getBassBoostStrength().toFloat()) }

    // Current preset
    val currentPreset = remember {
        // This stays null when no preset's localised name equals the name saved under
        // "current_preset_name".
        mutableStateOf<EQHelper.EQPreset?>(
            EQHelper.presets.find { preset ->
                context.getString(preset.nameRes) == (EQHelper.getSettingPrefs().sp.getString(
                    "current_preset_name",
                    ""
                ) ?: "")
            }
        )
    }

    // The top bar and the content receive the same state objects, so a change made through one
    // shows in the other.
    Scaffold(
        topBar = {
            EqTopBar(bands, bandLevelsList, minEQLevel, bass, currentPreset)
        },
        containerColor = MaterialTheme.colorScheme.background
    ) { contentPadding ->
        EqContent(
            contentPadding,
            bandLevelRange,
            bands,
            context,
            bass,
            enableState,
            currentPreset,
            bandLevelsList,
            decimalFormat,
            minEQLevel,
        )
    }
}
