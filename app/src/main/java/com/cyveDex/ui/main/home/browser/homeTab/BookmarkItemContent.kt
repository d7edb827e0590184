/*
 * Renders the bookmark at index as a BookmarkItem whose click opens its link, reusing one click
 * action per callback and bookmark pair.
 */
package com.cyveDex.ui.main.home.browser.homeTab

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.cyveDex.data.local.room.entity.PageInfo

@Composable
internal fun BookmarkItemContent(
    items: List<PageInfo>,
    index: Int,
    onOpenNewTab: (String) -> Unit
) {
    val item = items[index]
    val onClick = remember(onOpenNewTab, item) { BookmarkOpenAction(onOpenNewTab, item) }
    BookmarkItem(item, onClick)
}
