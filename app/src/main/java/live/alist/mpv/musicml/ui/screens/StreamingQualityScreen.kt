/*
 * Builds the streaming-quality settings page: a top bar with a back button, above a scrolling list
 * with one switch and three choice lists. Each control reads its current value directly from
 * StreamingQualityViewModel. When the user changes a value, the control launches a coroutine that
 * calls the matching update method on the model, so the display changes only after the model's
 * value changes. The model comes from Koin by default, and the back button pops the back stack
 * provided through LocalBackStack.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.launch

import live.alist.mpv.musicml.common.enums.TranscodeAudioBitRateType
import live.alist.mpv.musicml.viewmodel.StreamingQualityViewModel
import live.alist.mpv.ui.preferences.PreferenceCard
import live.alist.mpv.ui.utils.LocalBackStack
import live.alist.mpv.ui.utils.popSafely

import me.zhanghai.compose.preference.ListPreference
import me.zhanghai.compose.preference.ProvidePreferenceLocals
import me.zhanghai.compose.preference.SwitchPreference

import org.koin.compose.viewmodel.koinViewModel

/**
 * The opt-in is required because TopAppBar is an experimental Material 3 API. Callers may pass
 * their own model; otherwise koinViewModel resolves one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StreamingQualityScreen(
    model: StreamingQualityViewModel = koinViewModel()
) {
    val backStack = LocalBackStack.current
    // Value callbacks are plain lambdas, so they need this scope to start the update coroutines.
    // The scope is tied to this composition, so updates still running when the screen leaves
    // composition are cancelled.
    val coroutineScope = rememberCoroutineScope()
    Scaffold(
        topBar = {
            TopAppBar(
                { Text("流式传输质量") },
                navigationIcon = {
                    IconButton({ backStack.popSafely() }) {
                        // A null content description gives accessibility services no label for the
                        // back arrow.
                        Icon(Icons.AutoMirrored.Outlined.ArrowBack, null)
                    }
                }
            )
        }
    ) {
        // Supplies the composition locals that the preference library's SwitchPreference and
        // ListPreference read, so every preference row below depends on this wrapper.
        ProvidePreferenceLocals {
            // The Scaffold's inner padding keeps the first rows from being drawn under the top
            // bar.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it)
            ) {
                item {
                    // Section header for the audio settings; it is a plain text row, not a
                    // preference.
                    Text("音频", style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(16.dp))
                }
                item {
                    PreferenceCard {
                        // The switch is fully controlled by model.ifTranscoding: the callback does
                        // not flip it locally but asks the model to store b.
                        SwitchPreference(
                            value = model.ifTranscoding,
                            onValueChange = { b ->
                                coroutineScope.launch {
                                    model.updateIfTranscoding(b)
                                }
                            },
                            title = { Text("总是转码播放") }
                        )
                    }
                }
                item {
                    PreferenceCard {
                        // Offers every TranscodeAudioBitRateType entry. Both the choices and the
                        // summary show audioBitRateStr, so the summary follows the model's current
                        // mobile-data value.
                        ListPreference(
                            value = model.mobileNetworkAudioBitRate,
                            onValueChange = { type ->
                                coroutineScope.launch { model.updateMobileNetworkAudioBitRate(type) }
                            },
                            values = TranscodeAudioBitRateType.entries,
                            title = { Text("使用移动数据时的音频比特率") },
                            valueToText = { type ->
                                AnnotatedString(type.audioBitRateStr)
                            },
                            summary = {
                                Text(model.mobileNetworkAudioBitRate.audioBitRateStr, color = MaterialTheme.colorScheme.outline)
                            }
                        )
                    }
                }
                item {
                    PreferenceCard {
                        // Works like the mobile-data list but is bound to the Wi-Fi value and its
                        // own update method, so the two choices are stored separately.
                        ListPreference(
                            value = model.wifiNetworkAudioBitRate,
                            onValueChange = { type -> coroutineScope.launch { model.updateWifiNetworkAudioBitRate(type) } },
                            values = TranscodeAudioBitRateType.entries,
                            title = { Text("使用 WiFi 时的音频比特率") },
                            valueToText = { type ->
                                AnnotatedString(type.audioBitRateStr)
                            },
                            summary = {
                                Text(model.wifiNetworkAudioBitRate.audioBitRateStr, color = MaterialTheme.colorScheme.outline)
                            }
                        )
                    }
                }
                item {
                    PreferenceCard {
                        // Unlike the bitrate lists, the choices here are the targetFormat strings
                        // of the entries in model.transcodeAudioBitRateType. Each choice is
                        // labelled with the name of the first entry whose targetFormat matches. A
                        // format with no matching entry, such as a stored value missing from the
                        // list, falls back to showing the raw string. Two entries that share a
                        // targetFormat would both appear as choices, and both would get the first
                        // entry's name.
                        ListPreference(
                            value = model.transcodeFormat,
                            onValueChange = { format ->
                                coroutineScope.launch {
                                    // The model stores the format string, not the entry, so the
                                    // summary repeats the same name lookup on
                                    // model.transcodeFormat.
                                    model.updateTranscodeFormat(format)
                                }
                            },
                            values = model.transcodeAudioBitRateType.map { type -> type.targetFormat },
                            title = { Text("内容格式") },
                            valueToText = { format ->
                                AnnotatedString(
                                    model.transcodeAudioBitRateType.find { it.targetFormat == format }?.name
                                        ?: format
                                )
                            },
                            summary = {
                                Text(
                                    model.transcodeAudioBitRateType.find { it.targetFormat == model.transcodeFormat }?.name
                                        ?: model.transcodeFormat,
                                    color = MaterialTheme.colorScheme.outline
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}
