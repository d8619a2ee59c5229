package com.google.android.gms.ads.initialization;

import java.util.Map;

/**
 * Stand-in for the Mobile Ads initialization status (SDK not served): the adapters' states by name.
 */
public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
