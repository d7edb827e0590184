/*
 * Lays out the settings as one scrolling list, with a section header followed by a card of rows
 * for each section. Each *Preferences function only orders one section's row composables, with
 * dividers between neighbours; the rows read and save their own values. ProvidePreferenceLocals
 * wraps the list so the preference rows inside it are composed under those locals. The back arrow
 * pops the navigation back stack.
 */
package remix.myplayer.ui.screen.setting

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import live.alist.mpv.R
import live.alist.mpv.ui.preferences.PreferenceCard
import live.alist.mpv.ui.preferences.PreferenceDivider
import live.alist.mpv.ui.preferences.PreferenceSectionHeader
import me.zhanghai.compose.preference.ProvidePreferenceLocals
import remix.myplayer.ui.nav.LocalNavController
import remix.myplayer.ui.screen.setting.logic.common.BlackListLogic
import remix.myplayer.ui.screen.setting.logic.common.ExportPlayListLogic
import remix.myplayer.ui.screen.setting.logic.common.ImportPlayListLogic
import remix.myplayer.ui.screen.setting.logic.common.LockScreenLogic
import remix.myplayer.ui.screen.setting.logic.common.ManualScanLogic
import remix.myplayer.ui.screen.setting.logic.common.ScanSizeLogic
import remix.myplayer.ui.screen.setting.logic.common.ShakeLogic
import remix.myplayer.ui.screen.setting.logic.common.ShowDisplayNameLogic
import remix.myplayer.ui.screen.setting.logic.cover.IgnoreMediaStoreLogic
import remix.myplayer.ui.screen.setting.logic.library.LibraryLogic
import remix.myplayer.ui.screen.setting.logic.lyric.DesktopLyricLogic
import remix.myplayer.ui.screen.setting.logic.lyric.LyricTranslationLogic
import remix.myplayer.ui.screen.setting.logic.lyric.StatusBarLyricLogic
import remix.myplayer.ui.screen.setting.logic.common.BreakPointLogic
import remix.myplayer.ui.screen.setting.logic.notification.ClassicNotifyLogic
import remix.myplayer.ui.screen.setting.logic.notification.NotifyBackgroundLogic
import remix.myplayer.ui.screen.setting.logic.play.DecoderModeLogic
import remix.myplayer.ui.screen.setting.logic.play.IgnoreAudioFocusLogic
import remix.myplayer.ui.screen.setting.logic.play.ListLoopLogic
import remix.myplayer.ui.screen.setting.logic.play.PlayFadeLogic
import remix.myplayer.ui.screen.setting.logic.playingscreen.KeepScreenOnLogic
import remix.myplayer.ui.screen.setting.logic.playingscreen.PlayingCoverStyleLogic
import remix.myplayer.ui.screen.setting.logic.playingscreen.PlayingScreenBackgroundLogic
import remix.myplayer.ui.screen.setting.logic.playingscreen.PlayingScreenBottomLogic

/** The common section's rows. */
@Composable
fun CommonPreferences() {
    // Rows appear in call order with a divider between each pair and none after the last. Every
    // multi-row section below follows the same pattern.
    ScanSizeLogic()
    PreferenceDivider()
    BlackListLogic()
    PreferenceDivider()
    LockScreenLogic()
    PreferenceDivider()
    ManualScanLogic()
    PreferenceDivider()
    ImportPlayListLogic()
    PreferenceDivider()
    ExportPlayListLogic()
    PreferenceDivider()
    ShakeLogic()
    PreferenceDivider()
    ShowDisplayNameLogic()
}

/** The cover section's rows. */
@Composable
fun CoverPreferences() {
    // The cover section holds only one row, so it has no divider.
    IgnoreMediaStoreLogic()
}

/** The library section's row. */
@Composable
fun LibraryPreferences() {
    LibraryLogic()
}

/** The lyric section's rows. */
@Composable
fun LyricPreferences() {
    // The three lyric rows appear in this order, separated by dividers.
    DesktopLyricLogic()
    PreferenceDivider()
    StatusBarLyricLogic()
    PreferenceDivider()
    LyricTranslationLogic()
}

/** The notification section's rows. */
@Composable
fun NotificationPreferences() {
    // The notification section has two rows and one divider between them.
    ClassicNotifyLogic()
    PreferenceDivider()
    NotifyBackgroundLogic()
}

/** The play section's rows. */
@Composable
fun PlayPreferences() {
    IgnoreAudioFocusLogic()
    PreferenceDivider()
    // BreakPointLogic comes from the logic.common package but is placed in the play section.
    BreakPointLogic()
    PreferenceDivider()
    PlayFadeLogic()
    PreferenceDivider()
    ListLoopLogic()
    PreferenceDivider()
    DecoderModeLogic()
}

/** The playing screen section's rows. */
@Composable
fun PlayingScreenPreferences() {
    // These four rows make up the section that configures PlayingScreen's background, bottom bar,
    // keep-screen-on behaviour and cover style.
    PlayingScreenBackgroundLogic()
    PreferenceDivider()
    PlayingScreenBottomLogic()
    PreferenceDivider()
    KeepScreenOnLogic()
    PreferenceDivider()
    PlayingCoverStyleLogic()
}

/** The player's settings: a card per section under its header. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingScreen() {
    // The controller is read once here and captured by the back button's click.
    val navController = LocalNavController.current
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.setting)) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back))
                    }
                }
            )
        }
    ) { padding ->
        ProvidePreferenceLocals {
            // The Scaffold's padding keeps the list clear of the top app bar.
            LazyColumn(Modifier.padding(padding).fillMaxSize()) {
                // Each header and each card is its own lazy item, so a card composes all its rows
                // as one item. The on-screen order follows these items, which differs from the
                // order of the functions above: library comes before cover here.
                item { PreferenceSectionHeader(stringResource(R.string.common)) }
                item { PreferenceCard { CommonPreferences() } }
                item { PreferenceSectionHeader(stringResource(R.string.library)) }
                item { PreferenceCard { LibraryPreferences() } }
                item { PreferenceSectionHeader(stringResource(R.string.cover)) }
                item { PreferenceCard { CoverPreferences() } }
                item { PreferenceSectionHeader(stringResource(R.string.lrc)) }
                item { PreferenceCard { LyricPreferences() } }
                item { PreferenceSectionHeader(stringResource(R.string.notify)) }
                item { PreferenceCard { NotificationPreferences() } }
                item { PreferenceSectionHeader(stringResource(R.string.play)) }
                item { PreferenceCard { PlayPreferences() } }
                item { PreferenceSectionHeader(stringResource(R.string.playing_screen)) }
                item { PreferenceCard { PlayingScreenPreferences() } }
            }
        }
    }
}
