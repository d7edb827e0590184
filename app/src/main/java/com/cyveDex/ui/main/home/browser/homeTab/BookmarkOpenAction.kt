/*
 * Click action that passes the stored bookmark's link to the open-tab callback on each invocation.
 */
package com.cyveDex.ui.main.home.browser.homeTab

import com.cyveDex.data.local.room.entity.PageInfo

internal class BookmarkOpenAction(
    private val onOpenNewTab: (String) -> Unit,
    private val bookmark: PageInfo
): Function0<Unit> {
  override fun invoke() {
    onOpenNewTab(bookmark.link)
  }
}
