/*
 * Shows a Uri's image in a matrix-scaled ImageView under a CropOverlayView and cuts the window's
 * part out on a pool thread. setImageUriAsync decodes the file sampled down and turned upright by
 * its EXIF orientation. applyImageMatrix then rotates, scales and centres that bitmap, passing its
 * on-screen bounds to the overlay, and getCropRect and setCropRect map the window through the same
 * matrix. The image itself is never zoomed or panned: the zoom settings are only stored, and each
 * rotation, resize or scale-type change asks the overlay to reset its window.
 */
package com.libs.crop;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.exifinterface.media.ExifInterface;

import com.dallavan.photoeditor.catface.R;

import java.io.InputStream;

/**
 * Stand-in for the image cropper view library (com.libs.crop), which no registry serves; own code
 * written from its callers (CropFragment, CropActivity). Shows the image of a Uri fitted to the
 * view, a {@link CropOverlayView} crop window over it, rotates by multiples of 90 degrees, and
 * crops on a background thread, reporting to the listeners on the main thread.
 */
public class CropImageView extends FrameLayout
{
    public enum CropShape { RECTANGLE, OVAL }

    public enum Guidelines { OFF, ON_TOUCH, ON }

    public enum ScaleType { FIT_CENTER, CENTER, CENTER_CROP, CENTER_INSIDE }

    public interface OnSetImageUriCompleteListener
    {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnGetCroppedImageCompleteListener
    {
        void onGetCroppedImageComplete(CropImageView view, Bitmap bitmap, Exception error);
    }

    /** Decoded images are sampled down until their longer side is at most this. */
    private static final int MAX_DECODE_SIZE = 2048;

    private final ImageView imageView;
    private final CropOverlayView overlay;
    private final ProgressBar progressBar;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Matrix imageMatrix = new Matrix();

    private Bitmap bitmap;
    private Uri imageUri;
    private int degreesRotated;
    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private boolean showCropOverlay = true;
    private boolean showProgressBar = true;
    private boolean autoZoomEnabled = true;
    private int maxZoom = 4;
    private int loading;

    private OnSetImageUriCompleteListener setImageListener;
    private OnGetCroppedImageCompleteListener croppedListener;

    public CropImageView(Context context)
    {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        overlay = new CropOverlayView(context);
        addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        if (attrs != null)
        {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CropImageView);
            overlay.setCropShape(CropShape.values()[a.getInt(R.styleable.CropImageView_cropShape, 0)]);
            overlay.setGuidelines(Guidelines.values()[a.getInt(R.styleable.CropImageView_cropGuidelines, 1)]);
            overlay.setAspectRatio(a.getInt(R.styleable.CropImageView_cropAspectRatioX, 1),
                    a.getInt(R.styleable.CropImageView_cropAspectRatioY, 1));
            overlay.setFixedAspectRatio(a.getBoolean(R.styleable.CropImageView_cropFixAspectRatio, false));
            scaleType = ScaleType.values()[a.getInt(R.styleable.CropImageView_cropScaleType, 0)];
            a.recycle();
        }
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener)
    {
        setImageListener = listener;
    }

    public void setOnGetCroppedImageCompleteListener(OnGetCroppedImageCompleteListener listener)
    {
        croppedListener = listener;
    }

    /**
     * Decodes the image on a background thread, shows it with the crop window reset, then calls
     * the set-image listener with the Uri and the error, if any.
     */
    public void setImageUriAsync(final Uri uri)
    {
        imageUri = uri;
        showLoading(true);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            Bitmap decoded = null;
            Exception error = null;
            try
            {
                decoded = decode(uri);
            }
            catch (Exception | OutOfMemoryError e)
            {
                error = e instanceof Exception ? (Exception) e : new RuntimeException(e);
            }
            final Bitmap result = decoded;
            final Exception failure = error;
            mainHandler.post(() -> {
                showLoading(false);
                // A load that finishes after a newer setImageUriAsync call is dropped, but its
                // listener is still called with its own Uri.
                if (result != null && uri.equals(imageUri))
                {
                    bitmap = result;
                    degreesRotated = 0;
                    imageView.setImageBitmap(result);
                    applyImageMatrix(true);
                }
                if (setImageListener != null) setImageListener.onSetImageUriComplete(this, uri, failure);
            });
        });
    }

    private Bitmap decode(Uri uri) throws Exception
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri))
        {
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0)
            throw new IllegalArgumentException("Not an image: " + uri);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_DECODE_SIZE) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri))
        {
            Bitmap decoded = BitmapFactory.decodeStream(in, null, options);
            if (decoded == null) throw new IllegalArgumentException("Failed to decode " + uri);
            int degrees = exifDegrees(uri);
            if (degrees == 0) return decoded;
            Matrix m = new Matrix();
            m.postRotate(degrees);
            return Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), m, true);
        }
    }

    /** The turn a photo's EXIF orientation asks for, 0 when it has none. */
    private int exifDegrees(Uri uri)
    {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri))
        {
            return new ExifInterface(in).getRotationDegrees();
        }
        catch (Exception e)
        {
            return 0;
        }
    }

    /**
     * Crops the window's part of the image, turned by the current rotation, on a background
     * thread; the result goes to the cropped-image listener. With no image the listener gets an
     * error.
     */
    public void getCroppedImageAsync()
    {
        final Bitmap source = bitmap;
        if (source == null)
        {
            if (croppedListener != null)
                croppedListener.onGetCroppedImageComplete(this, null, new IllegalStateException("No image loaded"));
            return;
        }
        final Rect rect = getCropRect();
        final int degrees = degreesRotated;
        showLoading(true);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            Bitmap cropped = null;
            Exception error = null;
            try
            {
                Matrix rotation = new Matrix();
                rotation.postRotate(degrees);
                // The crop is cut from the sampled bitmap already in memory, so its longer side is
                // at most 2048 pixels; the Uri is not read again.
                cropped = Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height(), rotation, true);
            }
            catch (Exception | OutOfMemoryError e)
            {
                error = e instanceof Exception ? (Exception) e : new RuntimeException(e);
            }
            final Bitmap result = cropped;
            final Exception failure = error;
            mainHandler.post(() -> {
                showLoading(false);
                if (croppedListener != null) croppedListener.onGetCroppedImageComplete(this, result, failure);
            });
        });
    }

    /** The crop window in the loaded image's pixels (before rotation), or null with no image. */
    public Rect getCropRect()
    {
        // The coordinates are in the decoded bitmap, which decode may have sampled down, not in
        // the file: a 5000x3000 photo is decoded at sample 4 as 1250x750, and a window over all of
        // it gives 0,0,1250,750.
        if (bitmap == null) return null;
        Matrix inverse = new Matrix();
        imageMatrix.invert(inverse);
        RectF r = new RectF(overlay.getCropWindow());
        inverse.mapRect(r);
        Rect rect = new Rect(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
        if (!rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight()) || rect.isEmpty())
            rect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return rect;
    }

    /** Places the crop window on the given rectangle of the loaded image's pixels. */
    public void setCropRect(Rect rect)
    {
        if (bitmap == null || rect == null) return;
        RectF r = new RectF(rect);
        imageMatrix.mapRect(r);
        overlay.setCropWindow(r);
    }

    /** Puts the crop window back to its starting place, for the current rotation. */
    public void resetCropRect()
    {
        degreesRotated = 0;
        applyImageMatrix(true);
    }

    /** Turns the image by degrees (a multiple of 90, negative counter-clockwise) and resets the window. */
    public void rotateImage(int degrees)
    {
        if (bitmap == null) return;
        degreesRotated = ((degreesRotated + degrees) % 360 + 360) % 360;
        applyImageMatrix(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        applyImageMatrix(true);
    }

    /** Fits the (rotated) image into the view by the scale type and hands its bounds to the overlay. */
    private void applyImageMatrix(boolean resetWindow)
    {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return;
        float bw = bitmap.getWidth();
        float bh = bitmap.getHeight();
        boolean sideways = degreesRotated % 180 != 0;
        float rw = sideways ? bh : bw;
        float rh = sideways ? bw : bh;
        float fit = Math.min(getWidth() / rw, getHeight() / rh);
        float scale;
        switch (scaleType)
        {
            case CENTER:
                scale = 1f;
                break;
            case CENTER_CROP:
                scale = Math.max(getWidth() / rw, getHeight() / rh);
                break;
            case CENTER_INSIDE:
                scale = Math.min(1f, fit);
                break;
            default:
                scale = fit;
        }
        imageMatrix.reset();
        imageMatrix.postTranslate(-bw / 2f, -bh / 2f);
        imageMatrix.postRotate(degreesRotated);
        imageMatrix.postScale(scale, scale);
        imageMatrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
        imageView.setImageMatrix(imageMatrix);

        RectF bounds = new RectF(0, 0, bw, bh);
        imageMatrix.mapRect(bounds);
        if (!bounds.intersect(0, 0, getWidth(), getHeight())) bounds.setEmpty();
        overlay.setBounds(bounds, resetWindow);
    }

    private void showLoading(boolean start)
    {
        // loading counts the tasks still running, so when an image load and a crop overlap, the
        // progress bar stays up until both have finished.
        loading += start ? 1 : -1;
        progressBar.setVisibility(showProgressBar && loading > 0 ? VISIBLE : GONE);
    }

    public CropShape getCropShape()
    {
        return overlay.getCropShape();
    }

    public void setCropShape(CropShape shape)
    {
        overlay.setCropShape(shape);
    }

    public ScaleType getScaleType()
    {
        return scaleType;
    }

    public void setScaleType(ScaleType type)
    {
        if (type != null && type != scaleType)
        {
            scaleType = type;
            applyImageMatrix(true);
        }
    }

    public Guidelines getGuidelines()
    {
        return overlay.getGuidelines();
    }

    public void setGuidelines(Guidelines guidelines)
    {
        overlay.setGuidelines(guidelines);
    }

    public Pair<Integer, Integer> getAspectRatio()
    {
        return new Pair<>(overlay.getAspectRatioX(), overlay.getAspectRatioY());
    }

    public void setAspectRatio(int x, int y)
    {
        overlay.setAspectRatio(x, y);
    }

    public boolean isFixAspectRatio()
    {
        return overlay.isFixAspectRatio();
    }

    public void setFixedAspectRatio(boolean fixed)
    {
        overlay.setFixedAspectRatio(fixed);
    }

    public boolean isShowCropOverlay()
    {
        return showCropOverlay;
    }

    public void setShowCropOverlay(boolean show)
    {
        showCropOverlay = show;
        overlay.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public boolean isShowProgressBar()
    {
        return showProgressBar;
    }

    public void setShowProgressBar(boolean show)
    {
        showProgressBar = show;
        progressBar.setVisibility(show && loading > 0 ? VISIBLE : GONE);
    }

    /** Kept for the options round trip; the image stays fitted to the view. */
    public boolean isAutoZoomEnabled()
    {
        return autoZoomEnabled;
    }

    public void setAutoZoomEnabled(boolean enabled)
    {
        autoZoomEnabled = enabled;
    }

    public int getMaxZoom()
    {
        return maxZoom;
    }

    public void setMaxZoom(int zoom)
    {
        if (zoom > 0) maxZoom = zoom;
    }
}
