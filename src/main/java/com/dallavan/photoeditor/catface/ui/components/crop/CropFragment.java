/*
 * Shows a CropImageView whose layout is picked from a CropPreset, loads the image from a Uri, and
 * passes the cropped result on to an OnCropListener. The arguments come from the three-argument
 * constructor. onCreateView then inflates the layout and finds the view. onViewCreated registers
 * this fragment for the view's load and crop callbacks, copies the view's current settings into
 * the host CropActivity and starts the asynchronous load. On an oval crop shape the bitmap is
 * masked to an oval before the listener gets it, and onDetach unregisters both callbacks.
 */
package com.dallavan.photoeditor.catface.ui.components.crop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.activity.CropActivity;
import com.libs.crop.CropImageView;

import app.util2.Logger;

public final class CropFragment extends Fragment implements CropImageView.OnSetImageUriCompleteListener, CropImageView.OnGetCroppedImageCompleteListener
{
    /**
     * Set in onCreateView and null before it, or when the layout has no cropImageView id; most
     * methods return early on null.
     */
    public CropImageView mCropImageView;
    /**
     * Image loaded in onViewCreated; when null, nothing is loaded.
     */
    public Uri mCropImageUri;
    /**
     * Gets the final bitmap; when null, successful crops are dropped without masking.
     */
    public OnCropListener iCrop;

    public CropImageView getCropView()
    {
        return mCropImageView;
    }

    /**
     * Picks the layout in onCreateView; null falls back to the rectangular layout.
     */
    public CropPreset mDemoPreset;

    public OnCropListener getiCrop()
    {
        return iCrop;
    }

    public void setiCrop(OnCropListener iCrop)
    {
        this.iCrop = iCrop;
    }

    public CropFragment()
    {
    }

    /**
     * cropActivity is stored as the listener, so CropActivity must implement OnCropListener.
     */
    public CropFragment(CropActivity cropActivity, CropPreset mDemoPreset, Uri mCropImageUri)
    {
        this.mCropImageUri = mCropImageUri;
        this.mDemoPreset = mDemoPreset;
        this.setiCrop(cropActivity);
    }

    /**
     * RECT, CUSTOM and a null preset all inflate fragment_main_rect; CIRCULAR inflates
     * fragment_main_oval. The default case throws only for an enum constant with no case of its
     * own.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view;
        if (this.mDemoPreset != null)
            switch (this.mDemoPreset)
            {
                case RECT:
                    view = inflater.inflate(R.layout.fragment_main_rect, container, false);
                    break;

                case CIRCULAR:
                    view = inflater.inflate(R.layout.fragment_main_oval, container, false);
                    break;

                case CUSTOMIZED_OVERLAY:
                    view = inflater.inflate(R.layout.fragment_main_customized, container, false);
                    break;

                case MIN_MAX_OVERRIDE:
                    view = inflater.inflate(R.layout.fragment_main_min_max, container, false);
                    break;

                case SCALE_CENTER_INSIDE:
                    view = inflater.inflate(R.layout.fragment_main_scale_center, container, false);
                    break;

                case CUSTOM:
                    view = inflater.inflate(R.layout.fragment_main_rect, container, false);
                    break;

                default:
                    throw new IllegalStateException("Unknown preset: " + this.mDemoPreset);
            }
        else
            view = inflater.inflate(R.layout.fragment_main_rect, container, false);

        mCropImageView = view.findViewById(R.id.cropImageView);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Listeners are set before the load starts so its completion reaches
        // onSetImageUriComplete.
        if (mCropImageView != null)
        {
            mCropImageView.setOnSetImageUriCompleteListener(this);
            mCropImageView.setOnGetCroppedImageCompleteListener(this);
            // Casts getActivity() to CropActivity, so the host must be a CropActivity.
            updateCurrentCropViewOptions();
        }

        if (this.mCropImageUri != null)
        {
            setImageUri(mCropImageUri);
        }
    }

    @Override
    public void onDetach()
    {
        // Unregisters both callbacks so results that finish after detach no longer reach this
        // fragment.
        super.onDetach();
        if (mCropImageView != null)
        {
            mCropImageView.setOnSetImageUriCompleteListener(null);
            mCropImageView.setOnGetCroppedImageCompleteListener(null);
        }
    }

    /**
     * Starts an asynchronous load, and the outcome arrives in onSetImageUriComplete; the view must
     * already exist.
     */
    public void setImageUri(Uri imageUri)
    {
        mCropImageView.setImageUriAsync(imageUri);
    }

    public void setInitialCropRect()
    {
        if (mCropImageView == null) return;

        // Rect takes left, top, right and bottom, so this window is 400 wide and 900 tall with its
        // top-left corner at (100, 300).
        mCropImageView.setCropRect(new Rect(100, 300, 500, 1200));
    }

    /**
     * Undoes the rotation and puts the crop window back to its starting place.
     */
    public void resetCropRect()
    {
        if (mCropImageView == null) return;
        mCropImageView.resetCropRect();
    }

    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error)
    {
        // Only failures are logged; a successful load needs no action here.
        if (error != null)
        {
            Logger.error("AIC", "Failed to downloadFrameFromURL image by URI error = " + error);
        }
    }

    @Override
    public void onGetCroppedImageComplete(CropImageView view, Bitmap bitmap, Exception error)
    {
        // On failure the listener is not called at all.
        if (error != null)
        {
            Logger.error("AIC", "Failed to crop image error + " + error);
            return;
        }

        OnCropListener cropListener = iCrop;

        if (cropListener != null)
        {
            // Mask the cropped bitmap to an oval for oval crop shapes
            if (mCropImageView.getCropShape() == CropImageView.CropShape.OVAL)
            {
                // Example: a 200x100 crop gets a transparent 200x100 canvas with an inscribed
                // ellipse. SRC_IN keeps crop pixels only where the ellipse is opaque, so the four
                // corners turn transparent.
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();

                Bitmap paintingBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(paintingBitmap);
                Paint paint = new Paint();

                paint.setAntiAlias(true);
                canvas.drawARGB(0, 0, 0, 0);
                // Only this colour's full alpha matters; SRC_IN takes colour from the drawn
                // bitmap, not from the grey.
                paint.setColor(0xff424242);
                canvas.drawOval(new RectF(0, 0, w, h), paint);

                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(bitmap, 0, 0, paint);

                // The unmasked bitmap is recycled, so it must not be used again; the listener gets
                // the new masked bitmap.
                bitmap.recycle();
                bitmap = paintingBitmap;
            }

            cropListener.OnCropComplete(bitmap);
        }
    }

    /**
     * options.aspectRatio must be non-null because both of its parts are read.
     */
    public void setCropImageViewOptions(CropImageViewOptions options)
    {
        if (mCropImageView == null) return;

        mCropImageView.setScaleType(options.scaleType);
        mCropImageView.setCropShape(options.cropShape);
        mCropImageView.setGuidelines(options.guidelines);
        mCropImageView.setAspectRatio(options.aspectRatio.first, options.aspectRatio.second);
        mCropImageView.setFixedAspectRatio(options.fixAspectRatio);
        mCropImageView.setShowCropOverlay(options.showCropOverlay);
        mCropImageView.setShowProgressBar(options.showProgressBar);
        mCropImageView.setAutoZoomEnabled(options.autoZoomEnabled);
        mCropImageView.setMaxZoom(options.maxZoomLevel);
    }

    /**
     * Reads the same nine settings that setCropImageViewOptions applies, so passing the stored
     * object back restores the view's current state.
     */
    private void updateCurrentCropViewOptions()
    {
        CropImageViewOptions options = new CropImageViewOptions();
        options.scaleType = mCropImageView.getScaleType();
        options.cropShape = mCropImageView.getCropShape();
        options.guidelines = mCropImageView.getGuidelines();
        options.aspectRatio = mCropImageView.getAspectRatio();
        options.fixAspectRatio = mCropImageView.isFixAspectRatio();
        options.showCropOverlay = mCropImageView.isShowCropOverlay();
        options.showProgressBar = mCropImageView.isShowProgressBar();
        options.autoZoomEnabled = mCropImageView.isAutoZoomEnabled();
        options.maxZoomLevel = mCropImageView.getMaxZoom();

        CropActivity bindingActivity = (CropActivity) getActivity();
        bindingActivity.cropOptions = options;
    }
}
