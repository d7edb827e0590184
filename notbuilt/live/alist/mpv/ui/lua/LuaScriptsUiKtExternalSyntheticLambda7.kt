/*
 * Puts several small Compose bodies behind one two-argument function object. The body is chosen by
 * an integer tag fixed at construction, along with one captured value and one boolean. Most
 * branches pass the captured value, the boolean, the composer and the changed-flags integer to a
 * named content function. Branch 1 renders a selection toolbar and branch 2 draws a slider stop
 * dot. Branch 3 (a download-status indicator) and the default branch (a library title) emit their
 * UI here. Callers must pass arguments that match the tag: a Composer and an Int for the
 * composable branches, or a DrawScope and an Offset for the drawing branch. Otherwise the casts
 * throw.
 */
package live.alist.mpv.ui.lua

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.style.`StyleOuterNode$$ExternalSyntheticLambda0`
import androidx.compose.foundation.text.BasicTextKt
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material.`TextFieldImplKt$$ExternalSyntheticOutline0`
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.IconKt
import androidx.compose.material3.`MaterialTheme$Values`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.`ImageVector$Builder`
import androidx.compose.ui.input.key.`Key$$ExternalSyntheticOutline0`
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.TextStyle
import androidx.room.util.SQLiteConnectionUtil
import com.welsavo.app.download.DownloadStatus
import com.welsavo.app.download.TrackedDownload
import com.welsavo.app.ui.screens.dashboard.settings.DownloadsScreenKt
import com.cyveDex.ui.main.settings.SettingsDialogKt
import io.ktor.http.cio.MultipartEvent
import kotlin.math.MathKt
import live.alist.mpv.R
import live.alist.mpv.ui.browser.dialogs.CopyPasteDialogKt
import live.alist.mpv.ui.browser.states.PermissionDeniedStateKt
import live.alist.mpv.utils.media.CopyPasteOps
import remix.myplayer.data.model.misc.Library

/**
 * Shared function object for several composable lambdas; [classId] selects the body that runs.
 */
class LuaScriptsUiKtExternalSyntheticLambda7 : (Any?, Any?) -> Any? {
    /**
     * Branch selector read by invoke: values 0 to 6 pick named branches, and any other value falls
     * through to the library-title branch.
     */
    @JvmField
    val classId: Int

    /**
     * The one captured object, whose type depends on classId, for example a ColorScheme,
     * SliderColors, TrackedDownload or Library. invoke casts it, and a mismatched type throws
     * ClassCastException. The non-null casts in branch 2, branch 3 and the default branch also
     * fail when it is null.
     */
    @JvmField
    val captured: Any?

    @JvmField
    val flag: Boolean

    // The id argument is ignored: this constructor always builds the selection-handles variant.
    constructor(manager: TextFieldSelectionManager?, flag: Boolean, ignoredId: Int) {
        // The fixed tag 1 sends invoke to the selection toolbar and handles branch, with captured
        // holding the manager.
        classId = 1
        captured = manager
        this.flag = flag
    }

    /**
     * Runs the branch chosen by classId. p1 is a Composer in every branch except 2, where it is a
     * DrawScope and p2 is an Offset. Most composable branches read p2 as the changed-flags Int.
     * Branches that render here return Unit, and delegating branches return whatever their
     * delegate returns.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val id = classId
        val unit = Unit
        val value = captured
        when (id) {
            // Branch 0 passes flag and the captured ColorScheme to the colour-scheme content
            // function.
            0 -> return LuaScriptsUiKt.colorSchemeContent(flag, value as ColorScheme?, p1 as Composer?, p2 as Int)
            1 -> {
                val manager = value as TextFieldSelectionManager?
                val composer = p1 as Composer?
                BasicTextKt.SelectionToolbarAndHandles(manager, flag, composer, Updater.updateChangedFlags(1))
                return unit
            }
            2 -> {
                val colors = value as SliderColors
                val scope = p1 as DrawScope
                val offset = p2 as Offset
                // The dot colour comes from the captured slider colors, selected by flag with the
                // second argument fixed to true.
                val trackColor = colors.`trackColor_WaAFU9c$material3`(flag, true)
                val stopSize = SliderDefaults.TrackStopIndicatorSize
                val packedValue = offset.packedValue
                // Draws a filled circle centred on the given offset, with a radius of half the
                // stop indicator size in pixels. For example, a size that converts to 8 px gives a
                // 4 px radius.
                DrawScope.`drawCircle_VaOC9Bg$default`(scope, trackColor, scope.toPx_0680j_4(stopSize) / 2.0f, packedValue, null, 120)
                return unit
            }
            3 -> {
                val download = value as TrackedDownload
                val state = download.state
                val composer = p1 as Composer?
                val changed = p2 as Int
                val alignment = `Alignment$Companion`.Center
                // Skip check on the changed flags. With changed = 2 the low two bits equal 2, so
                // shouldRun is false, while 0, 1 or 3 give true. The low bit is also passed on as
                // a force flag.
                val shouldRun = (changed and 3) != 2
                val forceRecompose = changed and 1
                val gapComposer = composer as GapComposer
                // When shouldExecute declines, the else branch calls skipToGroupEnd, so the output
                // composed earlier stays in place.
                if (gapComposer.shouldExecute(shouldRun, forceRecompose)) {
                    val companion = `Modifier$Companion`.`$$INSTANCE`
                    // flag takes precedence over the download status: when it is set, a 20 dp
                    // indeterminate spinner in onSurface is shown whatever the state is.
                    if (flag) {
                        // Each visual branch opens a replace group with its own key and closes it
                        // with end(false). Switching between states therefore replaces the old
                        // subtree instead of diffing it against an unrelated one.
                        gapComposer.startReplaceGroup(-1451883519)
                        ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.size_3ABfNKs(companion, 20.0f),
                                (gapComposer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.onSurface,
                                2.0f, 0L, 0, 0.0f, gapComposer, 390, 56)
                        gapComposer.end(false)
                    } else {
                        val status = state.status
                        if (status == DownloadStatus.DOWNLOADING) {
                            gapComposer.startReplaceGroup(-1451543635)
                            // Progress is clamped into 0.02..1, so 0 shows as a small visible arc,
                            // 0.4 stays 0.4, and any value above 1 becomes 1.
                            val progress = DownloadsScreenKt.downloadProgress(download).coerceIn(0.02f, 1.0f)
                            // Only a positive known total allows a determinate ring; a total of 0
                            // or below gets the indeterminate spinner instead.
                            val hasTotalBytes = state.totalBytes > 0L
                            // Inline Box: a 24 dp centred container. Its node gets the measure
                            // policy, composition locals, key hash and modifier before any
                            // children are emitted.
                            val boxModifier = SizeKt.size_3ABfNKs(companion, 24.0f)
                            val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false)
                            val keyHash = gapComposer.compositeKeyHashCode.hashCode()
                            val locals = gapComposer.currentCompositionLocalScope()
                            val materialized = ZIndexModifierKt.materializeModifier(gapComposer, boxModifier)
                            val nodeConstructor = `ComposeUiNode$Companion`.Constructor
                            // Reuses the existing layout node when recomposing and creates one
                            // only while inserting. The node stays open until end(true) below, so
                            // the children emitted in between belong to it.
                            gapComposer.startReusableNode()
                            if (gapComposer.inserting) {
                                gapComposer.createNode(nodeConstructor)
                            } else {
                                gapComposer.useNode()
                            }
                            Updater.set_impl(gapComposer, measurePolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                            Updater.set_impl(gapComposer, locals, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                            Updater.set_impl(gapComposer, keyHash, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                            Updater.reconcile_impl(gapComposer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                            Updater.set_impl(gapComposer, materialized, `ComposeUiNode$Companion`.SetModifier)
                            if (hasTotalBytes) {
                                gapComposer.startReplaceGroup(1893935791)
                                val fillModifier = SizeKt.fillMaxSize(companion, 1.0f)
                                val primary = (gapComposer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.primary
                                val progressChanged = gapComposer.changed(progress)
                                var remembered = gapComposer.rememberedValue()
                                // The progress lambda is remembered and rebuilt only on first
                                // composition or when progress changes, so unchanged progress
                                // keeps the same function instance.
                                if (progressChanged || remembered === `Composer$Companion`.Empty) {
                                    remembered = `StyleOuterNode$$ExternalSyntheticLambda0`(progress, 1)
                                    gapComposer.updateRememberedValue(remembered)
                                }
                                ProgressIndicatorKt.CircularProgressIndicator_IyT6zlY(remembered as Function0<*>?, fillModifier,
                                        primary, 2.0f, 0L, 0, 0.0f, gapComposer, 3120, 112)
                                gapComposer.end(false)
                            } else {
                                gapComposer.startReplaceGroup(1894299080)
                                ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.fillMaxSize(companion, 1.0f),
                                        (gapComposer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.primary,
                                        2.0f, 0L, 0, 0.0f, gapComposer, 390, 56)
                                gapComposer.end(false)
                            }
                            // The stop glyph is drawn 11 dp inside the ring in onPrimary. It is
                            // emitted after the spinner, so the Box stacks it on top.
                            val stop = SQLiteConnectionUtil.getStop()
                            val description = MathKt.stringResource(gapComposer, R.string.downloads_action_options)
                            val onPrimary = (gapComposer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.onPrimary
                            IconKt.Icon_ww6aTOc_2(stop, description, SizeKt.size_3ABfNKs(companion, 11.0f), onPrimary,
                                    gapComposer, 384, 0)
                            // end(true) closes the Box node and end(false) closes the replace
                            // group, in that order, matching the order in which they were opened.
                            gapComposer.end(true)
                            gapComposer.end(false)
                        } else if (status == DownloadStatus.QUEUED) {
                            gapComposer.startReplaceGroup(-1450087875)
                            val boxModifier = SizeKt.size_3ABfNKs(companion, 24.0f)
                            val local = MaterialThemeKt._localMaterialTheme
                            val borderedModifier = ImageKt.border_xT4_qwU(boxModifier, 1.3f,
                                    (gapComposer.consume(local) as `MaterialTheme$Values`).colorScheme.onSurface,
                                    RoundedCornerShapeKt.CircleShape)
                            val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false)
                            val keyHash = gapComposer.compositeKeyHashCode.hashCode()
                            val locals = gapComposer.currentCompositionLocalScope()
                            val materialized = ZIndexModifierKt.materializeModifier(gapComposer, borderedModifier)
                            val nodeConstructor = `ComposeUiNode$Companion`.Constructor
                            gapComposer.startReusableNode()
                            if (gapComposer.inserting) {
                                gapComposer.createNode(nodeConstructor)
                            } else {
                                gapComposer.useNode()
                            }
                            Updater.set_impl(gapComposer, measurePolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                            Updater.set_impl(gapComposer, locals, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                            Updater.set_impl(gapComposer, keyHash, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                            Updater.reconcile_impl(gapComposer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                            Updater.set_impl(gapComposer, materialized, `ComposeUiNode$Companion`.SetModifier)
                            val stop = SQLiteConnectionUtil.getStop()
                            val description = MathKt.stringResource(gapComposer, R.string.downloads_queue_options)
                            val onSurface = (gapComposer.consume(local) as `MaterialTheme$Values`).colorScheme.onSurface
                            IconKt.Icon_ww6aTOc_2(stop, description, SizeKt.size_3ABfNKs(companion, 11.0f), onSurface,
                                    gapComposer, 384, 0)
                            gapComposer.end(true)
                            gapComposer.end(false)
                        } else {
                            // Any status other than DOWNLOADING and QUEUED shows the delete icon
                            // instead.
                            gapComposer.startReplaceGroup(-1449256548)
                            // Builds the rounded delete-outline icon once and caches it.
                            var vector = MultipartEvent._deleteOutline
                            // null means the vector has not been built yet. The cache is a static
                            // field on MultipartEvent, so every caller in the process shares the
                            // one instance.
                            if (vector == null) {
                                // Viewport and size are both 24 by 24, so the path commands below
                                // are in those units. The path is filled with solid black, which
                                // Icon then tints.
                                val builder = `ImageVector$Builder`("Rounded.DeleteOutline",
                                        24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                                val color = SolidColor(Color.Black)
                                val registry = `Key$$ExternalSyntheticOutline0`.m(6.0f, 19.0f)
                                registry.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                                registry.horizontalLineToRelative(8.0f)
                                registry.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                                registry.lineTo(18.0f, 9.0f)
                                registry.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                                registry.lineTo(8.0f, 7.0f)
                                registry.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                                registry.verticalLineToRelative(10.0f)
                                registry.close()
                                registry.moveTo(9.0f, 9.0f)
                                registry.horizontalLineToRelative(6.0f)
                                registry.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
                                registry.verticalLineToRelative(8.0f)
                                registry.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                                registry.lineTo(9.0f, 19.0f)
                                registry.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                                registry.verticalLineToRelative(-8.0f)
                                registry.curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
                                `TextFieldImplKt$$ExternalSyntheticOutline0`.`m$3`(registry, 15.5f, 4.0f, -0.71f, -0.71f)
                                registry.curveToRelative(-0.18f, -0.18f, -0.44f, -0.29f, -0.7f, -0.29f)
                                registry.lineTo(9.91f, 3.0f)
                                registry.curveToRelative(-0.26f, 0.0f, -0.52f, 0.11f, -0.7f, 0.29f)
                                registry.lineTo(8.5f, 4.0f)
                                registry.lineTo(6.0f, 4.0f)
                                registry.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                                registry.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f)
                                registry.horizontalLineToRelative(12.0f)
                                registry.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                                registry.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f)
                                registry.horizontalLineToRelative(-2.5f)
                                registry.close()
                                // All the recorded commands become one filled path, then the
                                // vector is built.
                                `ImageVector$Builder`.`addPath_oIyEayM$default`(builder, registry.encoders, 0, color)
                                vector = builder.build()
                                MultipartEvent._deleteOutline = vector
                            }
                            // No modifier is passed, so the icon keeps its default size, tinted
                            // onSurfaceVariant and described by the delete string.
                            IconKt.Icon_ww6aTOc_2(vector, MathKt.stringResource(gapComposer, R.string.delete), null,
                                    (gapComposer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.onSurfaceVariant,
                                    gapComposer, 0, 4)
                            gapComposer.end(false)
                        }
                    }
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return unit
            }
            // Branches 4 to 6 forward flag and the captured value to named content functions, each
            // in its own argument order.
            4 -> return SettingsDialogKt.toggleRowContent(flag, value as Function1<*, *>?, p1 as Composer?, p2 as Int)
            5 -> return CopyPasteDialogKt.progressContent(value as CopyPasteOps.FileOperationProgress?,
                    flag, p1 as Composer?, p2 as Int)
            6 -> return PermissionDeniedStateKt.uriHandlerContent(flag, value as UriHandler?, p1 as Composer?, p2 as Int)
            else -> {
                val library = value as Library
                val composer = p1 as Composer?
                val changed = p2 as Int
                // Same skip check as the download branch: changed = 2 skips, and any other
                // low-two-bit value composes.
                val shouldRun = (changed and 3) != 2
                val forceRecompose = 1 and changed
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(shouldRun, forceRecompose)) {
                    // The title text is resolved from the library's string resource.
                    val title = MathKt.stringResource(gapComposer, library.stringRes)
                    val textStyle: TextStyle
                    // flag selects titleSmall and otherwise bodyMedium. Only the style lookup sits
                    // inside the replace group, which closes before Text is emitted.
                    if (flag) {
                        gapComposer.startReplaceGroup(-72626523)
                        textStyle = (gapComposer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).typography.titleSmall
                    } else {
                        gapComposer.startReplaceGroup(-72625211)
                        textStyle = (gapComposer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).typography.bodyMedium
                    }
                    gapComposer.end(false)
                    TextKt.Text_Nvy7gAk(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                            textStyle, gapComposer, 0, 24576, 114686)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return unit
            }
        }
    }

    /**
     * General constructor, with the caller supplying the tag directly and the captured value
     * first.
     */
    constructor(captured: Any?, flag: Boolean, classId: Int) {
        this.classId = classId
        this.captured = captured
        this.flag = flag
    }

    /**
     * Same as the previous constructor but with flag first, letting both argument orders coexist
     * as overloads.
     */
    constructor(flag: Boolean, captured: Any?, classId: Int) {
        this.classId = classId
        this.flag = flag
        this.captured = captured
    }
}
