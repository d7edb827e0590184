/*
 * Shows a suggestion's text as plain Text with default styling.
 */
package com.cyveDex.ui.main.home.browser.homeTab

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.cyveDex.data.local.model.Suggestion

@Composable
internal fun SuggestionTextContent(
    suggestion: Suggestion
) {
    Text(suggestion.content)
}
