/*
 * Value held by loadingState: the dialog's open state, message and outside-cancel flag.
 */
package remix.myplayer.ui.dialog

data class LoadingState(
    val dialogState: DialogState,
    val loadingText: String,
    val cancelOutside: Boolean,
)
