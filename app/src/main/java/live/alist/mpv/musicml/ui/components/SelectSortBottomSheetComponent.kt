/*
 * Shows a sort and filter icon that opens a dropdown. Its entries either act at once (favourites)
 * or open one of three bottom sheets: sort type, single year and year range. Each sheet is built
 * only while its own flag is true, so its sheet state and picks start fresh on every opening. The
 * caller owns all real values through getters and suspend callbacks. This file only holds the open
 * flags, a click timestamp and the picks in progress, and it runs each callback in a coroutine
 * scope tied to this composable.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.FavoriteBorder
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import live.alist.mpv.R
import live.alist.mpv.musicml.common.enums.SortTypeEnum
import live.alist.mpv.musicml.ui.xy.XyIconButton

/**
 * The sort and filter menu of a list: the [selectSortTypes] to sort by (a second tap on the
 * current one goes back to [defaultSortType]), the favourites only, one year or a range of years of
 * [yearSet], and clearing them all. Each entry shows only when its `ifSelect...` says the server
 * offers it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectSortBottomSheetComponent(
    ifSelectOneYear: () -> Boolean?,
    ifSelectStartEndYear: () -> Boolean?,
    ifSelectSortType: () -> Boolean?,
    ifSelectFavorite: () -> Boolean?,
    onSortTypeSelect: suspend (SortTypeEnum) -> Unit,
    sortType: () -> SortTypeEnum,
    defaultSortType: () -> SortTypeEnum,
    isFavorite: () -> Boolean,
    onSelectFavorite: suspend (Boolean) -> Unit,
    selectSortTypes: List<SortTypeEnum>,
    yearSet: () -> List<Int>,
    selectYear: () -> Int?,
    onSelectYear: suspend (Int?) -> Unit,
    selectYears: () -> List<Int>?,
    onSelectYears: suspend (List<Int?>) -> Unit,
    isSortChange: () -> Boolean,
    onSelectClear: suspend () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // One open flag per surface; the menu actions clear the menu flag when they open a sheet.
    val ifShowSortOrFilterMenu = remember { mutableStateOf(false) }
    val ifOpenSortBottom = remember { mutableStateOf(false) }
    val ifOpenYearFilterBottom = remember { mutableStateOf(false) }
    val ifOpenYearRangeFilterBottom = remember { mutableStateOf(false) }
    // One timestamp shared by the four menu actions built with 500, so all of them read and write
    // the same last-click time.
    val lastClickTime = remember { mutableLongStateOf(0L) }
    XyIconButton(onClick = { ifShowSortOrFilterMenu.value = true }, content = sortFilterMenuIcon)
    DropdownMenu(expanded = ifShowSortOrFilterMenu.value, onDismissRequest = { ifShowSortOrFilterMenu.value = false }) {
        // The getters return Boolean?, and comparing with true hides an entry when a getter
        // returns null as well as false.
        if (ifSelectSortType() == true) DropdownMenuItem(
            text = { Text(stringResource(R.string.sort_method)) },
            leadingIcon = sortMethodIcon,
            onClick = SortOpenClickAction(500, lastClickTime, ifShowSortOrFilterMenu, ifOpenSortBottom),
        )
        // The menu closes at once, and then the opposite of the current favourite state is sent.
        if (ifSelectFavorite() == true) DropdownMenuItem(
            text = { Text(stringResource(R.string.my_favorites)) },
            leadingIcon = { Icon(if (isFavorite()) Icons.Rounded.Favorite else Icons.Rounded.FavoriteBorder, null) },
            onClick = {
                ifShowSortOrFilterMenu.value = false
                coroutineScope.launch { onSelectFavorite(!isFavorite()) }
            },
        )
        if (ifSelectOneYear() == true) DropdownMenuItem(
            text = { Text(stringResource(R.string.year_filter)) },
            leadingIcon = yearFilterIcon,
            onClick = ClickOpenYearFilterAction(500, lastClickTime, ifShowSortOrFilterMenu, ifOpenYearFilterBottom),
        )
        if (ifSelectStartEndYear() == true) DropdownMenuItem(
            text = { Text(stringResource(R.string.year_range_filter)) },
            leadingIcon = yearRangeFilterIcon,
            onClick = ClickOpenYearRangeFilterAction(500, lastClickTime, ifShowSortOrFilterMenu, ifOpenYearRangeFilterBottom),
        )
        // Clearing is offered only once the caller reports a change from the defaults.
        if (isSortChange()) DropdownMenuItem(
            text = { Text(stringResource(R.string.clear_filters)) },
            leadingIcon = clearFiltersIcon,
            onClick = ClearFilterClickAction(500, lastClickTime, coroutineScope, ifShowSortOrFilterMenu, onSelectClear),
        )
    }
    if (ifOpenSortBottom.value) {
        // The sheet state is created inside the flag check, so every opening starts a new sheet.
        val bottomSheetState = rememberModalBottomSheetState()
        ModalBottomSheet(onDismissRequest = { ifOpenSortBottom.value = false }, sheetState = bottomSheetState) {
            LazyColumn {
                // The check mark follows the caller's current sort type rather than local state,
                // so it moves only once the caller's state has changed.
                items(selectSortTypes) { item ->
                    ListItem(
                        modifier = Modifier.clickable(
                            onClick = SortTypeSelectAction(
                                coroutineScope, sortType, item, onSortTypeSelect, defaultSortType, bottomSheetState, ifOpenSortBottom
                            )
                        ),
                        headlineContent = { Text(stringResource(item.title)) },
                        trailingContent = { if (SortTypeCheck(sortType, item)()) Icon(Icons.Rounded.Check, null) },
                    )
                }
            }
        }
    }
    if (ifOpenYearFilterBottom.value) {
        val bottomSheetState = rememberModalBottomSheetState()
        // Starts at the caller's year, or 0 when none is set.
        val selectedYear = remember { mutableIntStateOf(selectYear() ?: 0) }
        ModalBottomSheet(onDismissRequest = { ifOpenYearFilterBottom.value = false }, sheetState = bottomSheetState) {
            // weight with fill false lets the list shrink and scroll, so the cancel button below
            // stays on screen for long year lists.
            LazyColumn(Modifier.weight(1f, false)) {
                items(yearSet()) { year ->
                    ListItem(
                        modifier = Modifier.clickable {
                            // The tapped year is stored before the coroutine starts, and the
                            // select helper reads it from this state. The flag is cleared on
                            // completion even if the launch is cancelled.
                            selectedYear.intValue = year
                            coroutineScope.launch {
                                yearFilterSelect(onSelectYear, bottomSheetState, selectedYear)
                            }.invokeOnCompletion { ifOpenYearFilterBottom.value = false }
                        },
                        headlineContent = { Text(year.toString()) },
                        trailingContent = { if (selectYear() == year) Icon(Icons.Rounded.Check, null) },
                    )
                }
            }
            OutlinedButton(
                modifier = Modifier.padding(16.dp),
                onClick = { coroutineScope.launch { yearFilterHideSheet(bottomSheetState) }.invokeOnCompletion { ifOpenYearFilterBottom.value = false } },
                content = cancelButtonText,
            )
        }
    }
    if (ifOpenYearRangeFilterBottom.value) {
        val bottomSheetState = rememberModalBottomSheetState()
        // The first year tapped starts the range, the second ends it.
        val range = remember { mutableStateOf(selectYears().orEmpty().take(2)) }
        ModalBottomSheet(onDismissRequest = { ifOpenYearRangeFilterBottom.value = false }, sheetState = bottomSheetState) {
            LazyColumn(Modifier.weight(1f, false)) {
                items(yearSet()) { year ->
                    FilterChip(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        selected = year in range.value,
                        onClick = { range.value = if (range.value.size == 1) (range.value + year).sorted() else listOf(year) },
                        label = { Text(year.toString()) },
                    )
                }
            }
            Row(Modifier.fillMaxWidth().padding(16.dp)) {
                // Cancel only hides the sheet, and the range picked so far is never sent.
                OutlinedButton(
                    onClick = { coroutineScope.launch { yearRangeHideSheet(bottomSheetState) }.invokeOnCompletion { ifOpenYearRangeFilterBottom.value = false } },
                    content = cancelButtonText,
                )
                // Confirm passes the local range to the select helper and then clears the flag,
                // whether the launch ends normally or is cancelled.
                Button(
                    modifier = Modifier.padding(start = 16.dp),
                    onClick = {
                        coroutineScope.launch { yearRangeSelect(onSelectYears, bottomSheetState, range) }.invokeOnCompletion { ifOpenYearRangeFilterBottom.value = false }
                    },
                    content = confirmButtonText,
                )
            }
        }
    }
}

/** The year picked in the year filter sheet. */
internal fun yearFilterComponentYear(yearDelegate: MutableIntState): Int = yearDelegate.intValue

/** The first and last year picked in the year range sheet (none picked: none). */
internal fun yearRangeFilterComponentYearList(yearListDelegate: MutableState<List<Int>>): List<Int> =
    yearListDelegate.value.let { if (it.isEmpty()) it else listOf(it.first(), it.last()) }
