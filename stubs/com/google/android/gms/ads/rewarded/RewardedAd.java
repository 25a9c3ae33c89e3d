// Stand-in for Google Mobile Ads com.google.android.gms.ads.rewarded.RewardedAd (no registry serves the SDK).
// load answers with a placeholder ad (or "no fill" while MobileAds.setLoadsFail(true) holds);
// show runs the shown callback, earns the reward, then runs the dismissed callback.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;

public class RewardedAd {
    private FullScreenContentCallback fullScreenContentCallback;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        final boolean fail = MobileAds.loadsFail();
        MobileAds.post(() -> {
            if (fail) {
                loadCallback.onAdFailedToLoad(MobileAds.noFillError());
            } else {
                loadCallback.onAdLoaded(new RewardedAd());
            }
        });
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        final FullScreenContentCallback callback = fullScreenContentCallback;
        MobileAds.post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
            if (rewardListener != null) {
                rewardListener.onUserEarnedReward(new RewardItem() {
                });
            }
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
