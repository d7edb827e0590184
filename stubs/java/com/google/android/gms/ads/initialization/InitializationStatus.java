/* Stand-in for the Mobile Ads SDK's initialization status (see MobileAds): the adapters that started. */
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
