/*
 * Stores the arguments for one of two composable calls and replays them when invoked with a
 * Composer and an Int. Each constructor fixes class_id and fills the shared fields. As a result,
 * content, drawerContent and modifierOrMode hold different types depending on which constructor
 * ran, and invoke casts them back to match.
 */
package live.alist.mpv.ui.browser.folderlist

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import live.alist.mpv.preferences.MediaLayoutMode
import live.alist.mpv.ui.player.controls.components.sheets.VideoZoomSheetKt

// Restarts either the folder media layout (class_id 0) or the video zoom sheet.
class FolderListLambda22 : Function2<Any?, Any?, Any?> {
    /**
     * Set only by the constructors: 1 for the zoom-sheet constructor and 0 for the media-layout
     * one.
     */
    val class_id: Int
    val playbackSpeed: Float
    val onValueChange: Function1<*, *>
    val content: Any?
    val drawerContent: Function<*>
    /**
     * Holds a Modifier when class_id is 1 and a MediaLayoutMode when it is 0.
     */
    val modifierOrMode: Any?
    val changed: Int
    val changed1: Int

    constructor(playbackSpeed: Float, onValueChange: Function1<*, *>, content: Function0<*>, drawerContent: Function0<*>, modifier: Modifier, changed: Int, changed1: Int) {
        this.class_id = 1
        this.playbackSpeed = playbackSpeed
        this.onValueChange = onValueChange
        this.content = content
        this.drawerContent = drawerContent
        this.modifierOrMode = modifier
        this.changed = changed
        this.changed1 = changed1
    }

    constructor(content: List<*>, playbackSpeed: Float, onValueChange: Function1<*, *>, drawerContent: Function1<*, *>, mode: MediaLayoutMode, changed: Int, changed1: Int) {
        this.class_id = 0
        this.content = content
        this.playbackSpeed = playbackSpeed
        this.onValueChange = onValueChange
        this.drawerContent = drawerContent
        this.modifierOrMode = mode
        this.changed = changed
        this.changed1 = changed1
    }

    /**
     * obj must be a Composer and obj2 an Int; other argument types throw ClassCastException.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return when (this.class_id) {
            0 -> FolderListScreenKt.folderListMediaLayout(this.content as List<*>, this.playbackSpeed, this.onValueChange, this.drawerContent as Function1<*, *>, this.modifierOrMode as MediaLayoutMode, this.changed, this.changed1, obj as Composer, obj2 as Int)
            else -> VideoZoomSheetKt.videoZoomSheet(this.playbackSpeed, this.onValueChange, this.content as Function0<*>, this.drawerContent as Function0<*>, this.modifierOrMode as Modifier, this.changed, this.changed1, obj as Composer, obj2 as Int)
        }
    }
}
