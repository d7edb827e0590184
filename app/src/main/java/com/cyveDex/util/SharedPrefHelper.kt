package com.cyveDex.util

import android.content.Context
import android.content.SharedPreferences
import com.cyveDex.ui.main.settings.StorageType
import com.cyveDex.util.proxy_utils.ProxyInfo

/** The browser/downloader settings, kept in one SharedPreferences file. */
class SharedPrefHelper(context: Context, private val appUtil: AppUtil) {
    companion object {
        const val PREFS = "settings_prefs"
        private const val KEY_STORAGE_TYPE = "storage_type"
        private const val KEY_DESKTOP = "is_desktop"
        private const val KEY_AD_BLOCK = "is_ad_block"
        private const val KEY_THREAD_COUNT = "regular_thread_count"
        private const val KEY_PROXY_ON = "is_proxy_on"
        private const val KEY_PROXY = "proxy"
        private const val KEY_CONFIG_URL = "config_url"
        private const val KEY_AD_HOSTS_UPDATE = "ad_hosts_update_time"
        private const val KEY_FIRST_START = "is_first_start"
        private const val KEY_DARK = "is_dark_mode"
        private const val KEY_SHOW_VIDEO_ALERT = "show_video_alert"
        private const val KEY_SHOW_VIDEO_ACTION_BUTTON = "show_video_action_button"

        /** Where the remote site config (top pages, supported sites, ad hosts) is fetched from: unset until the user sets it. */
        const val DEFAULT_CONFIG_URL = ""
    }

    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun getStorageType(): StorageType =
        StorageType.entries.getOrElse(prefs.getInt(KEY_STORAGE_TYPE, 0)) { StorageType.SD }

    fun setStorageType(type: StorageType) = prefs.edit().putInt(KEY_STORAGE_TYPE, type.ordinal).apply()

    fun isDesktopMode(): Boolean = prefs.getBoolean(KEY_DESKTOP, false)
    fun setIsDesktop(value: Boolean) = prefs.edit().putBoolean(KEY_DESKTOP, value).apply()

    fun isAdBlocker(): Boolean = prefs.getBoolean(KEY_AD_BLOCK, true)
    fun setIsAdBlocker(value: Boolean) = prefs.edit().putBoolean(KEY_AD_BLOCK, value).apply()

    fun isDarkMode(): Boolean = prefs.getBoolean(KEY_DARK, false)
    fun setIsDarkMode(value: Boolean) = prefs.edit().putBoolean(KEY_DARK, value).apply()

    fun isShowVideoAlert(): Boolean = prefs.getBoolean(KEY_SHOW_VIDEO_ALERT, true)
    fun setIsShowVideoAlert(value: Boolean) = prefs.edit().putBoolean(KEY_SHOW_VIDEO_ALERT, value).apply()

    fun isShowActionButton(): Boolean = prefs.getBoolean(KEY_SHOW_VIDEO_ACTION_BUTTON, true)
    fun setIsShowActionButton(value: Boolean) = prefs.edit().putBoolean(KEY_SHOW_VIDEO_ACTION_BUTTON, value).apply()

    fun getRegularDownloaderThreadCount(): Int = prefs.getInt(KEY_THREAD_COUNT, 3)
    fun setRegularDownloaderThreadCount(count: Int) = prefs.edit().putInt(KEY_THREAD_COUNT, count).apply()

    fun getIsProxyOn(): Boolean = prefs.getBoolean(KEY_PROXY_ON, false)
    fun setIsProxyOn(value: Boolean) = prefs.edit().putBoolean(KEY_PROXY_ON, value).apply()

    fun getCurrentProxy(): ProxyInfo = ProxyInfo.parse(prefs.getString(KEY_PROXY, "") ?: "")
    fun setCurrentProxy(proxy: ProxyInfo) = prefs.edit().putString(KEY_PROXY, proxy.toString()).apply()

    fun getConfigUrl(): String = prefs.getString(KEY_CONFIG_URL, DEFAULT_CONFIG_URL) ?: DEFAULT_CONFIG_URL
    fun setConfigUrl(url: String) = prefs.edit().putString(KEY_CONFIG_URL, url).apply()

    fun getAdHostsUpdateTime(): Long = prefs.getLong(KEY_AD_HOSTS_UPDATE, 0)
    fun setAdHostsUpdateTime(time: Long) = prefs.edit().putLong(KEY_AD_HOSTS_UPDATE, time).apply()

    fun isFirstStart(): Boolean = prefs.getBoolean(KEY_FIRST_START, true)
    fun setIsFirstStart(value: Boolean) = prefs.edit().putBoolean(KEY_FIRST_START, value).apply()

    fun getUserAgent(): String = appUtil.getSystemDefaultUserAgent()
}
