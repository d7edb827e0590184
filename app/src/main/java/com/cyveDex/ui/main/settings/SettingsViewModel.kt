package com.cyveDex.ui.main.settings

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.cyveDex.util.SharedPrefHelper
import com.cyveDex.util.proxy_utils.ProxyInfo

/** Where downloads are stored: the app's download folder, or a hidden one beside it. */
enum class StorageType { SD, HIDDEN_SD }

/** The settings page: each field mirrors one SharedPrefHelper setting and writes it back when changed. */
class SettingsViewModel(private val sharedPrefHelper: SharedPrefHelper) : ViewModel() {
    val storageType = ObservableField(sharedPrefHelper.getStorageType())
    val threadCount = ObservableField(sharedPrefHelper.getRegularDownloaderThreadCount())
    val isAdBlocker = ObservableField(sharedPrefHelper.isAdBlocker())
    val isDesktop = ObservableField(sharedPrefHelper.isDesktopMode())
    val isDarkMode = ObservableField(sharedPrefHelper.isDarkMode())
    val isShowVideoAlert = ObservableField(sharedPrefHelper.isShowVideoAlert())
    val isShowActionButton = ObservableField(sharedPrefHelper.isShowActionButton())
    val isProxyOn = ObservableField(sharedPrefHelper.getIsProxyOn())
    val proxy = ObservableField(sharedPrefHelper.getCurrentProxy().toString().trim(':'))
    val configUrl = ObservableField(sharedPrefHelper.getConfigUrl())

    fun setStorageType(type: StorageType) {
        storageType.set(type)
        sharedPrefHelper.setStorageType(type)
    }

    fun setThreadCount(count: Int) {
        threadCount.set(count)
        sharedPrefHelper.setRegularDownloaderThreadCount(count)
    }

    fun setIsAdBlocker(value: Boolean) {
        isAdBlocker.set(value)
        sharedPrefHelper.setIsAdBlocker(value)
    }

    fun setIsDesktop(value: Boolean) {
        isDesktop.set(value)
        sharedPrefHelper.setIsDesktop(value)
    }

    fun setIsDarkMode(value: Boolean) {
        isDarkMode.set(value)
        sharedPrefHelper.setIsDarkMode(value)
    }

    fun setIsShowVideoAlert(value: Boolean) {
        isShowVideoAlert.set(value)
        sharedPrefHelper.setIsShowVideoAlert(value)
    }

    fun setIsShowActionButton(value: Boolean) {
        isShowActionButton.set(value)
        sharedPrefHelper.setIsShowActionButton(value)
    }

    fun setIsProxyOn(value: Boolean) {
        isProxyOn.set(value)
        sharedPrefHelper.setIsProxyOn(value)
    }

    fun setProxy(text: String) {
        proxy.set(text)
        sharedPrefHelper.setCurrentProxy(ProxyInfo.parse(text))
    }

    fun setConfigUrl(url: String) {
        configUrl.set(url)
        sharedPrefHelper.setConfigUrl(url)
    }
}
