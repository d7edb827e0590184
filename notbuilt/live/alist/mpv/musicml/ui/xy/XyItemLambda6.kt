/*
 * Supplies composable content chosen by classId. Id 0 forwards to actionRowContent with a
 * callback, flag, icon, text and second flag. Any other id emits a full-size box holding a poster
 * loaded through ImageLoader and, for series with a positive count, a count badge in the top-end
 * corner. The three untyped fields are cast differently per case, so their runtime types must
 * match the id used.
 */
package live.alist.mpv.musicml.ui.xy

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import com.welsavo.app.ui.screens.dashboard.home.ImageLoader
import com.welsavo.app.ui.screens.dashboard.home.StableBaseItem
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository
import kotlin.reflect.PosterCountBadge
import androidx.room.util.listOf as roomListOf

class XyItemLambda6(
    val classId: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val firstFlag: Boolean,
    val secondFlag: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        return when (classId) {
            0 -> actionRowContent(
                first as Function0<*>, firstFlag, second as ImageVector, third as String, secondFlag,
                scope as RowScope, composer as Composer, changed as Int
            )
            else -> {
                val item = first as StableBaseItem
                val dto = second as BaseItemDto
                val repository = third as MediaRepository
                val gapComposer = composer as GapComposer
                val changedFlags = changed as Int
                // Checks the changed bits against 0x11. For example, changed 16 gives 16 and
                // counts as unchanged. Changed 0 or 17 counts as changed. When shouldExecute
                // declines, the whole group is skipped at skipToGroupEnd.
                val parametersChanged = (changedFlags and 0x11) != 16
                if (gapComposer.shouldExecute(parametersChanged, changedFlags and 1)) {
                    // Full-size box holding the poster image and the optional count badge.
                    val modifier = Modifier.fillMaxSize(1.0f)
                    val policy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // The composite key hash, the current composition locals and the materialized
                    // modifier are captured before the node is started, then written onto it
                    // through the updaters below.
                    val hashCode = gapComposer.compositeKeyHashCode.hashCode()
                    val localMap = gapComposer.currentCompositionLocalScope()
                    val materialized = gapComposer.materializeModifier(modifier)
                    val constructor = ComposeUiNode.Constructor
                    // Starts a reusable node. It creates a fresh ComposeUiNode while inserting and
                    // otherwise reuses the existing one. The node stays open until end(true) near
                    // the bottom.
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(constructor)
                    } else {
                        gapComposer.useNode()
                    }
                    // Each Updater call writes one property onto the current node: measure policy,
                    // resolved locals, key hash, the deactivated-node check and finally the
                    // modifier.
                    Updater<ComposeUiNode>(gapComposer).set(policy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(gapComposer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(gapComposer).set(hashCode, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(gapComposer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater<ComposeUiNode>(gapComposer).set(materialized, ComposeUiNode.SetModifier)
                    val id = item.id
                    val seriesId = item.seriesId
                    val useThumb = firstFlag
                    // With firstFlag set, the poster requests "Thumb", falls back to "Backdrop"
                    // and also passes a list containing "Primary". Otherwise it requests "Primary"
                    // with no fallback and an empty list.
                    val imageType = if (useThumb) "Thumb" else "Primary"
                    var count: Number? = null
                    val fallbackImageType = if (useThumb) "Backdrop" else null
                    // The poster is drawn before the badge, so the badge appears above it inside
                    // the box. secondFlag is passed inverted.
                    ImageLoader(
                        id, seriesId, imageType, fallbackImageType,
                        if (useThumb) roomListOf("Primary") else emptyList(), useThumb, dto.name,
                        Modifier.fillMaxSize(1.0f), 12, 0, repository, dto, item.type, !secondFlag, gapComposer,
                        905969664, 64
                    )
                    // Series show their episode count, falling back to the recursive item count.
                    run countLookup@{
                        // Episode count wins when positive; otherwise a positive recursive item
                        // count is used. Example: a Series with episodeCount 0 and
                        // recursiveItemCount 5 gets count 5. With episodeCount 3 it gets 3.
                        // Non-series items, or series where both counts are null or non-positive,
                        // keep count null and show no badge.
                        if (dto.type == "Series" && dto.episodeCount != null) {
                            val episodeCount = dto.episodeCount!!
                            if (episodeCount > 0) {
                                count = dto.episodeCount!!
                                return@countLookup
                            }
                        }
                        if (dto.type == "Series" && dto.recursiveItemCount != null) {
                            val recursiveItemCount = dto.recursiveItemCount!!
                            if (recursiveItemCount > 0) {
                                count = dto.recursiveItemCount!!
                            }
                        }
                    }
                    // Both branches open a replace group with distinct keys, so a badge appearing
                    // or disappearing between compositions is tracked as a group change. The null
                    // branch leaves its group empty.
                    if (count == null) {
                        gapComposer.startReplaceGroup(1529053670)
                        gapComposer.end(false)
                    } else {
                        gapComposer.startReplaceGroup(1529053671)
                        // The badge receives the count as an Int.
                        val badgeCount = count.toInt()
                        val alignment = Alignment.TopEnd
                        PosterCountBadge(
                            with(BoxScopeInstance) { Modifier.align(alignment) }.padding(top = 8.dp, end = 4.dp),
                            gapComposer, badgeCount, 0
                        )
                        gapComposer.end(false)
                    }
                    gapComposer.end(true)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                // The poster case always yields Unit, whether it drew or skipped.
                Unit
            }
        }
    }
}
