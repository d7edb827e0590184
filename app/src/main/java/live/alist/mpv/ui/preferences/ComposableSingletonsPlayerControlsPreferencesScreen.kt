/*
 * Small composables that each draw one fixed piece of the player-controls preferences screen:
 * section headers, labels, dialog button texts, a back icon and the layout title. Each one reads
 * its text from string resources during composition, so the words follow the device locale. The
 * header functions extend LazyItemScope and the button texts extend RowScope, so they can only be
 * called inside a lazy list item or a row. The others have no receiver and work in any composable
 * context.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import live.alist.mpv.R

@Composable
internal fun LazyItemScope.LandscapeControlsHeader() {
    PreferenceSectionHeader(title = stringResource(R.string.landscape_controls))
}

@Composable
internal fun LazyItemScope.AppearanceHeader() {
    PreferenceSectionHeader(title = stringResource(R.string.appearance))
}

@Composable
internal fun MillisecondsLabel() {
    Text(text = stringResource(R.string.milliseconds_label))
}

@Composable
internal fun BackIcon() {
    // With contentDescription set to null, accessibility services treat this icon as decorative
    // and read no label from it. The auto-mirrored arrow flips direction in right-to-left layouts.
    Icon(
        imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
        contentDescription = null,
        tint = MaterialTheme.colorScheme.secondary,
    )
}

@Composable
internal fun RowScope.CancelText() {
    Text(text = stringResource(R.string.generic_cancel))
}

@Composable
internal fun LazyItemScope.PortraitControlsHeader() {
    PreferenceSectionHeader(title = stringResource(R.string.portrait_controls))
}

@Composable
internal fun HidePlayerControlTimeText() {
    Text(text = stringResource(R.string.pref_player_display_hide_player_control_time))
}

@Composable
internal fun LayoutTitle() {
    // The primary color, extra-bold weight and headlineSmall style all come from the current
    // MaterialTheme, so this title restyles whenever the theme changes.
    Text(
        text = stringResource(R.string.pref_layout_title),
        color = MaterialTheme.colorScheme.primary,
        fontWeight = FontWeight.ExtraBold,
        style = MaterialTheme.typography.headlineSmall,
    )
}

@Composable
internal fun HideButtonsBackgroundTitle() {
    Text(text = stringResource(R.string.pref_appearance_hide_player_buttons_background_title))
}

@Composable
internal fun LazyItemScope.SeekbarStyleHeader() {
    PreferenceSectionHeader(title = stringResource(R.string.seekbar_style))
}

@Composable
internal fun HidePlayerControlTimeCopy() {
    // This shows the same string resource as HidePlayerControlTimeText, so editing the text of one
    // leaves the other unchanged unless both are edited.
    Text(text = stringResource(R.string.pref_player_display_hide_player_control_time))
}

@Composable
internal fun RowScope.OkText() {
    Text(text = stringResource(R.string.generic_ok))
}

@Composable
internal fun HidePlayerButtonsBackgroundSummary() {
    Text(text = stringResource(R.string.pref_appearance_hide_player_buttons_background_summary))
}
