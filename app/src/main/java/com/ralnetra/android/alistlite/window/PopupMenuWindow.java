/*
 * PopupWindow subtype built only from a width and height.
 */
package com.ralnetra.android.alistlite.window;

import android.widget.PopupWindow;

public final class PopupMenuWindow extends PopupWindow {
    public PopupMenuWindow(int width, int height) {
        super(width, height);
    }
}
