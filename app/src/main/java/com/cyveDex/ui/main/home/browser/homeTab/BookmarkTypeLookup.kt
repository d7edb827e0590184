package com.cyveDex.ui.main.home.browser.homeTab

import com.cyveDex.data.local.room.entity.PageInfo

/**
 * Maps a grid index to the content type of its bookmark. With NullBookmarkContentType this is always null.
 */
internal class BookmarkTypeLookup(
    private val contentType: (PageInfo) -> Any?,
    private val items: List<PageInfo>
): Function1<Int,Any?> {
  override fun invoke(index: Int): Any? {
    return contentType.invoke(items[index])
  }
}
