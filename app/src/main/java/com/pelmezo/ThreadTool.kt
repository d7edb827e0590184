/*
 * Keeps one Handler bound to the main thread's Looper, created lazily on first use.
 */
package com.pelmezo

import android.os.Handler
import android.os.Looper

abstract class ThreadTool {
    companion object {
        private val mainHandler by lazy {
            Handler(Looper.getMainLooper())
        }
    }
}
