/*
 * Turns a grid index into a key by applying the key function to that bookmark.
 */
package com.cyveDex.ui.main.home.browser.homeTab

import com.cyveDex.data.local.room.entity.PageInfo

internal class BookmarkKeyLookup(
    private val key: (PageInfo) -> Any,
    private val items: List<PageInfo>
): Function1<Int,Any> {
  override fun invoke(index: Int): Any {
    return key(items[index])
  }
}
