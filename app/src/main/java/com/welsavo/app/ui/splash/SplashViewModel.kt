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
}
