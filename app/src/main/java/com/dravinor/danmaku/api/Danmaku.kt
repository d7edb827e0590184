/*
 * Holds one danmaku comment as an immutable value whose equality covers all seven properties.
 * equals and hashCode read the same fields, so equal instances hash alike, and lists of them
 * compare by content.
 */
package com.dravinor.danmaku.api

class Danmaku(
    val id: String, val providerId: String, val playTimeMillis: Long,
    val senderId: String, val location: DanmakuLocation, val text: String,
    val color: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Danmaku && id == other.id && providerId == other.providerId &&
                playTimeMillis == other.playTimeMillis && senderId == other.senderId &&
                location == other.location && text == other.text && color == other.color
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + providerId.hashCode()
        result = 31 * result + playTimeMillis.hashCode()
        result = 31 * result + senderId.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + text.hashCode()
        // Each field is folded in with multiplier 31 as the last step adds color itself, so two
        // comments that differ only in color have hashes that differ by exactly that color
        // difference.
        result = 31 * result + color.hashCode()
        return result
    }

    override fun toString(): String = "Danmaku(id='$id', providerId='$providerId', " +
            "playTimeMillis=$playTimeMillis, senderId='$senderId', location=$location, " +
            "text='$text', color=$color)"
}
