package com.ralnetra.android.alistlite.model

import android.content.Context
import openlistlib.Openlistlib
import org.json.JSONObject
import java.io.File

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
            Openlistlib.start()
        }
    }

    @Synchronized
    fun shutdown() {
        Openlistlib.shutdown(5000)
    }

    fun hasRunning(): Boolean = Companion.hasRunning()

    /** Value of a dotted config key such as `scheme.http_port`, as text. */
    fun getConfigValue(key: String): String {
        val config = File(requireNotNull(dataDir) { "Alist.init was not called" }, "config.json")
        var node: Any = JSONObject(config.readText())
        for (part in key.split('.')) {
            node = (node as JSONObject).get(part)
        }
        return node.toString()
    }

    companion object {
        private val instance = Alist()

        @JvmStatic
        fun getInstance(): Alist = instance

        fun hasRunning(): Boolean = Openlistlib.isRunning("http")
    }
}
