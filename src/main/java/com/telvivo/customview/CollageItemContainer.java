/*
 * A FrameLayout cell of a collage that clips its drawing to a shape path and hosts an
 * ImageViewCollage, an optional add-photo icon and a black mask. init() looks these children up by
 * id, so it must run after they exist. Based on EditorHolder.mode and freeTouch, it also decides
 * whether this container handles touches itself. When it does, onTouch drags the image by
 * translation and rotates it with two fingers, and it feeds a ScaleGestureDetector whose onScale
 * accumulates a clamped scale that the next move applies. setImageBitmap scales an incoming bitmap
 * to cover the cell, then either hands it to the image view or centers it through applyBitmap.
 */
package com.telvivo.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.collage.api.Resizable;
import app.util2.AppHelper;
import app.util2.Logger;

import lib.collage.EditorHolder;
import lib.collage.R;
import com.telvivo.types.CollageMode;
import lib.collage.type.TouchMode;
import app.collage.model.Cell;

import com.dallavan.photoeditor.catface.ui.activity.PhotoEditorActivity;
import com.telvivo.ManagerCollage;

import java.util.Random;

public class CollageItemContainer extends FrameLayout implements View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Also assigned by setTag, which casts its argument to Cell, so the view tag and this model
     * stay the same object.
     */
    public Cell itemCollage;
    /**
     * Filled from onLayout's right and bottom; onDraw uses it as the size of the default rounded
     * clip.
     */
    public int layoutWidth = 0;
    public int layoutHeight = 0;
    public float radius = 0;
    public float space = 0;
    public int pressedColor = Color.RED;
    public int itemColor = Color.WHITE;
    public float realPx = 0;
    public float realPy = 0;
    /**
     * onDraw picks pathDefine first, then pathOneShape, and otherwise rebuilds pathDefault;
     * pathDefineWithCorner is only stored and returned here.
     */
    public Path pathDefault, pathDefineWithCorner, pathOneShape, pathDefine;
    /**
     * Must be set through setFreeTouch before init(), because init reads it to choose touch
     * handling and whether to remove the add-photo icon.
     */
    public boolean freeTouch = false;
    public ImageViewCollage collageView;
    public ImageView addPhotoIcon, maskView;

    public ScaleGestureDetector scaleDetector;
    public TouchMode touchMode = TouchMode.NONE;
    /**
     * Running pinch scale, kept within 0.1 to 8.0 by onScale and reset to 1 by applyBitmap.
     */
    public float scale = 1.f;

    /**
     * Zero means there is no previous factor; onScale compares the sign of each new factor against
     * this one.
     */
    public float lastScaleFactor = 0;

    public PointF downPoint = new PointF();
    public PointF midPoint = new PointF();
    /**
     * Value of MediaSessionCompat.pointerDistance when a second finger lands; only a value above
     * 10 switches to zoom.
     */
    public float startSpacing = 1f;
    public float previousAngle = 0f;
    public float currentAngle = 0f;
    public PointF initialPosition = new PointF();
    public float initialRotation = 0f;

    public CollageItemContainer(@NonNull Context context) {
        super(context);
        initLayer();
    }

    public CollageItemContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayer();
    }

    public CollageItemContainer(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayer();
    }

    /**
     * Every constructor calls this, so each container renders on a software layer, where onDraw
     * applies its clipPath.
     */
    public final void initLayer() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public void init() {
        collageView = findViewById(R.id.imageViewCollage);
        collageView.setFreeTouch(freeTouch);// for lib modify image local with drag nd ratote
        addPhotoIcon = findViewById(R.id.iconAddPhoto);
        maskView = findViewById(R.id.maskBlack);
        // Only frame mode or free-touch cells get the touch listener and the scale detector; other
        // cells get no touch listener from here.
        if (EditorHolder.mode == CollageMode.PHOTO_FRAME || freeTouch) {
            setOnTouchListener(this);
            scaleDetector = new ScaleGestureDetector(getContext(), this);
            // Free-touch collage cells get a random background colour; nextInt(255) gives each
            // channel a value from 0 to 254.
            if (freeTouch && EditorHolder.mode == CollageMode.PHOTO_COLLAGE) {
                Random rand = new Random();
                int r = rand.nextInt(255);
                int g = rand.nextInt(255);
                int b = rand.nextInt(255);
                itemColor = Color.rgb(r, g, b);
                collageView.setBackgroundColor(itemColor);
            }
        }

        // Fixed collage cells drop the add-photo icon. The null reference then makes onTouch and
        // setImageBitmap skip all icon handling.
        if (!freeTouch && EditorHolder.mode == CollageMode.PHOTO_COLLAGE) {
            removeView(addPhotoIcon);
            addPhotoIcon = null;
        }

        // Gives the image view a back-reference to this container.
        collageView.setCollageItemContainer(this);
    }

    /**
     * Resets the image view's scale and rotation and the pinch state, sizes the view to the
     * bitmap, and centers it using integer halves. For example, a 300x200 bitmap in a 500x400 cell
     * lands at x=100, y=100. The bitmap is set as the background drawable.
     */
    public final void applyBitmap(Bitmap bitmap) {
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
        collageView.setScaleX(1);
        collageView.setScaleY(1);
        collageView.setRotation(0);
        int bW = bitmap.getWidth();
        int bH = bitmap.getHeight();
        collageView.getLayoutParams().width = bW;
        collageView.getLayoutParams().height = bH;
        collageView.setX((getLayoutParams().width / 2) - (bW / 2));
        collageView.setY((getLayoutParams().height / 2) - (bH / 2));
        collageView.setBackgroundDrawable(bitmapDrawable);
        scale = 1.f;
        lastScaleFactor = 0;
    }

    public ImageViewCollage getImageViewCollage() {
        return collageView;
    }

    public Cell getItemCollage() {
        return itemCollage;
    }

    /**
     * A tag that is not a Cell throws ClassCastException here, since every tag is also stored as
     * the cell model.
     */
    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        itemCollage = (Cell) tag;
    }

    public Path getPathDefault() {
        return pathDefault;
    }

    public Path getPathDefine() {
        return pathDefine;
    }

    public Path getPathDefineWithCorner() {
        return pathDefineWithCorner;
    }

    public void setPathDefine(Path pathDefine) {
        this.pathDefine = pathDefine;
    }

    public void setPathDefineWithCorner(Path pathDefineWithCorner) {
        this.pathDefineWithCorner = pathDefineWithCorner;
    }

    public Path getPathOneShape() {
        return pathOneShape;
    }

    public void setPathOneShape(Path pathOneShape) {
        this.pathOneShape = pathOneShape;
    }

    /**
     * Works out a size that covers the view while keeping the bitmap's aspect ratio. It fits the
     * width first and, if the height then falls short, fits the height instead. For a 1000x500
     * bitmap in a 400x400 view, the width fit gives 400x200, which is too short, so the result is
     * 800x400. The helper receives height before width, and a null bitmap returns null.
     */
    public final Bitmap scaleBitmap(Bitmap bitmap, CollageItemContainer view) {
        if (bitmap != null) {
            float w = view.getLayoutParams().width;
            float h = bitmap.getHeight() * w / bitmap.getWidth();

            if (h < view.getLayoutParams().height) {
                h = view.getLayoutParams().height;
                w = bitmap.getWidth() * h / bitmap.getHeight();
            }
            Logger.error("WH", "w,h = " + w + "\t" + h);
            return AppHelper.getInstance().scaleBitmap(bitmap, (int) h, (int) w);
        }
        return null;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // right and bottom, which are in parent coordinates, are stored as the size used for the
        // default clip.
        layoutWidth = right;
        layoutHeight = bottom;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (this.pathDefine == null) {
            if (this.pathOneShape != null) {
                canvas.clipPath(pathOneShape);
                Logger.error("ViewItemCollage", "onDraw pathOneShape");
            } else {
                // The default rounded rectangle is rebuilt on every draw from the latest layout
                // size and radius, which is why setRadius only needs to invalidate.
                pathDefault = new Path();
                RectF r = new RectF(0, 0, layoutWidth, layoutHeight);
                pathDefault.addRoundRect(r, radius, radius, Path.Direction.CW);
                pathDefault.close();
                canvas.clipPath(pathDefault);
            }
        } else {
            canvas.clipPath(pathDefine);
        }
        super.onDraw(canvas);
    }

    public void setImageViewCollage(ImageViewCollage iVC) {
        this.collageView = iVC;
    }

    /**
     * The field is updated at once, but the view moves on a later pass of the message loop through
     * post; the posted setX then stores the same value again.
     */
    public void setRealPx(float px) {
        this.realPx = px;
        post(new Runnable() {
            @Override
            public void run() {
                CollageItemContainer.this.setX(px);
            }
        });
    }

    public void setRealPy(float py) {
        this.realPy = py;
        post(new Runnable() {
            @Override
            public void run() {
                CollageItemContainer.this.setY(py);
            }
        });
    }

    public float getRealPx() {
        return realPx;
    }

    public float getRealPy() {
        return realPy;
    }

    public void setItemCollage(Cell item) {
        this.itemCollage = item;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        this.invalidate();
    }

    public float getRadius() {
        return radius;
    }

    public void setSpace(float space) {
        this.space = space;
    }

    public float getSpace() {
        return space;
    }

    /**
     * Keeps realPx in step with every position change, so getRealPx reflects the last setX,
     * whether it ran directly or was posted.
     */
    @Override
    public void setX(float px) {
        realPx = px;
        super.setX(px);
    }

    @Override
    public void setY(float py) {
        this.realPy = py;
        super.setY(py);
    }

    public void setPathDefault(Path pathDefault) {
        this.pathDefault = pathDefault;
    }

    public void setFreeTouch(boolean value) {
        freeTouch = value;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        final TouchMode doNothing = TouchMode.NONE;
        final TouchMode drag = TouchMode.DRAG;
        final TouchMode zoom = TouchMode.ZOOM;

        if (EditorHolder.listener != null) {
            EditorHolder.listener.onItemTouch(view, event);
        }
        // While the add-photo icon is visible, a touch works as a press button. Down shrinks the
        // icon to 80% and tints the cell with pressedColor. Up restores both and, when the context
        // is a Resizable, hides the main tools and opens the image picker through
        // PhotoEditorActivity.
        if (addPhotoIcon != null && addPhotoIcon.isShown()) {
            //so icon
            int actionMasked = event.getAction() & MotionEvent.ACTION_MASK;
            switch (actionMasked) {
                case MotionEvent.ACTION_DOWN:
                    EditorHolder.listener.onItemSelected(this);
                    addPhotoIcon.setScaleX(0.8f);
                    addPhotoIcon.setScaleY(0.8f);
                    collageView.setBackgroundColor(pressedColor);

                    break;
                case MotionEvent.ACTION_UP:
                    addPhotoIcon.setScaleX(1f);
                    addPhotoIcon.setScaleY(1f);
                    collageView.setBackgroundColor(itemColor);
                    if (EditorHolder.listener != null) {
                        Resizable resizable = getContext() instanceof Resizable ? (Resizable) getContext() : null;
                        if (resizable != null) {
                            ((PhotoEditorActivity) resizable).showMainPhotoTools(false);
                            ((PhotoEditorActivity) resizable).pickImage(1);
                        }
                    }
                    break;
            }
        } else {
            int actionMasked = event.getAction() & MotionEvent.ACTION_MASK;
            switch (actionMasked) {
                case MotionEvent.ACTION_DOWN:
                    EditorHolder.listener.onCollageTouched(false);
                    EditorHolder.listener.onItemSelected(this);
                    // Records the finger position together with the image's starting position and
                    // rotation; later moves are measured against these, not against the previous
                    // event.
                    downPoint.set(event.getX(), event.getY());
                    initialPosition.set(collageView.getX(), collageView.getY());
                    initialRotation = collageView.getRotation();
                    touchMode = drag;
                    break;
                // A second finger enters zoom only if the pointers are more than 10 apart, but the
                // starting angle and rotation are captured either way.
                case MotionEvent.ACTION_POINTER_DOWN:
                    startSpacing = MediaSessionCompat.pointerDistance(event);
                    if (startSpacing > 10f) {
                        MediaSessionCompat.pointerMidpoint(midPoint, event);
                        touchMode = zoom;
                    }
                    previousAngle = MediaSessionCompat.pointerAngle(event);
                    initialRotation = collageView.getRotation();
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // Lifting any finger ends the gesture; dragging resumes only on a new down.
                    touchMode = doNothing;
                    break;
                case MotionEvent.ACTION_UP:
                    touchMode = doNothing;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (touchMode == drag) {
                        // The finger's offset from the down point is added to the image position
                        // captured at down.
                        float dx = event.getX() - downPoint.x;
                        float dy = event.getY() - downPoint.y;
                        collageView.setTranslationX(initialPosition.x + dx);
                        collageView.setTranslationY(initialPosition.y + dy);
                    } else if (touchMode == zoom) {
                        // Zoom rotates by the angle change since the second finger landed and
                        // applies the scale that onScale accumulated. Each axis keeps its sign, so
                        // a mirrored image stays mirrored.
                        currentAngle = MediaSessionCompat.pointerAngle(event);
                        float rotationDelta = currentAngle - previousAngle;
                        collageView.setRotation(initialRotation + rotationDelta);
                        if (collageView.getScaleX() < 0) {
                            collageView.setScaleX(-scale);
                        } else {
                            collageView.setScaleX(scale);
                        }
                        if (collageView.getScaleY() < 0) {
                            collageView.setScaleY(-scale);
                        } else {
                            collageView.setScaleY(scale);
                        }
                    }
                    // The container's relayout is posted, while the image view is refreshed
                    // immediately.
                    updateLayout();
                    collageView.requestLayout();
                    collageView.invalidate();
                    break;
            }

            // Each event in this branch also reaches the scale detector, which calls onScale
            // during a pinch.
            scaleDetector.onTouchEvent(event);
        }


        return true;
    }

    public void updateLayout() {
        post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
                invalidate();
            }
        });
    }

    /**
     * Multiplies the running scale by the detector's factor only while the factor's sign matches
     * the previous one, then clamps the result to between 0.1 and 8. For example, a scale of 1.0
     * with factors 1.1 and then 1.2 gives 1.32, and 7.5 times 1.2 clamps to 8. A sign change skips
     * the step and clears lastScaleFactor, so the next factor is accepted.
     */
    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        Logger.error("ViewItemCollage", " scaleFactor = " + scaleFactor);
        if (lastScaleFactor == 0 || (Math.signum(scaleFactor) == Math.signum(lastScaleFactor))) {
            scale *= scaleFactor;
            scale = Math.max(0.1f, Math.min(scale, 8.0f));
            lastScaleFactor = scaleFactor;
        } else {
            lastScaleFactor = 0;
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {

    }

    /**
     * The unscaled bitmap is kept as the origin so resetPositionImageViewCollageForFrame can
     * rescale it later. Fixed collage cells pass the scaled copy to the image view. Free-touch
     * cells and frame mode lay it out with applyBitmap and remove the add-photo icon.
     */
    public void setImageBitmap(Bitmap bitmap) {
        Bitmap bitmapScaled = scaleBitmap(bitmap, this);
        collageView.setBitmapOrigin(bitmap);
        if (bitmapScaled != null) {
            if (EditorHolder.mode == CollageMode.PHOTO_COLLAGE) {
                if (!freeTouch) {
                    collageView.setImageBitmap(bitmapScaled);
                } else {
                    applyBitmap(bitmapScaled);
                    if (addPhotoIcon != null) {
                        removeView(addPhotoIcon);
                        addPhotoIcon = null;
                    }
                }
            } else {
                applyBitmap(bitmapScaled);
                if (addPhotoIcon != null) {
                    removeView(addPhotoIcon);
                    addPhotoIcon = null;
                }
            }
        }
    }

    /**
     * Returns early when the mask already has the requested visibility, so repeated calls do not
     * replay the fade. With isAnimation false, only the visibility changes.
     */
    public void setMaskVisible(boolean value, boolean isAnimation) {
        if (value) {
            if (maskView.getVisibility() == View.VISIBLE)
                return;
            maskView.setVisibility(VISIBLE);
            if (!isAnimation)
                return;
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_libcollage);
            maskView.startAnimation(animation);
        } else {
            if (maskView.getVisibility() == View.GONE)
                return;
            maskView.setVisibility(GONE);
            if (!isAnimation)
                return;
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out_libcollage);
            maskView.startAnimation(animation);
        }
    }

    /**
     * Runs only once the image view has been measured and has an origin bitmap. It then rescales
     * that origin to the container's current size and re-centers it, discarding any drag, pinch or
     * rotation.
     */
    public void resetPositionImageViewCollageForFrame() {
        if (collageView.getWidth() > 0 && collageView.getHeight() > 0 && collageView.getBitmapOrigin() != null) {
            //draw bitmapOfCollageItem to collageView
            Bitmap bitmapScaled = scaleBitmap(collageView.getBitmapOrigin(), this);
            applyBitmap(bitmapScaled);
            Logger.error("ViewItemCollage", "resetPositionImageViewCollageForFrame");
        }
    }

    /**
     * In frame or free-touch mode, the view turns 2 degrees per call and goes back to 0 once it
     * would pass -360; for example, -359 becomes -361 and is reset to 0. Fixed collage cells use
     * the image view's own rotateLeft.
     */
    public void rotateLeft() {
        if (collageView != null) {
            if (EditorHolder.mode == CollageMode.PHOTO_FRAME || freeTouch) {
                float rotation = collageView.getRotation();
                float current = rotation - 2;
                if (current < -360) {
                    current = 0;
                }
                collageView.setRotation(current);
            } else {
                collageView.rotateLeft();
            }
        }
    }

    /**
     * Mirrors rotateLeft: +2 degrees per call, reset to 0 once above 360, and fixed collage cells
     * delegate to the image view.
     */
    public void rotateRight() {
        if (collageView != null) {
            if (EditorHolder.mode == CollageMode.PHOTO_FRAME || freeTouch) {
                float rotation = collageView.getRotation();
                float current = rotation + 2;
                if (current > 360) {
                    current = 0;
                }
                collageView.setRotation(current);
            } else {
                collageView.rotateRight();
            }
        }
    }
}
