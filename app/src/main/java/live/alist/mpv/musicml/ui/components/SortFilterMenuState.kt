package live.alist.mpv.musicml.ui.components

import androidx.compose.runtime.MutableState

/** Shows or hides the sort and filter menu. */
internal fun setSortOrFilterMenuShown(ifShowSortOrFilterMenu: MutableState<Boolean>, shown: Boolean) {
    ifShowSortOrFilterMenu.value = shown
}

/** Opens or closes the sort sheet. */
internal fun setSortBottomOpen(ifOpenSortBottom: MutableState<Boolean>, open: Boolean) {
    ifOpenSortBottom.value = open
}

/** Clears the list's filters and sort. */
internal suspend fun clearFilterOrShort(onClearFilterOrShort: suspend () -> Unit) = onClearFilterOrShort()
