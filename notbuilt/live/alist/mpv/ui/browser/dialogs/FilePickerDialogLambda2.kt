/*
 * Serves as a single FileFilter for five listings: accept hands the file to the picker file,
 * danmaku file, picker folder, file system browser or video list check chosen by classId, and any
 * value past 3 reaches the video list check.
 */
package live.alist.mpv.ui.browser.dialogs

import java.io.File
import java.io.FileFilter
import live.alist.mpv.ui.browser.filesystem.FileSystemBrowserViewModel
import live.alist.mpv.ui.browser.videolist.VideoListViewModel

class FilePickerDialogLambda2(val classId: Int) : FileFilter {

    override fun accept(file: File): Boolean {
        // classId selects which filter this instance stands for
        return when (classId) {
            0 -> acceptPickerFile(file)
            1 -> acceptDanmakuFile(file)
            2 -> acceptPickerFolder(file)
            3 -> FileSystemBrowserViewModel.acceptBrowserFile(file)
            else -> VideoListViewModel.acceptVideoListFile(file)
        }
    }
}
