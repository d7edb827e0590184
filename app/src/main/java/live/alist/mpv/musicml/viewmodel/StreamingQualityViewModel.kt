/*
 * Keeps the streaming-quality choices as Compose state seeded from the stored settings, and saves
 * every change through one setTranscoding call that writes all four values together. Each update
 * method saves first and only then sets its state field, so if the save throws, the screen keeps
 * showing the old value.
 */
package live.alist.mpv.musicml.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.api.client.navidrome.data.TranscodingInfo
import live.alist.mpv.musicml.common.enums.TranscodeAudioBitRateType
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.config.setting.SettingsManager

/**
 * The streaming quality settings: always transcode or not, the bit rate on mobile data and on
 * Wi-Fi, and the format songs are transcoded to; each change is saved by [SettingsManager].
 */
class StreamingQualityViewModel(
    private val backgroundConfig: BackgroundConfig,
    private val settingsManager: SettingsManager,
    private val dataSourceManager: DataSourceManager,
) : ViewModel() {
    /**
     * Reads the settings anew on each access, but here it only seeds the four fields below, so
     * later outside changes to the settings do not reach them.
     */
    private val settings get() = settingsManager.get()

    /**
     * Observable by Compose; the private setters leave the update methods as the only way to
     * change these fields.
     */
    var ifTranscoding by mutableStateOf(settings.ifTranscoding)
        private set
    var mobileNetworkAudioBitRate by mutableStateOf(TranscodeAudioBitRateType.of(settings.mobileNetworkAudioBitRate))
        private set
    var wifiNetworkAudioBitRate by mutableStateOf(TranscodeAudioBitRateType.of(settings.wifiNetworkAudioBitRate))
        private set
    var transcodeFormat by mutableStateOf(settings.transcodeFormat)
        private set

    /** The formats songs can be transcoded to (the transcodings a Subsonic / Navidrome server has by default). */
    val transcodeAudioBitRateType = listOf(
        TranscodingInfo("", 192, "mp3", "mp3 audio", "mp3"),
        TranscodingInfo("", 128, "opus", "opus audio", "opus"),
        TranscodingInfo("", 256, "aac", "aac audio", "aac"),
    )

    suspend fun updateIfTranscoding(value: Boolean) {
        save(ifTranscoding = value)
        ifTranscoding = value
    }

    suspend fun updateMobileNetworkAudioBitRate(type: TranscodeAudioBitRateType) {
        save(mobile = type)
        mobileNetworkAudioBitRate = type
    }

    suspend fun updateWifiNetworkAudioBitRate(type: TranscodeAudioBitRateType) {
        save(wifi = type)
        wifiNetworkAudioBitRate = type
    }

    suspend fun updateTranscodeFormat(format: String) {
        save(format = format)
        transcodeFormat = format
    }

    /**
     * The defaults come from the current state, so a call that names one value keeps the other
     * three: updateWifiNetworkAudioBitRate(t) stores the current ifTranscoding, transcodeFormat
     * and mobile bit rate together with t's bit rate.
     */
    private suspend fun save(
        ifTranscoding: Boolean = this.ifTranscoding,
        format: String = transcodeFormat,
        mobile: TranscodeAudioBitRateType = mobileNetworkAudioBitRate,
        wifi: TranscodeAudioBitRateType = wifiNetworkAudioBitRate,
    ) = settingsManager.setTranscoding(ifTranscoding, format, mobile.audioBitRate, wifi.audioBitRate)
}
