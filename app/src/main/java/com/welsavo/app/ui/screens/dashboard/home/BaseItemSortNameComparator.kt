/*
 * Orders items by sort name, then display name, then an empty string.
 */
package com.welsavo.app.ui.screens.dashboard.home

import com.welsavo.data.model.BaseItemDto

internal val baseItemSortNameComparator = compareBy<BaseItemDto> { item ->
    item.sortName ?: item.name ?: ""
}
