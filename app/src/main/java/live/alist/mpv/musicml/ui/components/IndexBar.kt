/*
 * Provides an alphabetical index bar that sits over arbitrary content and lets a finger drag along
 * a column of characters to pick one. Touch events on the column are turned into a list index by
 * dividing the touch height by the measured column height, and the result is stored in remembered
 * state. That state drives two things: the highlighted entry in the column and an enlarged preview
 * drawn at the right edge. The caller learns of each new pick through onSelect, which fires only
 * when the picked character changes.
 */
package live.alist.mpv.musicml.ui.components

import android.view.MotionEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Draws one index entry, filling it with a solid blue circle only when the value returned by
 * selectChar equals this entry's text.
 */
@Composable
internal fun DefaultIndexBarCharText(value: String, selectChar: () -> String?) {
    // The clip comes before the background, so the rectangular fill is cut to a circle.
    Column(
        Modifier
            .padding(vertical = 2.dp)
            .clip(CircleShape)
            .background(
                color = selectChar().takeIf { it == value }?.let {
                    Color(0xFF3B82F6)
                } ?: Color.Transparent, shape = RectangleShape
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = value,
            textAlign = TextAlign.Center,
            modifier = Modifier.width(36.dp),
            style = TextStyle.Default
        )
    }
}

/**
 * Default preview of the picked character: a 70dp rounded square in translucent blue with the text
 * centred.
 */
@Composable
internal fun DefaultIndexBarSelectText(it: String) {
    Box(
        modifier = Modifier
            .size(70.dp)
            .background(
                Color(0xFF3B82F6).copy(alpha = 0.6f),
                RoundedCornerShape(5.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(text = it)
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun IndexBar(
    modifier: Modifier = Modifier,
    list: List<Char> = ('A'..'Z').toList().toMutableList()
        .let { listOf('#') + it },
    onSelect: (Char) -> Unit = {},
    color: Color = MaterialTheme.colorScheme.secondary,
    charItem: @Composable ((value: String, selectChar: String) -> Unit) = ComposableSingletonsIndexBar.defaultCharItem,
    selectedItem: @Composable (RowScope.(value: String) -> Unit) = ComposableSingletonsIndexBar.defaultSelectedItem,
    content: @Composable (BoxScope.() -> Unit)
) {

    // Set on every touch and cleared on release, but nothing in this function reads it.
    val isTouch = remember {
        mutableStateOf(false)
    }
    // Holds the current pick, or null when no finger is down; both the preview and the highlight
    // follow it.
    val selectChar = remember {
        mutableStateOf<Char?>(null)
    }
    // Inner column height in pixels, excluding the 16dp padding because onSizeChanged comes after
    // padding; it stays 0 until first layout.
    val rowHeight = remember {
        mutableIntStateOf(0)
    }
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        content()
        Row(
            modifier = Modifier
                .align(Alignment.CenterEnd),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The preview appears only while a pick exists, so it vanishes when the finger lifts.
            if (selectChar.value != null) {
                selectedItem(selectChar.value.toString())
            }
        }
        Column(
            modifier = Modifier
                .background(Color.Transparent, shape = RectangleShape)
                .padding(vertical = 16.dp)
                .onSizeChanged {
                    rowHeight.intValue = it.height
                }
                .pointerInteropFilter {
                    when (it.action) {
                        // Lifting or cancelling the gesture clears the pick.
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            isTouch.value = false
                            selectChar.value = null
                        }

                        else -> {
                            isTouch.value = true
                            // Skips mapping before the first layout, which would otherwise divide
                            // by a zero height.
                            if (rowHeight.intValue != 0) {
                                // Map the touch position to an entry, clamped to the list bounds
                                val select = list.getOrNull(
                                    (it.y / (rowHeight.intValue.toFloat() / list.size)).toInt().coerceAtLeast(0)
                                        .coerceAtMost(list.size - 1)
                                )
                                // Example: a 540 px column with the default 27 entries gives 20 px
                                // per entry, so a touch at y = 105 maps to index 5, which is 'E'.
                                // A touch above the column clamps to 0 and one below clamps to the
                                // last entry.
                                select?.let { c ->
                                    if (c != selectChar.value) {
                                        selectChar.value = c
                                        onSelect(c)
                                    }
                                }
                            }
                        }
                    }

                    // Returning true consumes every event, so this column keeps receiving the
                    // whole drag and the content below does not.
                    return@pointerInteropFilter true
                }, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start
        ) {
            list.forEach {
                // When nothing is picked, the null state is passed as the string "null".
                charItem(it.toString(), selectChar.value.toString())
            }
        }
    }
}
