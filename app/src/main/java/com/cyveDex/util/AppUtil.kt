package com.cyveDex.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Small helpers about the app and its window. */
class AppUtil {
    fun getSystemDefaultUserAgent(): String = System.getProperty("http.agent") ?: "Mozilla/5.0 (Linux; Android)"

    fun hideSoftKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showSoftKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        view.requestFocus()
        imm.showSoftInput(view, 0)
    }
}
