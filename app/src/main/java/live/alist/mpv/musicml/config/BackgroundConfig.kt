/*
 * Holds the saved background and gradient settings in a StateFlow and writes each change back to
 * one database row, by its id. The gradient getters parse the comma-separated colour text of the
 * current configuration on every read, so they reflect the latest update at once. Each update
 * builds a copy of the whole configuration, puts it in memory, then stores it. The image path is
 * also mirrored into Compose state so that composables reading imageFilePath recompose. load is
 * meant to run first; before it, the configuration holds defaults and the id of a new
 * XyBackgroundConfig.
 */
package live.alist.mpv.musicml.config

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.setting.XyBackgroundConfig

/**
 * The background image and per-screen gradients (xy_background_config), held in memory.
 */
class BackgroundConfig(private val db: DatabaseClient) {
    /**
     * The one current configuration; every getter and update starts from its value, and collectors
     * of config see each replacement.
     */
    private val _config = MutableStateFlow(XyBackgroundConfig())
    val config: StateFlow<XyBackgroundConfig> = _config.asStateFlow()

    /** Each screen's gradient, two colours at least; the default one where none is saved. */
    val albumBrash: List<Color> get() = colors(_config.value.albumBrash)
    val albumInfoBrash: List<Color> get() = colors(_config.value.albumInfoBrash)
    val artistBrash: List<Color> get() = colors(_config.value.artistBrash)
    val artistInfoBrash: List<Color> get() = colors(_config.value.artistInfoBrash)
    val favoriteBrash: List<Color> get() = colors(_config.value.favoriteBrash)
    val genresBrash: List<Color> get() = colors(_config.value.genresBrash)
    val genresInfoBrash: List<Color> get() = colors(_config.value.genresInfoBrash)
    val globalBrash: List<Color> get() = colors(_config.value.globalBrash)
    val localMusicBrash: List<Color> get() = colors(_config.value.localMusicBrash)
    val bottomPlayerBrash: List<Color> get() = colors(_config.value.bottomPlayerBrash)
    val cacheLimitBrash: List<Color> get() = colors(_config.value.cacheLimitBrash)
    val memoryManagementBrash: List<Color> get() = colors(_config.value.memoryManagementBrash)
    val dailyRecommendBrash: List<Color> get() = colors(_config.value.dailyRecommendBrash)
    val downloadListBrash: List<Color> get() = colors(_config.value.downloadListBrash)
    val homeBrash: List<Color> get() = colors(_config.value.homeBrash)
    val alertDialogBrash: List<Color> get() = colors(_config.value.alertDialogBrash)
    val musicBrash: List<Color> get() = colors(_config.value.musicBrash)
    val searchBrash: List<Color> get() = colors(_config.value.searchBrash)
    val settingsBrash: List<Color> get() = colors(_config.value.settingsBrash)
    val connectionManagerBrash: List<Color> get() = colors(_config.value.connectionManagerBrash)
    val connectionInfoBrash: List<Color> get() = colors(_config.value.connectionInfoBrash)
    val selectLibraryBrash: List<Color> get() = colors(_config.value.selectLibraryBrash)
    val languageBrash: List<Color> get() = colors(_config.value.languageBrash)
    val bottomSheetBrash: List<Color> get() = colors(_config.value.bottomSheetBrash)
    val errorAlertDialogBrash: List<Color> get() = colors(_config.value.errorAlertDialogBrash)

    /**
     * Kept beside the StateFlow as Compose state so a composable reading imageFilePath recomposes
     * on change. load and save keep it equal to the configuration's imageFilePath.
     */
    private val imageFilePathState = mutableStateOf<String?>(null)

    /** The background image (a content or file URI), null for none; read as Compose state. */
    val imageFilePath: String? get() = imageFilePathState.value

    /** The player's background colour, the default one where none is saved. */
    val playerBackground: Color get() = stringToColor(_config.value.playerBackground)

    /** The configuration a reset goes back to. */
    val defaultBackgroundConfig = XyBackgroundConfig()

    /**
     * Loads the saved configuration, storing the default one on first start.
     */
    suspend fun load() {
        val saved = db.backgroundConfigDao.selectOne()
        // A null result means no row is stored yet. The default configuration is then inserted and
        // the id that save returns is kept, so later updateById calls write to that row.
        _config.value = saved ?: XyBackgroundConfig().let { it.copy(id = db.backgroundConfigDao.save(it)) }
        // Mirrors the loaded path into the Compose state, which the StateFlow alone does not
        // drive.
        imageFilePathState.value = _config.value.imageFilePath
    }

    /**
     * Each of these writes one screen's gradient: two colours become two numbers joined by a
     * comma, which colors() reads back for the matching getter.
     */
    suspend fun updateAlbumBrash(colorStrList: List<String>, colors: List<Color>) = update(colors) { copy(albumBrash = it) }
    suspend fun updateAlbumInfoBrash(colorStrList: List<String>, colors: List<Color>) = update(colors) { copy(albumInfoBrash = it) }
    suspend fun updateArtistBrash(colorStrList: List<String>, colors: List<Color>) = update(colors) { copy(artistBrash = it) }
    suspend fun updateArtistInfoBrash(colorStrList: List<String>, colors: List<Color>) = update(colors) { copy(artistInfoBrash = it) }
    suspend fun updateFavoriteBrash(colorStrList: List<String>, colors: List<Color>) = update(colors) { copy(favoriteBrash = it) }
    suspend fun updateGenresBrash(colorStrList: List<String>, colors: List<Color>) = update(colors) { copy(genresBrash = it) }
    suspend fun updateGenresInfoBrash(colorStrList: List<String>, colors: List<Color>) = update(colors) { copy(genresInfoBrash = it) }
    suspend fun updateBottomPlayerBrash(colorStrList: List<String>, colors: List<Color>) = update(colors) { copy(bottomPlayerBrash = it) }

    suspend fun updateCacheLimitBrash(colorStrList: List<String>, colors: List<Color>) = update(colors) { copy(cacheLimitBrash = it) }
    suspend fun updateMemoryManagementBrash(colorStrList: List<String>, colors: List<Color>) = update(colors) { copy(memoryManagementBrash = it) }
    suspend fun updateGlobalBrash(colorStrList: List<String>, colors: List<Color>) = update(colors) { copy(globalBrash = it) }
    suspend fun updateDailyRecommendBrash(colorStrList: List<String>, colors: List<Color>) = update(colors) { copy(dailyRecommendBrash = it) }
    suspend fun updateDownloadListBrash(colorStrList: List<String>, colors: List<Color>) = update(colors) { copy(downloadListBrash = it) }
    suspend fun updateLocalMusicBrash(colorStrList: List<String>, colors: List<Color>) = update(colors) { copy(localMusicBrash = it) }
    suspend fun updateHomeBrash(colorStrList: List<String>, colors: List<Color>) = update(colors) { copy(homeBrash = it) }
    suspend fun updateAlertDialogBrash(colorStrList: List<String>, colors: List<Color>) = update(colors) { copy(alertDialogBrash = it) }
    suspend fun updateMusicBrash(colorStrList: List<String>, colors: List<Color>) = update(colors) { copy(musicBrash = it) }
    suspend fun updateSearchBrash(colorStrList: List<String>, colors: List<Color>) = update(colors) { copy(searchBrash = it) }
    suspend fun updateSettingsBrash(colorStrList: List<String>, colors: List<Color>) = update(colors) { copy(settingsBrash = it) }
    suspend fun updateConnectionManagerBrash(colorStrList: List<String>, colors: List<Color>) = update(colors) { copy(connectionManagerBrash = it) }
    suspend fun updateConnectionInfoBrash(colorStrList: List<String>, colors: List<Color>) = update(colors) { copy(connectionInfoBrash = it) }
    suspend fun updateSelectLibraryBrash(colorStrList: List<String>, colors: List<Color>) = update(colors) { copy(selectLibraryBrash = it) }
    suspend fun updateLanguageBrash(colorStrList: List<String>, colors: List<Color>) = update(colors) { copy(languageBrash = it) }
    suspend fun updateBottomSheetBrash(colorStrList: List<String>, colors: List<Color>) = update(colors) { copy(bottomSheetBrash = it) }
    suspend fun updateErrorAlertDialogBrash(colorStrList: List<String>, colors: List<Color>) = update(colors) { copy(errorAlertDialogBrash = it) }
    /**
     * Goes through the same update with a one-colour list, so the field holds a single number with
     * no comma, which stringToColor parses back.
     */
    suspend fun updatePlayerBackground(colorStr: String, color: Color) = update(listOf(color)) { copy(playerBackground = it) }

    /** Saves [imageFilePath] as the background image; null removes it. */
    suspend fun updateBackgroundImage(imageFilePath: String?) = save(_config.value.copy(imageFilePath = imageFilePath))

    /** A colour saved as its ARGB value; the default player background where there is none. */
    fun stringToColor(text: String): Color = text.trim().toULongOrNull()?.let(::Color) ?: DEFAULT_PLAYER_BACKGROUND

    /** Turns the screens' gradients on or off. */
    suspend fun updateIfEnabled(value: Boolean) = save(_config.value.copy(ifEnabled = value))

    /** Fills the screens with their first colour only, or with their gradients. */
    suspend fun updateIfChangeOneColor(value: Boolean) = save(_config.value.copy(ifChangeOneColor = value))

    /** Gives every screen the global gradient, or each its own. */
    suspend fun updateIfGlobalBrash(value: Boolean) = save(_config.value.copy(ifGlobalBrash = value))

    /** Goes back to the default configuration (kept in the same row). */
    suspend fun reset() = save(XyBackgroundConfig(id = _config.value.id))

    /**
     * Memory is set before the write, so readers already see the new values while updateById is
     * still running.
     */
    private suspend fun save(config: XyBackgroundConfig) {
        _config.value = config
        // Keeps the Compose mirror in step; updateBackgroundImage and reset change the path
        // through here.
        imageFilePathState.value = config.imageFilePath
        db.backgroundConfigDao.updateById(config)
    }

    /** Stores [colors] as comma-separated ARGB values in the field [set] writes. */
    private suspend fun update(colors: List<Color>, set: XyBackgroundConfig.(String) -> XyBackgroundConfig) {
        // Stores each Color by its packed ULong value, the same number that colors() and
        // stringToColor read back with toULongOrNull and Color(ULong).
        val text = colors.joinToString(",") { it.value.toString() }
        // set runs with the current configuration as receiver, so only the field its copy names
        // changes and the id stays.
        _config.value = _config.value.set(text)
        // imageFilePathState is left alone here, since every caller's set changes only a gradient
        // field or playerBackground.
        db.backgroundConfigDao.updateById(_config.value)
    }

    /**
     * Parts that are not numbers are dropped. Fewer than two valid colours (empty text, one
     * colour, or none parsable) yield DEFAULT_BRASH, since a gradient brush takes two colours at
     * least. For example, "x,123" keeps one colour and falls back.
     */
    private fun colors(text: String): List<Color> =
        text.split(',').mapNotNull { it.trim().toULongOrNull()?.let(::Color) }.takeIf { it.size >= 2 } ?: DEFAULT_BRASH

    companion object {
        /**
         * The fallback gradient; its first colour is the same value as DEFAULT_PLAYER_BACKGROUND.
         */
        private val DEFAULT_BRASH = listOf(Color(0xFF600015), Color(0xFF04727E))
        private val DEFAULT_PLAYER_BACKGROUND = Color(0xFF600015)
    }
}
