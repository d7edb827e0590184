package live.alist.mpv.ui.browser.filesystem

class ViewModelAction(
    val viewModel: FileSystemBrowserViewModel,
    val variant: Int,
) : () -> Any? {

    // The variant selects which view model action this instance runs.
    override fun invoke(): Any? = when (variant) {
        // Any variant besides 0 and 1 retries loading.
        0 -> refreshDirectory(viewModel)
        1 -> navigateUpDirectory(viewModel)
        else -> retryLoading(viewModel)
    }
}
