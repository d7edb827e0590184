package com.cyveDex.ui.component.binding

import androidx.databinding.BindingAdapter
import androidx.viewpager2.widget.ViewPager2

object ViewPager2Binding {
    /** app:offScreenPageLimit on a ViewPager2 (activity_main); a limit below 1 means the default. */
    @JvmStatic
    @BindingAdapter("offScreenPageLimit")
    fun setOffScreenPageLimit(viewPager: ViewPager2, limit: Int) {
        viewPager.offscreenPageLimit = if (limit >= 1) limit else ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
    }
}
