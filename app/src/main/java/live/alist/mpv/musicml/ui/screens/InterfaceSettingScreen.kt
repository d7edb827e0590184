/*
 * Shows the interface settings as one LazyColumn: a radio row for each theme, three background
 * switches, a link to the background-image screen, and a panel of colour pickers, one per screen
 * or element. The values shown come from the settings and background-config flows, and every
 * change is a suspend call launched in the screen's coroutine scope. A control therefore shows its
 * new value only after the store emits it, not when tapped. The top bar's Reset button launches
 * resetBackgroundConfig in the same scope.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.alist.mpv.R
import live.alist.mpv.musicml.compositionLocal.LocalNavigator
import live.alist.mpv.musicml.localdata.enums.ThemeTypeEnum
import live.alist.mpv.musicml.router.SetBackgroundImage
import live.alist.mpv.musicml.ui.components.TopAppBarComponent
import live.alist.mpv.musicml.ui.xy.RoundedSurfaceColumn
import live.alist.mpv.musicml.ui.xy.XyColumnScreen
import live.alist.mpv.musicml.ui.xy.XyIconButton
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The interface settings: the theme, whether the screens draw their gradients, in one colour or
 * all in the global one, and going back to the defaults.
 */
@Composable
fun InterfaceSettingScreen(model: InterfaceSettingViewModel = koinViewModel()) {
    val navigator = LocalNavigator.current
    // The theme radio buttons read the stored theme from here, and the switches read config below.
    // Neither keeps a local copy.
    val settings by model.settingsManager.settingsData.collectAsState()
    val config by model.backgroundConfig.config.collectAsState()
    // This scope is cancelled when the screen leaves composition, and so is any write still
    // running in it.
    val scope = rememberCoroutineScope()
    val ifShowThemeMenu = remember { mutableStateOf(false) }
    XyColumnScreen {
        TopAppBarComponent(
            Modifier.statusBarsPadding(),
            title = ComposableSingletonsInterfaceSettingScreenKt.interfaceSettingsTitleComposable,
            navigationIcon = {
                XyIconButton(onClick = { navigator.goBack() }, content = ComposableSingletonsInterfaceSettingScreenKt.interfaceSettingsBackComposable)
            },
            actions = {
                TextButton(onClick = { scope.launch { resetBackgroundConfig(model) } }, content = ComposableSingletonsInterfaceSettingScreenKt.resetComposable)
            }
        )
        LazyColumn(Modifier.fillMaxSize()) {
            // One row per ThemeTypeEnum entry. themeTitles.getValue throws for an entry that has
            // no mapping, so a new theme needs a title there.
            items(ThemeTypeEnum.entries.size) { index ->
                val themeType = ThemeTypeEnum.entries[index]
                // The whole row is selectable, and the RadioButton has a null onClick, so the
                // row's click is the only handler. Selecting launches setThemeType.
                ListItem(
                    modifier = Modifier.selectable(settings.themeType == themeType) {
                        scope.launch { setThemeType(model, themeType, ifShowThemeMenu) }
                    },
                    colors = ListItemDefaults.colors(containerColor = Color.Transparent),
                    headlineContent = { Text(stringResource(themeTitles.getValue(themeType))) },
                    trailingContent = { RadioButton(selected = settings.themeType == themeType, onClick = null) },
                )
            }
            item {
                // Unlike the other two switches, this one calls the background config directly
                // instead of going through a helper.
                SwitchItem(stringResource(R.string.gradient_backgrounds), config.ifEnabled, scope) { model.backgroundConfig.updateIfEnabled(it) }
            }
            item {
                SwitchItem(stringResource(R.string.one_color_backgrounds), config.ifChangeOneColor, scope) { updateOneColor(model, it) }
            }
            item {
                SwitchItem(stringResource(R.string.global_gradient), config.ifGlobalBrash, scope) { updateGlobalBrash(model, it) }
            }
            item {
                ListItem(
                    modifier = Modifier.clickable { navigator.navigate(SetBackgroundImage) },
                    colors = ListItemDefaults.colors(containerColor = Color.Transparent),
                    headlineContent = { Text(stringResource(R.string.background_image_setting)) },
                )
            }
            item {
                // Adapts a suspend update into a plain (List<String>, List<Color>) callback that
                // launches it in the screen's scope. The trailing Unit makes the callback return
                // Unit rather than the Job from launch.
                val setColors = { update: suspend CoroutineScope.(List<String>, List<Color>) -> Unit ->
                    { colorStrList: List<String>, colors: List<Color> -> scope.launch { update(colorStrList, colors) }; Unit }
                }
                // Each row gets a title, two providers for its current colours (a helper value or
                // an inline lambda) and a setter wrapped by setColors.
                RoundedSurfaceColumn(horizontalAlignment = Alignment.Start) {
                    BrashColorConfigItem(stringResource(R.string.brash_global), GlobalBrashColor0(model), GlobalBrashColor1(model), setColors { s, c -> updateGlobalBrash(model, s, c) })
                    BrashColorConfigItem(stringResource(R.string.album), AlbumBrashFirst(model), { albumBrashColor1(model) }, setColors { s, c -> updateAlbumBrash(model, s, c) })
                    BrashColorConfigItem(stringResource(R.string.brash_album_info), { albumInfoBrashColor0(model) }, { albumInfoBrashColor1(model) }, setColors { s, c -> updateAlbumInfoBrash(model, s, c) })
                    BrashColorConfigItem(stringResource(R.string.artist), { artistBrashColor0(model) }, { artistBrashColor1(model) }, setColors { s, c -> updateArtistBrash(model, s, c) })
                    BrashColorConfigItem(stringResource(R.string.brash_artist_info), { artistInfoBrashColor0(model) }, { artistInfoBrashColor1(model) }, setColors { s, c -> updateArtistInfoBrash(model, s, c) })
                    // Some update helpers return a function that takes the CoroutineScope receiver
                    // from setColors, so it is invoked with this. Others take no arguments and are
                    // invoked with ().
                    BrashColorConfigItem(stringResource(R.string.my_favorites), { favoriteBrashColor0(model) }, FavoriteBrashColor1(model), setColors { s, c -> UpdateFavoriteBrash(model, s, c)(this) })
                    BrashColorConfigItem(stringResource(R.string.genres), GenresBrashColor0(model), GenresBrashColor1(model), setColors { s, c -> UpdateGenresBrash(model, s, c)(this) })
                    BrashColorConfigItem(stringResource(R.string.brash_genres_info), GenresInfoBrashColor0(model), GenresInfoBrashColor1(model), setColors { s, c -> UpdateGenresInfoBrash(model, s, c)(this) })
                    BrashColorConfigItem(stringResource(R.string.local_music), LocalMusicBrashFirst(model), LocalMusicBrashSecond(model), setColors { s, c -> LocalMusicBrashUpdateCoroutine(model, s, c)() })
                    BrashColorConfigItem(stringResource(R.string.daily_recommendations), { DailyRecommendBrash0Color(model) }, { DailyRecommendBrash1Color(model) }, setColors { s, c -> updateDailyRecommendBrash(model, s, c) })
                    BrashColorConfigItem(stringResource(R.string.download_list), { DownloadListBrash0Color(model) }, { DownloadListBrash1Color(model) }, setColors { s, c -> DownloadBrashUpdateCoroutine(model, s, c)() })
                    BrashColorConfigItem(stringResource(R.string.brash_bottom_player), BottomPlayerBrash0Color(model), BottomPlayerBrash1Color(model), setColors { s, c -> UpdateBottomPlayerBrash(model, s, c)(this) })
                    // The player background is a single colour with a default, not a gradient
                    // pair. Its setter takes the scope directly instead of going through
                    // setColors.
                    ColorConfigItem(stringResource(R.string.brash_player_background), PlayerBackgroundColor(model), DefaultPlayerBackgroundColor(model), PlayerBackgroundSetter(scope, model))
                    BrashColorConfigItem(stringResource(R.string.brash_alert_dialog), AlertDialogBrash0Color(model), AlertDialogBrushColorProvider(model), setColors { s, c -> updateAlertDialogBrush(model, s, c) })
                    BrashColorConfigItem(stringResource(R.string.brash_error_alert_dialog), { ErrorAlertDialogBrash0Color(model) }, { ErrorAlertDialogBrash1Color(model) }, setColors { s, c -> updateErrorAlertDialogBrash(model, s, c) })
                    // The bottom-sheet and language rows write straight to the background config's
                    // own update methods.
                    BrashColorConfigItem(stringResource(R.string.brash_bottom_sheet), BottomSheetBrash0Color(model), BottomSheetBrash1Color(model), setColors { s, c -> model.backgroundConfig.updateBottomSheetBrash(s, c) })
                    BrashColorConfigItem(stringResource(R.string.brash_language), LanguageBrashColor0(model), LanguageBrash1Color(model), setColors { s, c -> model.backgroundConfig.updateLanguageBrash(s, c) })
                    BrashColorConfigItem(stringResource(R.string.home), HomeBrash0Color(model), HomeBrushColorProvider(model), setColors { s, c -> updateHomeBrash(model, s, c) })
                    BrashColorConfigItem(stringResource(R.string.music), MusicBrashFirst(model), MusicBrashSecond(model), setColors { s, c -> MusicBrashUpdateCoroutine(model, s, c)() })
                    BrashColorConfigItem(stringResource(R.string.search), SearchBrashColor0(model), SearchBrashColor1(model), setColors { s, c -> updateSearchBrash(model, s, c) })
                    BrashColorConfigItem(stringResource(R.string.music_settings), SettingsBrashColor0(model), SettingsBrashColor1(model), setColors { s, c -> UpdateSettingsBrash(model, s, c)(this) })
                    BrashColorConfigItem(stringResource(R.string.connection_settings_list), ConnectionManagerBrashColor0(model), ConnectionManagerBrashColor1(model), setColors { s, c -> updateConnectionManagerBrash(model, s, c) })
                    BrashColorConfigItem(stringResource(R.string.connection_info), ConnectionInfoBrashColor0(model), ConnectionInfoBrashColor1(model), setColors { s, c -> updateConnectionInfoBrash(model, s, c) })
                    BrashColorConfigItem(stringResource(R.string.select_media_library_title), { SelectLibraryBrash0Color(model) }, { SelectLibraryBrash1Color(model) }, setColors { s, c -> updateSelectLibraryBrash(model, s, c) })
                }
            }
        }
    }
}

/**
 * Maps each theme to the string shown on its radio row. It must cover every ThemeTypeEnum entry
 * listed above.
 */
private val themeTitles = mapOf(
    ThemeTypeEnum.SYSTEM to R.string.theme_system,
    ThemeTypeEnum.LIGHT to R.string.theme_light,
    ThemeTypeEnum.DARK to R.string.theme_dark,
)


/**
 * A row that toggles as a whole. The Switch has a null onCheckedChange, so the row's toggle is the
 * only handler. Because checked comes from the caller, the switch flips only after the stored
 * value changes and the screen recomposes.
 */
@Composable
private fun SwitchItem(title: String, checked: Boolean, scope: CoroutineScope, onCheckedChange: suspend (Boolean) -> Unit) {
    ListItem(
        modifier = Modifier.toggleable(value = checked, onValueChange = { scope.launch { onCheckedChange(it) } }),
        colors = ListItemDefaults.colors(containerColor = Color.Transparent),
        headlineContent = { Text(title) },
        trailingContent = { Switch(checked = checked, onCheckedChange = null) },
    )
}
