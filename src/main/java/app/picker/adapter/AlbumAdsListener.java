package app.picker.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.listener2.AdLoadListener;
import app.listener2.AdNetwork;
import app.util2.Logger;

/**
 * Handles load results for the single adView that AlbumAdapter shares, placing it in the holder
 * that was at the ad position when loading began, while that holder still shows the ad row.
 */
public class AlbumAdsListener extends AdLoadListener {
    public final AlbumAdapter albumAdapter;
    public final AlbumAdapter.AlbumViewHolder holder;

    public AlbumAdsListener(AlbumAdapter albumAdapter, AlbumAdapter.AlbumViewHolder holder) {
        this.albumAdapter = albumAdapter;
        this.holder = holder;
    }

    @Override
    public void OnLoadFail() {
        // On failure both the ad slot and its spinner are hidden, leaving a plain album row.
        if (this.holder != null) {
            holder.nativeAdsLayout.setVisibility(View.GONE);
            holder.adsLoadingLayout.setVisibility(View.GONE);
        }

        Logger.error("AlbumAdapterExtends", "OnLoadFail");
    }

    @Override
    public void OnLoaded(AdNetwork adNetwork) {
        // Only while the holder still shows the ad row's spinner: a row recycled for another album
        // has it hidden by getView, which places the ad itself when the ad row is bound again.
        if(holder!=null && holder.adsLoadingLayout.getVisibility() == View.VISIBLE){
            holder.nativeAdsLayout.setVisibility(View.VISIBLE);
            // A View can have only one parent, so it is detached from any earlier row first;
            // addView would throw otherwise.
            ViewParent adViewParent = albumAdapter.adView.getParent();
            if(adViewParent != null){
                ViewGroup parent = (ViewGroup) adViewParent;
                parent.removeView(albumAdapter.adView);
            }
            holder.nativeAdsLayout.addView(albumAdapter.adView);
            holder.adsLoadingLayout.setVisibility(View.GONE);
            Logger.error("AlbumAdapterExtends", "recordHolderAds != null");
        }
        Logger.error("AlbumAdapterExtends", "OnLoaded");
    }

    @Override
    public void OnCloseAds() {
        // Sent when ads are off or there is no network: no ad will come, so the row drops its
        // spinner as on a failed load.
        OnLoadFail();
    }
}
