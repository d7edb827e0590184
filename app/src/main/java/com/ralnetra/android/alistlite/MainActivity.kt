/*
 * Runs the file server's own screen. The switch starts or stops the foreground service, and the
 * status line and embedded web view are then redrawn from whether the core reports the HTTP server
 * running. The address shown and loaded is built from the device's outbound IP and the
 * `scheme.http_port` value in the server's config file. Menu entries open dialogs that set the
 * admin password, edit that config file, or poll the shared service log. The companion holds the
 * screen currently on show.
 */
package com.ralnetra.android.alistlite

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.ralnetra.android.alistlite.model.Alist
import com.ralnetra.android.alistlite.service.AlistService
import com.ralnetra.android.alistlite.window.PopupMenuWindow
import live.alist.mpv.R
import live.alist.mpv.databinding.ActivityMainAlistBinding
import live.alist.mpv.databinding.ConfigViewBinding
import live.alist.mpv.databinding.PopupMenuViewBinding
import live.alist.mpv.databinding.ServiceLogsViewBinding
import openlistlib.Openlistlib
import org.json.JSONObject
import kotlin.concurrent.thread

/**
 * The file server's own screen: start / stop switch, status, the web UI, and a menu with the
 * server address, permissions, admin password, config, service logs and system info.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Set in onCreate and read by every handler and dialog below, so nothing may use it before
     * onCreate has run.
     */
    private lateinit var binding: ActivityMainAlistBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before any view work so the companion points at this screen as soon as it exists.
        instance = this
        binding = ActivityMainAlistBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvAppInfo.text = "${getString(R.string.app_name)} ${versionName()}"
        // The server's web UI runs in this view with scripts and DOM storage turned on. The plain
        // WebViewClient keeps link navigation inside the view instead of handing it to a browser.
        binding.webviewAlist.settings.javaScriptEnabled = true
        binding.webviewAlist.settings.domStorageEnabled = true
        binding.webviewAlist.webViewClient = WebViewClient()

        // The switch starts from whether the server already runs, so reopening the screen shows
        // the true state.
        binding.switchButton.setCheckedImmediatelyNoEvent(Alist.hasRunning())
        binding.switchButton.setOnCheckedChangeListener { _, checked ->
            val intent = Intent(this, AlistService::class.java)
            if (checked) {
                // The startup action is what makes the service call startForeground and start the
                // server. Without it the service would start but the server would not.
                startForegroundService(intent.setAction(AlistService.ACTION_STARTUP))
            } else {
                // Stopping the service ends the server, because the service's onDestroy shuts the
                // core down.
                stopService(intent)
            }
            // The server starts on the service's own thread and stops inside the service's
            // onDestroy, so reading the state at once could show the old one. The status is read a
            // second later instead.
            binding.root.postDelayed(::updateStatus, 1000)
        }
        binding.btnClose.setOnClickListener { finish() }
        binding.btnRefresh.setOnClickListener { updateStatus() }
        binding.btnWebViewGoBack.setOnClickListener { if (binding.webviewAlist.canGoBack()) binding.webviewAlist.goBack() }
        binding.btnWebViewGoForward.setOnClickListener { if (binding.webviewAlist.canGoForward()) binding.webviewAlist.goForward() }
        binding.btnShowPopupMenu.setOnClickListener(::showPopupMenu)
        updateStatus()
    }

    override fun onDestroy() {
        // Cleared only if it still points here, so a newer screen created before this one is
        // destroyed keeps its reference.
        if (instance === this) instance = null
        super.onDestroy()
    }

    /** Shows whether the server runs and loads its web UI while it does. */
    fun updateStatus() {
        val running = Alist.hasRunning()
        binding.switchButton.setCheckedImmediatelyNoEvent(running)
        if (running) {
            val url = serverUrl()
            binding.tvAlistStatus.text = getString(R.string.alist_status_running, url)
            // An unchanged address only reloads the page. A new one, for example after the network
            // changed, loads it afresh.
            if (binding.webviewAlist.url != url) binding.webviewAlist.loadUrl(url) else binding.webviewAlist.reload()
        } else {
            binding.tvAlistStatus.setText(R.string.alist_status_stopped)
        }
    }

    private fun serverUrl(): String =
        "http://${Openlistlib.getOutboundIPString()}:${Alist.getInstance().getConfigValue("scheme.http_port")}"

    private fun showPopupMenu(anchor: View) {
        val menu = PopupMenuViewBinding.inflate(layoutInflater)
        val window = PopupMenuWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.contentView = menu.root
        window.isFocusable = true
        // Every entry closes the popup first, then runs its action, if it has one, with the
        // clicked view.
        fun entry(button: View, action: ((View) -> Unit)?) = button.setOnClickListener { view ->
            window.dismiss()
            action?.invoke(view)
        }
        entry(menu.btnShowQrCode, ::showQrCode)
        entry(menu.btnStartPermissionCheckActivity, ::startPermissionCheckActivity)
        entry(menu.btnSetAdminPassword, ::setAdminPassword)
        entry(menu.btnManageConfigData, ::manageConfigData)
        entry(menu.btnServiceLogs, ::showServiceLogs)
        entry(menu.btnCheckUpdates, null)
        entry(menu.btnShowSystemInfo, ::showSystemInfo)
        window.showAsDropDown(anchor)
    }

    /** Shows the address the server is reached on. */
    fun showQrCode(view: View) {
        // While the server is stopped, the dialog shows the stopped status text instead of an
        // address.
        val text = if (Alist.hasRunning()) serverUrl() else getString(R.string.alist_status_stopped)
        AlertDialog.Builder(this).setTitle(R.string.alist_show_address).setMessage(text)
            .setPositiveButton(R.string.alist_ok, null).show()
    }

    fun startPermissionCheckActivity(view: View) {
        startActivity(Intent(this, PermissionActivityCompose::class.java))
    }

    fun setAdminPassword(view: View) {
        val input = EditText(this).apply { inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD }
        AlertDialog.Builder(this).setTitle(R.string.alist_admin_password).setView(input)
            .setPositiveButton(R.string.alist_ok) { _, _ ->
                val password = input.text.toString()
                // An empty entry is ignored, so the password is never set to an empty string.
                if (password.isNotEmpty()) Alist.getInstance().setAdminPassword(password)
            }
            .setNegativeButton(R.string.cancel, null).show()
    }

    /** Shows the server's config; the edit button switches to a text editor whose text is saved. */
    fun manageConfigData(view: View) {
        val configFile = Alist.getInstance().configFile()
        val config = ConfigViewBinding.inflate(layoutInflater)
        // A config file that does not exist yet shows as an empty object.
        val text = if (configFile.exists()) configFile.readText() else "{}"
        config.jsonViewConfig.bindJson(text)
        // The editor gets the same text as the JSON view, so saving without editing rewrites the
        // current config.
        config.editTextConfig.setText(text)
        config.btnEditConfig.setOnClickListener {
            // Each tap swaps which of the two views is visible, starting from the JSON view.
            val editing = config.editTextConfig.visibility == View.VISIBLE
            config.editTextConfig.visibility = if (editing) View.GONE else View.VISIBLE
            config.jsonViewConfig.visibility = if (editing) View.VISIBLE else View.GONE
        }
        AlertDialog.Builder(this).setView(config.root)
            .setPositiveButton(R.string.save) { _, _ ->
                val edited = config.editTextConfig.text.toString()
                try {
                    // The text must parse as a JSON object and is written back with two-space
                    // indentation, so {"a":1} is saved as the object spread over lines. Text that
                    // does not parse leaves the file untouched and only shows the invalid toast.
                    configFile.writeText(JSONObject(edited).toString(2))
                    Toast.makeText(this, R.string.alist_config_saved, Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    Toast.makeText(this, R.string.alist_config_invalid, Toast.LENGTH_SHORT).show()
                }
            }
            .setNegativeButton(R.string.cancel, null).show()
    }

    /** Shows the service log, refreshed every 500 ms while the dialog is open. */
    fun showServiceLogs(view: View) {
        val logs = ServiceLogsViewBinding.inflate(layoutInflater)
        // Cleared by the dismiss listener, which ends the polling loop after at most one more
        // pass.
        var open = true
        AlertDialog.Builder(this).setView(logs.root)
            .setPositiveButton(R.string.alist_ok, null)
            .setOnDismissListener { open = false }
            .show()
        // A daemon thread, so it does not keep the process alive. All view work is posted to the
        // UI thread.
        thread(name = "alist-logs", isDaemon = true) {
            while (open) {
                runOnUiThread {
                    val last = Alist.ALIST_LOGS.toString()
                    // The text is replaced only when the log changed, so an idle log does not
                    // redraw or scroll.
                    if (last != logs.tvServiceLogs.text.toString()) {
                        logs.tvServiceLogs.text = last
                        // Posted so the scroll happens after the new text is laid out and reaches
                        // its new bottom.
                        logs.tvLogsScrollView.post { logs.tvLogsScrollView.fullScroll(View.FOCUS_DOWN) }
                    }
                }
                try {
                    Thread.sleep(500)
                } catch (e: InterruptedException) {
                    // An interrupt ends polling even while the dialog is still open.
                    return@thread
                }
            }
        }
    }

    fun showSystemInfo(view: View) {
        val info = "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})\n" +
            "${Build.MANUFACTURER} ${Build.MODEL}\n" +
            "ABI: ${Build.SUPPORTED_ABIS.joinToString()}\n" +
            "${getString(R.string.app_name)} ${versionName()}"
        AlertDialog.Builder(this).setTitle(R.string.alist_system_info).setMessage(info)
            .setPositiveButton(R.string.alist_ok, null).show()
    }

    /**
     * Gives an empty string if the package lookup fails or has no version name.
     */
    private fun versionName(): String =
        runCatching { packageManager.getPackageInfo(packageName, 0).versionName }.getOrNull().orEmpty()

    /**
     * Holds the current screen instance, set in onCreate and cleared in onDestroy.
     */
    companion object {
        /** The screen on show, for the menu's entries. */
        @JvmField
        var instance: MainActivity? = null
    }
}
