/*
 * Builds the decoder settings page from DecoderPreferences injected through Koin. One card holds
 * the hardware-decoding, gpu-next, debanding, YUV420P and Anime4K rows; a second card holds video
 * interpolation. Each row reads and writes only its own preference from that object. The gpu-next
 * row alone puts a confirmation dialog between its switch and the stored value.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.serialization.Serializable
import live.alist.mpv.R
import live.alist.mpv.preferences.Debanding
import live.alist.mpv.preferences.DecoderPreferences
import live.alist.mpv.preferences.preference.collectAsState
import live.alist.mpv.presentation.Screen
import me.zhanghai.compose.preference.SwitchPreference
import org.koin.compose.koinInject
import live.alist.mpv.ui.preferences.ComposableSingletons.DecoderPreferencesScreenKt as S

/** Hardware decoding, the video output and its filters; gpu-next asks for a confirmation first. */
@Serializable
object DecoderPreferencesScreen : Screen {
    @Composable
    override fun Content() {
        // koinInject resolves the preferences during composition. Every row below receives a
        // preference taken from this one object.
        val preferences = koinInject<DecoderPreferences>()
        PreferencePage(title = S.`lambda$_1170574905`, backIcon = S.`lambda$_22158041`) {
            item(content = S.`lambda$_1843361324`)
            item {
                PreferenceCard {
                    SwitchRow(preferences.tryHWDecoding, R.string.pref_decoder_try_hw_dec_title)
                    PreferenceDivider()
                    GpuNextRow(preferences)
                    PreferenceDivider()
                    // Offers every Debanding enum value in declaration order and labels each one
                    // by its enum name.
                    ListRow(preferences.debanding, Debanding.entries, R.string.pref_decoder_debanding_title) { it.name }
                    PreferenceDivider()
                    SwitchRow(preferences.useYUV420P, R.string.pref_decoder_yuv420p_title, R.string.pref_decoder_yuv420p_summary)
                    PreferenceDivider()
                    SwitchRow(preferences.enableAnime4K, R.string.pref_anime4k_title)
                }
            }
            item(content = S.`lambda$525644556`)
            item {
                PreferenceCard {
                    SwitchRow(preferences.videoInterpolation, R.string.pref_interpolation_title, R.string.pref_interpolation_summary)
                }
            }
        }
    }

    /**
     * Switching on only opens the dialog; the preference stays false until the confirm button
     * writes true. Switching off writes false at once, with no dialog. Dismissing or cancelling
     * just closes the dialog, so the switch keeps showing the stored off state.
     */
    @Composable
    private fun GpuNextRow(preferences: DecoderPreferences) {
        val gpuNext by preferences.gpuNext.collectAsState()
        // The pending-confirmation flag is plain remembered state, so it resets to false if the
        // row leaves composition.
        var confirm by remember { mutableStateOf(false) }
        SwitchPreference(
            value = gpuNext,
            onValueChange = { if (it) confirm = true else preferences.gpuNext.set(false) },
            title = S.`lambda$_1139761751`,
            summary = S.`lambda$54823341`,
        )
        if (confirm) {
            AlertDialog(
                onDismissRequest = { confirm = false },
                title = S.`lambda$_730444477`,
                text = S.`lambda$_1857821022`,
                confirmButton = {
                    TextButton(onClick = {
                        preferences.gpuNext.set(true)
                        confirm = false
                    }, content = S.`lambda$_1621293609`)
                },
                dismissButton = { TextButton(onClick = { confirm = false }, content = S.`lambda$_1364686104`) },
            )
        }
    }
}
