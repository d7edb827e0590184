/*
 * Stands in for thirty different two-argument lambdas behind one untyped Function2, selected by
 * classId. Two cases compare a pair of files. The rest call single content functions of the
 * copy-paste, connection editing, folder picker, rename, sort, Emby, music and file system browser
 * screens with a Composer and an Int. Because the parameters and result are Any?, the caller must
 * supply arguments that match the chosen case, and nothing checks this before the casts run.
 */
package live.alist.mpv.ui.browser.dialogs

import androidx.compose.runtime.Composer
import java.io.File
import live.alist.mpv.ui.browser.emby.`ComposableSingletons$EmbyScreenKt`
import live.alist.mpv.ui.browser.emby.`ComposableSingletons$MusicScreenKt`
import live.alist.mpv.ui.browser.filesystem.`ComposableSingletons$FileSystemBrowserScreenKt`

/**
 * Only classId is stored, so one instance per id can serve every call, with the real arguments
 * arriving at invoke time.
 */
class FilePickerDialogLambda3(val classId: Int) : Function2<Any?, Any?, Any?> {

    /**
     * file and file2 are named for the comparator cases, but in the Composer cases they carry a
     * Composer? and an Int.
     */
    override operator fun invoke(file: Any?, file2: Any?): Any? {
        // classId selects which lambda this instance stands for; the argument types depend on it
        return when (classId) {
            // Both arguments are cast to the non-null File type, so passing null or another type
            // throws before compareFiles runs; its result is returned as Any?.
            0 -> compareFiles(file as File, file2 as File)
            // In the Composer cases, file2 as Int unboxes the value, so a null second argument
            // throws, while file may be null because it is cast to the nullable Composer?.
            1 -> `ComposableSingletons$CopyPasteDialogKt`.copyPasteDialogContent(file as Composer?, file2 as Int)
            2 -> `ComposableSingletons$EditConnectionDialogKt`.editConnectionFirstContent(file as Composer?, file2 as Int)
            3 -> `ComposableSingletons$EditConnectionDialogKt`.editConnectionSecondContent(file as Composer?, file2 as Int)
            4 -> `ComposableSingletons$EditConnectionDialogKt`.editConnectionThirdContent(file as Composer?, file2 as Int)
            5 -> `ComposableSingletons$EditConnectionDialogKt`.editConnectionFourthContent(file as Composer?, file2 as Int)
            6 -> `ComposableSingletons$EditConnectionDialogKt`.editConnectionFifthContent(file as Composer?, file2 as Int)
            7 -> `ComposableSingletons$EditConnectionDialogKt`.editConnectionSixthContent(file as Composer?, file2 as Int)
            8 -> `ComposableSingletons$EditConnectionDialogKt`.editConnectionSeventhContent(file as Composer?, file2 as Int)
            9 -> `ComposableSingletons$EditConnectionDialogKt`.editConnectionEighthContent(file as Composer?, file2 as Int)
            10 -> `ComposableSingletons$EditConnectionDialogKt`.editConnectionNinthContent(file as Composer?, file2 as Int)
            11 -> `ComposableSingletons$EditConnectionDialogKt`.editConnectionTenthContent(file as Composer?, file2 as Int)
            12 -> `ComposableSingletons$FolderPickerDialogKt`.folderPickerFirstContent(file as Composer?, file2 as Int)
            13 -> `ComposableSingletons$FolderPickerDialogKt`.folderPickerSecondContent(file as Composer?, file2 as Int)
            14 -> `ComposableSingletons$FolderPickerDialogKt`.folderPickerThirdContent(file as Composer?, file2 as Int)
            15 -> `ComposableSingletons$FolderPickerDialogKt`.folderPickerFourthContent(file as Composer?, file2 as Int)
            16 -> `ComposableSingletons$FolderPickerDialogKt`.folderPickerFifthContent(file as Composer?, file2 as Int)
            17 -> `ComposableSingletons$RenameDialogKt`.renameDialogContent(file as Composer?, file2 as Int)
            18 -> `ComposableSingletons$SortDialogKt`.sortDialogContent(file as Composer?, file2 as Int)
            // Case 19 is the other comparator: it takes two Files like case 0 but calls
            // compareDanmakuFiles.
            19 -> compareDanmakuFiles(file as File, file2 as File)
            20 -> `ComposableSingletons$EmbyScreenKt`.embyScreenContent(file as Composer?, file2 as Int)
            21 -> `ComposableSingletons$MusicScreenKt`.musicScreenContent(file as Composer?, file2 as Int)
            22 -> `ComposableSingletons$FileSystemBrowserScreenKt`.fileSystemBrowserFirstContent(file as Composer?, file2 as Int)
            23 -> `ComposableSingletons$FileSystemBrowserScreenKt`.fileSystemBrowserSecondContent(file as Composer?, file2 as Int)
            24 -> `ComposableSingletons$FileSystemBrowserScreenKt`.fileSystemBrowserThirdContent(file as Composer?, file2 as Int)
            25 -> `ComposableSingletons$FileSystemBrowserScreenKt`.fileSystemBrowserFourthContent(file as Composer?, file2 as Int)
            26 -> `ComposableSingletons$FileSystemBrowserScreenKt`.fileSystemBrowserFifthContent(file as Composer?, file2 as Int)
            27 -> `ComposableSingletons$FileSystemBrowserScreenKt`.fileSystemBrowserSixthContent(file as Composer?, file2 as Int)
            // Any classId above 28, and any negative one, reaches fileSystemBrowserEighthContent
            // in the else branch below.
            28 -> `ComposableSingletons$FileSystemBrowserScreenKt`.fileSystemBrowserSeventhContent(file as Composer?, file2 as Int)
            else -> `ComposableSingletons$FileSystemBrowserScreenKt`.fileSystemBrowserEighthContent(file as Composer?, file2 as Int)
        }
    }
}
