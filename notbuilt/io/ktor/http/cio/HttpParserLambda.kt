/*
 * A two-argument function object whose integer classId, fixed at construction, picks one of many
 * unrelated behaviours in invoke: character tests and lookups, cursor movements in a CodeEditor,
 * an HTTP retry delay, fold steps over CoroutineContext elements, serializer lookups, and calls
 * into DatabaseModuleKt. Each branch casts p1 and p2 to the types it expects, so arguments of
 * another type throw ClassCastException. The editor branches return a CharPosition that the
 * editor's indexer builds from a line and column, often after unpacking a Long that holds the line
 * in its high 32 bits and the column in its low 32 bits. Instances keep no mutable state of their
 * own; branches 9 and 10 share a TextLayoutHelper held per thread.
 */
package io.ktor.http.cio

import android.text.Selection

import io.github.rosemoe.sora.text.CharPosition
import io.github.rosemoe.sora.text.ICUUtils
import io.github.rosemoe.sora.text.TextLayoutHelper
import io.github.rosemoe.sora.util.Chars
import io.github.rosemoe.sora.widget.CodeEditor
import io.ktor.client.plugins.HttpRetryDelayContext
import io.ktor.client.plugins.HttpRetryModifyRequestContext
import io.ktor.client.plugins.ReceiveError
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.random.Random

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.ThreadState
import kotlinx.serialization.SerializersKt
import kotlinx.serialization.modules.SerializersModuleKt

import live.alist.mpv.di.DatabaseModuleKt

import okhttp3.`Handshake$Companion$$ExternalSyntheticLambda0`

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import sh.calvin.reorderable.UtilKt

import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * classId selects the branch that invoke runs; any value other than 0 to 28 falls through to the
 * final else branch.
 */
class HttpParserLambda(val classId: Int) : (Any?, Any?) -> Any? {

    /**
     * The error argument is not stored; this constructor always builds the retry-delay branch,
     * classId 12.
     */
    constructor(error: ReceiveError) : this(12)

    // 接口函数，实现通过 classId 来判断功能
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // 使用 when 表达式根据 classId 执行不同的逻辑
        return when (classId) {
            // True only for the plain space character, so tabs and other whitespace give false;
            // the Int argument is cast but not used.
            0 -> {
                val c = p1 as Char
                p2 as Int
                c == ' '
            }
            // Moves the cursor to the last visible row while keeping its offset within its row:
            // cols is the distance from the start of the cursor's wrapped row.
            1 -> {
                val editor = p1 as CodeEditor
                val charPos = p2 as CharPosition
                val layout = editor.layout
                val rowIndex = layout.getRowIndexForPosition(charPos.index)
                val cols = charPos.column - layout.getRowAt(rowIndex).startColumn
                val row = layout.getRowAt(editor.lastVisibleRow)
                val line = row.lineIndex
                // The offset and the target row's width go to Chars.coerceIn, and the result is
                // added to the target row's start column, so the column is taken relative to that
                // row.
                val column = row.startColumn + Chars.coerceIn(
                    cols,
                    row.endColumn - row.startColumn
                )
                editor.text.indexer.getCharPosition(line, column)
            }
            2 -> {
                val editor = p1 as CodeEditor
                val charPos = p2 as CharPosition
                // Home key: the high half of findLeadingAndTrailingWhitespacePos is used as the
                // column after the leading whitespace.
                if (editor.props.enhancedHomeAndEnd) {
                    val line = editor.text.getLine(charPos.line)
                    val whitespacePos = ICUUtils.findLeadingAndTrailingWhitespacePos(0, line.length, line)
                    val leadingWhitespace = (whitespacePos shr 32).toInt()
                    // Toggles between that column and column 0: if the cursor is not already there
                    // and the line is not all whitespace (high half equals the line length), it
                    // jumps to that column. For example, with a high half of 4, column 7 goes to 4
                    // and column 4 goes to 0.
                    return if (charPos.column != leadingWhitespace && leadingWhitespace != editor.text.getLine(
                            charPos.line
                        ).length
                    ) {
                        editor.text.indexer.getCharPosition(charPos.line, leadingWhitespace)
                    } else {
                        editor.text.indexer.getCharPosition(charPos.line, 0)
                    }
                } else {
                    return editor.text.indexer.getCharPosition(charPos.line, 0)
                }
            }
            3 -> {
                val editor = p1 as CodeEditor
                val charPos = p2 as CharPosition
                val actualLineLen = editor.text.getLine(charPos.line).length
                // End key: the low half of the packed whitespace result is used as the column
                // where trailing whitespace begins. A cursor not yet there jumps to it, and a
                // cursor already there goes to the true line end.
                return if (editor.props.enhancedHomeAndEnd) {
                    val line = editor.text.getLine(charPos.line)
                    val whitespacePos = ICUUtils.findLeadingAndTrailingWhitespacePos(0, line.length, line)
                    val trailingWhitespace = (whitespacePos and 0xFFFFFFFFL).toInt()
                    if (charPos.column != trailingWhitespace) {
                        editor.text.indexer.getCharPosition(charPos.line, trailingWhitespace)
                    } else {
                        editor.text.indexer.getCharPosition(charPos.line, actualLineLen)
                    }
                } else {
                    editor.text.indexer.getCharPosition(charPos.line, actualLineLen)
                }
            }
            4 -> {
                p1 as CodeEditor
                p2 as CharPosition
                val position = CharPosition()
                position.column = 0
                position.line = 0
                position.index = 0
                return position
            }
            5 -> {
                val editor = p1 as CodeEditor
                p2 as CharPosition
                // The position at the full text length, which is the end of the document.
                return editor.text.indexer.getCharPosition(editor.text.textLength)
            }
            6 -> {
                val editor = p1 as CodeEditor
                val charPos = p2 as CharPosition
                val layout = editor.layout
                val rowIndex = layout.getRowIndexForPosition(charPos.index)
                val currentRow = layout.getRowAt(rowIndex)
                // Last usable column of this wrapped row: if the next row continues the same line,
                // its start equals this row's end column, so one is subtracted to keep the cursor
                // on the current row. The last row of a line keeps its end column.
                val nextRow = if (rowIndex + 1 == layout.rowCount || layout.getRowAt(rowIndex + 1).lineIndex != currentRow.lineIndex) {
                    currentRow.endColumn
                } else {
                    currentRow.endColumn - 1
                }
                // Same toggle as the line Home branch, but limited to the current wrapped row, so
                // the whitespace scan runs only from the row's start to its last usable column.
                if (editor.props.enhancedHomeAndEnd) {
                    val line = editor.text.getLine(charPos.line)
                    val whitespacePos = ICUUtils.findLeadingAndTrailingWhitespacePos(currentRow.startColumn, nextRow, line)
                    val leadingWhitespace = (whitespacePos shr 32).toInt()
                    return if (charPos.column != leadingWhitespace && leadingWhitespace != nextRow) {
                        editor.text.indexer.getCharPosition(charPos.line, leadingWhitespace)
                    } else {
                        editor.text.indexer.getCharPosition(charPos.line, currentRow.startColumn)
                    }
                } else {
                    return editor.text.indexer.getCharPosition(currentRow.lineIndex, currentRow.startColumn)
                }
            }
            7 -> {
                val editor = p1 as CodeEditor
                val charPos = p2 as CharPosition
                val layout = editor.layout
                val rowIndex = layout.getRowIndexForPosition(charPos.index)
                val currentRow = layout.getRowAt(rowIndex)
                val nextRow = if (rowIndex + 1 == layout.rowCount || layout.getRowAt(rowIndex + 1).lineIndex != currentRow.lineIndex) {
                    currentRow.endColumn
                } else {
                    currentRow.endColumn - 1
                }
                // Row-level End: toggles between the row's trailing-whitespace column and its last
                // usable column; without the enhanced option it goes straight to the last usable
                // column.
                if (editor.props.enhancedHomeAndEnd) {
                    val line = editor.text.getLine(charPos.line)
                    val whitespacePos = ICUUtils.findLeadingAndTrailingWhitespacePos(currentRow.startColumn, nextRow, line)
                    val trailingWhitespace = (whitespacePos and 0xFFFFFFFFL).toInt()
                    return if (charPos.column != trailingWhitespace) {
                        editor.text.indexer.getCharPosition(charPos.line, trailingWhitespace)
                    } else {
                        editor.text.indexer.getCharPosition(charPos.line, nextRow)
                    }
                } else {
                    return editor.text.indexer.getCharPosition(currentRow.lineIndex, nextRow)
                }
            }
            8 -> {
                val editor = p1 as CodeEditor
                val charPos = p2 as CharPosition
                // getDownPosition returns the target packed as a Long, with the line in the high
                // 32 bits and the column in the low 32 bits.
                val packed = editor.layout.getDownPosition(charPos.line, charPos.column)
                return editor.text.indexer.getCharPosition(
                    (packed shr 32).toInt(),
                    (packed and 0xFFFFFFFFL).toInt()
                )
            }
            9 -> {
                val editor = p1 as CodeEditor
                val charPos = p2 as CharPosition
                val text = editor.cursor.content
                // Packing and then unpacking gives back the same line and column as separate
                // values.
                val cursorPos = Chars.pack(charPos.line, charPos.column)
                val line = (cursorPos shr 32).toInt()
                val start = (cursorPos and 0xFFFFFFFFL).toInt()
                // One helper per thread, created on first use
                val local = TextLayoutHelper.sLocal
                var helper: TextLayoutHelper? = local.get()
                if (helper == null) {
                    helper = TextLayoutHelper()
                    local.set(helper)
                }
                val lineContent = text.getLine(line)
                // Only a window of the line goes into the helper's builder: at most 64 characters
                // before the cursor and 64 after it. For example, with start 100 the window is
                // columns 36 to 164, and the selection is placed at 64 within it.
                val lineOffset = max(0, start - 64)
                val builder = helper.text
                builder.append(lineContent, lineOffset, min(lineContent.length, start + 65))
                Selection.setSelection(builder, min(start - lineOffset, builder.length))
                Selection.moveLeft(builder, helper.layout)
                val left = Selection.getSelectionStart(builder)
                // Clearing the text and selection leaves the per-thread helper empty for the next
                // call in either direction.
                builder.clear()
                Selection.removeSelection(builder)
                val column = left + lineOffset
                val packed = if (column == start && start == 0) {
                    if (line == 0) 0L else Chars.pack(line - 1, text.getLine(line - 1).length)
                } else {
                    Chars.pack(line, column)
                }
                return editor.text.indexer.getCharPosition(
                    (packed shr 32).toInt(), (packed and 0xFFFFFFFFL).toInt()
                )
            }
            10 -> {
                val editor = p1 as CodeEditor
                val charPos = p2 as CharPosition
                val text = editor.cursor.content
                val cursorPos = Chars.pack(charPos.line, charPos.column)
                val line = (cursorPos shr 32).toInt()
                val start = (cursorPos and 0xFFFFFFFFL).toInt()
                // Length of the cursor's line, used to detect that the cursor is at the line end
                // and cannot move right within it.
                val end = text.getLine(line).length
                // One helper per thread, created on first use
                val local = TextLayoutHelper.sLocal
                var helper: TextLayoutHelper? = local.get()
                if (helper == null) {
                    helper = TextLayoutHelper()
                    local.set(helper)
                }
                val lineContent = text.getLine(line)
                // Same 64-before and 64-after window as the left move, with moveRight instead of
                // moveLeft.
                val lineOffset = max(0, start - 64)
                val builder = helper.text
                builder.append(lineContent, lineOffset, min(lineContent.length, start + 65))
                Selection.setSelection(builder, min(start - lineOffset, builder.length))
                Selection.moveRight(builder, helper.layout)
                val right = Selection.getSelectionStart(builder)
                builder.clear()
                Selection.removeSelection(builder)
                val column = right + lineOffset
                // If the cursor was at the line end and did not move, it wraps to the start of the
                // next line; on the last line it stays at the end.
                val packed = if (column == end && start == column) {
                    if (line + 1 == text.lines.size) Chars.pack(line, end) else Chars.pack(line + 1, 0)
                } else {
                    Chars.pack(line, column)
                }
                return editor.text.indexer.getCharPosition(
                    (packed shr 32).toInt(), (packed and 0xFFFFFFFFL).toInt()
                )
            }
            // Does nothing to the request and returns Unit.
            11 -> {
                p1 as HttpRetryModifyRequestContext
                p2 as HttpRequestBuilder
                return Unit
            }
            // Exponential backoff: 1000 ms times 2 to the power (retryCount - 1), capped at 60000
            // ms. Retry 1 gives 1000, retry 4 gives 8000, and retry 7 would give 64000 but is
            // capped to 60000. The value from the random generator call is added after the cap.
            12 -> {
                p1 as HttpRetryDelayContext
                val retryCount = p2 as Int
                val baseDelayMs = 1000.0
                val maxDelayMs = 60_000L
                val calculatedDelayMs = baseDelayMs * (2.0.pow(retryCount - 1))
                val cappedDelayMs = minOf(calculatedDelayMs.toLong(), maxDelayMs)
                val randomJitterMs = Random.defaultRandom.`nextLong$1`()
                return randomJitterMs + cappedDelayMs
            }
            13 -> {
                val pair = p1 as Pair<*, *>
                val index = p2 as Int
                // Character at index in the pair's first value, which must be a String; an index
                // out of range throws.
                return (pair.first as String)[index]
            }
            // Always false, whatever the character and index.
            14 -> {
                p1 as Char
                p2 as Int
                return false
            }
            15 -> {
                val sequence = p1 as CharSequence
                val i = p2 as Int
                return sequence[i]
            }
            16 -> {
                val method = p1 as HttpMethod
                val index = p2 as Int
                // Character at index in the method's name string.
                return method.value[index]
            }
            // Fold step that joins elements with ", ". Starting from "", element A gives "A" and
            // then element B gives "A, B".
            17 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element

                return if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            // Fold step for adding an element to a context: any element with the same key is
            // removed first, and the continuation interceptor, when present, is moved so it stays
            // the outermost element.
            18 -> {
                val context = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                val removed = context.minusKey(element.key)
                return if (removed === EmptyCoroutineContext) {
                    element
                } else {
                    val interceptor = removed[ContinuationInterceptor] as CoroutineDispatcher?
                    if (interceptor == null) CombinedContext(
                        removed,
                        element
                    ) else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        // For example, a context of Job and a dispatcher plus a name element
                        // becomes Job, then the name, then the dispatcher; with only a dispatcher
                        // left, the element is combined directly with it.
                        when {
                            left === (EmptyCoroutineContext) ->
                                CombinedContext(
                                    element,
                                    interceptor
                                )

                            else -> CombinedContext(
                                CombinedContext(left, element),
                                interceptor
                            )
                        }
                    }
                }
            }
            // Returns the accumulator unchanged, whatever the element.
            19 -> {
                val acc = p1 as Boolean
                p2 as CoroutineContext.Element?
                return acc
            }
            20 -> {
                val acc = p1 as CoroutineContext
                val e = p2 as CoroutineContext.Element
                // Adds each folded element to the accumulated context with plus, so later elements
                // replace earlier ones with the same key.
                return acc.plus(e)
            }
            21 -> {
                val acc = p1 as CoroutineContext
                val e = p2 as CoroutineContext.Element
                return acc.plus(e)
            }
            // Counts folded elements by adding one per element.
            22 -> {
                val acc = p1 as Int
                p2 as CoroutineContext.Element?
                return acc + 1
            }
            // Counts thread context elements. Starting from 0, the first one found becomes the
            // result itself; a later one turns any non-Int result into 2, and an Int n into n + 1.
            // Other elements leave the result unchanged.
            23 ->{
                val previous = p1
                val element = p2 as CoroutineContext.Element?
                val result = if (element !is ThreadContextElement<*>) previous else {
                    // Find previous state of the context
                    val oldState = if (previous is Int) previous else 1
                    if (oldState == 0) element as Any else oldState + 1
                }
                return result
            }
            // Keeps the first ThreadContextElement found in the fold; later ones are ignored once
            // a result exists, and null stays until one appears.
            24->{
                val result = p1 as ThreadContextElement<*>?
                val element = p2 as CoroutineContext.Element?

                if (result != null) {
                    return result
                } else if (element is ThreadContextElement<*>) {
                    return element
                } else {
                    return null
                }
            }
            25 -> {
                // state: ThreadState, element: CoroutineContext.Element
                val state = p1 as ThreadState?
                val element = p2 as CoroutineContext.Element?
                if (element is ThreadContextElement<*>) {
                    // State must be non-null whenever the element is a thread context element, or
                    // this throws.
                    state!!.apply {
                        @Suppress("UNCHECKED_CAST")
                        val ctxElement = element as ThreadContextElement<Any?>
                        // Installs the element's value for the state's context and stores the
                        // value it replaced at the same index i as the element, so later code can
                        // pair each element with its old value.
                        val oldValue = ctxElement.updateThreadContext(context)
                        values[i] = oldValue
                        elements[i++] = ctxElement
                    }
                }
                return state
            }
            26->{
                @Suppress("UNCHECKED_CAST")
                val rootClass = p1 as KClass<Any>
                @Suppress("UNCHECKED_CAST")
                val typeArguments = p2 as List<KType>
                // Finds serializers for every type argument in the empty module; the non-null
                // assertion throws if this returns null.
                val elementSerializers = SerializersKt.serializersForParameters(
                    SerializersModuleKt.EmptySerializersModule,
                    typeArguments,
                    true
                )!!
                // Builds the parametrized serializer for rootClass from those element serializers,
                // or null when none can be built.
                return SerializersKt.parametrizedSerializerOrNull(
                    rootClass,
                    elementSerializers,
                    `Handshake$Companion$$ExternalSyntheticLambda0`(typeArguments, 3)
                )
            }
            27->{
                @Suppress("UNCHECKED_CAST")
                val rootClass = p1 as KClass<Any>
                @Suppress("UNCHECKED_CAST")
                val typeArguments = p2 as List<KType>
                val elementSerializers = SerializersKt.serializersForParameters(
                    SerializersModuleKt.EmptySerializersModule,
                    typeArguments,
                    true
                )!!
                // Same lookup as branch 26, but with 4 as the second argument of the lambda it
                // passes.
                val baseResult = SerializersKt.parametrizedSerializerOrNull(
                    rootClass,
                    elementSerializers,
                    `Handshake$Companion$$ExternalSyntheticLambda0`(typeArguments, 4)
                )
                // A found serializer is wrapped by UtilKt.getNullable; a missing one stays null.
                return if (baseResult != null)
                    UtilKt.getNullable(baseResult)
                else
                    null
            }
            28 ->{
                // Passes the arguments as a Koin Scope and ParametersHolder to a DatabaseModuleKt
                // function and returns its result.
                return DatabaseModuleKt.`$r8$lambda$_RpxnMk56Mx5amzNFqhl6coWa28`(p1 as Scope?, p2 as ParametersHolder?)
            }

            else -> {
                // Every other classId calls a different DatabaseModuleKt function with the same
                // Koin arguments and returns its value.
                DatabaseModuleKt.`$r8$lambda$GMxjEnnsaW1fobunKJN2SbGe89U`(p1 as Scope?, p2 as ParametersHolder?)
            }
        }
    }
}
