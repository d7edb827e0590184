/*
 * Binds a video callback and one video. On invoke it hands the pair to one of four
 * FolderListScreenKt video actions and returns that action's result.
 */
package live.alist.mpv.ui.browser.folderlist

import live.alist.mpv.domain.media.model.Video

// Runs one of the video callbacks; class_id selects which one.
class FolderListLambda9(onVideoClick: Function1<*, *>, video: Video, i: Int) : Function0<Any?> {
    /**
     * Values 0 to 2 pick their own action; every other value, including 3 or -1, runs
     * videoAction3.
     */
    val class_id: Int = i
    val onVideoClick: Function1<*, *> = onVideoClick
    val video: Video = video

    override fun invoke(): Any? {
        return when (this.class_id) {
            0 -> FolderListScreenKt.videoAction0(this.onVideoClick, this.video)
            1 -> FolderListScreenKt.videoAction1(this.onVideoClick, this.video)
            2 -> FolderListScreenKt.videoAction2(this.onVideoClick, this.video)
            else -> FolderListScreenKt.videoAction3(this.onVideoClick, this.video)
        }
    }
}
