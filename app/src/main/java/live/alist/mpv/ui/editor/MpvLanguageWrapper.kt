/*
 * Wraps another sora-editor Language and forwards analysis, indentation, tab use, formatting,
 * symbol pairs and newline handling to it, while adding mpv completions on top. On each completion
 * request the base language publishes its own items first. The wrapper then scans left from the
 * cursor to find the word being typed and hands that prefix, with the chosen mode, to
 * MpvAutoCompleteProvider through the same publisher. Quick-quote handling is switched off.
 */
package live.alist.mpv.ui.editor

import android.os.Bundle
import io.github.rosemoe.sora.lang.Language
import io.github.rosemoe.sora.lang.QuickQuoteHandler
import io.github.rosemoe.sora.lang.analysis.AnalyzeManager
import io.github.rosemoe.sora.lang.completion.CompletionPublisher
import io.github.rosemoe.sora.lang.format.Formatter
import io.github.rosemoe.sora.lang.smartEnter.NewlineHandler
import io.github.rosemoe.sora.text.CharPosition
import io.github.rosemoe.sora.text.ContentReference
import io.github.rosemoe.sora.widget.SymbolPairMatch

internal class MpvLanguageWrapper(
    private val base: Language,
    private val completionMode: MpvCompletionMode,
) : Language {
    override fun getAnalyzeManager(): AnalyzeManager = base.analyzeManager

    override fun getInterruptionLevel(): Int = base.interruptionLevel

    override fun requireAutoComplete(
        content: ContentReference,
        position: CharPosition,
        publisher: CompletionPublisher,
        extraArguments: Bundle,
    ) {
        // Base completions go out first through the shared publisher, and the mpv items are added
        // after them.
        base.requireAutoComplete(content, position, publisher, extraArguments)

        var startColumn = position.column
        val line = content.getLine(position.line)
        // Stops at the line start or at the first character that is not a completion character.
        // For example, if the two characters before column 5 qualify and the one at column 2 does
        // not, startColumn ends at 3. If the character before the cursor does not qualify, the
        // prefix is empty.
        while (startColumn > 0 && isMpvCompletionChar(line[startColumn - 1])) {
            startColumn--
        }

        MpvAutoCompleteProvider.provideCompletion(
            line.substring(startColumn, position.column),
            completionMode,
            publisher,
        )
    }

    override fun getIndentAdvance(content: ContentReference, line: Int, column: Int): Int =
        base.getIndentAdvance(content, line, column)

    /**
     * Space and tab counts are ignored. Indentation comes from the three-argument overload.
     * (sora-editor 0.22's Language has only that overload, so this one overrides nothing.)
     */
    fun getIndentAdvance(
        content: ContentReference,
        line: Int,
        column: Int,
        spaceCountOnLine: Int,
        tabCountOnLine: Int,
    ): Int = getIndentAdvance(content, line, column)

    override fun useTab(): Boolean = base.useTab()

    override fun getFormatter(): Formatter = base.formatter

    override fun getSymbolPairs(): SymbolPairMatch? = base.symbolPairs

    override fun getNewlineHandlers(): Array<NewlineHandler?>? = base.newlineHandlers

    /**
     * Returning null disables quick-quote handling even if the base language has a handler.
     */
    override fun getQuickQuoteHandler(): QuickQuoteHandler? = null

    /**
     * Destroy is passed on, so the base language should not be used after the wrapper is
     * destroyed.
     */
    override fun destroy() {
        base.destroy()
    }
}
