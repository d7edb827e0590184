package live.alist.mpv.ui.browser.folderlist

/**
 * Force refresh of folder list data
 */
internal fun refreshFolderList(viewModel: FolderListViewModel) {
    // Delegates to the view model, which owns reloading the folder data.
    viewModel.refresh()
}
