package com.pelmezo

import android.content.Context
import android.view.Gravity
import android.widget.Toast

object ToastMgr {
    /** A short toast at the bottom centre of the screen. */
    @JvmStatic
    fun shortBottomCenter(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).apply { setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 120) }.show()
    }
}
