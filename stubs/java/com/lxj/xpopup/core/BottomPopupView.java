/*
 * STAND-IN for XPopup's BottomPopupView (com.lxj.xpopup, not served by the Maven registry): a
 * popup laid at the bottom of the activity (see BasePopupView).
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return 0;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }
}
