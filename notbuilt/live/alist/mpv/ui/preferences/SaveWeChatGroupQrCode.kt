package live.alist.mpv.ui.preferences

import android.content.Context
import android.content.Intent
import android.net.Uri
import live.alist.mpv.R
import live.alist.mpv.ui.utils.SupportUtil

// Saves the WeChat group QR code to the album, then opens WeChat on success or the Quark donate link otherwise.
suspend fun saveWeChatGroupQrCode(context: Context) {
    // The callback's Boolean is the save result; only a successful save leads on to WeChat.
    SupportUtil.saveToAlbum(context, R.drawable.wechat_group, "wechat_group.png",) { data->
        if (data) {
            SupportUtil.gotoWeChat(context)
        } else {
            // The fallback link comes from a string resource.
            val uri = Uri.parse(context.getString(R.string.pref_about_donate_quark_url))
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }
}
