// Stand-in for Google Mobile Ads com.google.android.gms.ads.rewarded.RewardItem (no registry serves the SDK).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
