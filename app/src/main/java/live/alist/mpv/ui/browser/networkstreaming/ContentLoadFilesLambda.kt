package live.alist.mpv.ui.browser.networkstreaming

import kotlinx.coroutines.CoroutineScope

// Loads the file list when the content is first composed.
private class ContentLoadFilesLambda(
    private val viewModel: NetworkBrowserViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The load runs in the invoking coroutine, with no work before or after it.
     */
    override suspend fun invoke(
        value: CoroutineScope,
    ): Unit {
        viewModel.loadFiles()
    }
}
