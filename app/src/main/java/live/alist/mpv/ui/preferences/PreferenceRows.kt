/*
 * Binds a Preference to the preference library's switch and list rows. Each row reads the current
 * value through collectAsState and writes changes back through preference::set, so the row and the
 * stored value stay in step.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import live.alist.mpv.preferences.preference.Preference
import live.alist.mpv.preferences.preference.collectAsState
import me.zhanghai.compose.preference.ListPreference
import me.zhanghai.compose.preference.SwitchPreference

/** The title of a settings page, as PreferencesScreen's own. */
@Composable
internal fun PageTitle(titleRes: Int) {
    Text(
        text = stringResource(titleRes),
        fontWeight = FontWeight.ExtraBold,
        style = MaterialTheme.typography.headlineSmall,
        color = MaterialTheme.colorScheme.primary,
    )
}

/** A switch row bound to [preference]. */
@Composable
internal fun SwitchRow(preference: Preference<Boolean>, titleRes: Int, summaryRes: Int? = null) {
    // The delegated value is read on each composition and drives the switch.
    val value by preference.collectAsState()
    SwitchPreference(
        value = value,
        onValueChange = preference::set,
        title = { Text(stringResource(titleRes)) },
        summary = summaryRes?.let { { Text(stringResource(it), color = MaterialTheme.colorScheme.outline) } },
    )
}

/** A choice row bound to [preference]; [label] names each of [values]. */
@Composable
internal fun <T> ListRow(
    preference: Preference<T>,
    values: List<T>,
    titleRes: Int,
    label: @Composable (T) -> String,
) {
    val value by preference.collectAsState()
    // The labels are computed on each composition. The summary and the dialog look each value up
    // in this map, and a value missing from values falls back to its toString.
    val labels = values.associateWith { label(it) }
    // The summary shows the label of the current value, while valueToText labels each choice in
    // the picker.
    ListPreference(
        value = value,
        onValueChange = preference::set,
        values = values,
        title = { Text(stringResource(titleRes)) },
        summary = { Text(labels[value] ?: value.toString(), color = MaterialTheme.colorScheme.outline) },
        valueToText = { AnnotatedString(labels[it] ?: it.toString()) },
    )
}
