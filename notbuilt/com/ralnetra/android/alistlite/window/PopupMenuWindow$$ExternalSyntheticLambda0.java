/*
 * Click listener tied to one PopupMenuWindow: each tap dismisses that window, then for every id
 * except 5 forwards the clicked view to a MainActivity action.
 */
package com.ralnetra.android.alistlite.window;

import android.view.View;
import android.widget.PopupWindow;

import com.ralnetra.android.alistlite.MainActivity;

/* Click handler for the popup menu entries; actionId selects the entry. */
public final class PopupMenuWindow$$ExternalSyntheticLambda0 implements View.OnClickListener {
    /**
     * Fixed at construction; ids 0 to 5 pick a case, and any other value falls to the default.
     */
    public final int actionId;
    public final PopupMenuWindow popupMenuWindow;

    public PopupMenuWindow$$ExternalSyntheticLambda0(PopupMenuWindow popupMenuWindow, int actionId) {
        this.actionId = actionId;
        this.popupMenuWindow = popupMenuWindow;
    }

    @Override
    public final void onClick(View view) {
        PopupWindow window = this.popupMenuWindow;
        // Every case dismisses first, so the menu is closed before any action runs.
        switch (this.actionId) {
            case 0:
                window.dismiss();
                // Needs the static MainActivity.instance set; if it is null this throws after
                // dismissal.
                MainActivity.instance.showQrCode(view);
                return;
            case 1:
                window.dismiss();
                MainActivity.instance.startPermissionCheckActivity(view);
                return;
            case 2:
                window.dismiss();
                MainActivity.instance.setAdminPassword(view);
                return;
            case 3:
                window.dismiss();
                MainActivity.instance.manageConfigData(view);
                return;
            case 4:
                window.dismiss();
                MainActivity.instance.showServiceLogs(view);
                return;
            // Id 5 only closes the menu.
            case 5:
                window.dismiss();
                return;
            // Any unmatched id, including negatives, shows system info.
            default:
                window.dismiss();
                MainActivity.instance.showSystemInfo(view);
                return;
        }
    }
}
