// Stand-in for Google Mobile Ads com.google.android.gms.ads.initialization.InitializationStatus (no registry serves the SDK).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
