/*
 * Builds the danmaku settings page as one lazy list: a server card, a card of display switches,
 * and an advanced card with a live preview, sliders and a reset. Two stored values drive it: a
 * Boolean under "danmakuEnabled" and a serialized DanmakuConfigData under "danmakuConfigData".
 * DanmakuSwitches and DanmakuSliders receive the current object and hand back a modified copy,
 * which Content writes back whole. The preview converts that object through toDanmakuConfig, so it
 * changes only after a write. Server rows follow a flow from DanmakuServerRepository, and add,
 * toggle and delete each launch a coroutine and rely on that flow to show the result.
 */
package live.alist.mpv.ui.preferences

import android.annotation.SuppressLint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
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
import java.util.UUID
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import live.alist.mpv.R
import live.alist.mpv.domain.danmu.DanmakuServerRepository
import live.alist.mpv.preferences.rememberPreference
import live.alist.mpv.presentation.Screen
import live.alist.mpv.ui.theme.AppTheme
import live.alist.mpv.ui.utils.LocalBackStack
import live.alist.mpv.ui.utils.popSafely
import me.zhanghai.compose.preference.Preference
import me.zhanghai.compose.preference.ProvidePreferenceLocals
import me.zhanghai.compose.preference.SwitchPreference
import org.koin.java.KoinJavaComponent
import live.alist.mpv.preferences.preference.AndroidPreferenceStore
import live.alist.mpv.preferences.preference.collectAsState

/**
 * Headline in the primary colour at extra-bold weight. Its text comes entirely from the
 * danmaku_settings string resource.
 */
@Composable
private fun DanmakuSettingsTitle() {
    Text(
        text = stringResource(R.string.danmaku_settings),
        style = MaterialTheme.typography.headlineSmall,
        fontWeight = FontWeight.ExtraBold,
        color = MaterialTheme.colorScheme.primary,
    )
}

@Composable
private fun ArrowBackIcon() {
    // The AutoMirrored icon flips in right-to-left layouts. Its null contentDescription makes
    // accessibility services treat it as decorative.
    Icon(
        Icons.AutoMirrored.Default.ArrowBack,
        contentDescription = null,
        tint = MaterialTheme.colorScheme.secondary,
    )
}

/**
 * Header above the server card. It reuses the server-URL string as its caption, the same text the
 * add dialog shows as its title.
 */
@Composable
private fun LazyItemScope.ServerUrlSectionHeader() {
    PreferenceSectionHeader(
        text = stringResource(R.string.site_login_server_url)
    )
}

@Composable
private fun LazyItemScope.ServerManagementCard() {
    // Wraps the server list in PreferenceCard. ServerManagementCardContent renders the same list
    // unwrapped and needs a ColumnScope caller.
    PreferenceCard {
        DanmakuServerManagement()
    }
}

@Composable
private fun ColumnScope.ServerManagementCardContent() {
    DanmakuServerManagement()
}

/**
 * Caption for a general section, built the same way as the other section headers through
 * PreferenceSectionHeader.
 */
@Composable
private fun LazyItemScope.GeneralSectionHeader() {
    PreferenceSectionHeader(
        text = stringResource(R.string.general)
    )
}

@Composable
private fun DanmakuFontPreviewInSurface() {
    // Surface supplies background and content colours so the preview stays legible.
    // DanmakuConfig.Default means the preview shows default styling, not the current settings.
    Surface {
        DanmakuFontPreview(DanmakuConfig.Default)
    }
}

@Composable
private fun DanmakuFontPreviewInSurfaceCopy() {
    Surface {
        DanmakuFontPreview(DanmakuConfig.Default)
    }
}

@Composable
private fun LazyItemScope.AppearanceSectionHeader() {
    PreferenceSectionHeader(
        text = stringResource(R.string.appearance)
    )
}

/**
 * This label and the four danmaku switch labels below wrap a single string resource in a Text with
 * no style of its own. They therefore take whatever text style the enclosing slot provides.
 */
@Composable
private fun EnableDanmakuLabel() {
    Text(text = stringResource(R.string.enable_danmaku))
}

@Composable
private fun DanmakuEnableBottomLabel() {
    Text(text = stringResource(R.string.danmaku_enable_bottom))
}

@Composable
private fun DanmakuEnableFloatingLabel() {
    Text(text = stringResource(R.string.danmaku_enable_floating))
}

@Composable
private fun DanmakuEnableColorLabel() {
    Text(text = stringResource(R.string.danmaku_enable_color))
}

@Composable
private fun DanmakuEnableTopLabel() {
    Text(text = stringResource(R.string.danmaku_enable_top))
}

@Composable
private fun ResetDefaultLabel() {
    // The error colour marks reset as a destructive action.
    Text(
        text = stringResource(R.string.reset_default),
        color = MaterialTheme.colorScheme.error,
    )
}

/**
 * Icons.Default.Add is the filled icon set.
 */
@Composable
private fun AddIcon() {
    // Unlike the back arrow, this icon uses the add string as its description, so it is announced
    // even when shown without a text label.
    Icon(
        imageVector = Icons.Default.Add,
        contentDescription = stringResource(R.string.add),
    )
}

/**
 * The RowScope receiver means this label can only sit in a Row-scoped lambda, such as a button's
 * content.
 */
@Composable
private fun RowScope.AddLabel() {
    Text(text = stringResource(R.string.add))
}

@Composable
private fun RowScope.CancelLabel() {
    Text(text = stringResource(R.string.cancel))
}

/**
 * Title of the add-server dialog. It sets titleMedium itself instead of relying on the dialog's
 * own title style.
 */
@Composable
private fun ServerUrlTitle() {
    Text(
        text = stringResource(R.string.site_login_server_url),
        style = MaterialTheme.typography.titleMedium,
    )
}

/**
 * Same text as AddLabel, but without the RowScope receiver, so it can fill a ListItem headline
 * slot, which is not a Row.
 */
@Composable
private fun AddTextLabel() {
    Text(text = stringResource(R.string.add))
}

/**
 * Label for the name field in the add-server dialog. The next label serves the URL field.
 */
@Composable
private fun NetworkConnectionNameLabel() {
    Text(text = stringResource(R.string.network_connection_name_label))
}

@Composable
private fun NetworkConnectionHostLabel() {
    Text(text = stringResource(R.string.network_connection_host_label))
}

/**
 * Supporting line under the add row. The outline colour keeps it visually below the headline. It
 * is the one label in this group written as a literal instead of read from string resources.
 */
@Composable
private fun ManageDanmakuServerLabel() {
    Text(
        text = "管理弹幕服务器",
        color = MaterialTheme.colorScheme.outline,
    )
}

/**
 * 弹幕设置页面
 * 采用卡片式设计，每个设置项独立成卡片
 */
@Serializable
object DanmakuSettingsScreen : Screen {

    /**
     * TopAppBar is experimental in Material3 and needs this opt-in.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val backStack = LocalBackStack.current
        // Remembered so the defaults are read once and passed to the sliders as fixed reference
        // values.
        val defaultConfig = remember { DanmakuConfig.Default }
        val defaultStyle = remember { DanmakuStyle.Default }

        // Stored under its own key, apart from configData, so "reset all" never turns danmaku off.
        val context = LocalContext.current
        val danmakuEnabledPreference = remember { AndroidPreferenceStore(context).getBoolean("danmakuEnabled", false) }
        // Follows the stored flag as Compose state, so the enable switch redraws after set()
        // writes a new value. Until something is saved, it reads as false.
        val danmakuEnabled by danmakuEnabledPreference.collectAsState()
        // Every danmaku option except the on/off flag lives in this one serialized object. The
        // switches, sliders, preview and reset all read it and replace it whole through
        // `configData = it`.
        var configData by rememberPreference(
            "danmakuConfigData",
            DanmakuConfigData.default,
            DanmakuConfigData.serializer(),
        )

        // Scaffold passes contentPadding to the body, and the list applies it so its first item
        // starts below the top app bar.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(text = stringResource(R.string.pref_category_danmaku)) },
                    navigationIcon = {
                        IconButton(onClick = { backStack.popSafely() }) {
                            // Uses the outlined arrow with the platform up-navigation description.
                            // ArrowBackIcon above is auto-mirrored and has no description.
                            Icon(
                                imageVector = Icons.Outlined.ArrowBack,
                                contentDescription = stringResource(R.string.abc_action_bar_up_description),
                            )
                        }
                    },
                )
            },
        ) { contentPadding ->
            ProvidePreferenceLocals {
                // Each header and card is its own lazy item. Their order here is the order on
                // screen.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(contentPadding),
                ) {
                    item { ServerUrlSectionHeader() }
                    item { ServerManagementCard() }
                    // 开关设置卡片
                    item {
                        PreferenceSectionHeader(text = stringResource(R.string.pref_danmaku_section_display))
                    }
                    item {
                        PreferenceCard {
                            // The master switch writes its own Boolean preference directly and
                            // never touches configData, so turning danmaku off keeps every other
                            // choice.
                            SwitchPreference(
                                value = danmakuEnabled,
                                onValueChange = { danmakuEnabledPreference.set(it) },
                                title = { Text(text = stringResource(R.string.pref_danmaku_enable)) },
                            )
                            PreferenceDivider()
                            DanmakuSwitches(
                                settings = configData,
                                onSettingsChange = { configData = it },
                            )
                        }
                    }
                    // 参数设置卡片
                    item {
                        PreferenceSectionHeader(text = stringResource(R.string.pref_danmaku_section_advanced))
                    }
                    item {
                        // The preview recomputes toDanmakuConfig on each recomposition. Sliders
                        // commit only on release, so the preview shows a new look after the thumb
                        // is let go, not while it is dragged.
                        PreferenceCard {
                            // 预览区域
                            DanmakuPreviewItem(
                                config = configData.toDanmakuConfig(),
                            )
                            PreferenceDivider()
                            // 滑块设置
                            DanmakuSliders(
                                settings = configData,
                                config = defaultConfig,
                                style = defaultStyle,
                                onSettingsChange = { configData = it },
                            )
                            // Reset writes DanmakuConfigData.default in one step. When that
                            // differs from the current value, every slider's remember(settings)
                            // key changes, so their local copies snap back as well.
                            PreferenceDivider()
                            // 重置按钮
                            Preference(
                                title = { Text(text = stringResource(R.string.pref_danmaku_reset_all)) },
                                onClick = { configData = DanmakuConfigData.default },
                            )
                        }
                    }
                    // 说明文字
                    item {
                        // A plain Text with no padding or style of its own. It uses the ambient
                        // text style at the list's edge.
                        Text(text = stringResource(R.string.pref_danmaku_hint))
                    }
                    // 底部间距
                    item {
                        // Leaves room below the hint text at the end of the list.
                        Spacer(modifier = Modifier.height(32.dp))
                    }
                }
            }
        }
    }
}

/**
 * Draws one sample danmaku centred in a full-width, 32dp-high canvas, styled by config.style and
 * coloured only if config.enableColor is set. The measurer and style parameters let callers share
 * a TextMeasurer or change the base typography. The sample text is the danmaku_font_preview
 * string, so it matches the preview title in DanmakuPreviewItem. ComposeModifierMissing is
 * suppressed because the function takes no Modifier and fixes its own size.
 */
@SuppressLint("ComposeModifierMissing")
@Composable
fun DanmakuFontPreview(
    config: DanmakuConfig,
    measurer: TextMeasurer = rememberTextMeasurer(),
    style: TextStyle = MaterialTheme.typography.bodyMedium
) {
    // Read outside Canvas because the draw lambda is not composable and cannot read LocalContext
    // itself.
    val context = LocalContext.current

    // The StyledDanmaku is built inside the draw lambda, so each draw creates a new one with a
    // fresh random id. Its other constructor arguments are constants.
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(32.dp)
    ) {
        // Center the preview danmaku
        val danmaku = StyledDanmaku(
            Danmaku(
                UUID.randomUUID().toString(),
                "dummy",
                0L,
                "1",
                DanmakuLocation.NORMAL,
                context.getString(R.string.danmaku_font_preview),
                0
            ),
            measurer = measurer,
            baseStyle = style,
            style = config.style,
            enableColor = config.enableColor
        )

        // Both positions are lambdas evaluated against the canvas size at draw time. For example,
        // on a 300px-wide canvas with a 120px-wide danmaku, x = (300 − 120) / 2 = 90. A danmaku
        // wider than the canvas gets a negative x and extends past both edges equally.
        danmaku.draw(
            scope = this,
            screenPosX = { (size.width - danmaku.danmakuWidth) / 2f },
            screenPosY = { (size.height - danmaku.danmakuHeight) / 2f }
        )
    }
}

/**
 * Renders the sample under the app's dark colour scheme with a 2.5 stroke and a (2.5, 2.5) shadow
 * offset. It starts from the library defaults rather than from any stored DanmakuConfigData.
 */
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

/**
 * The same sample as the dark preview, under the light scheme, so stroke and shadow can be
 * compared on both backgrounds.
 */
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

/**
 * Titled preview block. A column with 16dp side padding and 12dp vertical padding stacks the
 * caption and the canvas 12dp apart.
 */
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

/**
 * Lists danmaku servers with an add row, an add dialog, a per-row enable switch and a delete
 * button. Every change is launched on the remembered coroutine scope and appears only when
 * getAllServers emits again; nothing on screen changes ahead of the repository. Default servers
 * keep their row, but their delete button is disabled.
 */
@Composable
fun DanmakuServerManagement() {
    val context = LocalContext.current
    val repository: DanmakuServerRepository = KoinJavaComponent.get(DanmakuServerRepository::class.java)
    
    // The list starts empty until the repository flow emits, so the first frame shows no servers
    // and no divider.
    val servers by repository.getAllServers().collectAsState(initial = emptyList())
    var showAddDialog by remember { mutableStateOf(false) }
    // This scope is tied to the composable, so a launched insert, toggle or delete is cancelled if
    // the list leaves composition before it finishes.
    val scope = rememberCoroutineScope()

    // 初始化默认服务器
    LaunchedEffect(Unit) {
        // Runs once each time this composable enters composition, because the Unit key never
        // changes. What it seeds is up to the repository.
        repository.initializeDefaultServers()
    }

    // 添加服务器对话框
    if (showAddDialog) {
        // These fields are remembered inside the if-block, so they leave composition when the
        // dialog closes. Each reopening starts with empty fields.
        var name by remember { mutableStateOf("") }
        var url by remember { mutableStateOf("") }
        AlertDialog(
            title = { ServerUrlTitle() },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(
                        value = name,
                        onValueChange = { name = it },
                        label = { NetworkConnectionNameLabel() },
                        singleLine = true,
                    )
                    OutlinedTextField(
                        value = url,
                        onValueChange = { url = it },
                        label = { NetworkConnectionHostLabel() },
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
                        // Reached only when both trimmed fields are non-empty. A name of "   "
                        // trims to empty, so Add then does nothing and the dialog stays open.
                        scope.launch {
                            insertDanmakuServer(repository, trimmedName, trimmedUrl)()
                        }
                        // The dialog closes right away without waiting for the insert. The new row
                        // appears once the servers flow emits it.
                        showAddDialog = false
                    }
                }) {
                    AddLabel()
                }
            },
            dismissButton = {
                TextButton(onClick = { showAddDialog = false }) { CancelLabel() }
            },
        )
    }

    // 添加按钮
    ListItem(
        headlineContent = { AddTextLabel() },
        supportingContent = { ManageDanmakuServerLabel() },
        trailingContent = {
            IconButton(onClick = { showAddDialog = true }) { AddIcon() }
        },
        colors = ListItemDefaults.colors(
            containerColor = Color.Transparent
        )
    )

    // 服务器列表
    if (servers.isNotEmpty()) {
        // This divider separates the add row from the first server and is drawn only when at least
        // one server exists.
        PreferenceDivider()
    }
    
    // Rows appear in the order the repository flow emits them. With no key, each row's composition
    // state is tied to its position in the list.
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
                            setDanmakuServerEnabled(repository, server, it)()
                        }
                    }
                )
            },
            trailingContent = {
                IconButton(
                    onClick = {
                        scope.launch {
                            // Runs only for non-default servers, because the button is disabled
                            // otherwise. The row disappears when the flow emits a list without it.
                            deleteDanmakuServer(repository, server)()
                        }
                    },
                    enabled = !server.isDefault // 默认服务器不能删除
                ) {
                    // The 0.38 alpha on onSurface is the usual Material disabled tint. It matches
                    // the button's disabled state for default servers.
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

/**
 * Six sliders. Font size, stroke width and speed are shown as ratios to the passed default style
 * or config and are multiplied back on release. Display area is a 1–5 position mapped to a
 * fraction. Opacity and font weight use raw values. The config and style arguments serve only as
 * reference values for those ratios.
 */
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
    // Holds a multiple of the default font size. A stored size 1.5 times the default opens at 1.5
    // and reads 150%. On release, 1.5 is multiplied back by the default size before storing.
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
    // Same ratio scheme against the default stroke width, from 0 to twice the default. A thumb at
    // 0 stores a width of zero.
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
    // A raw weight from 100 to 900 with no steps. toInt truncates, so a drag ending at 456.8
    // stores 456. That value lies inside the 1 to 1000 range FontWeight accepts.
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
    var tmpBaseSpeed by remember(settings) { mutableFloatStateOf(settings.baseSpeed / config.baseSpeed) }
    // A multiple of the default base speed from 0.2 to 3. Releasing at 0.5 stores half the default
    // speed and reads 50%.
    SliderItem(
        title = stringResource(R.string.danmaku_speed),
        value = tmpBaseSpeed,
        onValueChange = { tmpBaseSpeed = it },
        valueRange = 0.2f..3.0f,
        onValueChangeFinished = {
            onSettingsChange(
                settings.copy(baseSpeed = tmpBaseSpeed * config.baseSpeed)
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
    
    // With steps = 3, the range 1 to 5 has three stops between its ends, so the thumb snaps to 1,
    // 2, 3, 4 or 5. On release, each position maps back to a fraction; for example, 3 stores 0.5.
    // Any other position stores the quarter fraction but is labelled as full.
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

/**
 * Four toggles, each calling onSettingsChange with settings copied and one flag replaced. Each
 * copy starts from the settings passed in, so the other fields survive only if that object is the
 * current stored one.
 */
@Composable
fun DanmakuSwitches(
    settings: DanmakuConfigData,
    onSettingsChange: (DanmakuConfigData) -> Unit
) {
    // Enable top
    SwitchPreference(
        value = settings.enableTop,
        onValueChange = { onSettingsChange(settings.copy(enableTop = it)) },
        title = { DanmakuEnableTopLabel() }
    )

    PreferenceDivider()

    // Enable floating
    SwitchPreference(
        value = settings.enableFloating,
        onValueChange = { onSettingsChange(settings.copy(enableFloating = it)) },
        title = { DanmakuEnableFloatingLabel() }
    )

    PreferenceDivider()

    // Enable bottom
    SwitchPreference(
        value = settings.enableBottom,
        onValueChange = { onSettingsChange(settings.copy(enableBottom = it)) },
        title = { DanmakuEnableBottomLabel() }
    )

    PreferenceDivider()

    // Enable color
    SwitchPreference(
        value = settings.enableColor,
        onValueChange = { onSettingsChange(settings.copy(enableColor = it)) },
        title = { DanmakuEnableColorLabel() }
    )
}

/**
 * Puts the title and valueText on one line above a full-width slider. With steps at 0, the slider
 * is continuous. onValueChangeFinished fires once when the user lets go, which DanmakuSliders uses
 * to commit.
 */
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
