/*
 * Builds the settings home as one lazy list inside PreferencePage: a rounded search box, then each
 * section as a header item followed by a card item of rows. Every row goes through Entry, which
 * reads the back stack from LocalBackStack and adds its target Screen when clicked, so opening a
 * page only means pushing a screen object. Rows in one card are separated by PreferenceDivider.
 * MusicEntry turns string resource ids and an ImageVector into Entry's three composable slots for
 * the music wrapper screens, and the danmaku row builds the same slots inline.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.ui.draw.clip
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DataUsage
import androidx.compose.material.icons.outlined.HighQuality
import androidx.compose.material.icons.outlined.Lyrics
import androidx.compose.material.icons.outlined.Storage
import androidx.compose.material.icons.outlined.Subtitles
import androidx.compose.ui.graphics.vector.ImageVector
import com.welsavo.app.ui.screens.dashboard.settings.wrapper.CacheLimitWrapperScreen
import com.welsavo.app.ui.screens.dashboard.settings.wrapper.CustomApiWrapperScreen
import com.welsavo.app.ui.screens.dashboard.settings.wrapper.MemoryManagementWrapperScreen
import com.welsavo.app.ui.screens.dashboard.settings.wrapper.StreamingQualityWrapperScreen
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import live.alist.mpv.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.serialization.Serializable
import live.alist.mpv.presentation.Screen
import live.alist.mpv.ui.utils.LocalBackStack
import me.zhanghai.compose.preference.Preference
import live.alist.mpv.ui.preferences.ComposableSingletonsPreferencesScreen as S

/**
 * The settings home: a search field and the settings pages by section; each entry opens its page.
 */
@Serializable
object PreferencesScreen : Screen {
    @Composable
    override fun Content() {
        // Read here only for the search box; each Entry reads the back stack for itself.
        val backStack = LocalBackStack.current
        PreferencePage(title = S.pageTitle, backIcon = S.backIcon) {
            item {
                // The whole Box is the click target and holds no text field, so a tap anywhere on
                // it pushes SettingsSearchScreen; S.searchBar only draws its content. clip comes
                // before background and clickable, so both the fill and the press feedback keep
                // the 28.dp rounded shape.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .clip(RoundedCornerShape(28.dp))
                        .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                        .clickable { backStack.add(SettingsSearchScreen) },
                ) { S.searchBar() }
            }
            // Each header is a lazy item of its own, passed straight as content, so a header and
            // the card below it are two separate items.
            item(content = S.proHeader)
            item { Entry(S.proTitle, S.proIcon, S.proSummary, ProScreen) }
            item(content = S.appearanceHeader)
            item {
                PreferenceCard {
                    Entry(S.appearanceTitle, S.appearanceIcon, S.appearanceSummary, AppearancePreferencesScreen)
                    PreferenceDivider()
                    Entry(S.layoutTitle, S.layoutIcon, S.layoutSummary, PlayerControlsPreferencesScreen)
                }
            }
            item(content = S.playbackHeader)
            item {
                PreferenceCard {
                    Entry(S.playerTitle, S.playerIcon, S.playerSummary, PlayerPreferencesScreen)
                    PreferenceDivider()
                    Entry(S.gestureTitle, S.gestureIcon, S.gestureSummary, GesturePreferencesScreen)
                }
            }
            item(content = S.fileManagementHeader)
            item { PreferenceCard { Entry(S.foldersTitle, S.foldersIcon, S.foldersSummary, FoldersPreferencesScreen) } }
            item(content = S.mediaSettingsHeader)
            item {
                PreferenceCard {
                    Entry(S.decoderTitle, S.decoderIcon, S.decoderSummary, DecoderPreferencesScreen)
                    PreferenceDivider()
                    Entry(S.subtitlesTitle, S.subtitlesIcon, S.subtitlesSummary, SubtitlesPreferencesScreen)
                    PreferenceDivider()
                    Entry(S.audioTitle, S.audioIcon, S.audioSummary, AudioPreferencesScreen)
                    PreferenceDivider()
                    // Built inline in the same style as MusicEntry: texts from string resources,
                    // an icon tinted primary with no content description, and a summary in the
                    // outline colour.
                    Entry(
                        { Text(text = stringResource(R.string.danmaku_settings)) },
                        { Icon(imageVector = Icons.Outlined.Subtitles, contentDescription = null, tint = MaterialTheme.colorScheme.primary) },
                        { Text(text = stringResource(R.string.danmaku_settings_summary), color = MaterialTheme.colorScheme.outline) },
                        DanmakuSettingsScreen,
                    )
                }
            }
            item(content = S.musicHeader)
            item {
                PreferenceCard {
                    // Each MusicEntry takes a title resource, a summary resource, an icon and the
                    // wrapper screen that the row pushes.
                    MusicEntry(R.string.online_music_quality, R.string.online_music_quality_subtitle, Icons.Outlined.HighQuality, StreamingQualityWrapperScreen)
                    PreferenceDivider()
                    MusicEntry(R.string.music_cache_limit_title, R.string.auto_cache_limit_description, Icons.Outlined.DataUsage, CacheLimitWrapperScreen)
                    PreferenceDivider()
                    MusicEntry(R.string.storage_management, R.string.storage_management_subtitle, Icons.Outlined.Storage, MemoryManagementWrapperScreen)
                    PreferenceDivider()
                    MusicEntry(R.string.custom_api, R.string.custom_lyrics_api, Icons.Outlined.Lyrics, CustomApiWrapperScreen)
                }
            }
            item(content = S.advancedAboutHeader)
            item {
                PreferenceCard {
                    Entry(S.advancedTitle, S.advancedIcon, S.advancedSummary, AdvancedPreferencesScreen)
                    PreferenceDivider()
                    Entry(S.aboutTitle, S.aboutIcon, S.aboutSummary, AboutScreen)
                }
            }
        }
    }

    /** One row of the music client's settings, pushing its wrapper [screen]. */
    @Composable
    private fun MusicEntry(title: Int, summary: Int, icon: ImageVector, screen: Screen) = Entry(
        { Text(text = stringResource(title)) },
        { Icon(imageVector = icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary) },
        { Text(text = stringResource(summary), color = MaterialTheme.colorScheme.outline) },
        screen,
    )

    /** One row that pushes [screen]. */
    @Composable
    private fun Entry(
        title: @Composable () -> Unit,
        icon: @Composable () -> Unit,
        summary: @Composable () -> Unit,
        screen: Screen,
    ) {
        // Read during composition; the onClick lambda below captures this back stack.
        val backStack = LocalBackStack.current
        // A click adds [screen] on top of the back stack, so the back action returns to this list.
        Preference(title = title, icon = icon, summary = summary, onClick = { backStack.add(screen) })
    }
}
