/*
 * An image view for one collage cell that lets the user pan, pinch-zoom and, in frame mode, rotate
 * its bitmap through an image matrix, and that also applies rotate, flip and stepwise zoom
 * commands. It keeps two bitmaps: originalBitmap is the source that rotations and refits are cut
 * from, and currentBitmap is whatever setImageBitmap last showed. Each call to setImageBitmap also
 * resets the matrix to identity. onLayout records the view size and raises autoFillBitmap, so the
 * next ACTION_DOWN or rotation rescales the source to cover the view once. Touch handling forwards
 * each event to EditorHolder.listener and moves the matrix, then fixMatrixBounds clamps it in
 * collage mode and pushes it to the view.
 */
package com.telvivo.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.util2.AppHelper;
import app.util2.Logger;

import lib.collage.EditorHolder;
import photo.editor.model.BitmapTransform;
import com.telvivo.types.CollageMode;

import com.telvivo.ManagerCollage;

public class ImageViewCollage extends AppCompatImageView implements View.OnTouchListener{

    private static final String TAG = "ImageViewCollage";
    /**
     * Source for rotations and cover refits; flips change it together with currentBitmap, so a
     * later refit keeps the flip.
     */
    public Bitmap originalBitmap;
    /**
     * The bitmap last passed to setImageBitmap; bounds clamping and zoom limits are measured
     * against its size.
     */
    public Bitmap currentBitmap;

    public CollageItemContainer collageItemContainer;

    /**
     * Angle difference applied by the latest two-finger rotate move.
     */
    public float rotationDelta = 0f;
    /**
     * Polygon in view-local coordinates used to hit-test ACTION_DOWN; this view does not handle
     * touches outside it.
     */
    public PointF[] pathPoints = null;

    public boolean freeTouch = false; // ImageView được touch tự do

    // ---------------------------------------- IMAGE TOUCH ----------------------------------------------
    public Matrix matrix = new Matrix();
    /**
     * Copy of matrix taken at the start of a drag or zoom; each move rebuilds matrix from it, so
     * offsets and scale are relative to the gesture start rather than added up per event.
     */
    public Matrix savedMatrix = new Matrix();

    /**
     * ACTION_DOWN inside the path sets drag, and a second finger placed far enough away sets zoom.
     * ACTION_POINTER_UP sets none, after which moves change nothing until the next ACTION_DOWN.
     */
    public int touchMode = MODE_NONE;
    static final int MODE_NONE = 0;
    static final int MODE_DRAG =  1;
    static final int MODE_ZOOM =  2;

    public PointF startPoint = new PointF();
    public PointF midPoint = new PointF();

    /**
     * Value stored when the second finger goes down; later moves divide by it to get the zoom
     * factor, and zoom is only entered when it is above 10, which keeps the divisor away from
     * zero.
     */
    public float oldDistance = 1f;

    public float startRotation = 0f;
    public float currentRotation = 0;

    /**
     * Filled when a second finger goes down and cleared on ACTION_DOWN and ACTION_POINTER_UP; the
     * rotate branch only checks it for null.
     */
    public float[] pointerCoords = null;

    @SuppressLint("ClickableViewAccessibility")
    public final void init(){
        // The mode is read once here, so EditorHolder.mode must be set before the view is built;
        // outside collage mode no touch listener is attached and the scale type is left unchanged.
        if( EditorHolder.mode == CollageMode.PHOTO_COLLAGE){
            setOnTouchListener(this);
            setScaleType(ScaleType.MATRIX);
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, @NonNull MotionEvent event) {
        // The listener sees every event first, including ones this view then refuses.
        if(EditorHolder.listener != null) EditorHolder.listener.onItemTouch(v, event);

        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                // Điểm touch có nằm trong path kg?
                PointF touchPoint = new PointF(event.getX(), event.getY());
                // Event coordinates are view-local, so pathPoints must be in the same space;
                // returning false here also skips fixMatrixBounds.
                if( !ManagerCollage.isPointInPolygon(pathPoints, touchPoint)){
                    Logger.error("CLICK", "Click ngoai vung");
                    return false;
                }else{
                    if(EditorHolder.listener != null){
                        EditorHolder.listener.onItemSelected(collageItemContainer);
                        EditorHolder.listener.onCollageTouched(false);
                    }
                }

                // This only acts when onLayout or a rotation has raised autoFillBitmap. If it
                // swaps in a refitted bitmap, the matrix is reset to identity before savedMatrix
                // copies it.
                fillBitmapToView();

                savedMatrix.set(matrix);
                startPoint.set(event.getX(), event.getY());
                touchMode = MODE_DRAG;
                pointerCoords = null;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // Only a value over 10 switches to zoom; otherwise the drag mode from ACTION_DOWN
                // stays and keeps following the first pointer.
                oldDistance = MediaSessionCompat.pointerDistance(event);
                if (oldDistance > 10f) {
                    savedMatrix.set(matrix);
                    MediaSessionCompat.pointerMidpoint(midPoint, event);
                    touchMode = MODE_ZOOM;
                }

                // ----------------- ROTATE -------------------

                pointerCoords = new float[4];
                pointerCoords[0] = event.getX(0);
                pointerCoords[1] = event.getX(1);
                pointerCoords[2] = event.getY(0);
                pointerCoords[3] = event.getY(1);

                // Reference angle; each rotate move applies the difference from it.
                startRotation = MediaSessionCompat.pointerAngle(event);

                break;

            case MotionEvent.ACTION_MOVE:

                if (touchMode == MODE_DRAG) {
                    matrix.set(savedMatrix); // lấy matrix ban đầu trước khi zoom* đổi thành matrix khác
                    // The offset is measured from the ACTION_DOWN point, not the last move: a
                    // touch down at (100, 100) and a move to (130, 90) translate the saved matrix
                    // by (30, -10).
                    float dx = event.getX() - startPoint.x;
                    float dy = event.getY() - startPoint.y;
                    matrix.postTranslate(dx, dy);

                } else if (touchMode == MODE_ZOOM) {
                    float newDistance = MediaSessionCompat.pointerDistance(event);
                    float scale;
                    if (newDistance > 10f) {
                        matrix.set(savedMatrix);
                        // Ratio to the starting value, applied to the saved matrix about midPoint:
                        // 200 at the start and 300 now give 1.5.
                        scale = newDistance / oldDistance;
                        Logger.error(TAG, " scale = " +scale);
                        matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }

                    // ----------------- ROTATE -------------------
                    if(pointerCoords != null && event.getPointerCount() >= 2 && EditorHolder.mode == CollageMode.PHOTO_FRAME){
                        currentRotation = MediaSessionCompat.pointerAngle(event);
                        // scale is reused here to hold the angle difference, not a scale factor.
                        scale = currentRotation - startRotation;

                        float[] values = new float[9];
                        matrix.getValues(values);
                        float transX = values[Matrix.MTRANS_X]; // offset X
                        float transY = values[Matrix.MTRANS_Y]; // offset Y
                        float scaleX = values[Matrix.MSCALE_X];

                        // The pivot is the view's centre mapped by the current translation and
                        // horizontal scale; getWidth() / 2 is integer division, and scaleX is used
                        // for the vertical term too.
                        float px = transX + (getWidth() / 2 ) * scaleX;
                        float py = transY + (getHeight() / 2 ) * scaleX;

                        matrix.postRotate(scale, px, py);
                        rotationDelta = scale;
                        Logger.error(TAG, "rotateOld : " +rotationDelta);
                    }
                }

                break;

            case MotionEvent.ACTION_POINTER_UP:
                touchMode = MODE_NONE;
                pointerCoords = null;
                break;
        }

        //limit drag
        fixMatrixBounds();

        return true;
    }

    /**
     * Clamps the translation so the scaled bitmap keeps covering the view, then pushes matrix to
     * the view. Every onTouch call that passes the hit test ends here, so this is also what makes
     * touch changes visible. Outside collage mode, or with no bitmap, the matrix is applied
     * unclamped.
     */
    public void fixMatrixBounds() {
        if (currentBitmap == null || EditorHolder.mode != CollageMode.PHOTO_COLLAGE) {
            setImageMatrix(matrix);
            return;
        }

        float[] values = new float[9];
        matrix.getValues(values);
        float scaleX = values[Matrix.MSCALE_X];
        float scaleY = values[Matrix.MSCALE_Y];
        float transX = values[Matrix.MTRANS_X];
        float transY = values[Matrix.MTRANS_Y];
        float scaledWidth = currentBitmap.getWidth() * scaleX;
        float scaledHeight = currentBitmap.getHeight() * scaleY;

        // How much larger the scaled bitmap is than the view; negative when it is smaller.
        float overflowX = scaledWidth - getWidth();
        float overflowY = scaledHeight - getHeight();

        // Example: a bitmap 1000 wide at scale 1 in an 800-wide view gives overflowX 200, so a
        // transX of -300 becomes -200, and a transX of 50 becomes 0 below.
        if (transX < 0 && Math.abs(transX) > overflowX) {
            values[Matrix.MTRANS_X] = -overflowX;
        }

        // This tests values, not transX, so a positive offset produced by the clamp above when
        // overflowX is negative is also pulled back to 0.
        if (values[Matrix.MTRANS_X] > 0) {
            values[Matrix.MTRANS_X] = 0f;
        }

        if (transY < 0 && Math.abs(transY) > overflowY) {
            values[Matrix.MTRANS_Y] = -overflowY;
        }

        if (values[Matrix.MTRANS_Y] > 0) {
            values[Matrix.MTRANS_Y] = 0f;
        }

        // Reset nếu thu nhỏ sau scale ảnh nhỏ hơn frame
        if (scaledWidth < getWidth() || scaledHeight < getHeight()) {
            // Only the scale is reset; the translation clamped above is kept.
            values[Matrix.MSCALE_X] = 1f;
            values[Matrix.MSCALE_Y] = 1f;
        }

        matrix.setValues(values);

        setImageMatrix(matrix);
    }

    // ---------------------------------------- IMAGE TOUCH ----------------------------------------------

    public void setFreeTouch(boolean freeTouch) {
        // In collage mode, free touch detaches the listener and switches to FIT_CENTER, so the
        // matrix is ignored. In other modes only the flag changes, which still decides whether
        // setImageBitmap sets a background.
        this.freeTouch = freeTouch;
        if( EditorHolder.mode == CollageMode.PHOTO_COLLAGE){
            if(freeTouch){
                setOnTouchListener(null);
                setScaleType(ScaleType.FIT_CENTER);
            }else{
                setOnTouchListener(this);
                setScaleType(ScaleType.MATRIX);
            }
        }
    }

    public ImageViewCollage(Context context) {
        super(context);
        init();
    }

    public ImageViewCollage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageViewCollage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // --------------------------------------------- CONFIG BITMAP ---------------------------------------------

    public int widthImageView = 0;
    /**
     * View size from the last changed layout, 0 before it; refits and zoom limits compare bitmap
     * sizes against these.
     */
    public int heightImageView = 0;
    /**
     * One-shot flag: fillBitmapToView does nothing unless it is set, and clears it whenever it
     * runs.
     */
    public boolean autoFillBitmap = false;

    private void setBITMAP_TRANSFORM(BitmapTransform bitmap_transform) {
        switch (bitmap_transform) {

            case ROTATE_L:
                // Rotation works on the source bitmap. resetBitmapSize then shows a copy fitted to
                // the view, which resets the matrix, and the forced fill enlarges it if it is
                // still smaller than the view.
                originalBitmap = rotateBitmap(originalBitmap, BitmapTransform.ROTATE_L);
                resetBitmapSize();
                autoFillBitmap = true;
                fillBitmapToView();
                break;

            case ROTATE_R:
                originalBitmap = rotateBitmap(originalBitmap, BitmapTransform.ROTATE_R);

                // reset bitmap về size gỗc nếu new bitmap bị scale lên lớn hơn imageview
                resetBitmapSize();
                autoFillBitmap = true;
                fillBitmapToView();
                break;

            case FLIP_V:
                saveScaleAndTranslate(); // ZOOM bitmap cho tới khi fill full ImageView bị flip gây reset lại kích thước
                // Both bitmaps are flipped so a later refit from originalBitmap keeps the flip.
                // setImageBitmap resets the matrix, which is why scale and translation are saved
                // before it and restored after it.
                currentBitmap = flipBitmap(currentBitmap, BitmapTransform.FLIP_V);
                originalBitmap = flipBitmap(originalBitmap, BitmapTransform.FLIP_V);

                setImageBitmap(currentBitmap);
                restoreScaleAndTranslate();
                break;

            case FLIP_H:
                saveScaleAndTranslate();
                currentBitmap = flipBitmap(currentBitmap, BitmapTransform.FLIP_H);
                originalBitmap = flipBitmap(originalBitmap, BitmapTransform.FLIP_H);
                setImageBitmap(currentBitmap);

                restoreScaleAndTranslate();
                break;

            case ZOOM_IN:
                // Adds 0.02 to the scale entries; zoomBy applies the limits for each mode.
                zoomBy(0.02f);
                break;

            case ZOOM_OUT:
                zoomBy(-0.02f);
                break;
        }
    }

    /**
     * Replaces the shown bitmap with a copy of originalBitmap that covers the view, when the
     * current scaled bitmap is narrower or shorter than the view; this needs originalBitmap
     * whenever currentBitmap is set.
     */
    public void fillBitmapToView(){
        if(!autoFillBitmap) return;

        float[] values = new float[9];
        matrix.getValues(values);

        if(currentBitmap != null){
            float width = currentBitmap.getWidth() * values[Matrix.MSCALE_X];
            float height = currentBitmap.getHeight() * values[Matrix.MSCALE_Y];

            Logger.error(TAG, "autoFillBitmap width = " +width);
            Logger.error(TAG, "autoFillBitmap height = " +height);
            Logger.error(TAG, " ");

            // Cover fit: match the view width, and if the height then falls short, match the
            // height instead. Example: a view of 400x600 and a source of 1000x500 give w 400 and h
            // 200, then h 600 and w 1200.
            if (width < widthImageView || height < heightImageView) {
                float w = widthImageView;
                float h = w * originalBitmap.getHeight() / originalBitmap.getWidth();
                if (h < heightImageView) {
                    h = heightImageView;
                    w = h * originalBitmap.getWidth() / originalBitmap.getHeight();
                }

                Logger.error(TAG, "autoFillBitmap w = " +w);
                Logger.error(TAG, "autoFillBitmap h = " +h);
                Logger.error(TAG, " ");

                // scaleBitmap is passed the height before the width.
                Bitmap bitmap = AppHelper.getInstance().scaleBitmap(originalBitmap, (int) h, (int) w);
                setImageBitmap(bitmap);
            }
        }

        autoFillBitmap = false;
    }

    /**
     * Shows originalBitmap, shrunk to cover the view when it is larger in either dimension; a
     * source no larger than the view is shown as is. Example: a view of 400x600 and a source of
     * 800x800 give w 400 and h 400, then h 600 and w 600.
     */
    public final void resetBitmapSize(){
        if (originalBitmap == null) return;

        float bitmapWidth = originalBitmap.getWidth();
        float bitmapHeight = originalBitmap.getHeight();

        Bitmap newBitmap = originalBitmap;

        // Nếu bitmap lớn hơn ImageView
        if (bitmapWidth > widthImageView || bitmapHeight > heightImageView) {
            float w = widthImageView;
            float h = w * originalBitmap.getHeight() / originalBitmap.getWidth();
            if (h < heightImageView) {
                h = heightImageView;
                w = h * originalBitmap.getWidth() / originalBitmap.getHeight();
            }

            newBitmap = AppHelper.getInstance().scaleBitmap(originalBitmap, (int) h, (int) w);
        }

        // setImageBitmap also resets the matrix, so any earlier pan or zoom is dropped.
        setImageBitmap(newBitmap);
    }

    /**
     * Returns a new bitmap of the same size, mirrored by a -1 scale on one axis; any type other
     * than the two flips leaves the matrix as identity.
     */
    public final Bitmap flipBitmap(Bitmap src, BitmapTransform type){
        Matrix matrix = new Matrix();

        if(type == BitmapTransform.FLIP_V){
            matrix.postScale(1f,-1f); // lật dọc
        }

        // lật ngang
        if(type == BitmapTransform.FLIP_H){
            matrix.postScale(-1f,1f); // lật ngang
        }

        return Bitmap.createBitmap(src,0,0, src.getWidth(),src.getHeight(),matrix,false);
    }

    @SuppressWarnings("SuspiciousNameCombination")
    public void flipHorizontal() {
        setBITMAP_TRANSFORM(BitmapTransform.FLIP_H);
    }

    @SuppressWarnings("SuspiciousNameCombination")
    public void flipVertical() {
        setBITMAP_TRANSFORM(BitmapTransform.FLIP_V);
    }

    public Bitmap getBitmapOrigin() {
        return originalBitmap;
    }

    public CollageItemContainer getCollageItemContainer() {
        return collageItemContainer;
    }

    public PointF[] getListPointOfPath() {
        return pathPoints;
    }

    /**
     * A 90-degree turn swaps width and height in the result, which is why callers refit the view
     * afterwards.
     */
    public final Bitmap rotateBitmap(Bitmap src, BitmapTransform type){
        Matrix matrix = new Matrix();

        if(type == BitmapTransform.ROTATE_R){
            matrix.postRotate(90f);
        }

        if(type == BitmapTransform.ROTATE_L){
            matrix.postRotate(-90f);
        }

        return Bitmap.createBitmap(src,0,0, src.getWidth(),src.getHeight(),matrix,false);
    }

    public void rotateLeft() {
        setBITMAP_TRANSFORM(BitmapTransform.ROTATE_L);
    }

    public void rotateRight() {
        setBITMAP_TRANSFORM(BitmapTransform.ROTATE_R);
    }

    public PointF savedScale = new PointF();
    public PointF savedTranslate = new PointF();

    /**
     * Only the scale and translation entries are saved; restore writes them back over whatever
     * matrix holds at that time and leaves its other entries as they are.
     */
    public final void saveScaleAndTranslate() {
        float[] values = new float[9];
        matrix.getValues(values);
        savedScale.set(values[Matrix.MSCALE_X], values[Matrix.MSCALE_Y]);
        savedTranslate.set(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]);
    }

    public final void restoreScaleAndTranslate() {
        float[] values = new float[9];
        matrix.getValues(values);
        values[Matrix.MTRANS_X] = savedTranslate.x;
        values[Matrix.MTRANS_Y] = savedTranslate.y;
        values[Matrix.MSCALE_X] = savedScale.x;
        values[Matrix.MSCALE_Y] = savedScale.y;
        matrix.setValues(values);
        setImageMatrix(matrix);
    }

    /**
     * Adds scaleFactor to both scale entries without a pivot, so the translation is kept and the
     * image's top-left corner stays where it is while the image grows or shrinks.
     */
    public final void zoomBy(float scaleFactor) {
        // lấy giá trị ma trận hiện tại
        float[] values = new float[9];
        matrix.getValues(values);

        float newScaleX = values[Matrix.MSCALE_X] + scaleFactor;
        float newScaleY = values[Matrix.MSCALE_Y] + scaleFactor;

        if(EditorHolder.mode == CollageMode.PHOTO_COLLAGE){
            // kg cho zoom ảnh nhỏ hơn kích thước ImageView
            if( currentBitmap != null){
                float width = currentBitmap.getWidth() * newScaleX;
                float height = currentBitmap.getHeight() * newScaleY;

                // In collage mode, a step that would leave the bitmap narrower or shorter than the
                // view snaps the scale back to 1 rather than stopping at the limit. Example: a
                // 400-wide bitmap at scale 1 in a 400-wide view goes to 0.98, giving 392, and
                // returns to 1.
                if( width < widthImageView || height < heightImageView){
                    newScaleX = 1;
                    newScaleY = 1;
                }
            }
        }else if(EditorHolder.mode == CollageMode.PHOTO_FRAME){
            // Frame mode floors the scale at 0.1, tested on X only; other modes have no limit.
            if(newScaleX < 0.1f){
                newScaleX = 0.1f;
                newScaleY = 0.1f;
            }
        }

        values[Matrix.MSCALE_X] = newScaleX;
        values[Matrix.MSCALE_Y] = newScaleY;

        matrix.setValues(values);
        setImageMatrix(matrix);
    }

    public void zoomIn() {
        setBITMAP_TRANSFORM(BitmapTransform.ZOOM_IN);
    }

    /**
     * On a size change the new bounds are stored and a refit is armed for the next
     * fillBitmapToView call.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if(changed){
            autoFillBitmap = true;
            // Width and height are taken from the edge differences, as left and top need not be 0
            // in the parent.
            widthImageView = right - left;
            heightImageView = bottom - top;

            Logger.error(TAG, "ImageViewCollage onLayout widthImageView = " +widthImageView);
            Logger.error(TAG, "ImageViewCollage onLayout heightImageView = " +heightImageView);
            Logger.error(TAG, " ");
        }
    }

    public void zoomOut() {
        setBITMAP_TRANSFORM(BitmapTransform.ZOOM_OUT);
    }

    // --------------------------------------------- GET AND SET ---------------------------------------------

    public void setAutoFillBitmap(boolean autoFillBitmap) {
        this.autoFillBitmap = autoFillBitmap;
    }

    @Override
    public void setBackgroundDrawable(Drawable d) {
        super.setBackgroundDrawable(d);
    }

    public void setBitmapOrigin(Bitmap bmOrigin) {
        this.originalBitmap = bmOrigin;
    }

    public void setCollageItemContainer(CollageItemContainer collageItemContainer) {
        this.collageItemContainer = collageItemContainer;
    }

    /**
     * Every bitmap shown passes through here: it becomes currentBitmap and the matrix returns to
     * identity, so a pan or zoom made on the previous bitmap does not carry over.
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);

        currentBitmap = null;
        currentBitmap = bitmap;

        matrix.reset(); // Reset transform chuẩn trước khi vẽ ảnh mới
        setImageMatrix(matrix);

        // In collage mode without free touch, the same bitmap is also set as the background, which
        // a BitmapDrawable stretches to the view bounds behind the matrix-drawn image.
        if(!freeTouch && EditorHolder.mode == CollageMode.PHOTO_COLLAGE) setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));


        Logger.error(TAG, "setImageBitmap");
    }

    public void setListPointOfPath(PointF[] pathPoints) {
        this.pathPoints = pathPoints;
    }
}
