/*
 * STAND-IN for XPopupUtils (com.lxj.xpopup, not served by the Maven registry): the screen height
 * the popups size themselves by.
 */
package com.lxj.xpopup.util;

import android.content.Context;

public final class XPopupUtils {
    private XPopupUtils() {
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
