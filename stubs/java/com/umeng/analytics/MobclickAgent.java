// Stand-in for the Umeng analytics SDK (a vendor SDK no registry here serves). Analytics are not
// rebuilt: events are dropped, nothing leaves the device.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
    }
}
