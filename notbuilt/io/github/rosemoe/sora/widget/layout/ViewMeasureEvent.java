/*
 * Dual-purpose event. As a line consumer it adds the number of fixed-width rows each text line
 * needs to a shared counter. As a ListenerSet.Event it forwards either an event time, reason and
 * two PositionInfo values, or an event time, LoadEventInfo, MediaLoadData and an int, to a
 * DefaultAnalyticsCollector helper for the given AnalyticsListener, chosen by kind.
 */
package io.github.rosemoe.sora.widget.layout;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.paging.SingleRunner$Holder;

import io.github.rosemoe.sora.graphics.Paint;
import io.github.rosemoe.sora.text.Content$ContentLineConsumer;
import io.github.rosemoe.sora.text.ContentLine;
import io.github.rosemoe.sora.text.bidi.Directions;

import org.lanroren.Ptr;

public final class ViewMeasureEvent implements ListenerSet.Event, Content$ContentLineConsumer {
	public final Object arg0;
	public final Object arg1;
	public final Object arg2;
	public final int arg3;
	/**
	 * 1 selects the position form in invoke; any other value selects the load form.
	 */
	public final int kind;
	public ViewMeasureEvent(AnalyticsListener.EventTime eventTime, Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int reason) {
		this.kind = 1;
		this.arg0 = eventTime;
		this.arg3 = reason;
		this.arg1 = positionInfo;
		this.arg2 = positionInfo2;
	}

	/**
	 * accept expects holder, paint, ptr and a row width in these slots.
	 */
	public ViewMeasureEvent(Object first, Object second, Object third, int value, int n) {
		this.kind = n;
		this.arg0 = first;
		this.arg1 = second;
		this.arg2 = third;
		this.arg3 = value;
	}


	@Override 
	public void accept(int i, ContentLine contentLine, Directions directions) {
		SingleRunner$Holder holder = (SingleRunner$Holder) this.arg0;
		Paint paint = (Paint) this.arg1;
		Ptr ptr = (Ptr) this.arg2;
		int rowWidth = this.arg3;
		// Example: width 250 with row width 100 adds ceil(2.5) = 3 rows, and an empty line
		// measuring 0 still adds 1.
		int width = (int) Math.ceil(holder.measureText(contentLine, 0, contentLine.length, paint));
		// Each line takes at least one row
		ptr.p += Math.max(1.0, Math.ceil((width * 1.0d) / rowWidth));
	}

	@Override
	public void invoke(Object obj) {
		switch(kind) {
		case 1:{ 
		AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.arg0;
			int reason = this.arg3;
			Player.PositionInfo positionInfo = (Player.PositionInfo) this.arg1;
			Player.PositionInfo positionInfo2 = (Player.PositionInfo) this.arg2;
			// The listener arrives as the untyped event argument and is cast before forwarding.
			AnalyticsListener analyticsListener = (AnalyticsListener) obj;
			DefaultAnalyticsCollector.$r8$lambda$_PoTDKFsO54zbf7w82zCgY1yIbI(eventTime, reason, positionInfo, positionInfo2, analyticsListener);
		 break;
	}
		default: 
		DefaultAnalyticsCollector.$r8$lambda$DIdc623UX2VV8N7tNg4F2MQjb7w((AnalyticsListener.EventTime) this.arg0, (LoadEventInfo) this.arg1, (MediaLoadData) this.arg2, this.arg3, (AnalyticsListener) obj);
		break;
	}
	}
}
