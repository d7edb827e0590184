package live.alist.mpv.ui.preferences

import android.annotation.SuppressLint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dravinor.danmaku.api.Danmaku
import com.dravinor.danmaku.api.DanmakuLocation
import com.dravinor.danmaku.ui.DanmakuConfig
import com.dravinor.danmaku.ui.DanmakuStyle
import com.dravinor.danmaku.ui.DefaultDanmakuConfig
import com.dravinor.danmaku.ui.DefaultDanmakuStyle
import com.dravinor.danmaku.ui.StyledDanmaku
import io.ktor.events.Events
import java.util.UUID
import kotlinx.coroutines.launch
import live.alist.mpv.R
import live.alist.mpv.domain.danmu.DanmakuServerRepository
import live.alist.mpv.ui.theme.AppTheme
import me.zhanghai.compose.preference.SwitchPreference
import org.koin.java.KoinJavaComponent
import kotlin.math.roundToInt

@SuppressLint("ComposeModifierMissing")
@Composable
fun DanmakuFontPreview(
    config: DanmakuConfig,
    measurer: TextMeasurer = rememberTextMeasurer(),
    style: TextStyle = MaterialTheme.typography.bodyMedium
) {
    val context = LocalContext.current

    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(32.dp)
    ) {
        // Center the preview danmaku
        val danmaku = StyledDanmaku(
            Events(
                Danmaku(
                    UUID.randomUUID().toString(),
                    "dummy",
                    0L,
                    "1",
                    DanmakuLocation.NORMAL,
                    context.getString(R.string.danmaku_font_preview),
                    0
                )
            ),
            textMeasurer = measurer,
            defaultTextStyle = style,
            style = config.style,
            isMine = false
        )

        danmaku.draw(
            drawScope = this,
            offsetX = { (size.width - danmaku.danmakuWidth) / 2f },
            offsetY = { (size.height - danmaku.danmakuHeight) / 2f }
        )
    }
}

@Preview
@Composable
private fun DanmakuFontPreviewDarkPreview() {
    MaterialTheme(
        colorScheme = AppTheme.Default.darkColorScheme
    ) {
        DanmakuFontPreview(
            config = DefaultDanmakuConfig.copy(
                style = DefaultDanmakuStyle.copy(
                    strokeWidth = 2.5f,
                    shadowOffset = Offset(2.5f, 2.5f)
                )
            )
        )
    }
}

@Preview
@Composable
private fun DanmakuFontPreviewPreview() {
    MaterialTheme(
        colorScheme = AppTheme.Default.lightColorScheme
    ) {
        DanmakuFontPreview(
            config = DefaultDanmakuConfig.copy(
                style = DefaultDanmakuStyle.copy(
                    strokeWidth = 2.5f,
                    shadowOffset = Offset(2.5f, 2.5f)
                )
            )
        )
    }
}

@Composable
fun DanmakuPreviewItem(
    config: DanmakuConfig
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.danmaku_font_preview),
            style = MaterialTheme.typography.titleMedium
        )
        DanmakuFontPreview(config = config)
    }
}

@Composable
fun DanmakuServerManagement() {
    val context = LocalContext.current
    val repository: DanmakuServerRepository = KoinJavaComponent.get(DanmakuServerRepository::class.java)
    
    // The list starts empty until the repository flow emits, so the first frame shows no servers
    // and no divider.
    val servers by repository.getAllServers().collectAsState(initial = emptyList())
    var showAddDialog by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // 初始化默认服务器
    LaunchedEffect(Unit) {
        repository.initializeDefaultServers()
    }

    // 添加服务器对话框
    if (showAddDialog) {
        // These fields are remembered inside the if-block, so they leave composition when the
        // dialog closes. Each reopening starts with empty fields.
        var name by remember { mutableStateOf("") }
        var url by remember { mutableStateOf("") }
        AlertDialog(
            title = { Text("") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(
                        value = name,
                        onValueChange = { name = it },
                        label = { Text("") },
                        singleLine = true,
                    )
                    OutlinedTextField(
                        value = url,
                        onValueChange = { url = it },
                        label = { Text("") },
                        singleLine = true,
                    )
                }
            },
            onDismissRequest = { showAddDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    val trimmedName = name.trim()
                    val trimmedUrl = url.trim()
                    if (trimmedName.isNotEmpty() && trimmedUrl.isNotEmpty()) {
                        scope.launch {
                            repository.insert(
                                name = trimmedName,
                                url = trimmedUrl,
                                isDefault = false
                            )
                        }
                        // The dialog closes right away without waiting for the insert. The new row
                        // appears once the servers flow emits it.
                        showAddDialog = false
                    }
                }) {
                    Text("")
                }
            },
            dismissButton = {
                TextButton(onClick = { showAddDialog = false }) { Text("") }
            },
        )
    }

    // 添加按钮
    ListItem(
        headlineContent = { },
        supportingContent = { },
        trailingContent = {
            IconButton(onClick = { showAddDialog = true }) { }
        },
        colors = ListItemDefaults.colors(
            containerColor = Color.Transparent
        )
    )

    // 服务器列表
    if (servers.isNotEmpty()) {
        PreferenceDivider()
    }
    
    servers.forEachIndexed { index, server ->
        ListItem(
            headlineContent = { Text(server.name) },
            modifier = Modifier.fillMaxWidth(),
            supportingContent = { Text(server.url) },
            leadingContent = {
                Switch(
                    checked = server.isEnabled,
                    onCheckedChange = {
                        scope.launch {
                            // The switch state comes straight from server.isEnabled. It changes on
                            // screen only after the repository update flows back through servers.
                            repository.setEnabled(server.id, it)
                        }
                    }
                )
            },
            trailingContent = {
                IconButton(
                    onClick = {
                        scope.launch {
                            repository.delete(server)
                        }
                    },
                    enabled = !server.isDefault // 默认服务器不能删除
                ) {
                    Icon(
                        imageVector = Icons.Default.Delete,
                        contentDescription = stringResource(id = R.string.delete),
                        tint = if (server.isDefault) MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f) 
                              else MaterialTheme.colorScheme.error
                    )
                }
            },
            colors = ListItemDefaults.colors(
                containerColor = Color.Transparent
            )
        )
        // Dividers go only between rows, never after the last one.
        if (index < servers.lastIndex) { PreferenceDivider() }
    }
}

@Composable
fun DanmakuSliders(
    settings: DanmakuConfigData,
    config: DanmakuConfig,
    style: DanmakuStyle,
    onSettingsChange: (DanmakuConfigData) -> Unit
) {
    // Opacity
    var tmpAlpha by remember(settings) { mutableStateOf(settings.alpha)}
    // Each slider edits a local copy while dragging and calls onSettingsChange only once, on
    // release. Keying remember on settings resets the local copy whenever new settings arrive.
    SliderItem(
        title = stringResource(R.string.danmaku_opacity),
        value = tmpAlpha,
        onValueChange = { tmpAlpha = it},
        onValueChangeFinished = {
            onSettingsChange(
                settings.copy(alpha = tmpAlpha)
            )
        },
        valueText = "${(tmpAlpha.times(100).roundToInt())}%"
    )

    PreferenceDivider()

    // Font size
    var tmpFontSize by remember(settings) { mutableFloatStateOf(settings.fontSize / style.fontSize.value) }
    SliderItem(
        title = stringResource(R.string.danmaku_font_size),
        value = tmpFontSize,
        onValueChange = { tmpFontSize = it},
        valueRange = 0.5f..2.0f,
        onValueChangeFinished = {
            onSettingsChange(
                settings.copy(fontSize = style.fontSize.value * tmpFontSize)
            )
        },
        valueText = "${tmpFontSize.times(100).roundToInt()}%"
    )

    PreferenceDivider()

    // Stroke width
    var tmpStrokeWidth by remember(settings) { mutableFloatStateOf(settings.strokeWidth / style.strokeWidth) }
    SliderItem(
        title = stringResource(R.string.danmaku_stroke_width),
        value = tmpStrokeWidth,
        onValueChange = { tmpStrokeWidth = it},
        valueRange = 0.0f..2.0f,
        onValueChangeFinished = {
            onSettingsChange(
                settings.copy(strokeWidth = tmpStrokeWidth * style.strokeWidth)
            )
        },
        valueText = "${tmpStrokeWidth.times(100).roundToInt()}%"
    )

    PreferenceDivider()

    // Font weight
    var tmpFontWeight by remember(settings) { mutableStateOf(settings.fontWeight.toFloat()) }
    SliderItem(
        title = stringResource(R.string.danmaku_font_weight),
        value = tmpFontWeight,
        onValueChange = { tmpFontWeight = it},
        valueRange = 100f..900f,
        onValueChangeFinished = {
            onSettingsChange(
                settings.copy(fontWeight = tmpFontWeight.toInt())
            )
        },
        valueText = tmpFontWeight.toInt().toString(),
    )

    PreferenceDivider()

    // Scrolling speed
    var tmpBaseSpeed by remember(settings) { mutableFloatStateOf(settings.speed / config.baseSpeed) }
    SliderItem(
        title = stringResource(R.string.danmaku_speed),
        value = tmpBaseSpeed,
        onValueChange = { tmpBaseSpeed = it },
        valueRange = 0.2f..3.0f,
        onValueChangeFinished = {
            onSettingsChange(
                settings.copy(speed = tmpBaseSpeed * config.baseSpeed)
            )
        },
        valueText = "${(tmpBaseSpeed * 100).roundToInt()}%"
    )

    PreferenceDivider()

    // Display area
    var tmpDisplayArea by remember(settings) { 
        // Maps the stored fraction to a slider position by exact float match: 0.125 to 1, 0.25 to
        // 2, 0.5 to 3, 0.75 to 4, 1 to 5. Any other stored fraction opens at 2, the quarter
        // position.
        mutableFloatStateOf(when (settings.displayArea) {
            0.125f -> 1f
            0.25f -> 2f
            0.5f -> 3f
            0.75f -> 4f
            1f -> 5f
            else -> 2f // 默认四分之一
        })
    }
    
    SliderItem(
        title = stringResource(R.string.danmaku_display_area),
        value = tmpDisplayArea,
        onValueChange = { tmpDisplayArea = it },
        valueRange = 1f..5f,
        steps = 3,
        onValueChangeFinished = {
            onSettingsChange(
                settings.copy(
                    displayArea = when (tmpDisplayArea) {
                        1f -> 0.125f
                        2f -> 0.25f
                        3f -> 0.5f
                        4f -> 0.75f
                        5f -> 1f
                        else -> 0.25f
                    }
                )
            )
        },
        valueText = when (tmpDisplayArea) {
            1f -> stringResource(id = R.string.danmaku_display_area_one_eighth)
            2f -> stringResource(id = R.string.danmaku_display_area_quarter)
            3f -> stringResource(id = R.string.danmaku_display_area_half)
            4f -> stringResource(id = R.string.danmaku_display_area_three_quarters)
            else -> stringResource(id = R.string.danmaku_display_area_full)
        },
    )
}

@Composable
fun DanmakuSwitches(
    settings: DanmakuConfigData,
    onSettingsChange: (DanmakuConfigData) -> Unit
) {
    // Enable top
    SwitchPreference(
        value = settings.enableTop,
        onValueChange = { onSettingsChange(settings.copy(enableTop = it)) },
        title = { Text("") }
    )

    PreferenceDivider()

    // Enable floating
    SwitchPreference(
        value = settings.enableFloating,
        onValueChange = { onSettingsChange(settings.copy(enableFloating = it)) },
        title = { Text("") }
    )

    PreferenceDivider()

    // Enable bottom
    SwitchPreference(
        value = settings.enableBottom,
        onValueChange = { onSettingsChange(settings.copy(enableBottom = it)) },
        title = { Text("") }
    )

    PreferenceDivider()

    // Enable color
    SwitchPreference(
        value = settings.enableColor,
        onValueChange = { onSettingsChange(settings.copy(enableColor = it)) },
        title = { Text("") }
    )
}

@Composable
private fun SliderItem(
    title: String,
    value: Float,
    onValueChange: (Float) -> Unit,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    steps : Int = 0,
    onValueChangeFinished : (() -> Unit)? = null,
    valueText: String = "",
    titleStyle: TextStyle = MaterialTheme.typography.titleMedium,
) {
    ListItem(
        headlineContent = {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = title,
                        style = titleStyle
                    )
                    Text(
                        text = valueText,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                // The slider clamps a value outside valueRange to its ends. valueText still shows
                // the unclamped value passed in.
                Slider(
                    value = value,
                    onValueChange = onValueChange,
                    valueRange = valueRange,
                    steps = steps,
                    onValueChangeFinished = onValueChangeFinished
                )
            }

        },
        modifier = Modifier.fillMaxWidth(),
        colors = ListItemDefaults.colors(
            containerColor = Color.Transparent
        )
    )
}
