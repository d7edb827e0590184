package live.alist.mpv.musicml.localdata.data.setting

import androidx.room.Entity
import androidx.room.PrimaryKey
import live.alist.mpv.musicml.localdata.enums.CacheUpperLimitEnum
import live.alist.mpv.musicml.localdata.enums.DataSourceType
import live.alist.mpv.musicml.localdata.enums.ThemeTypeEnum

/**
 * The app's single settings row (xy_settings). [connectionId] and [dataSourceType] name the
 * connection in use.
 */
@Entity(tableName = "xy_settings")
data class XySettings(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val ifEnableEdgeDownload: Boolean = false,
    val cacheUpperLimit: CacheUpperLimitEnum = CacheUpperLimitEnum.Auto,
    val ifDesktopLyrics: Boolean = false,
    val doubleSpeed: Float = 1.0f,
    val connectionId: Long? = null,
    val dataSourceType: DataSourceType? = null,
    val ifEnableAlbumHistory: Boolean = true,
    val ifHandleAudioFocus: Boolean = true,
    val languageType: String? = null,
    val latestVersionTime: Long = 0L,
    val latestVersion: String = "",
    val lasestApkUrl: String = "",
    val maxConcurrentDownloads: Int = 3,
    val ifEnableSyncPlayProgress: Boolean = true,
    val fadeDurationMs: Long = 0L,
    val ifTranscoding: Boolean = false,
    val transcodeFormat: String = "mp3",
    val mobileNetworkAudioBitRate: Int = 0,
    val wifiNetworkAudioBitRate: Int = 0,
    val ifPriorityMusicApi: Boolean = false,
    val customLrcSingleApi: String = "",
    val customLrcApiAuth: String = "",
    val customCoverApi: String = "",
    val playSessionId: String = "",
    val themeType: ThemeTypeEnum = ThemeTypeEnum.SYSTEM,
    val isDynamic: Boolean = false,
)
