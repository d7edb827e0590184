package com.ralnetra.android.alistlite.model

import android.content.Context
import openlistlib.Openlistlib
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The file server: starts and stops the server core and reads its config file
 * (`<data>/config.json`, written by the core on its first start).
 */
class Alist private constructor() {
    private var dataDir: File? = null

    /** Sets the folder that holds the server's config and data. */
    fun init(context: Context) {
        val dir = File(context.filesDir, "openlist").apply { mkdirs() }
        dataDir = dir
        Openlistlib.setConfigData(dir.absolutePath)
    }

    @Synchronized
    fun startup() {
        if (!Openlistlib.isRunning("http")) {
            log("starting the server")
            Openlistlib.start()
            log("server running on port ${getConfigValue("scheme.http_port")}")
        }
    }

    @Synchronized
    fun shutdown() {
        if (Openlistlib.isRunning("http")) log("stopping the server")
        Openlistlib.shutdown(5000)
    }

    /** Sets the password of the server's admin user. */
    fun setAdminPassword(password: String) {
        Openlistlib.setAdminPassword(password)
        log("admin password set")
    }

    /** The server's config file, as written by the core. */
    fun configFile(): File = File(requireNotNull(dataDir) { "Alist.init was not called" }, "config.json")

    fun hasRunning(): Boolean = Companion.hasRunning()

    /** Value of a dotted config key such as `scheme.http_port`, as text. */
    fun getConfigValue(key: String): String {
        var node: Any = JSONObject(configFile().readText())
        for (part in key.split('.')) {
            node = (node as JSONObject).get(part)
        }
        return node.toString()
    }

    companion object {
        private val instance = Alist()

        /** The service log shown by the file server's log view, one line an event. */
        @JvmField
        val ALIST_LOGS = StringBuffer()

        private fun log(message: String) {
            ALIST_LOGS.append(SimpleDateFormat("HH:mm:ss", Locale.US).format(Date())).append(' ').append(message).append('\n')
        }

        @JvmStatic
        fun getInstance(): Alist = instance

        fun hasRunning(): Boolean = Openlistlib.isRunning("http")
    }
}
