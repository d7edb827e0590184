package live.alist.mpv.ui.preferences

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dravinor.danmaku.ui.DanmakuConfig
import com.dravinor.danmaku.ui.DanmakuStyle

import kotlinx.serialization.Serializable

import live.alist.mpv.R
import live.alist.mpv.preferences.rememberPreference
import live.alist.mpv.presentation.Screen
import live.alist.mpv.ui.utils.LocalBackStack
import live.alist.mpv.ui.utils.popSafely

import me.zhanghai.compose.preference.Preference
import me.zhanghai.compose.preference.ProvidePreferenceLocals
import me.zhanghai.compose.preference.SwitchPreference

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
        var danmakuEnabled by rememberPreference("danmakuEnabled", false)
        // Every danmaku option except the on/off flag lives in this one serialized object. The
        // switches, sliders, preview and reset all read it and replace it whole through
        // `configData = it`.
        var configData by rememberPreference(
            "danmakuConfigData",
            DanmakuConfigData.default,
            DanmakuConfigData.serializer(),
        )

        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(text = stringResource(R.string.pref_category_danmaku)) },
                    navigationIcon = {
                        IconButton(onClick = { backStack.popSafely() }) {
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
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(contentPadding),
                ) {
                    // 开关设置卡片
                    item {
                        DanmakuSectionTitle(text = stringResource(R.string.pref_danmaku_section_display))
                    }
                    item {
                        PreferenceCard {
                            SwitchPreference(
                                value = danmakuEnabled,
                                onValueChange = { danmakuEnabled = it },
                                title = { Text(text = stringResource(R.string.pref_danmaku_enable)) },
                            )
                            PreferenceDivider()
                            DanmakuSwitches(
                                config = configData,
                                update = { configData = it },
                            )
                        }
                    }
                    // 参数设置卡片
                    item {
                        DanmakuSectionTitle(text = stringResource(R.string.pref_danmaku_section_advanced))
                    }
                    item {
                        PreferenceCard {
                            // 预览区域
                            DanmakuPreviewItem(
                                config = configData.toDanmakuConfig(),
                            )
                            PreferenceDivider()
                            // 滑块设置
                            DanmakuSliders(
                                config = configData,
                                defaultConfig = defaultConfig,
                                defaultStyle = defaultStyle,
                                update = { configData = it },
                            )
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
