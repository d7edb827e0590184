/*
 * Provides a composable body for a cache-size prompt that edits a shared MutableState<String>.
 * Depending on which constructor built it, invoking it either hands isError and the state to
 * folderPickerDialogPart3 or draws its own numeric text field and hint lines. Both paths read the
 * same state, so edits made in the field reach anyone else holding that state.
 */
package live.alist.mpv.ui.browser.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import live.alist.mpv.R

/**
 * The primary constructor is private, so classId can only come from the two public constructors
 * and is always 0 or 1.
 */
class FolderPickerDialogLambda7 private constructor(
    private val state: MutableState<String>,
    private val isError: Boolean,
    private val classId: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The argument order alone picks the behaviour: (state, isError) sets classId 1, the inline
     * field content.
     */
    constructor(state: MutableState<String>, isError: Boolean) : this(state, isError, 1)

    /**
     * (isError, state) sets classId 0, which delegates to folderPickerDialogPart3, so swapping the
     * arguments changes what is drawn.
     */
    constructor(isError: Boolean, state: MutableState<String>) : this(state, isError, 0)

    /**
     * isError is fixed when the object is built, so the error styling only changes when a new
     * instance is created with a different flag.
     */
    private val cacheSizeContent: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // A numeric keyboard is only requested, and onValueChange stores whatever text arrives
            // unchanged, so state.value may hold non-digit or empty text.
            OutlinedTextField(
                value = state.value,
                onValueChange = { state.value = it },
                label = { Text(text = stringResource(R.string.cache_settings_field_label)) },
                singleLine = true,
                isError = isError,
                keyboardOptions =
                    KeyboardOptions(
                        keyboardType = KeyboardType.Number
                    ),
                colors =
                    OutlinedTextFieldDefaults.colors(
                        focusedTextColor = MaterialTheme.colorScheme.onSurface,
                        unfocusedTextColor = MaterialTheme.colorScheme.onSurface,
                        focusedLabelColor = MaterialTheme.colorScheme.primary,
                        unfocusedLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
                        focusedBorderColor = MaterialTheme.colorScheme.primary,
                        unfocusedBorderColor = MaterialTheme.colorScheme.outlineVariant,
                        cursorColor = MaterialTheme.colorScheme.primary,
                        errorBorderColor = MaterialTheme.colorScheme.error,
                        errorLabelColor = MaterialTheme.colorScheme.error,
                        errorCursorColor = MaterialTheme.colorScheme.error,
                    ),
            )
            // 32 and 512 are only format arguments for the hint text, and nothing here checks the
            // entered value against that range.
            Text(
                text =
                    stringResource(
                        R.string.cache_settings_allowed_range_mb,
                        32,
                        512,
                    ),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Text(
                text = stringResource(R.string.cache_settings_auto_hint),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }

    /**
     * Both branches receive the caller's composer and changed flags unchanged.
     */
    override fun invoke(
            composer: Composer,
            changed: Int
    ) {
        when (classId) {
            0 -> folderPickerDialogPart3(isError, state, composer, changed)
            else -> {
                // A composable lambda is compiled to a (Composer, Int) -> Unit function
                @Suppress("UNCHECKED_CAST")
                (cacheSizeContent as (Composer, Int) -> Unit)(composer, changed)
            }
        }
    }
}
