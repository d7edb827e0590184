package com.welsavo.app.ui.splash

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SplashViewModel(private val context: Context) : ViewModel() {
    private val _shouldShowSplash = MutableStateFlow(false)
    val shouldShowSplash: StateFlow<Boolean> = _shouldShowSplash.asStateFlow()
    
    /**
     * Starts false and flips to true on the first coroutine dispatch, so collectors may briefly
     * see false.
     */
    init {
        viewModelScope.launch {
            _shouldShowSplash.value = true
        }
    }

    /**
     * Shows the splash only on the first launch after an install or update: the version code seen
     * last is kept in "welsavo_splash_prefs".
     */
    fun checkFirstLaunchOrUpdate() {
        val prefs = context.getSharedPreferences("welsavo_splash_prefs", Context.MODE_PRIVATE)
        val currentVersionCode = try {
            // If the package lookup fails, version 1 is used and stored.
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: Exception) {
            1
        }
        val lastVersionCode = prefs.getInt("last_version_code", -1)
        // A stored value of -1 means no version has been saved yet: this is the first launch.
        val isFirstLaunchOrUpdate = lastVersionCode == -1 || currentVersionCode != lastVersionCode
        // The current version is saved so that the next launch compares against it.
        _shouldShowSplash.value = isFirstLaunchOrUpdate
        prefs.edit()
            .putBoolean("first_launch", false)
            .putInt("last_version_code", currentVersionCode)
            .apply()
    }
}
