/*
 * Describes the two changes a danmaku display can be sent: one added comment, or a full
 * replacement list tied to a play time.
 */
package com.dravinor.danmaku.api

sealed class DanmakuEvent {

    /**
     * Add overrides no equality, so two Add events wrapping equal comments are still unequal.
     */
    class Add(val danmaku: Danmaku) : DanmakuEvent()

    class Repopulate(val list: List<Danmaku>, val playTimeMillis: Long) : DanmakuEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Repopulate && list == other.list && playTimeMillis == other.playTimeMillis
        }

        override fun hashCode(): Int =
            list.hashCode() * 31 + playTimeMillis.hashCode()

        override fun toString(): String =
            "Repopulate(list=$list, playTimeMillis=$playTimeMillis)"
    }
}
