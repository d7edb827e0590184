/*
 * Click listener holding a zzedj and a kind flag set only by which constructor is used. The
 * one-argument constructor gives kind 0; the two-argument one gives kind 1 and does not keep the
 * Context.
 */
package io.github.rosemoe.sora.widget.component;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.zzedj;

public final class DiagnosticTooltipClickListener implements View.OnClickListener {

    public final zzedj tooltip;
	public final int kind;

    public DiagnosticTooltipClickListener(zzedj tooltip) {
		this.kind = 0;
        this.tooltip = tooltip;
    }
	public DiagnosticTooltipClickListener(zzedj tooltip, Context context) {
		this.kind = 1;
		this.tooltip = tooltip;
	}

	@Override
	public final void onClick(View view) {
		int n = this.kind;
		zzedj tooltip = this.tooltip;
        // Both branches only call getClass() on tooltip, so a click throws NullPointerException
        // when tooltip is null.
        switch (n) {
            case 1: 
				tooltip.getClass();				
				break;
			case 0: 
				tooltip.getClass();
				break;
            default:
                break;
        }
	}
}
