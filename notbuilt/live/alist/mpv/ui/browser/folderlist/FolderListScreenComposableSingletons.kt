/*
 * Builds the fixed composable pieces of the folder list screen as lambdas: text labels, icons,
 * empty slots, a toggle-button icon and a tooltip. Each one is a ComposableLambdaImpl with a fixed
 * integer key, created once when the object is first used and shared by every caller. Callers pass
 * a Composer and change flags. Most lambdas ask the GapComposer whether to run and otherwise jump
 * to the end of their group. The tooltip lambda reuses the "Toggle menu" text lambda as its
 * content, and the toggle-button lambda keeps two remembered values that are read in a fixed
 * order.
 */
package live.alist.mpv.ui.browser.folderlist

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.IconKt
import androidx.compose.material3.ScrimKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.ToggleFloatingActionButtonScope
import androidx.compose.material3.TooltipKt
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.core.net.UriKt
import androidx.sqlite.SQLite

import com.google.android.gms.internal.measurement.zzxf
import com.google.android.material.behavior.HideLeftViewOnScrollDelegate

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.math.MathKt

import live.alist.mpv.R

// Composable lambdas of the folder list screen, kept as singletons.
// Each lambda skips its content when the composer reports no changes.
object `ComposableSingletons$FolderListScreenKt` {

    /**
     * The first constructor argument is this lambda's fixed key, and every lambda here uses a
     * different one. The label is looked up from R.string.folder_list_search_placeholder through
     * MathKt.stringResource on each run that is not skipped.
     */
    internal val `lambda$190760615`: Function2<Composer, Int, Any?> = ComposableLambdaImpl(190760615, false) { composer: Composer, changed: Int ->
        val c = composer as GapComposer
        // The first argument is false only when the two low bits of changed equal 2. For changed =
        // 2 it is false, and for 0, 1 or 3 it is true. The low bit alone is passed as the second
        // argument.
        if (c.shouldExecute((changed and 3) != 2, changed and 1)) {
            TextKt.Text_Nvy7gAk(
                MathKt.stringResource(composer, R.string.folder_list_search_placeholder),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                0,
                0,
                262142
            )
        } else {
            // skipToGroupEnd moves the composer past this lambda's group, so the output from the
            // earlier run is kept as it was.
            c.skipToGroupEnd()
        }
        Unit
    }

    internal val `lambda$_1264680775`: Function2<Composer, Int, Any?> = ComposableLambdaImpl(-1264680775, false) { composer: Composer, changed: Int ->
        val c = composer as GapComposer
        if (c.shouldExecute((changed and 3) != 2, changed and 1)) {
            // This is the only Text call here whose first argument is a constant literal rather
            // than a stringResource result. It passes 6 as its changed flags where the others pass
            // 0.
            TextKt.Text_Nvy7gAk(
                "Toggle menu",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                6,
                0,
                262142
            )
        } else {
            c.skipToGroupEnd()
        }
        Unit
    }

    internal val `lambda$616351830`: Function2<Composer, Int, Any?> = ComposableLambdaImpl(616351830, false) { composer: Composer, changed: Int ->
        val c = composer as GapComposer
        if (c.shouldExecute((changed and 3) != 2, changed and 1)) {
            // This lambda and the next two differ only in their key and string resource:
            // media_action_fab_open_file here, then media_action_fab_recently_played and
            // media_action_fab_play_link.
            TextKt.Text_Nvy7gAk(
                MathKt.stringResource(composer, R.string.media_action_fab_open_file),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                0,
                0,
                262142
            )
        } else {
            c.skipToGroupEnd()
        }
        Unit
    }

    internal val `lambda$_1842619585`: Function2<Composer, Int, Any?> = ComposableLambdaImpl(-1842619585, false) { composer: Composer, changed: Int ->
        val c = composer as GapComposer
        if (c.shouldExecute((changed and 3) != 2, changed and 1)) {
            TextKt.Text_Nvy7gAk(
                MathKt.stringResource(composer, R.string.media_action_fab_recently_played),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                0,
                0,
                262142
            )
        } else {
            c.skipToGroupEnd()
        }
        Unit
    }

    internal val `lambda$_1184236706`: Function2<Composer, Int, Any?> = ComposableLambdaImpl(-1184236706, false) { composer: Composer, changed: Int ->
        val c = composer as GapComposer
        if (c.shouldExecute((changed and 3) != 2, changed and 1)) {
            TextKt.Text_Nvy7gAk(
                MathKt.stringResource(composer, R.string.media_action_fab_play_link),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                0,
                0,
                262142
            )
        } else {
            c.skipToGroupEnd()
        }
        Unit
    }

    internal val `lambda$_2036006010`: Function2<Composer, Int, Any?> = ComposableLambdaImpl(-2036006010, false) { composer: Composer, changed: Int ->
        val c = composer as GapComposer
        // The body is empty, but the skip check and skipToGroupEnd still run, so this slot behaves
        // like the other lambdas when it is composed.
        if (c.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Empty content
        } else {
            c.skipToGroupEnd()
        }
        Unit
    }

    internal val `lambda$_177555459`: Function2<Composer, Int, Any?> = ComposableLambdaImpl(-177555459, false) { composer: Composer, changed: Int ->
        val c = composer as GapComposer
        if (c.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Icons with a null description pass 48 and 12 as their flags. The next two lambdas
            // follow the same pattern with MathKt.getFileOpen() and MathKt.getHistory().
            IconKt.Icon_ww6aTOc_2(
                UriKt.getLink(),
                null,
                null,
                0L,
                composer,
                48,
                12
            )
        } else {
            c.skipToGroupEnd()
        }
        Unit
    }

    internal val `lambda$_2001592139`: Function2<Composer, Int, Any?> = ComposableLambdaImpl(-2001592139, false) { composer: Composer, changed: Int ->
        val c = composer as GapComposer
        if (c.shouldExecute((changed and 3) != 2, changed and 1)) {
            IconKt.Icon_ww6aTOc_2(
                MathKt.getFileOpen(),
                null,
                null,
                0L,
                composer,
                48,
                12
            )
        } else {
            c.skipToGroupEnd()
        }
        Unit
    }

    internal val `lambda$_835938338`: Function2<Composer, Int, Any?> = ComposableLambdaImpl(-835938338, false) { composer: Composer, changed: Int ->
        val c = composer as GapComposer
        if (c.shouldExecute((changed and 3) != 2, changed and 1)) {
            IconKt.Icon_ww6aTOc_2(
                MathKt.getHistory(),
                null,
                null,
                0L,
                composer,
                48,
                12
            )
        } else {
            c.skipToGroupEnd()
        }
        Unit
    }

    internal val `lambda$413533983`: Function2<Composer, Int, Any?> = ComposableLambdaImpl(413533983, false) { composer: Composer, changed: Int ->
        val c = composer as GapComposer
        if (c.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Empty content
        } else {
            c.skipToGroupEnd()
        }
        Unit
    }

    internal val `lambda$367088872`: Function2<Composer, Int, Any?> = ComposableLambdaImpl(367088872, false) { composer: Composer, changed: Int ->
        val c = composer as GapComposer
        if (c.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Unlike the three icons above, this one sets its description from
            // R.string.folder_list_search_desc at run time and passes 0 in place of 48.
            IconKt.Icon_ww6aTOc_2(
                SQLite.getSearch(),
                MathKt.stringResource(composer, R.string.folder_list_search_desc),
                null,
                0L,
                composer,
                0,
                12
            )
        } else {
            c.skipToGroupEnd()
        }
        Unit
    }

    internal val `lambda$_1723547833`: Function2<Composer, Int, Any?> = ComposableLambdaImpl(-1723547833, false) { composer: Composer, changed: Int ->
        val c = composer as GapComposer
        if (c.shouldExecute((changed and 3) != 2, changed and 1)) {
            // The close image is used here with the R.string.folder_list_cancel_desc description.
            // The same HideLeftViewOnScrollDelegate.getClose() image also appears in the toggle
            // lambda below.
            IconKt.Icon_ww6aTOc_2(
                HideLeftViewOnScrollDelegate.getClose(),
                MathKt.stringResource(composer, R.string.folder_list_cancel_desc),
                null,
                0L,
                composer,
                0,
                12
            )
        } else {
            c.skipToGroupEnd()
        }
        Unit
    }

    internal val `lambda$1223021852`: Function3<ColumnScope, Composer, Int, Any?> = ComposableLambdaImpl(1223021852, false) { columnScope: ColumnScope, composer: Composer, changed: Int ->
        val c = composer as GapComposer
        // This lambda also receives a ColumnScope, so the test uses the mask 0x11 against 16
        // instead of 3 against 2. It has the same empty body as the other empty slots.
        if (c.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // Empty content
        } else {
            c.skipToGroupEnd()
        }
        Unit
    }

    /**
     * This lambda has no shouldExecute check and ignores its change flags, so its body runs on
     * every call.
     */
    internal val `lambda$_694721495`: Function3<ToggleFloatingActionButtonScope, Composer, Int, Any?> = ComposableLambdaImpl(-694721495, false) { toggleFloatingActionButtonScope: ToggleFloatingActionButtonScope, composer: Composer, _: Int ->
        val it = toggleFloatingActionButtonScope
        val c = composer as GapComposer

        // The two rememberedValue reads below must happen in the same order on every run, because
        // each read takes the next slot in the composer.
        var rememberedValue = c.rememberedValue()
        val empty = Composer.Empty

        // The tracked value is created only the first time, while the slot still holds
        // Composer.Empty. Later runs reuse the stored object.
        if (rememberedValue === empty) {
            // Icon switches to "close" once the menu is more than half open
            val tracked = Updater.derivedStateOf {
                // The test is strictly greater than 0.5. A checkedProgress of 0.3 or exactly 0.5
                // gives zzxf.getPlayArrow(), while 0.7 gives the close image.
                if (it.checkedProgress > 0.5f) HideLeftViewOnScrollDelegate.getClose() else zzxf.getPlayArrow()
            }
            c.updateRememberedValue(tracked)
            rememberedValue = tracked
        }

        // This slot is only ever written with the tracked object from the branch above, so the
        // cast matches what was stored.
        @Suppress("UNCHECKED_CAST")
        val value = (rememberedValue as State<ImageVector>).value

        // changedInstance reports whether this scope object differs from the one seen at this
        // point on the last run. When it differs, the progress lambda is rebuilt so it reads the
        // new scope.
        val changedInstance = c.changedInstance(it)
        var rememberedValue3 = c.rememberedValue()

        if (changedInstance || rememberedValue3 === empty) {
            rememberedValue3 = {
                it.checkedProgress
            }
            c.updateRememberedValue(rememberedValue3)
        }

        @Suppress("UNCHECKED_CAST")
        IconKt.Icon_ww6aTOc_2(value, null, ScrimKt.animateIcon(rememberedValue3 as Function0<Float>, c), 0L, c, 48, 8)
        Unit
    }

    internal val `lambda$_149987509`: Function3<TooltipScope, Composer, Int, Any?> = ComposableLambdaImpl(-149987509, false) { tooltipScope: TooltipScope, composer: Composer, changed: Int ->
        TooltipKt.PlainTooltip_gv3ox5I(tooltipScope, null, 0F, null, 0L, 0L, `lambda$_1264680775`, composer, changed and 14 or 805306368)
        Unit
    }
}
