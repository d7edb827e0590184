/*
 * Holds 30 one-argument callbacks in a single Function1 class with no captured state. Each call
 * casts the argument to the type its target expects and returns the target's result as Any. The
 * targets span offsets in the main screen, a preference string, text, toggle, click and page
 * callbacks in the browser dialogs and screens, and semantics blocks. A caller creates one
 * instance per index and passes it wherever a lambda of that shape is needed.
 */
package live.alist.mpv.ui.browser

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import live.alist.mpv.database.entities.PlaylistEntity
import live.alist.mpv.domain.browser.FileSystemItem
import live.alist.mpv.domain.media.model.Video
import live.alist.mpv.domain.media.model.VideoFolder
import live.alist.mpv.preferences.PlayerPreferences
import live.alist.mpv.ui.browser.cards.NetworkGenericFileCardKt
import live.alist.mpv.ui.browser.dialogs.AddConnectionDialogKt
import live.alist.mpv.ui.browser.dialogs.AddToPlaylistDialogKt
import live.alist.mpv.ui.browser.dialogs.CopyPasteDialogKt
import live.alist.mpv.ui.browser.dialogs.EditConnectionDialogKt
import live.alist.mpv.ui.browser.emby.`ComposableSingletons$EmbyScreenKt`
import live.alist.mpv.ui.browser.filesystem.FileSystemBrowserScreenKt
import live.alist.mpv.ui.browser.folderlist.FolderListScreen
import live.alist.mpv.ui.browser.folderlist.FolderListViewModel
import live.alist.mpv.ui.browser.networkstreaming.AniCliSectionKt
import live.alist.mpv.ui.browser.networkstreaming.`ComposableSingletons$AniCliSectionKt`

/** Single-argument lambda without captures; [classId] selects which body runs. */
class MainScreenValueLambda(val classId: Int) : Function1<Any?, Any> {
    override operator fun invoke(p1: Any?): Any {
        // The cast in each branch is the only type check. A value of the wrong type throws before
        // the target runs, and a null argument fails every cast here, since none of the target
        // types is nullable.
        return when (this.classId) {
            0 -> {
                // Cases 0 and 2 both take an Int and go to the main screen's initialOffset and
                // targetOffset functions, so each direction has its own instance.
                MainScreen.initialOffset(p1 as Int)
            }
            1 -> {
                // Case 1 is the only one that targets the preferences class rather than a screen
                // or dialog.
                PlayerPreferences.decodeString(p1 as String)
            }
            2 -> MainScreen.targetOffset(p1 as Int)
            3 -> NetworkGenericFileCardKt.onFileAction(p1 as String)
            4 -> AddConnectionDialogKt.onTextChange(p1 as String)
            5 -> AddToPlaylistDialogKt.onPlaylistSelected(p1 as PlaylistEntity)
            6 -> CopyPasteDialogKt.onProgressChange(p1 as Float)
            7 -> EditConnectionDialogKt.onTextChange(p1 as String)
            8 -> `ComposableSingletons$EmbyScreenKt`.onToggle(p1 as Boolean)
            // Cases 9 to 20 all go to functions in FileSystemBrowserScreenKt. They differ in
            // argument type: a folder, a video file, a Video, a Boolean, an Int or a String.
            9 -> FileSystemBrowserScreenKt.onFolderClick(p1 as FileSystemItem.Folder)
            10 -> FileSystemBrowserScreenKt.onVideoFileClick(p1 as FileSystemItem.VideoFile)
            11 -> FileSystemBrowserScreenKt.onToggle(p1 as Boolean)
            12 -> FileSystemBrowserScreenKt.onVideoClick(p1 as Video)
            13 -> FileSystemBrowserScreenKt.onIndexChange(p1 as Int)
            14 -> FileSystemBrowserScreenKt.onPageChange(p1 as Int)
            15 -> FileSystemBrowserScreenKt.onFolderOpen(p1 as FileSystemItem.Folder)
            16 -> FileSystemBrowserScreenKt.onCheckedChange(p1 as Boolean)
            17 -> FileSystemBrowserScreenKt.onTextChange(p1 as String)
            18 -> FileSystemBrowserScreenKt.onExpandedChange(p1 as Boolean)
            19 -> FileSystemBrowserScreenKt.onFolderSelect(p1 as FileSystemItem.Folder)
            20 -> FileSystemBrowserScreenKt.onVideoFileSelect(p1 as FileSystemItem.VideoFile)
            21 -> FolderListScreen.onTextChange(p1 as String)
            22 -> FolderListScreen.onToggle(p1 as Boolean)
            23 -> FolderListScreen.onFolderClick(p1 as VideoFolder)
            24 -> FolderListScreen.onCheckedChange(p1 as Boolean)
            25 -> FolderListViewModel.folderSortKey(p1 as VideoFolder)
            // Cases 26 to 28 and the fallback take a SemanticsPropertyReceiver, so those instances
            // fit where a semantics block is expected. Any classId outside 0 to 28, negatives
            // included, uses the last one.
            26 -> AniCliSectionKt.applySemantics(p1 as SemanticsPropertyReceiver)
            27 -> AniCliSectionKt.applyHeaderSemantics(p1 as SemanticsPropertyReceiver)
            28 -> AniCliSectionKt.applyItemSemantics(p1 as SemanticsPropertyReceiver)
            else -> `ComposableSingletons$AniCliSectionKt`.applySemantics(p1 as SemanticsPropertyReceiver)
        }
    }
}
