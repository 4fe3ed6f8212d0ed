// Stand-in for the ad SDK's initialisation status (see MobileAds): carries nothing.
package com.google.android.gms.ads.initialization;

/**
 * Lacks the SDK's getAdapterStatusMap.
 */
public interface InitializationStatus {
}
