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
        val backStack = LocalBackStack.current
        PreferencePage(title = S.lambda_174739841, backIcon = S.lambda_1503884833) {
            item {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .clip(RoundedCornerShape(28.dp))
                        .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                        .clickable { backStack.add(SettingsSearchScreen) },
                ) { S.lambda_41066329() }
            }
            item(content = S.lambda1787003047)
            item { Entry(S.lambda1039149743, S.lambda1267615794, S.lambda_87884621, ProScreen) }
            item(content = S.lambda92774019)
            item {
                PreferenceCard {
                    Entry(S.lambda1598751573, S.lambda2084870296, S.lambda815254105, AppearancePreferencesScreen)
                    PreferenceDivider()
                    Entry(S.lambda_1735051508, S.lambda1568573327, S.lambda1238125840, PlayerControlsPreferencesScreen)
                }
            }
            item(content = S.lambda_2007557499)
            item {
                PreferenceCard {
                    Entry(S.lambda_501579945, S.lambda_15461222, S.lambda_1285077413, PlayerPreferencesScreen)
                    PreferenceDivider()
                    Entry(S.lambda459584270, S.lambda_531758191, S.lambda_862205678, GesturePreferencesScreen)
                }
            }
            item(content = S.lambda187078279)
            item { PreferenceCard { Entry(S.lambda1693055833, S.lambda_2115792740, S.lambda909558365, FoldersPreferencesScreen) } }
            item(content = S.lambda_1913253239)
            item {
                PreferenceCard {
                    Entry(S.lambda_407275685, S.lambda78843038, S.lambda_1190773153, DecoderPreferencesScreen)
                    PreferenceDivider()
                    Entry(S.lambda553888530, S.lambda_437453931, S.lambda_767901418, SubtitlesPreferencesScreen)
                    PreferenceDivider()
                    Entry(S.lambda93672084, S.lambda_897670377, S.lambda_1228117864, AudioPreferencesScreen)
                    PreferenceDivider()
                    Entry(
                        { Text(text = stringResource(R.string.danmaku_settings)) },
                        { Icon(imageVector = Icons.Outlined.Subtitles, contentDescription = null, tint = MaterialTheme.colorScheme.primary) },
                        { Text(text = stringResource(R.string.danmaku_settings_summary), color = MaterialTheme.colorScheme.outline) },
                        DanmakuSettingsScreen,
                    )
                }
            }
            item(content = S.lambda281382539)
            item {
                PreferenceCard {
                    MusicEntry(R.string.online_music_quality, R.string.online_music_quality_subtitle, Icons.Outlined.HighQuality, StreamingQualityWrapperScreen)
                    PreferenceDivider()
                    MusicEntry(R.string.music_cache_limit_title, R.string.auto_cache_limit_description, Icons.Outlined.DataUsage, CacheLimitWrapperScreen)
                    PreferenceDivider()
                    MusicEntry(R.string.storage_management, R.string.storage_management_subtitle, Icons.Outlined.Storage, MemoryManagementWrapperScreen)
                    PreferenceDivider()
                    MusicEntry(R.string.custom_api, R.string.custom_lyrics_api, Icons.Outlined.Lyrics, CustomApiWrapperScreen)
                }
            }
            item(content = S.lambda1066076616)
            item {
                PreferenceCard {
                    Entry(S.lambda1946942232, S.lambda_163246539, S.lambda_866642796, AdvancedPreferencesScreen)
                    PreferenceDivider()
                    Entry(S.lambda1678261825, S.lambda1011416606, S.lambda_642520899, AboutScreen)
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
        val backStack = LocalBackStack.current
        Preference(title = title, icon = icon, summary = summary, onClick = { backStack.add(screen) })
    }
}
