/*
 * Wraps one nullable string and a branch number into a two-argument function, so one class serves
 * many text callbacks. The first constructor always selects branch 0, and the second takes the
 * branch from its caller. Every branch except 3 and 4 treats first as a Composer. These branches
 * either forward the text with the flags, or check shouldExecute and draw a Text themselves.
 * Branches 3 and 4 treat both arguments as Files and return a comparison made with the text.
 */
package remix.myplayer.ui.widget.app

import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.tracing.Trace

import java.io.File

import kotlinx.coroutines.channels.ProduceKt

import live.alist.mpv.ui.browser.dialogs.CopyPasteDialogKt
import live.alist.mpv.ui.browser.dialogs.DanmakuFilePickerDialogKt
import live.alist.mpv.ui.browser.dialogs.FilePickerDialogKt
import live.alist.mpv.ui.browser.dialogs.RenameDialogKt
import live.alist.mpv.ui.browser.dialogs.SortDialogKt
import live.alist.mpv.ui.browser.playlist.PlaylistDetailScreenKt
import live.alist.mpv.ui.player.controls.components.panels.VideoSettingsFilterPresetsCardKt

/**
 * Lambdas that capture a single string; [classId] selects which body runs.
 */
class ViewPagerTextLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke; values other than 0 to 14 reach the fallback branch.
     */
    val classId: Int
    /**
     * May be null. Branches 12, 14 and the fallback handle null themselves, and the rest pass it
     * on as is.
     */
    val text: String?

    constructor(text: String?, index: Int) {
        classId = 0
        this.text = text
    }

    constructor(text: String?, classId: Int, marker: Byte) {
        this.classId = classId
        this.text = text
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        when (classId) {
    0 -> {
        val composed = first as Composer
        // Branch 0 ignores second and always passes updateChangedFlags(1), whatever flags the
        // caller had.
        ProduceKt.PageContent(text, composed, Updater.updateChangedFlags(1))
        return Unit
    }
    1 -> {
        return CopyPasteDialogKt.titleContent(text, (first as Composer), (second as Int))
    }
    2 -> {
        return CopyPasteDialogKt.textContent(text, (first as Composer), (second as Int))
    }
    3 -> {
        // Branches 3 and 4 act on pairs of Files, passing the text along with both and returning
        // the result unchanged.
        return DanmakuFilePickerDialogKt.compareFiles(text, (first as File), (second as File))
    }
    4 -> {
        return FilePickerDialogKt.compareFiles(text, (first as File), (second as File))
    }
    5 -> {
        return RenameDialogKt.titleContent(text, (first as Composer), (second as Int))
    }
    6 -> {
        return SortDialogKt.titleContent(text, (first as Composer), (second as Int))
    }
    7 -> {
        return SortDialogKt.optionContent(text, (first as Composer), (second as Int))
    }
    8 -> {
        return PlaylistDetailScreenKt.titleContent(text, (first as Composer), (second as Int))
    }
    9 -> {
        return VideoSettingsFilterPresetsCardKt.presetNameContent(text, (first as Composer), (second as Int))
    }
    10 -> {
        val compose = first as Composer
        val num = second as Int
        // Example: flags 2 give (2 and 3) == 2, so false, while 1 or 3 give true. The low bit goes
        // separately as num2, and shouldExecute picks between drawing and skipping.
        val flag = num and 3 != 2;
        val num2 = num and 1;
        val shouldExecute = (compose as GapComposer).shouldExecute(flag, num2)
        if (shouldExecute) {
            // Trace.getSp(16) fills the fontSize position, and the text goes on even when null.
            val fontSize = Trace.getSp(16)
            TextKt.Text_Nvy7gAk(text, null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, Int.MAX_VALUE, 0, null, compose, 24576, 24576, 245742)
        } else {
            compose.skipToGroupEnd()
        }
        return Unit
    }
    11 -> {
        val compose = first as Composer
        val num = second as Int
        val flag = num and 3 != 2;
        val num2 = num and 1;
        val shouldExecute = (compose as GapComposer).shouldExecute(flag, num2)
        if (shouldExecute) {
            // Branches 11 and 13 make the identical call with only the text set.
            TextKt.Text_Nvy7gAk(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, compose, 0, 0, 262142)
        } else {
            compose.skipToGroupEnd()
        }
        return Unit
    }
    12 -> {
        val compose = first as Composer
        val num = second as Int
        val flag = num and 3 != 2;
        val num2 = num and 1;
        val shouldExecute = (compose as GapComposer).shouldExecute(flag, num2)
        if (shouldExecute) {
            val nullable = text
            // Null becomes an empty string so Text always receives a String.
            val text = if (nullable == null) "" else nullable
            // Reads the current MaterialTheme values from the composition local and uses the
            // scheme's outline colour for the text. Reading through consume makes this branch
            // recompose when the theme changes.
            val outline = (compose.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline
            TextKt.Text_Nvy7gAk(text, null, outline, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, compose, 0, 0, 262138)
        } else {
            compose.skipToGroupEnd()
        }
        return Unit
    }
    13 -> {
        val compose = first as Composer
        val num = second as Int
        val flag = num and 3 != 2;
        val num2 = num and 1;
        val shouldExecute = (compose as GapComposer).shouldExecute(flag, num2)
        if (shouldExecute) {
            TextKt.Text_Nvy7gAk(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, compose, 0, 0, 262142)
        } else {
            compose.skipToGroupEnd()
        }
        return Unit
    }
    14 -> {
        val compose = first as Composer
        val num = second as Int
        val flag = num and 3 != 2;
        val num2 = num and 1;
        val shouldExecute = (compose as GapComposer).shouldExecute(flag, num2)
        if (shouldExecute) {
            val nullable = text
            // Same null handling and outline colour as branch 12.
            val text = if (nullable == null) "" else nullable
            val outline = (compose.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline
            TextKt.Text_Nvy7gAk(text, null, outline, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, compose, 0, 0, 262138)
        } else {
            compose.skipToGroupEnd()
        }
        return Unit
    }
    else -> {
        val compose = first as Composer
        val num = second as Int
        val flag = num and 3 != 2;
        val num2 = num and 1;
        val shouldExecute = (compose as GapComposer).shouldExecute(flag, num2)
        if (shouldExecute) {
            val s = text
            // Null and empty text both take the branch that draws nothing.
            val bl = s == null || s.isEmpty()
            if (bl) {
                // Each branch has its own group key, so switching between empty and non-empty text
                // replaces the group instead of reusing the other branch's slots. The empty group
                // is still opened and closed to keep the group structure balanced.
                compose.startReplaceGroup(1153961645)
                compose.end(false)
            } else {
                compose.startReplaceGroup(1153845116)
                // Non-empty text gets a padding modifier and Trace.getSp(18) in the fontSize
                // position.
                val fontSize = Trace.getSp(18)
                TextKt.Text_Nvy7gAk(s, OffsetKt.`padding_qDBjuR0$default`(Modifier, 16.0f, 0.0f, 0.0f, 0.0f, 14), 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, compose, 24624, 0, 262124)
                // Closes the replace group opened for the non-empty branch.
                compose.end(false)
            }
        } else {
            compose.skipToGroupEnd()
        }
        return Unit
    }
}
    }
}
