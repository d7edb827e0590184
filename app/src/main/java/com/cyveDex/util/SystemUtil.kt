package com.cyveDex.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

class SystemUtil {
    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("url", text))
    }
}
