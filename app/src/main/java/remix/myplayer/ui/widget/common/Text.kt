/*
 * Shared Compose widgets: a top app bar with back navigation and icon actions, an overflow popup
 * menu, a labelled text field that chains keyboard actions, tight-line-height text styles, a
 * horizontal LineSlider drawn with a custom Track, and a gesture-driven VerticalSlider.
 * getDefaultAppBarActions builds AppBarAction lists that the list overload of CommonAppBar or
 * PopupButton can render, and defaultLineSliderProperties supplies the sizes and colours that
 * LineSlider passes to Track. Both sliders are controlled: they show an animated copy of the
 * caller's value and only report new values through onValueChange. LocalTheme, LocalNavController
 * and LocalTimerViewModel must be provided by an ancestor composable.
 */
package remix.myplayer.ui.widget.common

import androidx.annotation.IntRange
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material.icons.filled.TimerOff
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.core.graphics.toColorInt
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import live.alist.mpv.R
import remix.myplayer.helper.SleepTimer
import remix.myplayer.ui.nav.LocalNavController
import remix.myplayer.ui.theme.LocalTheme
import remix.myplayer.util.ext.clickWithRipple
import remix.myplayer.viewmodel.LocalTimerViewModel

/**
 * 全局AppBar
 * @param title 标题
 * @param showBack 是否显示返回键
 * @param onBack 点击返回键的回调
 * @param actions 操作按钮
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommonAppBar(
    title: String,
    showBack: Boolean = true,
    onBack: (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit,
) {
    // Read here in composition because the default back handler below runs outside composition,
    // where composition locals cannot be read.
    val navController = LocalNavController.current
    TopAppBar(
        title = { Text(title) },
        modifier = Modifier,
        navigationIcon = {
            if (showBack) {
                // When onBack is null the button navigates up the back stack. The trailing Unit
                // makes the lambda's type () -> Unit, since navigateUp itself returns a Boolean.
                val onBackClick = onBack ?: {
                    navController.navigateUp()
                    Unit
                }

                IconButton(
                    onClick = onBackClick,
                ) {
                    Icon(
                        Icons.AutoMirrored.Default.ArrowBack,
                        stringResource(R.string.back)
                    )
                }
            }
        },
        actions = actions
    )
}


/**
 * Convenience overload that turns a list of AppBarAction into icon buttons and delegates to the
 * slot-based CommonAppBar above.
 */
@Composable
fun CommonAppBar(
    title: String,
    showBack: Boolean = true,
    onBack: (() -> Unit)? = null,
    extraActions: List<AppBarAction>
) {
    CommonAppBar(
        title = title,
        showBack = showBack,
        onBack = onBack
    ) {
        // Each action becomes one IconButton in list order, showing its icon and description and
        // invoking its action on click.
        extraActions.forEach {
            IconButton(
                onClick = {
                    it.action.invoke()
                }
            ) {
                Icon(
                    it.icon,
                    it.contentDescription,

                    )
            }
        }
    }
}

@Composable
fun EditField(
    value: String,
    label: Int,
    isError: Boolean = false,
    isLast: Boolean = false,
    maxLines: Int = 1,
    modifier: Modifier = Modifier,
    contentType: ContentType? = null,
    keyboardType: KeyboardType = KeyboardType.Text,  // 输入类型
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onDone: () -> Unit = {},
    onValueChange: (String) -> Unit,
) {
    // Only onDone is handled here; for non-last fields the Next key keeps Compose's default
    // action, which moves focus to the next field.
    val kbActions = KeyboardActions(onDone = { onDone() })
    // 最后一个输入框显示完成键, 其余显示下一项
    val kbOptions = if (!isLast) {
        KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = ImeAction.Next
        )
    } else {
        KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = ImeAction.Done
        )
    }

    // The caller's modifier is appended after fillMaxWidth and the semantics block, so it can add
    // to or override the width set here.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .fillMaxWidth()
            .semantics {
                // The autofill content type is set only when given, so fields without one carry no
                // content-type semantics.
                if (contentType != null) {
                    this.contentType = contentType
                }
            }
            .then(modifier),
        label = { Text(stringResource(label)) },
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = kbOptions,
        keyboardActions = kbActions,
        maxLines = maxLines
    )
}

/**
 * Horizontal slider whose thumb, track height and colours come from LineSliderProperties. Position
 * changes are animated, so a jump in value from 0.2 to 0.8 makes the thumb glide instead of
 * snapping.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LineSlider(
    modifier: Modifier,
    enabled: Boolean = true,
    value: Float,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: () -> Unit = {},
    interactionSource: MutableInteractionSource = remember {
        MutableInteractionSource()
    },
    @IntRange(from = 0) steps: Int = 0,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    properties: LineSliderProperties
) {
    val theme = LocalTheme.current
    // Animates toward each new caller value; the slider shows this animated value rather than the
    // raw one.
    val valueAnimated = animateFloatAsState(value)
    // The thumb gets the same interactionSource as the Slider, so it can react to press and drag.
    // This material3 has the thumb and track slots only on the SliderState form of Slider.
    val sliderState = remember(steps, valueRange) { SliderState(value, steps, valueRange) }
    // Overwritten on every recomposition, so the displayed position follows the caller's value. A
    // drag only sticks if the caller feeds the value from onValueChange back in.
    sliderState.value = valueAnimated.value
    Slider(
        state = sliderState,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        onValueChangeFinished = onValueChangeFinished,
        interactionSource = interactionSource,
        thumb = { LineSliderThumb(interactionSource, properties, theme) },
        track = {
            Track(
                sliderState = it,
                trackHeight = properties.height,
                inActiveColor = properties.inactiveTrackColor,
                activeColor = properties.activeTrackColor
            )
        }
    )
}

/**
 * A 48dp overflow button that toggles a dropdown menu listing the given actions by their
 * descriptions.
 */
@Composable
fun PopupButton(
    list: List<AppBarAction>, contentDescription: String, optionClick: (AppBarAction) -> Unit
) {
    var showPopup by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .clickWithRipple {
                showPopup = !showPopup
            }
            .size(48.dp),
        contentAlignment = Alignment.Center
    ) {
        // Placed inside the Box, so the menu is anchored to the button; dismissing it, such as by
        // tapping outside, closes it.
        DropdownMenu(
            modifier = Modifier.wrapContentSize(Alignment.TopEnd),
            expanded = showPopup,
            onDismissRequest = { showPopup = false }) {
            // Each item closes the menu first and then passes its action to optionClick, so the
            // handler runs with the menu already closed.
            list.forEach {
                DropdownMenuItem(
                    text = { Text(it.contentDescription) },
                    onClick = {
                        showPopup = false
                        optionClick(it)
                    }
                )
            }
        }
        Icon(Icons.Default.MoreVert, contentDescription = contentDescription)
    }
}

/**
 * lineHeight of 1.em together with includeFontPadding false makes each line exactly the font size
 * tall, with no extra padding above or below. A null align is treated as Unspecified.
 */
@Composable
fun TextPrimary(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 16.sp,
    maxLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    align: TextAlign? = TextAlign.Unspecified,
    fontWeight: FontWeight = FontWeight.Normal,
    color: Color = MaterialTheme.colorScheme.primary
) {
    Text(
        text = text,
        modifier = modifier,
        overflow = overflow,
        maxLines = maxLines,
        style = TextStyle(
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            textAlign = align ?: TextAlign.Unspecified,
            lineHeight = 1.em,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
    )
}

/**
 * Same tight styling as TextPrimary, except the caller must give the colour explicitly.
 */
@Composable
fun TextPrimaryColor(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 16.sp,
    maxLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    align: TextAlign? = TextAlign.Unspecified,
    fontWeight: FontWeight = FontWeight.Normal,
    color: Color
) {
    Text(
        text = text,
        modifier = modifier,
        overflow = overflow,
        maxLines = maxLines,
        style = TextStyle(
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            textAlign = align ?: TextAlign.Unspecified,
            lineHeight = 1.em,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
    )
}

/**
 * The style sets no colour, so Text falls back to the ambient content colour. Font padding is left
 * at the platform default, unlike the two primary variants.
 */
@Composable
internal fun TextSecondary(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 13.sp,
    maxLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    align: TextAlign? = TextAlign.Unspecified,
    fontWeight: FontWeight = FontWeight.Normal,

    ) {
    Text(
        text = text,
        modifier = modifier,
        overflow = overflow,
        maxLines = maxLines,
        style = TextStyle(
            fontSize = fontSize,
            fontWeight = fontWeight,
            textAlign = align ?: TextAlign.Unspecified,
            lineHeight = 1.em
        )
    )
}


/**
 * Draws a rounded inactive bar with an active fill from the left edge whose width is the value's
 * position within the track range. For example, a range of 0 to 10 and a value of 2.5 give a
 * progress of 0.25, so the fill covers a quarter of the width.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Track(
    sliderState: SliderState,
    trackHeight: Dp,
    inActiveColor: Color,
    activeColor: Color,
) {
    // 使用 sliderState 来获取范围和当前值
    val sliderRange = sliderState.trackRange
    // Used together with the end below to normalise the value into a 0 to 1 fraction.
    val sliderStart = sliderRange.start
    val sliderEnd = sliderRange.endInclusive

    // 获取当前的值
    val currentValue = sliderState.value

    // 计算进度的比例
    val progress = (currentValue - sliderStart) / (sliderEnd - sliderStart)

    // 背景轨道
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(trackHeight)
            .background(
                color = inActiveColor,
                shape = CircleShape
            )
            .clip(CircleShape)
    ) {
        // The fill is square-edged, but the parent's CircleShape clip rounds its left end, and its
        // right end once it reaches the full width.
        Box(
            modifier = Modifier
                .fillMaxWidth(progress)
                .fillMaxHeight()
                .background(color = activeColor, shape = RectangleShape)
        )
    }
}

/**
 * Vertical slider that fills from the bottom and is set by tapping or dragging. The top edge maps
 * to the end of valueRange and the bottom edge to its start.
 */
@Composable
fun VerticalSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    valueRange: ClosedFloatingPointRange<Float>,
    sliderWidth: Dp,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Inactive bar colour, switched between a light and a dark value by the current theme.
    val theme = LocalTheme.current
    // These are the same light and dark colours used for the inactive track in
    // defaultLineSliderProperties.
    val bgColor = Color(
        if (theme.isLight()) {
            "#ffe0e0e0"
        } else {
            "#ff424242"
        }.toColorInt()
    )

    // Used for the filled part, drawn at half alpha when the slider is disabled.
    val fillColor = MaterialTheme.colorScheme.primary

    // 记录 slider 的高度
    var sliderHeight by remember { mutableIntStateOf(0) }

    // 使用 animateFloatAsState，监听 value 的变化并动画化
    val animatedValue = animateFloatAsState(
        targetValue = value,
        label = "VerticalSliderValue"
    )

    // 计算填充比例
    val percent = (animatedValue.value - valueRange.start) / (valueRange.endInclusive - valueRange.start)
    // Clamped so the fill never leaves the bar while the animated value overshoots or the caller
    // passes a value outside valueRange.
    val realPercent = percent.coerceIn(0f, 1f)
    // The BottomCenter alignment makes the fill grow upward from the bottom.
    Box(
        modifier = modifier
            .width(sliderWidth)
            .onSizeChanged {
                // The measured pixel height is needed to turn a touch's y offset into a fraction.
                // It stays 0 until the first layout, and touches are ignored until then.
                sliderHeight = it.height
            }
            .indication(interactionSource, ripple(color = theme.ripple))
            .hoverable(interactionSource)
            .pointerInput(enabled) {
                // Keyed on enabled, so this gesture block restarts when enabled changes; while
                // disabled it installs no detector.
                if (!enabled) return@pointerInput
                // 点击设置进度, 同时发出按压状态
                detectTapGestures(
                    onPress = { offset ->
                        val press = PressInteraction.Press(offset)
                        interactionSource.emit(press)
                        if (tryAwaitRelease()) {
                            // The press is released or cancelled, never left open, so the ripple
                            // indication on interactionSource always ends.
                            interactionSource.emit(PressInteraction.Release(press))
                        } else {
                            interactionSource.emit(PressInteraction.Cancel(press))
                        }
                    },
                    onTap = { offset ->
                        if (sliderHeight > 0) {
                            // A y offset of 0 is the top edge. For example, with a height of
                            // 200px, a tap at y=50 gives 1 - 50/200 = 0.75, and a range of 0 to
                            // 100 reports 75.
                            val fraction = (1f - offset.y / sliderHeight).coerceIn(0f, 1f)
                            onValueChange(
                                valueRange.start + fraction * (valueRange.endInclusive - valueRange.start)
                            )
                        }
                    }
                )
            }
            .pointerInput(enabled) {
                // Dragging is detected in its own pointerInput so it runs alongside the tap
                // detector above.
                if (!enabled) return@pointerInput
                // 拖动设置进度
                detectVerticalDragGestures { change, _ ->
                    change.consume()
                    // Consuming each change stops parent scroll containers from also reacting to
                    // the drag. The fraction is then computed as for taps, clamped so a drag
                    // beyond either edge reports the start or end of the range.
                    if (sliderHeight > 0) {
                        val fraction = (1f - change.position.y / sliderHeight).coerceIn(0f, 1f)
                        onValueChange(
                            valueRange.start + fraction * (valueRange.endInclusive - valueRange.start)
                        )
                    }
                }
            }
            .clip(RoundedCornerShape(16.dp))
            .background(
                color = if (!enabled) bgColor.copy(alpha = 0.5f) else bgColor,
                shape = RectangleShape
            ),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Its height is realPercent of the bar, drawn in the theme's primary colour.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(realPercent)
                .background(
                    color = if (enabled) fillColor else fillColor.copy(alpha = 0.5f),
                    shape = RectangleShape
                )
        )
    }
}

/**
 * 默认扩展菜单选项
 */
@Composable
fun getDefaultAppBarActions(): List<AppBarAction> {
    // Read during composition because the action lambdas run later on clicks, where composition
    // locals cannot be read.
    val timerViewModel = LocalTimerViewModel.current
    val navController = LocalNavController.current
    // Builds three actions: timer toggle, search and settings. The timer icon depends on
    // SleepTimer's running state collected with lifecycle awareness, so the list is rebuilt with
    // the other icon whenever that state changes.
    return listOf(
        AppBarAction(
            if (SleepTimer.runningState.collectAsStateWithLifecycle().value) Icons.Default.Timer else
                Icons.Default.TimerOff,
            "Timer"
        ) {
            // Switches the sleep timer through the view model; the icon then updates from
            // runningState.
            timerViewModel.toggle()
        },
        AppBarAction(
            Icons.Default.Search, "Search"
        ) {
            // Navigates by route string; the "search" and "setting" routes must exist in the nav
            // graph.
            navController.navigate("search")
        },
        AppBarAction(
            Icons.Default.Settings, "Setting"
        ) {
            navController.navigate("setting")
        },
    )
}

/**
 * 默认线性Slider配置
 */
val defaultLineSliderProperties: LineSliderProperties
    /**
     * A composable getter, so it can only be read inside composition. Each read builds a new
     * instance from the current theme and colour scheme.
     */
    @Composable get() {
    // Chooses the inactive track colour between a light and a dark value. The active track and the
    // thumb use the theme's primary colour, the track is 6dp high and the thumb is 16dp square
    // with a circular press shape.
    val theme = LocalTheme.current
    return LineSliderProperties(
        height = 6.dp,
        activeTrackColor = MaterialTheme.colorScheme.primary,
        inactiveTrackColor = Color(
            if (theme.isLight()) {
                "#ffe0e0e0"
            } else {
                "#ff424242"
            }.toColorInt()
        ),
        thumbWidth = 16.dp,
        thumbHeight = 16.dp,
        thumbPressShape = CircleShape,
        thumbColor = MaterialTheme.colorScheme.primary,
    )
}
