/*
 * Holds fixed composable fragments for the subtitles preferences screen: titles, summaries, icons,
 * section headers, text-input dialog bodies and button labels. Each one reads only string
 * resources and the current MaterialTheme, so none captures state and each can be handed to a slot
 * parameter as it stands. The two input bodies are the only ones that take arguments; the value
 * they show and the change callback come from the caller, so the caller owns the text state.
 * Fragments point at one another only from inside their bodies, so those references resolve when
 * the fragment is drawn.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import live.alist.mpv.R

/**
 * Screen title, drawn in the primary color with ExtraBold weight on top of the headlineSmall
 * style, so it stands out from the plain preference titles below.
 */
internal val `lambda-1691448373`: @Composable (() -> Unit) = {
    Text(
        text = stringResource(R.string.pref_subtitles),
        color = MaterialTheme.colorScheme.primary,
        fontWeight = FontWeight.ExtraBold,
        style = MaterialTheme.typography.headlineSmall,
    )
}


internal val `lambda--1852033131`: @Composable (() -> Unit) = {
    Icon(Icons.AutoMirrored.Default.ArrowBack, contentDescription = null, tint = MaterialTheme.colorScheme.secondary)
}

/**
 * Uses a LazyItemScope receiver so it can be placed as a lazy list item; it opens the general
 * section.
 */
internal val `lambda-748862914`: @Composable (LazyItemScope.() -> Unit) = {
    PreferenceSectionHeader(
        title = stringResource(R.string.general),
    )
}


internal val `lambda-325050493`: @Composable (() -> Unit) = {
    Text(text = stringResource(R.string.pref_preferred_languages))
}

internal val `lambda--330222622`: @Composable (() -> Unit) = {
    Text(stringResource(R.string.language_codes_placeholder))
}

/**
 * Dialog body for the preferred-languages entry. The caller passes the current TextFieldValue and
 * a change callback. The third callback is accepted but ignored, so confirm and dismiss handling
 * must come from the surrounding dialog.
 */
internal val `lambda-1771650739`: @Composable (TextFieldValue, (TextFieldValue) -> Unit, () -> Unit) -> Unit =
    { value, onChange, _ ->
        Column {
            Text(stringResource(R.string.enter_language_codes))

            // Fills the width and allows multiple lines. Each keystroke goes straight to onChange,
            // so the shown text updates only when the caller feeds the new value back in.
            TextField(
                value = value,
                onValueChange = onChange,
                modifier = Modifier.fillMaxWidth(),
                placeholder = `lambda--330222622`,
            )
        }
    }


internal val `lambda-1396336800`: @Composable (() -> Unit) = {
    Text(text = stringResource(R.string.pref_subtitles_autoload_title))
}

/**
 * Summaries here use the outline color so they read as secondary to their titles; the autoload,
 * override and scale fragments below follow the same title/summary pattern.
 */
internal val `lambda--1658625116`: @Composable (() -> Unit) = {
    Text(
        text = stringResource(R.string.pref_subtitles_autoload_summary),
        color = MaterialTheme.colorScheme.outline,
    )
}


internal val `lambda--167059689`: @Composable (() -> Unit) = {
    Text(text = stringResource(R.string.pref_subtitles_autoload_all_title))
}

internal val `lambda-1772169499`: @Composable (() -> Unit) = {
    Text(
        text = stringResource(R.string.pref_subtitles_autoload_all_summary),
        color = MaterialTheme.colorScheme.outline,
    )
}


internal val `lambda--497507176`: @Composable (() -> Unit) = {
    Text(text = stringResource(R.string.player_sheets_sub_override_ass))
}

internal val `lambda-1441722012`: @Composable (() -> Unit) = {
    Text(
        text = stringResource(R.string.player_sheets_sub_override_ass_subtitle),
        color = MaterialTheme.colorScheme.outline,
    )
}


internal val `lambda--827954663`: @Composable (() -> Unit) = {
    Text(text = stringResource(R.string.player_sheets_sub_scale_by_window))
}

internal val `lambda-1111274525`: @Composable (() -> Unit) = {
    Text(
        text = stringResource(R.string.player_sheets_sub_scale_by_window_summary),
        color = MaterialTheme.colorScheme.outline,
    )
}


/**
 * Refresh icon tinted primary; its content description gives the reload-fonts action a spoken
 * label.
 */
internal val `lambda--1787125107`: @Composable (() -> Unit) = {
    Icon(
        imageVector = Icons.Default.Refresh,
        contentDescription = stringResource(R.string.reload_fonts),
        tint = MaterialTheme.colorScheme.primary
    )
}

/**
 * The clear icon is tinted tertiary to set it apart from the refresh action beside it.
 */
internal val `lambda-1460002025`: @Composable (() -> Unit) = {
    Icon(
        imageVector = Icons.Default.Clear,
        contentDescription = stringResource(R.string.clear_font_directory),
        tint = MaterialTheme.colorScheme.tertiary
    )
}


/**
 * Second lazy-list section header, for the subtitle search settings that follow.
 */
internal val `lambda-1152355066`: @Composable (LazyItemScope.() -> Unit) = {
    PreferenceSectionHeader(
        title = stringResource(R.string.pref_subtitle_search_title),
    )
}


internal val `lambda-1125982207`: @Composable (() -> Unit) = {
    Text(text = stringResource(R.string.pref_wyzie_api_key_title))
}

internal val `lambda-470709092`: @Composable (() -> Unit) = {
    Text(stringResource(R.string.pref_wyzie_api_key_placeholder))
}

/**
 * Dialog body for the API key, with the same argument contract as the languages body: caller-owned
 * value, change callback, and an ignored third callback.
 */
internal val `lambda--1722384843`: @Composable (TextFieldValue, (TextFieldValue) -> Unit, () -> Unit) -> Unit =
    { value, onChange, _ ->
        Column {
            Text(text = stringResource(R.string.pref_wyzie_api_key_summary))

            // Adds 8 dp of space so the summary text does not sit directly on the input field.
            Spacer(Modifier.size(8.dp))

            // singleLine keeps the key on one line, unlike the languages field, which can wrap.
            TextField(
                value = value,
                onValueChange = onChange,
                modifier = Modifier.fillMaxWidth(),
                placeholder = `lambda-470709092`,
                singleLine = true,
            )
        }
    }


internal val `lambda--778879122`: @Composable (() -> Unit) = {
    Text(text = stringResource(R.string.pref_subtitle_sources))
}

internal val `lambda-1004212965`: @Composable (() -> Unit) = {
    Text(text = stringResource(R.string.pref_subtitles_subdl_languages))
}

internal val `lambda-925056425`: @Composable (() -> Unit) = {
    Text(text = stringResource(R.string.pref_hearing_impaired_friendly))
}

internal val `lambda-64081837`: @Composable (() -> Unit) = {
    Text(text = stringResource(R.string.pref_hearing_impaired_friendly_summary))
}

internal val `lambda-1045400053`: @Composable (() -> Unit) = {
    Text(text = stringResource(R.string.pref_preferred_formats))
}

internal val `lambda--1725023828`: @Composable (() -> Unit) = {
    Text(text = stringResource(R.string.pref_preferred_encodings))
}


/**
 * Uses the error color to flag that clearing downloads is destructive.
 */
internal val `lambda-396762956`: @Composable (() -> Unit) = {
    Text(
        text = stringResource(R.string.pref_subtitles_clear_downloads),
        color = MaterialTheme.colorScheme.error,
    )
}

internal val `lambda-1452846416`: @Composable (() -> Unit) = {
    Text(text = stringResource(R.string.pref_subtitles_clear_downloads_summary))
}


/**
 * The RowScope receiver lets this fragment serve as button content. It is the delete label,
 * colored as an error, and is paired with the cancel label below.
 */
internal val `lambda-82948250`: @Composable (RowScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.delete),
        color = MaterialTheme.colorScheme.error,
    )
}


/**
 * Uses the platform's built-in cancel string instead of an app resource.
 */
internal val `lambda-68768856`: @Composable (RowScope.() -> Unit) = {
    Text(text = stringResource(android.R.string.cancel))
}


/**
 * Title and body for the clear-downloads confirmation dialog, kept separate from the list entry
 * above so the two can be laid out independently.
 */
internal val `lambda-775450931`: @Composable (() -> Unit) = {
    Text(text = stringResource(R.string.pref_subtitles_clear_downloads))
}

internal val `lambda-768361234`: @Composable (() -> Unit) = {
    Text(text = stringResource(R.string.pref_subtitles_clear_downloads_confirmation))
}


/**
 * Also a RowScope button label, using the platform's built-in OK string.
 */
internal val `lambda--1761722637`: @Composable (RowScope.() -> Unit) = {
    Text(text = stringResource(android.R.string.ok))
}
