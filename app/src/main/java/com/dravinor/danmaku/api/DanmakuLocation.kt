package com.dravinor.danmaku.api

/** Where a danmaku shows: scrolling across (NORMAL) or fixed at the top or bottom. */
enum class DanmakuLocation {
    NORMAL,
    TOP,
    BOTTOM,
}
