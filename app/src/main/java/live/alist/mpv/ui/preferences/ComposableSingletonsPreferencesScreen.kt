/*
 * Holds the fixed pieces of the preferences screen as composable lambdas that are built once and
 * reused. These pieces are the page title, the back icon, a search hint row, one section header
 * per group, and a title, icon and summary for each preference entry. The lambdas take no
 * parameters and read only string resources and the current MaterialTheme. They therefore resolve
 * the locale and theme each time they are composed. Because each field keeps the same lambda
 * instance, passing one as a slot argument does not look like a new parameter on every
 * recomposition.
 */
@file:Suppress("LocalVariableName")

package live.alist.mpv.ui.preferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.Message
import androidx.compose.material.icons.filled.Audiotrack
import androidx.compose.material.icons.filled.DeveloperBoard
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Slideshow
import androidx.compose.material.icons.filled.Subtitles
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.material.icons.outlined.Code
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material.icons.outlined.Gesture
import androidx.compose.material.icons.outlined.Palette
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import live.alist.mpv.R

internal object ComposableSingletonsPreferencesScreen {

    // 1. 顶部标题
    @JvmField val pageTitle: @Composable () -> Unit = @Composable {
        // ExtraBold overrides the weight that headlineSmall would otherwise give. The primary
        // color makes the title stand out from the outline-colored summaries below.
        Text(
            text = stringResource(R.string.pref_preferences),
            fontWeight = FontWeight.ExtraBold,
            style = MaterialTheme.typography.headlineSmall,
            color = MaterialTheme.colorScheme.primary
        )
    }

    // 2. 返回按钮
    @JvmField val backIcon: @Composable () -> Unit = @Composable {
        // The content description is null, so accessibility services get no label from this icon.
        // Any label has to come from the element that hosts it. AutoMirrored flips the arrow in
        // right-to-left layouts.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.secondary
        )
    }

    // 3. 搜索框
    @JvmField val searchBar: @Composable () -> Unit = @Composable {
        // The row fills the available width and has 16dp of horizontal and 14dp of vertical
        // padding. It has no click or text-input modifier of its own and only draws a search icon
        // followed by a hint.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The icon and the hint text both use the theme's outline color, so the whole row
            // reads as placeholder content rather than entered text.
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.outline
            )
            // Fixed 12dp gap between the search icon and the hint text.
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = stringResource(R.string.settings_search_hint),
                color = MaterialTheme.colorScheme.outline,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }

    // --- 专业版 ---
    @JvmField val proHeader: @Composable LazyItemScope.() -> Unit = @Composable {
        // Header lambdas take LazyItemScope as receiver so they match the content type of a lazy
        // list item. They can be handed straight to an item call. The body ignores the scope and
        // only renders PreferenceSectionHeader with a section string.
        PreferenceSectionHeader(text = stringResource(R.string.pref_pro_title))
    }
    /**
     * Each entry uses the same three lambdas. The title is plain Text in the default style, the
     * icon has a primary tint and no content description, and the summary is Text in the outline
     * color. Changing one entry's styling means editing all three, and the other entries will no
     * longer match it.
     */
    @JvmField val proTitle: @Composable () -> Unit = @Composable {
        Text(text = stringResource(R.string.pref_pro_title))
    }
    @JvmField val proIcon: @Composable () -> Unit = @Composable {
        // Uses the Info icon, which aboutIcon also uses, so these two entries differ only by their
        // text.
        Icon(imageVector = Icons.Default.Info, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
    }
    @JvmField val proSummary: @Composable () -> Unit = @Composable {
        Text(text = stringResource(R.string.pref_pro_summary), color = MaterialTheme.colorScheme.outline)
    }

    // --- 视觉与界面 ---
    @JvmField val appearanceHeader: @Composable LazyItemScope.() -> Unit = @Composable {
        // The header string here differs from the one used by appearanceTitle, so the section
        // label and the entry label can be translated independently.
        PreferenceSectionHeader(text = stringResource(R.string.pref_ui_appearance_header))
    }
    @JvmField val appearanceTitle: @Composable () -> Unit = @Composable {
        Text(text = stringResource(R.string.pref_appearance_title))
    }
    @JvmField val appearanceIcon: @Composable () -> Unit = @Composable {
        Icon(imageVector = Icons.Outlined.Palette, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
    }
    @JvmField val appearanceSummary: @Composable () -> Unit = @Composable {
        Text(text = stringResource(R.string.pref_appearance_summary), color = MaterialTheme.colorScheme.outline)
    }
    /**
     * No header comes between the appearance entry and this one, so both sit in the same section
     * group in this object.
     */
    @JvmField val layoutTitle: @Composable () -> Unit = @Composable {
        Text(text = stringResource(R.string.pref_layout_title))
    }
    @JvmField val layoutIcon: @Composable () -> Unit = @Composable {
        Icon(imageVector = Icons.Filled.GridView, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
    }
    @JvmField val layoutSummary: @Composable () -> Unit = @Composable {
        Text(text = stringResource(R.string.pref_layout_summary), color = MaterialTheme.colorScheme.outline)
    }

    // --- 播放体验 ---
    @JvmField val playbackHeader: @Composable LazyItemScope.() -> Unit = @Composable {
        // Opens the playback group, which holds the player entry and the gesture entry.
        PreferenceSectionHeader(text = stringResource(R.string.pref_playback_controls_header))
    }
    @JvmField val playerTitle: @Composable () -> Unit = @Composable {
        Text(text = stringResource(R.string.pref_player))
    }
    @JvmField val playerIcon: @Composable () -> Unit = @Composable {
        Icon(imageVector = Icons.Filled.Slideshow, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
    }
    @JvmField val playerSummary: @Composable () -> Unit = @Composable {
        Text(text = stringResource(R.string.pref_player_summary), color = MaterialTheme.colorScheme.outline)
    }
    @JvmField val gestureTitle: @Composable () -> Unit = @Composable {
        Text(text = stringResource(R.string.pref_gesture))
    }
    @JvmField val gestureIcon: @Composable () -> Unit = @Composable {
        // Outlined variant, matching the palette and folder icons rather than the filled ones.
        Icon(imageVector = Icons.Outlined.Gesture, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
    }
    @JvmField val gestureSummary: @Composable () -> Unit = @Composable {
        Text(text = stringResource(R.string.pref_gesture_summary), color = MaterialTheme.colorScheme.outline)
    }

    // --- 文件管理 ---
    @JvmField val fileManagementHeader: @Composable LazyItemScope.() -> Unit = @Composable {
        PreferenceSectionHeader(text = stringResource(R.string.pref_file_management_header))
    }
    @JvmField val foldersTitle: @Composable () -> Unit = @Composable {
        Text(text = stringResource(R.string.pref_folders_title))
    }
    @JvmField val foldersIcon: @Composable () -> Unit = @Composable {
        Icon(imageVector = Icons.Outlined.Folder, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
    }
    @JvmField val foldersSummary: @Composable () -> Unit = @Composable {
        Text(text = stringResource(R.string.pref_folders_summary), color = MaterialTheme.colorScheme.outline)
    }

    // --- 媒体设置 ---
    @JvmField val mediaSettingsHeader: @Composable LazyItemScope.() -> Unit = @Composable {
        // Opens the media group. The decoder, subtitles, danmaku and audio entries all follow
        // before the next header.
        PreferenceSectionHeader(text = stringResource(R.string.pref_media_settings_header))
    }
    @JvmField val decoderTitle: @Composable () -> Unit = @Composable {
        Text(text = stringResource(R.string.pref_decoder))
    }
    @JvmField val decoderIcon: @Composable () -> Unit = @Composable {
        Icon(imageVector = Icons.Filled.DeveloperBoard, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
    }
    @JvmField val decoderSummary: @Composable () -> Unit = @Composable {
        Text(text = stringResource(R.string.pref_decoder_summary), color = MaterialTheme.colorScheme.outline)
    }
    @JvmField val subtitlesTitle: @Composable () -> Unit = @Composable {
        Text(text = stringResource(R.string.pref_subtitles))
    }
    @JvmField val subtitlesIcon: @Composable () -> Unit = @Composable {
        Icon(imageVector = Icons.Filled.Subtitles, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
    }
    @JvmField val subtitlesSummary: @Composable () -> Unit = @Composable {
        Text(text = stringResource(R.string.pref_subtitles_summary), color = MaterialTheme.colorScheme.outline)
    }

    /**
     * These strings use the danmaku_ keys instead of the pref_ keys used by the neighboring
     * entries, so they are looked up under a different resource name pattern.
     */
    @JvmField val danmakuTitle: @Composable () -> Unit = @Composable {
        Text(text = stringResource(R.string.danmaku_settings))
    }
    @JvmField val danmakuIcon: @Composable () -> Unit = @Composable {
        // The AutoMirrored message icon flips horizontally in right-to-left layouts, unlike the
        // other entry icons in this group.
        Icon(imageVector = Icons.AutoMirrored.Outlined.Message, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
    }
    @JvmField val danmakuSummary: @Composable () -> Unit = @Composable {
        Text(text = stringResource(R.string.danmaku_settings_summary), color = MaterialTheme.colorScheme.outline)
    }

    @JvmField val audioTitle: @Composable () -> Unit = @Composable {
        Text(text = stringResource(R.string.pref_audio))
    }
    @JvmField val audioIcon: @Composable () -> Unit = @Composable {
        // Uses the same Audiotrack icon as musicIcon, so the audio and music entries are told
        // apart only by their title and summary text.
        Icon(imageVector = Icons.Filled.Audiotrack, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
    }
    @JvmField val audioSummary: @Composable () -> Unit = @Composable {
        Text(text = stringResource(R.string.pref_audio_summary), color = MaterialTheme.colorScheme.outline)
    }

    // --- 音乐模块 ---
    @JvmField val musicHeader: @Composable LazyItemScope.() -> Unit = @Composable {
        // The music section header and the music entry title use different string keys, pref_music
        // and music_setting.
        PreferenceSectionHeader(text = stringResource(R.string.pref_music))
    }
    @JvmField val musicTitle: @Composable () -> Unit = @Composable {
        Text(text = stringResource(R.string.music_setting))
    }
    @JvmField val musicIcon: @Composable () -> Unit = @Composable {
        Icon(imageVector = Icons.Filled.Audiotrack, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
    }
    @JvmField val musicSummary: @Composable () -> Unit = @Composable {
        Text(text = stringResource(R.string.music_setting_summary), color = MaterialTheme.colorScheme.outline)
    }

    // --- 媒体库与 UI ---
    @JvmField val libraryHeader: @Composable LazyItemScope.() -> Unit = @Composable {
        // The header reads its text from the main_screen_library string instead of a pref_ key.
        PreferenceSectionHeader(text = stringResource(R.string.main_screen_library))
    }
    @JvmField val interfaceTitle: @Composable () -> Unit = @Composable {
        Text(text = stringResource(R.string.settings_interface))
    }
    @JvmField val interfaceIcon: @Composable () -> Unit = @Composable {
        Icon(imageVector = Icons.Filled.VideoLibrary, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
    }
    @JvmField val interfaceSummary: @Composable () -> Unit = @Composable {
        // The summary uses the settings_visual_options string, not a summary key paired with its
        // title.
        Text(text = stringResource(R.string.settings_visual_options), color = MaterialTheme.colorScheme.outline)
    }

    // --- 高级设置与关于 ---
    @JvmField val advancedAboutHeader: @Composable LazyItemScope.() -> Unit = @Composable {
        // The last header covers both the advanced entry and the about entry.
        PreferenceSectionHeader(text = stringResource(R.string.pref_advanced_about_header))
    }
    @JvmField val advancedTitle: @Composable () -> Unit = @Composable {
        Text(text = stringResource(R.string.pref_advanced))
    }
    @JvmField val advancedIcon: @Composable () -> Unit = @Composable {
        // Code icon in the outlined variant.
        Icon(imageVector = Icons.Outlined.Code, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
    }
    @JvmField val advancedSummary: @Composable () -> Unit = @Composable {
        Text(text = stringResource(R.string.pref_advanced_summary), color = MaterialTheme.colorScheme.outline)
    }
    @JvmField val aboutTitle: @Composable () -> Unit = @Composable {
        Text(text = stringResource(R.string.pref_about_title))
    }
    @JvmField val aboutIcon: @Composable () -> Unit = @Composable {
        // Uses the same Info icon as proIcon.
        Icon(imageVector = Icons.Filled.Info, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
    }
    @JvmField val aboutSummary: @Composable () -> Unit = @Composable {
        // Like every summary here, it uses the outline color so it stays visually below its title.
        Text(text = stringResource(R.string.pref_about_summary), color = MaterialTheme.colorScheme.outline)
    }
}
