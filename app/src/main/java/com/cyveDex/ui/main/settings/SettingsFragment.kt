package com.cyveDex.ui.main.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.cyveDex.ui.main.home.MainActivity
import dagger.android.support.DaggerFragment

/** The settings overlay. */
class SettingsFragment : DaggerFragment() {
    companion object {
        fun newInstance() = SettingsFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val activity = requireActivity() as MainActivity
        val model = ViewModelProvider(this, activity.viewModelFactory)[SettingsViewModel::class.java]
        return ComposeView(inflater.context).apply {
            setContent { MaterialTheme { SettingsScreen(model, onBack = { activity.closeOverlay() }) } }
        }
    }
}
