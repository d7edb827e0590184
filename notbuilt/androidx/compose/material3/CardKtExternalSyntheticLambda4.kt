/*
 * Stores five untyped values and a branch id, and when invoked with a composer and a changed value
 * either calls a composable function with those values or builds a layout node directly.
 * Constructors differ only in parameter order and in which field each argument occupies; two of
 * them accept a `changed` value and drop it. `invoke` casts the fields according to `$r8$classId`.
 * Branches 1 and 3 emit their own node: they check `shouldExecute`, create or reuse a node, set
 * its measure policy, locals, key hash and modifier, emit children, then close it with
 * `end(true)`. All other branches delegate to a target function.
 */
package androidx.compose.material3

import android.content.Context
import android.webkit.WebView

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.Modifier
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.RulerKt
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.tracing.Trace

import com.dravinor.danmaku.ui.DanmakuConfig
import com.dravinor.danmaku.ui.DanmakuStyle
import com.welsavo.app.ui.screens.detail.DetailScreenKt
import com.welsavo.app.ui.screens.detail.SeasonCardKt
import com.welsavo.app.ui.screens.player.PlayerScreenKt
import com.welsavo.app.ui.screens.player.SeekSide
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository
import com.cyveDex.ui.main.coupon.CouponWebViewActivity
import com.cyveDex.ui.main.coupon.CouponWebViewActivityKt
import com.cyveDex.ui.main.home.browser.webTab.WebTabFragmentKt

import kotlinx.coroutines.CoroutineScope

import live.alist.mpv.database.repository.PlaylistRepository
import live.alist.mpv.domain.danmu.DanmakuServerRepository
import live.alist.mpv.ui.browser.filesystem.FileSystemBrowserScreenKt
import live.alist.mpv.ui.browser.playlist.PlaylistScreenKt
import live.alist.mpv.ui.browser.selection.SelectionManager
import live.alist.mpv.ui.browser.sheets.PlaylistActionSheetKt
import live.alist.mpv.ui.browser.videolist.VideoListScreen
import live.alist.mpv.ui.player.IFilterPreset
import live.alist.mpv.ui.player.controls.components.panels.VideoSettingsFilterPresetsCardKt
import live.alist.mpv.ui.preferences.DanmakuSettingsScreen
import live.alist.mpv.ui.preferences.DanmakuSettingsScreenKt

import remix.myplayer.lyric.LyricManager
import remix.myplayer.ui.theme.ThemeController
import remix.myplayer.ui.widget.lyric.DesktopLyricOverlayKt

class `CardKt$$ExternalSyntheticLambda4` : Function2<Any?, Any?, Any?> {
    /**
     * Picks one of the sixteen numbered branches 0 to 15. Any other value runs the lyric overlay
     * branch.
     */
    @JvmField val `$r8$classId`: Int
    /**
     * What each of the five fields holds depends on the branch. For example, `f$0` is a `Modifier`
     * in branches 1, 2 and 4, but a `ColorScheme` in branch 3.
     */
    @JvmField val `f$0`: Any?
    @JvmField val `f$1`: Any?
    @JvmField val `f$4`: Any?
    @JvmField val `f$2`: Any?
    @JvmField val `f$3`: Any?

    constructor(
        modifier: Modifier?,
        state: MutableState<*>?,
        content: ComposableLambdaImpl?,
        provider: BasicTextContextMenuProvider?,
        onDismiss: Function0<*>?
    ) {
        // Always selects branch 1. `content` goes into `f$4` while `provider` and `onDismiss` take
        // `f$2` and `f$3`, matching the reads in that branch.
        `$r8$classId` = 1
        `f$0` = modifier
        `f$1` = state
        `f$4` = content
        `f$2` = provider
        `f$3` = onDismiss
    }

    /**
     * The `changed` argument is not stored. `modifier` is placed in `f$0` and `item` in `f$1`, the
     * layout that branches 2 and 4 cast from.
     */
    constructor(
        item: Any?,
        repository: MediaRepository?,
        key: Any?,
        callback: Function<*>?,
        modifier: Modifier?,
        changed: Int,
        classId: Int
    ) {
        // The caller decides the branch, so `classId` must name a branch whose casts fit this
        // field layout.
        `$r8$classId` = classId
        `f$1` = item
        `f$2` = repository
        `f$3` = key
        `f$4` = callback
        `f$0` = modifier
    }

    /**
     * Stores the arguments in order from `f$0` to `f$4`, suiting branches whose targets read the
     * fields in that order.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, classId: Int) {
        `$r8$classId` = classId
        `f$0` = first
        `f$1` = second
        `f$2` = third
        `f$3` = fourth
        `f$4` = fifth
    }

    /**
     * Same layout as the five-argument constructor. The extra `changed` value is discarded.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, changed: Int, classId: Int) {
        `$r8$classId` = classId
        `f$0` = first
        `f$1` = second
        `f$2` = third
        `f$3` = fourth
        `f$4` = fifth
    }

    /**
     * Only the inline-layout branches and the delegating branches 7 to 15 read `changedObject`.
     * The remaining branches pass fixed flag values instead.
     */
    override fun invoke(composerObject: Any?, changedObject: Any?): Any? {
        val unit = Unit
        return when (`$r8$classId`) {
            0 -> {
                val composer = composerObject as Composer?
                CardKt.ElevatedCard(
                    `f$0` as Modifier?, `f$1` as Shape?, `f$2` as CardColors?, `f$3` as CardElevation?,
                    `f$4` as ComposableLambdaImpl?, composer, Updater.updateChangedFlags(24583)
                )
                unit
            }
            1 -> {
                val modifier = `f$0` as Modifier?
                val state = `f$1` as MutableState<*>?
                val content = `f$4` as ComposableLambdaImpl
                // This is a non-null cast, so a missing provider or content lambda fails here
                // before any node is emitted.
                val provider = `f$2` as BasicTextContextMenuProvider
                val onDismiss = `f$3` as Function0<*>?
                val composer = composerObject as Composer
                val intValue = changedObject as Int
                // The node is skipped only when the low two bits equal 2. For example, 2 and 6
                // skip, while 0, 1 and 3 execute. Bit 0 is also forwarded as the force flag.
                val shouldRun = (intValue and 3) != 2
                val forceFlag = intValue and 1
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(shouldRun, forceFlag)) {
                    // The `Empty` sentinel is seen only on the first composition. After that the
                    // stored instance is returned, so the same callback is reused on every
                    // recomposition.
                    var remembered = gapComposer.rememberedValue()
                    if (remembered === `Composer$Companion`.Empty) {
                        remembered = `TooltipKt$$ExternalSyntheticLambda7`(state, 7)
                        gapComposer.updateRememberedValue(remembered)
                    }
                    // Runs the remembered callback, which was built from `state`, whenever the box
                    // is positioned, so positioning info flows into that state.
                    val positionedModifier = RulerKt.onGloballyPositioned(modifier, remembered as Function1<*, *>?)
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.TopStart, true)
                    val hashCode = java.lang.Long.hashCode(gapComposer.compositeKeyHashCode)
                    val map = gapComposer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(gapComposer, positionedModifier)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    // Opens a node group. While inserting, a fresh node is created; otherwise the
                    // existing one is reused. Every `set_impl` below must run inside this group.
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(constructor)
                    } else {
                        gapComposer.useNode()
                    }
                    // The updates run in order: measure policy, composition locals, composite key
                    // hash, deactivation check, then the materialized modifier.
                    Updater.set_impl(gapComposer, policy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(gapComposer, map, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    Updater.set_impl(gapComposer, hashCode, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                    Updater.reconcile_impl(gapComposer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(gapComposer, materialized, `ComposeUiNode$Companion`.SetModifier)
                    // The content and the context menu are emitted after the node's setup, so both
                    // become children of the box.
                    content.invoke(gapComposer, 0)
                    provider.ContextMenu(onDismiss, gapComposer, 6)
                    // Closes the node group opened by `startReusableNode`. Without it, the groups
                    // that follow would nest inside this box.
                    gapComposer.end(true)
                } else {
                    // When execution is skipped, the composer moves past this group and the
                    // previous children stay in place.
                    gapComposer.skipToGroupEnd()
                }
                unit
            }
            2 -> {
                val composer = composerObject as Composer?
                DetailScreenKt.MoreFromSeasonSection(
                    `f$1` as List<*>?, `f$2` as MediaRepository?, `f$3` as String?, `f$4` as Function1<*, *>?,
                    `f$0` as Modifier?, composer, Updater.updateChangedFlags(1)
                )
                unit
            }
            3 -> {
                val scheme = `f$0` as ColorScheme
                val label = `f$1` as String
                // Declared `var` because a blank value is replaced below before the label is
                // built.
                var selected = `f$2` as String
                val secondary = `f$3` as String?
                val list = `f$4` as List<*>?
                val composer = composerObject as Composer
                val intValue = changedObject as Int
                val shouldRun = (intValue and 3) != 2
                val forceFlag = intValue and 1
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(shouldRun, forceFlag)) {
                    val companion = `Modifier$Companion`.`$$INSTANCE`
                    // The row fills the full width and is padded by 10 and 5 through the offset
                    // helper.
                    val rowModifier = OffsetKt.padding_VpY3zN4(SizeKt.fillMaxWidth(companion, 1.0f), 10.0f, 5.0f)
                    val vertical = `Alignment$Companion`.CenterVertically
                    // Uses space-between horizontally and centered vertically, so the text sits at
                    // the start and the icon at the end.
                    val policy = RowKt.rowMeasurePolicy(OffsetKt.SpaceBetween, vertical, gapComposer, 54)
                    val hashCode = java.lang.Long.hashCode(gapComposer.compositeKeyHashCode)
                    val map = gapComposer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(gapComposer, rowModifier)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(constructor)
                    } else {
                        gapComposer.useNode()
                    }
                    Updater.set_impl(gapComposer, policy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(gapComposer, map, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    Updater.set_impl(gapComposer, hashCode, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                    Updater.reconcile_impl(gapComposer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(gapComposer, materialized, `ComposeUiNode$Companion`.SetModifier)
                    val builder = StringBuilder()
                    // A blank selection falls back to the first available option.
                    if (selected.isBlank()) {
                        // When `selected` is blank, `list` must not be null, and its first element
                        // must be a String if present. An empty list leaves the text as "".
                        val first = list!!.firstOrNull() as String?
                        selected = first ?: ""
                    }
                    builder.append(selected)
                    // Example: selected "" with list ["1080p", "720p"] and secondary "HDR" yields
                    // "1080p / HDR". A null or blank secondary leaves just "1080p".
                    if (secondary != null && !secondary.isBlank()) {
                        builder.append(" / ")
                        builder.append(secondary)
                    }
                    val text = builder.toString()
                    val onSurface = scheme.onSurface
                    val sp = Trace.getSp(13)
                    // The weight element with fill `true` makes the text take all width left over
                    // after the spacer and icon.
                    TextKt.Text_Nvy7gAk(
                        text, LayoutWeightElement(1.0f, true), onSurface, sp, null, null, null,
                        0L, null, null, 0L, 2, false, 1, 0, null, gapComposer, 24576, 24960, 241640
                    )
                    // Puts a fixed gap of 6 between the text and the arrow icon.
                    OffsetKt.Spacer(gapComposer, SizeKt.width_3ABfNKs(companion, 6.0f))
                    val keyboardArrowDown = io.ktor.util.TextKt.getKeyboardArrowDown()
                    // A label of "Quality" gives the icon the description "Select Quality".
                    val description = "Select " + label
                    val onSurfaceVariant = scheme.onSurfaceVariant
                    // The icon is sized to 18 and drawn in `onSurfaceVariant`, while the text
                    // above uses `onSurface`.
                    IconKt.Icon_ww6aTOc_2(
                        keyboardArrowDown, description, SizeKt.size_3ABfNKs(companion, 18.0f),
                        onSurfaceVariant, gapComposer, 384, 0
                    )
                    // Closes the row node opened above. Every emitted child sits between the open
                    // and this `end`.
                    gapComposer.end(true)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                unit
            }
            4 -> {
                val composer = composerObject as Composer?
                SeasonCardKt.SeasonCard(
                    `f$1` as BaseItemDto?, `f$2` as MediaRepository?, `f$3` as Function0<*>?,
                    `f$4` as Function0<*>?, `f$0` as Modifier?, composer, Updater.updateChangedFlags(1)
                )
                unit
            }
            5 -> {
                val composer = composerObject as Composer?
                SeasonCardKt.SeasonDetailScreen(
                    `f$0` as String?, `f$1` as String?, `f$2` as String?, `f$3` as Function0<*>?,
                    `f$4` as Function1<*, *>?, composer, Updater.updateChangedFlags(24577)
                )
                unit
            }
            6 -> {
                val composer = composerObject as Composer?
                PlayerScreenKt.GestureIndicators(
                    `f$0` as Modifier?, `f$1` as Float?, `f$2` as Float?, `f$3` as String?, `f$4` as SeekSide?,
                    composer, Updater.updateChangedFlags(1)
                )
                unit
            }
            // Branches 7 to 15 return the target's result and pass `changedObject` as Int. A
            // non-Int value throws a cast exception.
            7 -> CouponWebViewActivityKt.`$r8$lambda$jq31ncHHhwo2ubSs0eXjdU6uvts`(
                `f$0` as MutableState<*>?, `f$1` as WebView?, `f$2` as CouponWebViewActivity?,
                `f$3` as MutableState<*>?, `f$4` as MutableState<*>?, composerObject as Composer?, changedObject as Int
            )
            8 -> WebTabFragmentKt.`$r8$lambda$9BCz6haPnOLBbMlPICCLzvc3s2E`(
                `f$0` as Function1<*, *>?, `f$1` as State<*>?, `f$2` as State<*>?,
                `f$3` as Function0<*>?, `f$4` as Function0<*>?, composerObject as Composer?, changedObject as Int
            )
            9 -> FileSystemBrowserScreenKt.`$r8$lambda$kpAyYMBTd6dLqlSu7u7Apq7CVZg`(
                `f$0` as FocusRequester?, `f$1` as MutableState<*>?, `f$2` as State<*>?, `f$3` as State<*>?,
                `f$4` as MutableState<*>?, composerObject as Composer?, changedObject as Int
            )
            10 -> PlaylistScreenKt.`$r8$lambda$KFGD1X0HIDpGMkqvjVYh8dMuYcs`(
                `f$0` as LazyListState?, `f$1` as List<*>?, `f$2` as SelectionManager<*, *>?,
                `f$3` as Function1<*, *>?, `f$4` as Function1<*, *>?, composerObject as Composer?, changedObject as Int
            )
            11 -> PlaylistActionSheetKt.`$r8$lambda$_M1tuf_BsidYeYcBwH7ZanwoS9U`(
                `f$0` as MutableState<*>?, `f$1` as CoroutineScope?, `f$2` as PlaylistRepository?,
                `f$3` as Context?, `f$4` as MutableState<*>?, composerObject as Composer?, changedObject as Int
            )
            12 -> VideoListScreen.`$r8$lambda$XuROEW4VXTX3AxtAYqU_yaxdqzY`(
                `f$0` as List<*>?, `f$1` as SelectionManager<*, *>?, `f$2` as MutableState<*>?,
                `f$3` as CoroutineScope?, `f$4` as Context?, composerObject as Composer?, changedObject as Int
            )
            13 -> VideoSettingsFilterPresetsCardKt.`$r8$lambda$WrrZoaVfQiZjK3iKTxe10yZXHlM`(
                `f$0` as IFilterPreset?, `f$1` as List<*>?, `f$2` as Function1<*, *>?, `f$3` as State<*>?,
                `f$4` as MutableState<*>?, composerObject as Composer?, changedObject as Int
            )
            14 -> DanmakuSettingsScreen.`$r8$lambda$3ZxOMEBOBy8coMLGWI8sG2njjM8`(
                `f$0` as PaddingValues?, `f$1` as MutableState<*>?, `f$2` as MutableState<*>?,
                `f$3` as DanmakuConfig?, `f$4` as DanmakuStyle?, composerObject as Composer?, changedObject as Int
            )
            15 -> DanmakuSettingsScreenKt.`$r8$lambda$moXjqQTkm_Q8AQzB__CiBODNyzA`(
                `f$0` as CoroutineScope?, `f$1` as DanmakuServerRepository?, `f$2` as MutableState<*>?,
                `f$3` as MutableState<*>?, `f$4` as MutableState<*>?, composerObject as Composer?, changedObject as Int
            )
            else -> {
                // Handles id 16 and any id above it. Like branches 2 and 4, it passes a flag
                // computed from the constant 1.
                val composer = composerObject as Composer?
                DesktopLyricOverlayKt.DesktopLyricOverlay(
                    `f$0` as LyricManager?, `f$1` as ThemeController?, `f$2` as Function0<*>?,
                    `f$3` as Function2<*, *, *>?, `f$4` as Function0<*>?, composer, Updater.updateChangedFlags(1)
                )
                unit
            }
        }
    }
}
