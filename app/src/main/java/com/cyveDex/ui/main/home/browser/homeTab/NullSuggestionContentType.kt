/*
 * A content-type function that returns null for any input.
 */
package com.cyveDex.ui.main.home.browser.homeTab

internal object NullSuggestionContentType: Function1<Any?,Nothing?> {
  override fun invoke(v: Any?): Nothing? {
    return null
  }
}
