/*
 * Wraps the snackbar host UI in one stored composable lambda for reuse across recompositions.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.runtime.Composable

internal object ComposableSingletonsMainScreenKt {
    internal val snackBarComposable: @Composable () -> Unit = { snackBar() }

    @Composable
    private fun snackBar() {
        SnackBarHostUi()
    }
}
