/*
 * Click action for a suggestion: opens its text through the callback, then writes false into the
 * shared state to close the list.
 */
package com.cyveDex.ui.main.home.browser.homeTab

import androidx.compose.runtime.MutableState

import com.cyveDex.data.local.model.Suggestion

internal class SuggestionOpenAction(
    private val onOpenNewTab: (String) -> Unit,
    private val suggestion: Suggestion,
    private val active: MutableState<Boolean>
): Function0<Unit> {
  override fun invoke() {
    onOpenNewTab(suggestion.content)
    active.value = false
  }
}
