package com.welsavo.app.ui.screens.dashboard.settings

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Memory
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.welsavo.app.util.image.ImageLoaderConfig
import live.alist.mpv.R

/**
 * The image cache: whether posters are cached (memory and disk) and how much memory they may
 * take, both read by the app's image loader at its next start ("welsavo_network_prefs"), and the
 * disk cache's size with a way to empty it.
 */
@Composable
fun CacheSettingsScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val prefs = remember { context.getSharedPreferences("welsavo_network_prefs", Context.MODE_PRIVATE) }
    val cacheDir = remember { context.cacheDir.resolve("image_cache") }
    var cacheSize by remember { mutableStateOf(ImageLoaderConfig.formatFileSize(ImageLoaderConfig.getFolderSize(cacheDir))) }
    var cachingEnabled by remember { mutableStateOf(prefs.getBoolean("image_caching_enabled", true)) }
    var memoryMb by remember { mutableIntStateOf(prefs.getInt("image_memory_cache_mb", 120)) }
    val accent = MaterialTheme.colorScheme.primary
    SettingsScaffold(stringResource(R.string.welsavo_settings_cache), onBack) {
        SettingsSection {
            DropdownSettingsItem(
                Icons.Filled.Image, stringResource(R.string.welsavo_settings_cache_images),
                stringResource(if (cachingEnabled) R.string.welsavo_settings_on else R.string.welsavo_settings_off),
                listOf(stringResource(R.string.welsavo_settings_on), stringResource(R.string.welsavo_settings_off)),
                onValueChange = { choice ->
                    cachingEnabled = choice == context.getString(R.string.welsavo_settings_on)
                    prefs.edit().putBoolean("image_caching_enabled", cachingEnabled).apply()
                },
                accentColor = accent
            )
            SettingsDivider()
            DropdownSettingsItem(
                Icons.Filled.Memory, stringResource(R.string.welsavo_settings_memory_cache), "$memoryMb MB",
                listOf("64", "120", "256", "512"),
                onValueChange = { choice ->
                    memoryMb = choice.toInt()
                    prefs.edit().putInt("image_memory_cache_mb", memoryMb).apply()
                },
                accentColor = accent
            )
        }
        SettingsSection {
            SettingsLinkItem(Icons.Filled.DeleteSweep, stringResource(R.string.welsavo_settings_clear_image_cache), onClick = {
                cacheDir.deleteRecursively()
                cacheSize = ImageLoaderConfig.formatFileSize(ImageLoaderConfig.getFolderSize(cacheDir))
            }, subtitle = cacheSize)
        }
    }
}
