package com.cyveDex.ui.main.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyveDex.util.ext.observeAsState
import live.alist.mpv.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(model: SettingsViewModel, onBack: () -> Unit) {
    Scaffold(topBar = {
        TopAppBar(
            title = ComposableSingletonsSettingsDialog.settingsTitle,
            navigationIcon = { IconButton(onClick = onBack, content = ComposableSingletonsSettingsDialog.backIcon) },
        )
    }) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp).verticalScroll(rememberScrollState())) {
            dropdownRowContent(model)
            firstSliderRowContent(model)
            ToggleRow(stringResource(R.string.settings_ad_block), model.isAdBlocker.observeAsState().value == true, model::setIsAdBlocker)
            ToggleRow(stringResource(R.string.settings_desktop_mode), model.isDesktop.observeAsState().value == true, model::setIsDesktop)
            ToggleRow(stringResource(R.string.settings_dark_mode), model.isDarkMode.observeAsState().value == true, model::setIsDarkMode)
            ToggleRow(stringResource(R.string.settings_video_alert), model.isShowVideoAlert.observeAsState().value == true, model::setIsShowVideoAlert)
            ToggleRow(stringResource(R.string.settings_action_button), model.isShowActionButton.observeAsState().value == true, model::setIsShowActionButton)
            ToggleRow(stringResource(R.string.settings_proxy), model.isProxyOn.observeAsState().value == true, model::setIsProxyOn)
            val proxy by model.proxy.observeAsState()
            OutlinedTextField(proxy ?: "", model::setProxy, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.settings_proxy_address)) })
            val configUrl by model.configUrl.observeAsState()
            OutlinedTextField(configUrl ?: "", model::setConfigUrl, Modifier.fillMaxWidth().padding(top = 8.dp), label = { Text(stringResource(R.string.settings_config_url)) })
        }
    }
}

@Composable
fun dropdownRowContent(model: SettingsViewModel) {
    val type by model.storageType.observeAsState()
    Text(stringResource(R.string.settings_storage), Modifier.padding(top = 12.dp))
    Row {
        StorageType.entries.forEach { option ->
            FilterChip(selected = type == option, onClick = { model.setStorageType(option) },
                label = { Text(option.name) }, modifier = Modifier.padding(end = 8.dp))
        }
    }
}

@Composable
fun firstSliderRowContent(model: SettingsViewModel) {
    val count by model.threadCount.observeAsState()
    Text(stringResource(R.string.settings_threads, count ?: 1), Modifier.padding(top = 12.dp))
    Slider(value = (count ?: 1).toFloat(), onValueChange = { model.setThreadCount(it.toInt()) }, valueRange = 1f..16f, steps = 14)
}

@Composable
fun ToggleRow(title: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onChange)
    }
}
