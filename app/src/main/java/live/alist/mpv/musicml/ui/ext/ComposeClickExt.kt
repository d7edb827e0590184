package live.alist.mpv.musicml.ui.ext

import androidx.compose.runtime.MutableLongState

/** The time of the last accepted click of a debounced control. */
fun composeClickLastTime(lastClickTime: MutableLongState): Long = lastClickTime.longValue

/** Marks [time] as the last accepted click of a debounced control. */
fun setComposeClickLastTime(lastClickTime: MutableLongState, time: Long) {
    lastClickTime.longValue = time
}
