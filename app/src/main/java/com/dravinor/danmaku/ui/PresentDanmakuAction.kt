/*
 * Declares a single function object whose kind, fixed at construction, picks its job. Kind 0 takes
 * a DrawScope and paints the host state's present floating danmaku first and then the present
 * fixed ones. The other kinds take a wrapper and delete one entry from the matching present list.
 * All of these read and change the two lists held by DanmakuHostState.
 */
package com.dravinor.danmaku.ui

import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * One callable for several jobs chosen by kind: 0 draws every present danmaku, any other value
 * removes one entry. arg must match the branch's type or the cast throws.
 */
internal class PresentDanmakuAction(
    private val state: DanmakuHostState,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        when (this.kind) {
            0 -> {
                val scope = arg as DrawScope
                val list = this.state.presentFloatingDanmaku
                // Plain iteration with no removal; calling a removing instance of this class on
                // the same list while this loop runs would break the iterator.
                val iterator: Iterator<FloatingDanmaku> = list.listIterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    // Positions are passed as lambdas, so draw reads screenPosX and screenPosY
                    // when it asks for them, not when the lambdas are built.
                    next.danmaku.draw(scope, { next.screenPosX }, { next.screenPosY })
                }
                // Fixed danmaku are drawn after floating ones, so they paint over them where the
                // two overlap.
                val list2: MutableList<FixedDanmaku> = this.state.presentFixedDanmaku
                val it = list2.iterator()
                while (it.hasNext()) {
                    val next2 = it.next()
                    val danmaku = next2.danmaku
                    danmaku.draw(scope, { next2.screenPosX }, { next2.screenPosY })
                }
                return Unit
            }
            1 -> {
                val danmaku2 = arg as FixedDanmaku
                val state = this.state.presentFixedDanmaku
                // 移除第一条与之相同的固定弹幕
                val index = state.indexOfFirst { it.danmaku == danmaku2.danmaku }
                // If nothing matches, indexOfFirst gives -1 and the list is left unchanged.
                if (index != -1) {
                    state.removeAt(index)
                }
                return Unit
            }
            2 -> {
                val floating = arg as FloatingDanmaku
                val floatingDanmaku = this.state.presentFloatingDanmaku
                // 移除第一条与之相同的浮动弹幕
                val index = floatingDanmaku.indexOfFirst { it.danmaku == floating.danmaku }
                if (index != -1) {
                    floatingDanmaku.removeAt(index)
                }
                return Unit
            }
            else -> {
                // Every kind other than 0, 1 and 2, such as 3 or -1, behaves exactly like kind 1.
                val danmaku3 = arg as FixedDanmaku
                val state2 = this.state.presentFixedDanmaku
                val index = state2.indexOfFirst { it.danmaku == danmaku3.danmaku }
                if (index != -1) {
                    state2.removeAt(index)
                }
                return Unit
            }
        }
    }
}
