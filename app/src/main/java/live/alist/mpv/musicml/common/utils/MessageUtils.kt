package live.alist.mpv.musicml.common.utils

import com.kongzue.dialogx.dialogs.PopTip

/**
 * Short messages of the music client, shown as a DialogX pop tip.
 */
object MessageUtils {
    fun sendPopTip(message: String) {
        PopTip.show(message)
    }
}
