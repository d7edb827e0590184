@file:JvmName("DandanplayDanmakuKt")

package live.alist.mpv.domain.danmu.dandanplay.dto

import com.dravinor.danmaku.api.Danmaku
import com.dravinor.danmaku.api.DanmakuLocation

/**
 * 将单条 [DandanplayDanmaku] 转换为 [Danmaku]。
 *
 * `p` 属性为逗号分隔的字段，使用前 4 段: `time,type,color,user`。
 * - time  → 时间（秒，需 ×1000 转毫秒）
 * - type  → 位置（1=滚动, 4=底部, 5=顶部）
 * - color → 颜色整数
 * - user  → 用户
 *
 * 解析失败（字段不足、时间或颜色非数字、未知类型）时返回 `null`，由调用方过滤。
 */
fun DandanplayDanmaku.toDanmakuOrNull(): Danmaku? {
    val parts = p.split(",")
    // Fields beyond the fourth are ignored; fewer than four drops the comment.
    if (parts.size < 4) return null

    // Seconds may be fractional, e.g. "12.5" becomes 12500 ms below; a non-numeric time drops the
    // comment.
    val timeSec = parts[0].toDoubleOrNull() ?: return null
    val typeRaw = parts[1].toIntOrNull()
    val userRaw = parts[3]

    val location = when (typeRaw) {
        1 -> DanmakuLocation.NORMAL
        4 -> DanmakuLocation.BOTTOM
        5 -> DanmakuLocation.TOP
        else -> return null // 未知类型弹幕，跳过
    }

    val colorRaw = parts[2].toIntOrNull() ?: return null

    return Danmaku(
        cid.toString(),
        "弹弹play",
        (timeSec * 1000.0).toLong(),
        userRaw,
        location,
        m,
        colorRaw,
    )
}
