/*
 * Builds the enter and exit animations used when switching between navigation pages, and declares
 * a composition local for navigation bar height that defaults to 0dp. buildNavTransition turns a
 * style, a direction flag, a speed factor and a screen density into one ContentTransform that
 * pairs an incoming and an outgoing transition. The speed sets an enter duration and a shorter
 * exit duration, which most styles share. The direction flag either flips the sign of horizontal
 * offsets or, in Default, picks a mirrored branch. Density is only needed to turn Default's fixed
 * dp offset into pixels.
 */
@file:JvmName("MainScreenKt")

package live.alist.mpv.ui.browser

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import live.alist.mpv.ui.player.NavigationAnimStyle

/**
 * 导航栏高度，默认 0dp。
 */
val LocalNavigationBarHeight: ProvidableCompositionLocal<Dp> = compositionLocalOf { 0.dp }

/**
 * 按动画风格构造 enter/exit 组合成的 [ContentTransform]。
 *
 * @param forward 当前是「进入新页面」还是「回退」方向——决定滑动方向。
 * @param style 动画风格。
 * @param speed 速度系数，乘到基础时长 250ms 上。
 * @param density 用于把 dp 换算成 px（Default 风格需要）。
 */
fun buildNavTransition(
    forward: Boolean,
    style: NavigationAnimStyle,
    speed: Float,
    density: Density,
): ContentTransform {
    // Depth and Elastic multiply their offsets by this, so direction is mirrored. For a
    // 1080px-wide page going forward in Depth, the new page starts at +1080 (right) and the old
    // one ends at -270; going back, these become -1080 and +270.
    val sign = if (forward) 1 else -1
    // The enter duration is 250ms scaled by speed, truncated, and never below 60ms. Speed 1.5
    // gives 375ms; speed 0.2 would give 50, which is raised to 60; zero or negative speeds also
    // end at 60.
    val fwdDur = (250f * speed).toInt().coerceAtLeast(60)
    // The exit duration is half the enter duration, using integer division, so the old page clears
    // first. For example, 375 gives 187.
    val cls = (fwdDur / 2).coerceAtLeast(30)

    // Because this when is the returned expression and has no else branch, adding a
    // NavigationAnimStyle value requires adding a branch here.
    return when (style) {
        // 0. 无动画：1ms 淡化，近乎瞬切
        NavigationAnimStyle.None -> {
            // A 1ms tween stands in for an instant switch, and it ignores the speed setting
            // entirely.
            fadeIn(animationSpec = tween(durationMillis = 1)) togetherWith
                fadeOut(animationSpec = tween(durationMillis = 1))
        }

        // 1. 极简淡化，无位移
        NavigationAnimStyle.Minimal -> {
            // At speed 1, the old page is fully faded by 125ms, while the new page keeps fading in
            // until 250ms.
            fadeIn(animationSpec = tween(durationMillis = fwdDur)) togetherWith
                fadeOut(animationSpec = tween(durationMillis = cls))
        }

        // 2. 翻牌淡入：缩放 + 淡入淡出，0.94→1 翻面感
        NavigationAnimStyle.FlipFade -> {
            (scaleIn(
                initialScale = 0.94f,
                animationSpec = tween(durationMillis = fwdDur),
            ) + fadeIn(animationSpec = tween(durationMillis = fwdDur))) togetherWith
                (scaleOut(
                    targetScale = 1.06f,
                    animationSpec = tween(durationMillis = cls),
                ) + fadeOut(animationSpec = tween(durationMillis = cls)))
        }

        // 3. 纵深层：前景滑入 + 背景缩放淡出
        NavigationAnimStyle.Depth -> {
            (slideInHorizontally(
                initialOffsetX = { fullWidth -> sign * fullWidth },
                animationSpec = tween(durationMillis = fwdDur, easing = FastOutSlowInEasing),
            ) + fadeIn(animationSpec = tween(durationMillis = fwdDur))) togetherWith
                (slideOutHorizontally(
                    targetOffsetX = { fullWidth -> (-fullWidth * 0.25f * sign).toInt() },
                    animationSpec = tween(durationMillis = cls, easing = FastOutSlowInEasing),
                ) + scaleOut(
                    targetScale = 0.92f,
                    animationSpec = tween(durationMillis = cls),
                ) + fadeOut(animationSpec = tween(durationMillis = cls)))
        }

        // 4. 回弹滑动：spring 弹性入场，短促拖尾
        NavigationAnimStyle.Elastic -> {
            (slideInHorizontally(
                initialOffsetX = { fullWidth -> sign * fullWidth },
                animationSpec = spring(
                    dampingRatio = 0.5f,
                    stiffness = 380f,
                ),
            ) + fadeIn(animationSpec = tween(durationMillis = 80))) togetherWith
                (slideOutHorizontally(
                    targetOffsetX = { fullWidth -> (-fullWidth / 3) * sign },
                    animationSpec = tween(durationMillis = cls),
                ) + fadeOut(animationSpec = tween(durationMillis = cls)))
        }

        // 5. 默认水平滑动：48dp 偏移 + 入场 fade 时长为 fwd 100%
        NavigationAnimStyle.Default -> {
            // The pixel offset is a fixed 48dp rather than a fraction of page width, so it depends
            // on density. At density 2.75, it becomes 132px.
            val offsetPx = with(density) { 48.dp.roundToPx() }
            // This uses an if instead of sign. Forward enters from +offset and exits to -offset;
            // backward mirrors this. Both slides run for fwdDur, but the outgoing fade uses cls,
            // so the old page disappears halfway through its slide.
            if (forward) {
                (slideInHorizontally(
                    initialOffsetX = { offsetPx },
                    animationSpec = tween(durationMillis = fwdDur, easing = FastOutSlowInEasing),
                ) + fadeIn(animationSpec = tween(durationMillis = fwdDur, easing = FastOutSlowInEasing))) togetherWith
                    (slideOutHorizontally(
                        targetOffsetX = { -offsetPx },
                        animationSpec = tween(durationMillis = fwdDur, easing = FastOutSlowInEasing),
                    ) + fadeOut(animationSpec = tween(durationMillis = cls, easing = FastOutSlowInEasing)))
            } else {
                (slideInHorizontally(
                    initialOffsetX = { -offsetPx },
                    animationSpec = tween(durationMillis = fwdDur, easing = FastOutSlowInEasing),
                ) + fadeIn(animationSpec = tween(durationMillis = fwdDur, easing = FastOutSlowInEasing))) togetherWith
                    (slideOutHorizontally(
                        targetOffsetX = { offsetPx },
                        animationSpec = tween(durationMillis = fwdDur, easing = FastOutSlowInEasing),
                    ) + fadeOut(animationSpec = tween(durationMillis = cls, easing = FastOutSlowInEasing)))
            }
        }
    }
}
