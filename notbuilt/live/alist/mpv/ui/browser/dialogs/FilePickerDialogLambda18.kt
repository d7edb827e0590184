/*
 * Carries the full body arguments of a file picker dialog and, when Compose calls it, forwards
 * them to either the plain or the danmaku dialog body. Callers never pass classId directly: two
 * public constructors differ only in parameter order, and each one fixes classId.
 */
package live.alist.mpv.ui.browser.dialogs

import android.content.Context
import android.os.storage.StorageVolume
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import java.io.File

/**
 * The private primary constructor takes classId first, and the public constructors below reach it
 * with the lists, callbacks and flags in the order declared here.
 */
class FilePickerDialogLambda18 private constructor(
    val classId: Int,
    val showHeader: Boolean,
    val context: Context,
    val state: MutableState<String?>,
    val file: File,
    val onConfirm: () -> Unit,
    val showFooter: Boolean,
    val folders: List<File>,
    val files: List<File>,
    val shortcuts: List<StorageVolume>,
    val onSelect: (File) -> Unit,
    val onCancel: () -> Unit,
) : Function2<Composer?, Int, kotlin.Unit> {

    /**
     * Context comes second in this overload and classId is set to 1, so instances built this way
     * run danmakuFilePickerDialogBody.
     */
    constructor(
        showHeader: Boolean,
        context: Context,
        state: MutableState<String?>,
        file: File,
        onConfirm: () -> Unit,
        showFooter: Boolean,
        folders: List<File>,
        files: List<File>,
        shortcuts: List<StorageVolume>,
        onSelect: (File) -> Unit,
        onCancel: () -> Unit,
    ) : this(
        1, showHeader, context, state, file, onConfirm, showFooter,
        folders, files, shortcuts, onSelect, onCancel
    )

    /**
     * With context placed after folders, this overload sets classId 0 and so selects
     * filePickerDialogBody; Kotlin picks the overload by where the Context argument sits, so
     * argument order decides which body runs.
     */
    constructor(
        showHeader: Boolean,
        state: MutableState<String?>,
        file: File,
        onConfirm: () -> Unit,
        showFooter: Boolean,
        folders: List<File>,
        context: Context,
        files: List<File>,
        shortcuts: List<StorageVolume>,
        onSelect: (File) -> Unit,
        onCancel: () -> Unit,
    ) : this(
        0, showHeader, context, state, file, onConfirm, showFooter,
        folders, files, shortcuts, onSelect, onCancel
    )

    override operator fun invoke(composer: Composer?, intValue: Int): Unit {
        // classId selects which dialog's lambda this instance stands for
        return when (classId) {
            0 -> filePickerDialogBody(
                this.showHeader, this.context, this.state,
                this.file, this.onConfirm, this.showFooter, this.folders,
                this.files, this.shortcuts, this.onSelect, this.onCancel,
                composer, intValue
            )
            else -> danmakuFilePickerDialogBody(
                this.showHeader, this.context, this.state,
                this.file, this.onConfirm, this.showFooter, this.folders,
                this.files, this.shortcuts, this.onSelect, this.onCancel,
                composer, intValue
            )
        }
    }
}
