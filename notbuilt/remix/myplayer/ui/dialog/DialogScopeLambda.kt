/*
 * Runs one of several three-argument bodies chosen by classId, each receiving a scope or measure
 * receiver, then a composer or measurable, then flags or constraints, alongside a captured value
 * and a Boolean flag. Id 0 builds the dialog surface for DialogBoxLambda, id 1 is a measure block
 * whose placement goes to OpenListScreenLayoutLambda, ids 2 and 3 draw a refresh indicator and a
 * favorite icon, and the rest forward to content functions of sheets and the preferences screen.
 * The captured value is cast per id, so a mismatched pairing fails only when invoked.
 */
package remix.myplayer.ui.dialog

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.navigation3.runtime.NavBackStack
import androidx.tracing.Trace
import kotlin.io.TextStreamsKt
import live.alist.mpv.domain.danmu.dandanplay.dto.SearchEpisodeDetails
import live.alist.mpv.domain.subtitle.Data
import live.alist.mpv.domain.subtitle.SubdlSubtitle
import live.alist.mpv.domain.subtitle.XunleiResult
import live.alist.mpv.openlist.OpenListScreenLayoutLambda
import live.alist.mpv.repository.wyzie.WyzieEpisode
import live.alist.mpv.ui.player.controls.components.sheets.DanmakuSheetKt
import live.alist.mpv.ui.player.controls.components.sheets.OnlineSubtitleSearchSheetKt
import live.alist.mpv.ui.player.controls.components.sheets.OpenSubtitlesDownloadSheetKt
import live.alist.mpv.ui.player.controls.components.sheets.SubtitleDownloadSheetKt
import live.alist.mpv.ui.player.controls.components.sheets.XunleiSubtitleDownloadSheetKt
import live.alist.mpv.ui.preferences.PreferencesScreen

/**
 * Three-argument scoped blocks holding a captured value and a flag; [classId] picks the body.
 * Case 0 is the dialog surface laid out inside BoxWithConstraints.
 */
class DialogScopeLambda(
    val captured: Any?,
    val flag: Boolean,
    val classId: Int
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Reorders (flag, captured, classId) into the primary order; DialogBoxLambda builds id 0
     * through this form.
     */
    constructor(flag: Boolean, captured: Any?, classId: Int) : this(captured, flag, classId)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val unit = Unit
        val companion = Modifier.Companion
        when (classId) {
            0 -> {
                val content = captured as ComposableLambdaImpl
                val scope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // When the caller left the scope bits unset, the composer decides them: 4 if the
                // scope changed, 2 if it is the same.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as GapComposer).changed(scope)) 4 else 2
                }
                val composer1 = composer as GapComposer
                // Skipping is possible only when changed and 0x13 equals 18; e.g. changed 16 with
                // an unchanged scope becomes 18 and may skip, while 20 (scope changed) masks to 16
                // and forces execution.
                if (composer1.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // Full or 80% width, at most 90% of the available height
                    val modifier = SizeKt.`heightIn_VpY3zN4$default`(
                        SizeKt.fillMaxWidth(companion, if (flag) 1.0f else 0.8f), 0.0f,
                        (scope as BoxWithConstraintsScopeImpl).getMaxHeight_D9Ej5fM() * 0.9f, 1
                    )
                    val local = MaterialThemeKt._localMaterialTheme
                    // Uses the theme's extraLarge shape and surfaceContainerHigh color; content
                    // passes through ContentHostLambda id 0, so it is skipped when unchanged.
                    SurfaceKt.Surface_T9BRK9s(
                        modifier,
                        (composer1.consume(local) as MaterialTheme.Values).shapes.extraLarge,
                        (composer1.consume(local) as MaterialTheme.Values).colorScheme.surfaceContainerHigh, 0L,
                        6.0f, 0.0f, null,
                        Expect_jvmKt.rememberComposableLambda(-919103498, ContentHostLambda(content, 0), composer1),
                        composer1, 12607488, 104
                    )
                } else {
                    composer1.skipToGroupEnd()
                }
                return unit
            }
            1 -> {
                val state = captured as State<*>
                val scope = p1 as MeasureScope
                // Measures the single child once with the incoming constraints and sizes the
                // layout to exactly that placeable; p3 must be a Constraints.
                val placeable = (p2 as Measurable).measure_BRTryo0((p3 as Constraints).value)
                val width = placeable.width
                val height = placeable.height
                // Positioning is decided inside OpenListScreenLayoutLambda at placement time,
                // using the state, flag and placeable.
                val placement = OpenListScreenLayoutLambda(state, flag, placeable, 2)
                return scope.layout(width, height, emptyMap(), placement)
            }
            2 -> {
                val state = captured as PullToRefreshState
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // Same scope-change check and skip rule as id 0.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as GapComposer).changed(scope)) 4 else 2
                }
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val defaults = PullToRefreshDefaults
                    val modifier = scope.align(companion, Alignment.Companion.TopCenter)
                    // flag is the indicator's refreshing argument, and the indicator is pinned to
                    // the top center of the enclosing box.
                    defaults.Indicator_2poqoh4(state, flag, modifier, 0L, 0L, 0.0f, composer1, 1572864)
                } else {
                    composer1.skipToGroupEnd()
                }
                return unit
            }
            3 -> {
                val scheme = captured as ColorScheme
                val composer = p2 as Composer
                val changed = p3 as Int
                val composer1 = composer as GapComposer
                // Only bits 0 and 4 are checked; the scope argument p1 is never read, so its
                // changes do not matter.
                if (composer1.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Example: flag true shows the Trace.getFavorite icon in the error color
                    // described as "Unfavorite"; false shows the border icon in onSurface
                    // described as "Favorite".
                    IconKt.Icon_ww6aTOc_2(
                        if (flag) Trace.getFavorite() else TextStreamsKt.getFavoriteBorder(),
                        if (flag) "Unfavorite" else "Favorite", SizeKt.size_3ABfNKs(companion, 20.0f),
                        if (flag) scheme.error else scheme.onSurface, composer1, 384, 0
                    )
                } else {
                    composer1.skipToGroupEnd()
                }
                return unit
            }
            // Ids 4 to 8 only cast and forward, returning the target's result; argument order
            // differs per target, with flag first for id 5.
            4 -> return DanmakuSheetKt.danmakuEpisodeCardContent(
                captured as SearchEpisodeDetails, flag,
                p1 as ColumnScope, p2 as Composer, p3 as Int
            )
            5 -> return OnlineSubtitleSearchSheetKt.episodeSubtitlesButtonContent(
                flag, captured as WyzieEpisode,
                p1 as RowScope, p2 as Composer, p3 as Int
            )
            6 -> return OpenSubtitlesDownloadSheetKt.openSubtitlesResultCardContent(
                captured as Data, flag,
                p1 as ColumnScope, p2 as Composer, p3 as Int
            )
            7 -> return SubtitleDownloadSheetKt.subdlResultCardContent(
                captured as SubdlSubtitle, flag,
                p1 as ColumnScope, p2 as Composer, p3 as Int
            )
            8 -> return XunleiSubtitleDownloadSheetKt.xunleiResultCardContent(
                captured as XunleiResult, flag,
                p1 as ColumnScope, p2 as Composer, p3 as Int
            )
            else -> {
                // Any id not matched above treats captured as a NavBackStack and p1 as
                // PaddingValues.
                val stack = captured as NavBackStack<*>
                return PreferencesScreen.preferencesNavDisplayContent(
                    p1 as PaddingValues, stack, flag,
                    p2 as Composer, p3 as Int
                )
            }
        }
    }
}
