/*
 * Wraps one of two FlowRow content bodies as a Function3 object, forwarding its captured flags
 * unchanged along with the scope, composer and int argument.
 */
package live.alist.mpv.ui.browser.cards

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer

import live.alist.mpv.domain.media.model.Video

class VideoCardFlowRowLambda(
    private val showThumbnails: Boolean,
    private val video: Video,
    private val preserveAspectRatio: Boolean,
    private val flag3: Boolean,
    private val flag4: Boolean,
    private val flag5: Boolean,
    private val classId: Int
) : Function3<FlowRowScope, Composer, Int, Unit> {
    override fun invoke(
        p1: FlowRowScope,
        p2: Composer,
        p3: Int
    ): Unit = when (classId) {
        // Only classId 0 selects this body; every other value, including negatives, falls through
        // to the second.
        0 -> `VideoCardFlowRow$lambda`(showThumbnails, video, preserveAspectRatio, flag3, flag4, flag5, p1, p2, p3)
        else -> `VideoCardFlowRow$lambda$0`(showThumbnails, video, preserveAspectRatio, flag3, flag4, flag5, p1, p2, p3)
    }
}
