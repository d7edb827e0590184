package live.alist.mpv.musicml.localdata.data.setting

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Background settings (xy_background_config): the optional background image and, per screen, a
 * gradient ("brash") stored as comma-separated colour values; an empty text means the theme's
 * default.
 */
@Entity(tableName = "xy_background_config")
data class XyBackgroundConfig(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val ifEnabled: Boolean = false,
    val imageFilePath: String? = null,
    val ifChangeOneColor: Boolean = false,
    val ifGlobalBrash: Boolean = false,
    val globalBrash: String = "",
    val homeBrash: String = "",
    val musicBrash: String = "",
    val albumBrash: String = "",
    val albumInfoBrash: String = "",
    val artistBrash: String = "",
    val artistInfoBrash: String = "",
    val favoriteBrash: String = "",
    val genresBrash: String = "",
    val genresInfoBrash: String = "",
    val settingsBrash: String = "",
    val connectionManagerBrash: String = "",
    val connectionInfoBrash: String = "",
    val searchBrash: String = "",
    val cacheLimitBrash: String = "",
    val languageBrash: String = "",
    val memoryManagementBrash: String = "",
    val bottomPlayerBrash: String = "",
    val bottomSheetBrash: String = "",
    val alertDialogBrash: String = "",
    val errorAlertDialogBrash: String = "",
    val selectLibraryBrash: String = "",
    val playerBackground: String = "",
    val dailyRecommendBrash: String = "",
    val downloadListBrash: String = "",
    val localMusicBrash: String = "",
)
