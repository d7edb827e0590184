/*
 * Hover listener that sets its zzedj's zzg flag to true when the pointer enters the view and to
 * false when it leaves. It ignores every other generic motion event.
 */
package io.github.rosemoe.sora.widget.component;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.ads.zzedj;

public final class DiagnosticTooltipHoverListener implements View.OnGenericMotionListener {

    public final zzedj tooltip;

    public DiagnosticTooltipHoverListener(zzedj tooltip) {
        this.tooltip = tooltip;
    }

    @Override
    public final boolean onGenericMotion(View view, MotionEvent motionEvent) {
        // getActionMasked strips the pointer index bits, so the plain hover constants can be
        // compared directly.
        switch (motionEvent.getActionMasked()) {
            case 9: // ACTION_HOVER_ENTER
                tooltip.zzg = true;
                break;
            case 10: // ACTION_HOVER_EXIT
                tooltip.zzg = false;
                break;
        }
        return false; // Let the event proceed
    }
}
