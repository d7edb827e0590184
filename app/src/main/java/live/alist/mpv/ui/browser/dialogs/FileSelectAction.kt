/*
 * Click action that passes the file's absolute path to the selection callback.
 */
package live.alist.mpv.ui.browser.dialogs

import java.io.File

internal class FileSelectAction(
    private val onFileSelected: (String) -> Unit,
    private val file: File
) : () -> Unit {
    override fun invoke() = onFileSelected(file.absolutePath)
}
