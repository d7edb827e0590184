// Stand-in for the Umeng analytics SDK (a vendor SDK no registry here serves). Analytics are not
// rebuilt: events are kept in memory only, so nothing leaves the device.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    private static final List<String> EVENTS = new ArrayList<>();

    public static synchronized void onEventObject(Context context, String eventId, Map<String, Object> params) {
        EVENTS.add(eventId + " " + params);
    }
}
