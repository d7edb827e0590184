package com.cyveDex.ui.main.home.browser.homeTab

import com.cyveDex.data.local.model.Suggestion

/**
 * Maps a list index to the content type of its suggestion. With NullSuggestionContentType this is
 * always null.
 */
internal class SuggestionTypeLookup(
    private val contentType: (Suggestion) -> Any?,
    private val items: List<Suggestion>
): Function1<Int,Any?> {
  override fun invoke(index: Int): Any? {
    return contentType.invoke(items[index])
  }
}
