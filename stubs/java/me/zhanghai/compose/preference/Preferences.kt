// Stand-in for the preference items of me.zhanghai's Compose Preference library (Preference,
// SwitchPreference, ListPreference), which the Maven registry here does not serve. Plain Material 3
// rows with the members the app calls: a clickable row, a row with a switch, and a row that opens a
// dialog of choices.
package me.zhanghai.compose.preference

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

/** A row with an icon, a title and a summary; [onClick] makes it clickable. */
@Composable
fun Preference(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: @Composable (() -> Unit)? = null,
    summary: @Composable (() -> Unit)? = null,
    widgetContainer: @Composable (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    // Padding, the text styles and the faded look when disabled are fixed here, whereas the
    // library takes them from the preference theme that ProvidePreferenceLocals provides.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(enabled = enabled, onClick = onClick) else Modifier)
            .padding(horizontal = 16.dp, vertical = 14.dp)
            .alpha(if (enabled) 1f else 0.38f),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        if (icon != null) Box { icon() }
        Column(Modifier.weight(1f)) {
            ProvideTextStyle(MaterialTheme.typography.titleMedium) { title() }
            if (summary != null) {
                ProvideTextStyle(MaterialTheme.typography.bodyMedium) { summary() }
            }
        }
        if (widgetContainer != null) Box { widgetContainer() }
    }
}

/** A row with a switch; a click on the row flips [value]. */
@Composable
fun SwitchPreference(
    value: Boolean,
    onValueChange: (Boolean) -> Unit,
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: @Composable (() -> Unit)? = null,
    summary: @Composable (() -> Unit)? = null,
) {
    Preference(
        title = title,
        modifier = modifier,
        enabled = enabled,
        icon = icon,
        summary = summary,
        widgetContainer = { Switch(checked = value, onCheckedChange = null, enabled = enabled) },
        onClick = { onValueChange(!value) },
    )
}

/** A row showing the text of [value]; a click opens a dialog listing [values] to pick from. */
@Composable
fun <T> ListPreference(
    value: T,
    onValueChange: (T) -> Unit,
    values: List<T>,
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: @Composable (() -> Unit)? = null,
    summary: @Composable (() -> Unit)? = { Text(AnnotatedString(value.toString())) },
    valueToText: (T) -> AnnotatedString = { AnnotatedString(it.toString()) },
) {
    var openDialog by remember { mutableStateOf(false) }
    Preference(
        title = title,
        modifier = modifier,
        enabled = enabled,
        icon = icon,
        summary = summary,
        onClick = { openDialog = true },
    )
    if (openDialog) {
        AlertDialog(
            onDismissRequest = { openDialog = false },
            title = title,
            text = {
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    values.forEach { item ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    onValueChange(item)
                                    openDialog = false
                                }
                                .padding(vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            RadioButton(selected = item == value, onClick = null)
                            Text(valueToText(item), Modifier.padding(start = 16.dp))
                        }
                    }
                }
            },
            confirmButton = {
                TextButton(onClick = { openDialog = false }) { Text(stringCancel()) }
            },
        )
    }
}

@Composable
private fun stringCancel(): String =
    androidx.compose.ui.res.stringResource(android.R.string.cancel)
