/*
 * Turns a list index into a key by applying the key function to that suggestion.
 */
package com.cyveDex.ui.main.home.browser.homeTab

import com.cyveDex.data.local.model.Suggestion

internal class SuggestionKeyLookup(
    private val key: (Suggestion) -> Any,
    private val items: List<Suggestion>
): Function1<Int,Any> {
  override fun invoke(index: Int): Any {
    return key(items[index])
  }
}
