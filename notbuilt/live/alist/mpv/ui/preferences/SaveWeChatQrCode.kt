/*
 * Saves a bundled QR code drawable to the album through SupportUtil, then reacts to the outcome.
 * On success it calls SupportUtil.gotoWeChat; on failure it opens a link taken from a string
 * resource.
 */
package live.alist.mpv.ui.preferences

import android.content.Context
import android.content.Intent
import android.net.Uri
import live.alist.mpv.R
import live.alist.mpv.ui.utils.SupportUtil

private fun onSaveResult(context: Context, success: Boolean) {
    if (success) {
        // 保存成功，跳转到微信
        SupportUtil.gotoWeChat(context)
    } else {
        // 保存失败，跳转到夸克网盘链接
        val url = context.getString(R.string.pref_about_donate_quark_url)
        // If no installed app can handle this view intent, startActivity throws
        // ActivityNotFoundException.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(intent)
    }
}

internal suspend fun saveWeChatQrCode(context: Context) {
    SupportUtil.saveToAlbum(
        context,
        R.drawable.icon_wechat_qrcode,
        "wechat_qrCode.png"
    ) { success: Boolean -> onSaveResult(context, success) }
}
