/*
 * Lays out a square collage of photo containers inside a FrameLayout and keeps their geometry,
 * spacing, corners and clip shapes in step. setup sizes the view and finds the container group and
 * border view by tag. addItemCollageToLayout then turns a cell list from createCells into inflated
 * CollageItemContainer children, each tagged with its Cell, and applyShapePath and
 * setManagerViewItemCollage clip and pad them. itemContainers and listItemCollage share one index
 * order, and setup writes the static EditorHolder.mode and EditorHolder.listener. Two
 * self-reposting runnables on handler drive continuous zoom and rotation of the selected item
 * until their callbacks are removed.
 */
package com.telvivo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.AppHelper;
import app.util2.Logger;

import com.dallavan.photoeditor.catface.ui.activity.PhotoEditorActivity;
import com.dallavan.photoeditor.catface.ui.components.ListLayout;
import com.dallavan.photoeditor.catface.ui.components.ToolsBottom;
import com.telvivo.customview.CollageItemContainer;
import com.telvivo.customview.ImageViewCollage;
import com.telvivo.customview.ViewBorder;
import lib.collage.EditorHolder;
import app.layout.GridPatternLayout;
import app.layout.PatternLayout;
import app.layout.SplitLayout;
import app.layout.ShapeBuilder;
import com.telvivo.layout.ShapeIconPaths;
import app.layout.ShapeLayout;
import app.layout.ShapePathFactory;
import app.layout.ShapeTemplate;
import app.collage.api.Layoutable;
import app.collage.api.Resizable;
import app.collage.model.Cell;
import app.collage.task.BitmapSetTask;
import com.telvivo.types.BorderType;
import com.telvivo.types.CollageMode;
import com.telvivo.types.RotateType;
import app.collage.shape.ShapeType;
import com.telvivo.types.ZoomType;
import c.f.b.d.i.a.CommonHelpers;
import app.ui.handlers.ListFrameController;
import app.photo.options.PhotoTarget;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public class ManagerCollage extends FrameLayout {
    /**
     * Read and written only through getSize and setSize; setup works from its own size argument
     * and never assigns this field.
     */
    public int size = 0;
    /**
     * Corner radius given to every container by setCornerAllViewItemCollage and read by the
     * rounded-rectangle paths in applyShapePath; setup resets it to 0 in collage mode.
     */
    public int corner = 0;
    /**
     * Gap in pixels between items and around the outer edge. Rect cells are padded by space times
     * their edge ratios, and the three shapes that have an inner path shrink it by twice this
     * value.
     */
    public int space = 0;
    /**
     * Upper bounds for the space and corner controls, derived in setup as size/12 and size/4, so a
     * size of 1080 gives 90 and 270.
     */
    public int maxProgressSpace = 0;
    public int maxProgressCorner = 0;
    public FrameLayout collageContainerGroup;
    /**
     * Holds the children in the same order as listItemCollage, so container i is laid out from
     * cell i; addItemCollageToLayout only appends to it.
     */
    public ArrayList<CollageItemContainer> itemContainers = new ArrayList<>();
    public ViewBorder viewBorder;
    /**
     * The item that the zoom and rotate runnables act on, set by the listener's onItemSelected.
     * stopZoom dereferences it without a null check.
     */
    public CollageItemContainer collageItemContainerIsSelected;
    /**
     * -1 as an ARGB int is opaque white; setBackgroundColorCollage pushes the value on to the
     * border view.
     */
    public int backgroundColor = -1;
    public Bitmap backgroundBitmap = null;
    /**
     * Copied into each new container by addItemCollageToLayout; when true, setup builds the
     * containers empty and decodes no images.
     */
    public boolean freeOnTouch = false;
    /**
     * Number of cells requested from createCells; a value of 1 also switches to the single-shape
     * icon paths. createCells, setup and the setter all overwrite it.
     */
    public int totalCollageItemContainer = 2;
    /**
     * Layout variant within the current count; the builders decide which numbers exist, and
     * applyOneShapePath reads it as a 1-based index into pathList.
     */
    public int indexDefineCollage = 0;
    /**
     * Last cell list from createCells. For a count of 1 it is the template's own cells list rather
     * than a new list.
     */
    public ArrayList<Cell> listItemCollage;
    /**
     * Built by setup only for a one-item collage and scaled to the view width; otherwise null, and
     * applyOneShapePath reads it without a check.
     */
    public ArrayList<Path> pathList = null;
    /**
     * Set from the layout size in setup; isPointInside and getBitmapFromUri measure against these
     * two values.
     */
    public float viewWidth = 0.0F;
    public float viewHeight = 0.0F;
    /**
     * Template sized to the view in setup; each builder reads its width and height, and most clear
     * its cells list before building.
     */
    public ShapeTemplate collageLayoutHelper;
    public Resizable activityCallback;
    public Activity activity;
    /**
     * Created as the instance is constructed, so it is bound to the constructing thread's Looper;
     * both runnables repost themselves here.
     */
    public Handler handler = new Handler();
    /**
     * Does one zoom step per tick and repeats every zoomDelay ms until its callback is removed, as
     * stopZoom does. zoomType is read on each tick, so changing it reverses the direction without
     * restarting the loop.
     */
    public Runnable zoomRunnable = new Runnable() {
        public void run() {
            if (collageItemContainerIsSelected != null) {
                if (zoomType == ZoomType.ZOOM_IN) {
                    if (collageItemContainerIsSelected.collageView != null) {
                        // In frame mode, or for a free-touch item, zoom changes the view's own
                        // scale instead of asking collageView to zoom its content.
                        if (EditorHolder.mode == CollageMode.PHOTO_FRAME || collageItemContainerIsSelected.freeTouch) {
                            // Steps of 0.02 clamped at 8: from 1.0, fifty ticks reach 2.0, and
                            // 7.99 becomes 8.01, which is cut back to 8.
                            collageItemContainerIsSelected.scale += 0.02f;
                            if (collageItemContainerIsSelected.scale > 8) {
                                collageItemContainerIsSelected.scale = 8;
                            }
                            // A negative scale marks a flip, so the new magnitude takes the old
                            // sign and zooming never undoes a mirror on either axis.
                            if (collageItemContainerIsSelected.collageView.getScaleX() < 0) {
                                collageItemContainerIsSelected.collageView.setScaleX(-collageItemContainerIsSelected.scale);
                            } else {
                                collageItemContainerIsSelected.collageView.setScaleX(collageItemContainerIsSelected.scale);
                            }
                            if (collageItemContainerIsSelected.collageView.getScaleY() < 0) {
                                collageItemContainerIsSelected.collageView.setScaleY(-collageItemContainerIsSelected.scale);
                            } else {
                                collageItemContainerIsSelected.collageView.setScaleY(collageItemContainerIsSelected.scale);
                            }
                        } else {
                            collageItemContainerIsSelected.collageView.zoomIn();
                        }
                    }
                } else if (collageItemContainerIsSelected.collageView != null) {
                    if (EditorHolder.mode == CollageMode.PHOTO_FRAME || collageItemContainerIsSelected.freeTouch) {
                        // Zoom-out mirrors zoom-in with a floor of 0.1: 0.11 minus 0.02 gives
                        // 0.09, which is raised to 0.1.
                        collageItemContainerIsSelected.scale -= 0.02f;
                        if (collageItemContainerIsSelected.scale < 0.1f) {
                            collageItemContainerIsSelected.scale = 0.1f;
                        }
                        if (collageItemContainerIsSelected.collageView.getScaleX() < 0) {
                            collageItemContainerIsSelected.collageView.setScaleX(-collageItemContainerIsSelected.scale);
                        } else {
                            collageItemContainerIsSelected.collageView.setScaleX(collageItemContainerIsSelected.scale);
                        }
                        if (collageItemContainerIsSelected.collageView.getScaleY() < 0) {
                            collageItemContainerIsSelected.collageView.setScaleY(-collageItemContainerIsSelected.scale);
                        } else {
                            collageItemContainerIsSelected.collageView.setScaleY(collageItemContainerIsSelected.scale);
                        }
                    } else {
                        collageItemContainerIsSelected.collageView.zoomOut();
                    }
                }
            }
            // Reposts even when nothing is selected, so the loop keeps ticking until the callback
            // is removed from handler.
            handler.postDelayed(zoomRunnable, zoomDelay);
        }
    };
    /**
     * Tick interval in milliseconds shared by zoom and rotate. At 10 ms there can be up to 100
     * steps per second, so held zoom changes the scale by up to about 2.0 per second.
     */
    public int zoomDelay = 10;
    /**
     * Same reposting pattern as zoom: each tick calls rotateLeft for ROTATE_L and rotateRight for
     * any other rotateType, then queues itself again. It has to be removed from handler on its
     * own; stopZoom removes only zoomRunnable.
     */
    public Runnable rotateRunnable = new Runnable() {
        public void run() {
            if (collageItemContainerIsSelected != null) {
                if (rotateType == RotateType.ROTATE_L) {
                    collageItemContainerIsSelected.rotateLeft();
                } else {
                    collageItemContainerIsSelected.rotateRight();
                }
            }
            handler.postDelayed(rotateRunnable, zoomDelay);
        }
    };
    public RotateType rotateType;
    public ZoomType zoomType;

    public ManagerCollage(@NonNull Context context) {
        super(context);
    }

    public ManagerCollage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ManagerCollage(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Hàm kiểm tra điểm có nằm trong đa giác hay không
    public static boolean isPointInPolygon(PointF[] points, PointF point) {
        // Even-odd ray casting along the horizontal line through point. A null polygon counts as
        // containing every point, while an empty array skips the loop and returns false.
        if (points == null) {
            return true;
        }
        // Kết quả kiểm tra điểm
        boolean result = false;
        // Lấy số cạnh của đa giác
        int numPoints = points.length;
        // Duyệt qua từng cạnh của đa giác
        for (int i = 0, j = numPoints - 1; i < numPoints; j = i++) {
            // An edge counts only if it straddles the line, with one end strictly below and the
            // other at or above, so a vertex on the line is counted once and horizontal edges are
            // never used. That also keeps the division below away from zero. Edges lying wholly to
            // the right are skipped before any arithmetic.
            if ((points[i].y < point.y && points[j].y >= point.y
                    || points[j].y < point.y && points[i].y >= point.y) && (points[i].x <= point.x
                    || points[j].x <= point.x)) {
                // Toggles when the crossing lies left of point. For the square
                // (0,0),(10,0),(10,10),(0,10) and point (5,5), only the left edge crosses, at x=0;
                // the right edge is skipped, so the result is true.
                result ^= (points[i].x + (point.y - points[i].y) / (points[j].y - points[i].y)
                        * (points[j].x - points[i].x) < point.x);
            }
        }
        // Trả về kết quả
        return result;
    }

    public void setFreeOnTouch(boolean b) {
        freeOnTouch = b;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Stores the count and variant fields as a side effect, then dispatches on count. A count
     * outside 1 to 9 returns an empty list, so no containers get created. The two- and six-item
     * builders return null for a variant they do not know.
     */
    public final ArrayList<Cell> createCells(int num, int indexDefineCollage) {
        ArrayList<Cell> listDataLayout = new ArrayList<>();
        this.totalCollageItemContainer = num;
        this.indexDefineCollage = indexDefineCollage;
        // Builds one cell spanning the whole template, indexed with the template's cellIndex. The
        // list returned is helper.cells itself, so any later builder that clears the template
        // cells also empties it.
        if (num == 1) {
            ShapeTemplate helper = collageLayoutHelper;
            helper.cells.clear();
            helper.cellX = 0.0F;
            helper.cellY = 0.0F;
            float cellWidth = helper.cellWidth = helper.width;
            float cellHeight = helper.cellHeight = helper.height;
            Cell cell = helper.currentCell = new Cell(helper.cellIndex, 0.0F, 0.0F, cellWidth, cellHeight);
            helper.cells.add(cell);
            listDataLayout = helper.cells;

        } else if (num == 2) {
            listDataLayout = buildTwoItemCells(collageLayoutHelper, indexDefineCollage);

        } else if (num == 3) {
            listDataLayout = buildThreeItemCells(collageLayoutHelper, indexDefineCollage);

        } else if (num == 4) {
            listDataLayout = buildFourItemCells(collageLayoutHelper, indexDefineCollage);

        } else if (num == 5) {
            listDataLayout = buildFiveItemCells(collageLayoutHelper, indexDefineCollage);

        } else if (num == 6) {
            listDataLayout = buildSixItemCells(collageLayoutHelper, indexDefineCollage);

        } else if (num == 7) {
            listDataLayout = buildSevenItemCells(collageLayoutHelper, indexDefineCollage);

        } else if (num == 8) {
            listDataLayout = buildEightItemCells(collageLayoutHelper, indexDefineCollage);

        } else if (num == 9) {
            listDataLayout = buildNineItemCells(collageLayoutHelper, indexDefineCollage);
        }

        return listDataLayout;
    }

    /**
     * Clears the template's cells and then lets SplitLayout build a fresh list for the template
     * size; the template's own list is not refilled.
     */
    private ArrayList<Cell> buildEightItemCells(ShapeTemplate collageLayoutHelper, int indexDefineCollage) {
        ArrayList<Cell> listDataLayout;
        collageLayoutHelper.cells.clear();
        float w = collageLayoutHelper.width;
        float h = collageLayoutHelper.height;

        listDataLayout = new SplitLayout(w, h).buildSegments(indexDefineCollage);

        return listDataLayout;
    }

    /**
     * Unlike the other builders, this one does not clear the template cells here; the template's
     * buildCells handles the variant itself.
     */
    private ArrayList<Cell> buildSevenItemCells(ShapeTemplate helper, int layoutIndex) {
        return helper.buildCells(layoutIndex);
    }

    /**
     * Builds variants 1 to 15 on grids of thirds, halves, quarters, twelfths or fourths of the
     * template. Every branch except 10 adds five cells and leaves the sixth in cell for the shared
     * add at the end. Variant 10 returns early with its own six, and any other variant returns
     * null.
     */
    private ArrayList<Cell> buildSixItemCells(ShapeTemplate collageLayoutHelper, int indexDefineCollage) {
        collageLayoutHelper.cells.clear();
        float w = collageLayoutHelper.width;
        float h = collageLayoutHelper.height;
        ArrayList<Cell> listCell = new ArrayList<>();
        listCell.clear();
        Cell cell;
        // Variant 1 on 900x900: cw=ch=300. Three small cells run across the top, a 600x600 cell
        // sits at (0,300), and two small cells are stacked at x=600, y=300 and y=600.
        if (indexDefineCollage == 1) {
            float cw = w / 3.0F;
            float ch = h / 3.0F;
            listCell.add(new Cell(0, 0.0F, 0.0F, cw, ch));
            listCell.add(new Cell(1, cw, 0.0F, cw, ch));
            float doubleW = cw * 2.0F;
            listCell.add(new Cell(2, doubleW, 0.0F, cw, ch));
            float doubleH = ch * 2.0F;
            listCell.add(new Cell(3, 0.0F, ch, doubleW, doubleH));
            listCell.add(new Cell(4, doubleW, ch, cw, ch));
            cell = new Cell(5, doubleW, doubleH, cw, ch);
        } else if (indexDefineCollage == 2) {
            float cw = w / 3.0F;
            float ch = h / 3.0F;
            float doubleH = ch * 2.0F;
            listCell.add(new Cell(0, 0.0F, doubleH, cw, ch));
            listCell.add(new Cell(1, cw, doubleH, cw, ch));
            float doubleW = 2.0F * cw;
            listCell.add(new Cell(2, doubleW, 0.0F, cw, ch));
            listCell.add(new Cell(3, 0.0F, 0.0F, doubleW, doubleH));
            listCell.add(new Cell(4, doubleW, ch, cw, ch));
            cell = new Cell(5, doubleW, doubleH, cw, ch);
        } else if (indexDefineCollage == 3) {
            float cw = w / 3.0F;
            float ch = h / 3.0F;
            float doubleW = cw * 2.0F;
            float doubleH = ch * 2.0F;
            listCell.add(new Cell(0, doubleW, doubleH, cw, ch));
            listCell.add(new Cell(1, cw, doubleH, cw, ch));
            listCell.add(new Cell(2, 0.0F, 0.0F, cw, ch));
            listCell.add(new Cell(3, cw, 0.0F, doubleW, doubleH));
            listCell.add(new Cell(4, 0.0F, ch, cw, ch));
            cell = new Cell(5, 0.0F, doubleH, cw, ch);
        } else if (indexDefineCollage == 4) {
            float cw = w / 3.0F;
            float ch = h / 3.0F;
            listCell.add(new Cell(0, 0.0F, 0.0F, cw, ch));
            listCell.add(new Cell(1, cw, 0.0F, cw, ch));
            float doubleW = cw * 2.0F;
            listCell.add(new Cell(2, doubleW, 0.0F, cw, ch));
            float doubleH = ch * 2.0F;
            listCell.add(new Cell(3, cw, ch, doubleW, doubleH));
            listCell.add(new Cell(4, 0.0F, ch, cw, ch));
            cell = new Cell(5, 0.0F, doubleH, cw, ch);
        } else if (indexDefineCollage == 5) {
            // Variant 5 is a two-column, three-row grid, and variant 6 a three-column, two-row
            // grid.
            float cw = w / 2.0F;
            float ch = h / 3.0F;
            listCell.add(new Cell(0, 0.0F, 0.0F, cw, ch));
            listCell.add(new Cell(1, cw, 0.0F, cw, ch));
            listCell.add(new Cell(2, 0.0F, ch, cw, ch));
            listCell.add(new Cell(3, cw, ch, cw, ch));
            float doubleH = ch * 2.0F;
            listCell.add(new Cell(4, 0.0F, doubleH, cw, ch));
            cell = new Cell(5, cw, doubleH, cw, ch);
        } else if (indexDefineCollage == 6) {
            float cw = w / 3.0F;
            float ch = h / 2.0F;
            listCell.add(new Cell(0, 0.0F, 0.0F, cw, ch));
            listCell.add(new Cell(1, cw, 0.0F, cw, ch));
            float doubleW = cw * 2.0F;
            listCell.add(new Cell(2, doubleW, 0.0F, cw, ch));
            listCell.add(new Cell(3, 0.0F, ch, cw, ch));
            listCell.add(new Cell(4, cw, ch, cw, ch));
            cell = new Cell(5, doubleW, ch, cw, ch);
        } else if (indexDefineCollage == 7) {
            // Variant 7 puts two halves on top and four quarter-width cells below; on an 800 width
            // the lower cells start at x 0, 200, 400 and 600. Variants 8 to 10 rotate or flip this
            // split.
            float cw = w / 2.0F;
            float ch = h / 2.0F;
            listCell.add(new Cell(0, 0.0F, 0.0F, cw, ch));
            listCell.add(new Cell(1, cw, 0.0F, cw, ch));
            float quarterW = w / 4.0F;
            listCell.add(new Cell(2, 0.0F, ch, quarterW, ch));
            listCell.add(new Cell(3, quarterW, ch, quarterW, ch));
            listCell.add(new Cell(4, cw, ch, quarterW, ch));
            cell = new Cell(5, quarterW + cw, ch, quarterW, ch);
        } else if (indexDefineCollage == 8) {
            float cw = w / 2.0F;
            float ch = h / 2.0F;
            listCell.add(new Cell(0, cw, 0.0F, cw, ch));
            listCell.add(new Cell(1, cw, ch, cw, ch));
            float quarterH = h / 4.0F;
            listCell.add(new Cell(2, 0.0F, 0.0F, cw, quarterH));
            listCell.add(new Cell(3, 0.0F, quarterH, cw, quarterH));
            listCell.add(new Cell(4, 0.0F, ch, cw, quarterH));
            cell = new Cell(5, 0.0F, quarterH + ch, cw, quarterH);
        } else if (indexDefineCollage == 9) {
            float cw = w / 2.0F;
            float ch = h / 2.0F;
            listCell.add(new Cell(0, 0.0F, 0.0F, cw, ch));
            listCell.add(new Cell(1, 0.0F, ch, cw, ch));
            float quarterH = h / 4.0F;
            listCell.add(new Cell(2, cw, 0.0F, cw, quarterH));
            listCell.add(new Cell(3, cw, quarterH, cw, quarterH));
            listCell.add(new Cell(4, cw, ch, cw, quarterH));
            cell = new Cell(5, cw, quarterH + ch, cw, quarterH);
        } else if (indexDefineCollage == 10) {
            float cw = w / 2.0F;
            float ch = h / 2.0F;
            float quarterW = w / 4.0F;
            listCell.add(new Cell(0, 0.0F, ch, cw, ch));
            listCell.add(new Cell(1, cw, ch, cw, ch));
            listCell.add(new Cell(2, 0.0F, 0.0F, quarterW, ch));
            listCell.add(new Cell(3, quarterW, 0.0F, quarterW, ch));
            listCell.add(new Cell(4, cw, 0.0F, quarterW, ch));
            listCell.add(new Cell(5, cw + quarterW, 0.0F, quarterW, ch));
            return listCell;
        } else if (indexDefineCollage == 11) {
            // Variant 11 stacks rows of one, two and three cells, each a third of a side and
            // centred. On 900x900, row one is at x=300, row two at 150 and 450, and row three at
            // 0, 300 and 600. Variant 12 is the same arrangement flipped vertically.
            float cw = w / 3.0F;
            float ch = h / 3.0F;
            float halfW = w / 2.0F;
            listCell.add(new Cell(0, halfW - cw / 2.0F, 0.0F, cw, ch));
            listCell.add(new Cell(1, halfW - cw, ch, cw, ch));
            listCell.add(new Cell(2, halfW, ch, cw, ch));
            float bottomY = h - ch;
            listCell.add(new Cell(3, 0.0F, bottomY, cw, ch));
            listCell.add(new Cell(4, cw, bottomY, cw, ch));
            cell = new Cell(5, w - cw, bottomY, cw, ch);
        } else if (indexDefineCollage == 12) {
            float cw = w / 3.0F;
            float ch = h / 3.0F;
            float halfW = w / 2.0F;
            listCell.add(new Cell(0, halfW - cw / 2.0F, h - ch, cw, ch));
            listCell.add(new Cell(1, halfW - cw, ch, cw, ch));
            listCell.add(new Cell(2, halfW, ch, cw, ch));
            listCell.add(new Cell(3, 0.0F, 0.0F, cw, ch));
            listCell.add(new Cell(4, cw, 0.0F, cw, ch));
            cell = new Cell(5, w - cw, 0.0F, cw, ch);
        } else if (indexDefineCollage == 13) {
            // Variants 13 to 15 use overlapping boxes and give every cell a path shape type, so
            // applyShapePath picks each cell's path from that type and the boxes only bound the
            // shapes. In 13 the unit is a twelfth: on a 1200 square, cell 1 spans x 400 to 1200
            // and y 0 to 500.
            float cw = w / 12.0F;
            float ch = h / 12.0F;
            float halfW = cw * 6.0F;
            float halfH = 6.0F * ch;
            Cell first = new Cell(0, 0.0F, 0.0F, halfW, halfH);
            first.setShapeType(ShapeType.PATH_6_1);
            listCell.add(first);
            float secondX = cw * 4.0F;
            float secondW = 8.0F * cw;
            float secondH = 5.0F * ch;
            Cell second = new Cell(1, secondX, 0.0F, secondW, secondH);
            second.setShapeType(ShapeType.PATH_6_2);
            listCell.add(second);
            float thirdX = cw * 5.0F;
            float thirdH = ch * 10.0F;
            Cell third = new Cell(2, thirdX, 0.0F, cw * 7.0F, thirdH);
            third.setShapeType(ShapeType.PATH_6_3);
            listCell.add(third);
            Cell fourth = new Cell(3, halfW, halfH, halfW, halfH);
            fourth.setShapeType(ShapeType.PATH_6_4);
            listCell.add(fourth);
            float fifthY = ch * 7.0F;
            Cell fifth = new Cell(4, 0.0F, fifthY, secondW, secondH);
            fifth.setShapeType(ShapeType.PATH_6_5);
            listCell.add(fifth);
            float sixthY = ch * 2.0F;
            cell = new Cell(5, 0.0F, sixthY, fifthY, thirdH);
            cell.setShapeType(ShapeType.PATH_6_6);
        } else if (indexDefineCollage == 14) {
            // Variant 14 works on a fourths grid: two 3x3-unit boxes offset by one unit, plus four
            // one-unit cells on the diagonal from (0,0) to (3,3) units.
            float cw = w / 4.0F;
            float ch = h / 4.0F;
            float bigW = cw * 3.0F;
            float bigH = ch * 3.0F;
            Cell first = new Cell(0, 0.0F, ch, bigW, bigH);
            first.setShapeType(ShapeType.PATH_6_7);
            listCell.add(first);
            Cell second = new Cell(1, cw, 0.0F, bigW, bigH);
            second.setShapeType(ShapeType.PATH_6_8);
            listCell.add(second);
            Cell third = new Cell(2, 0.0F, 0.0F, cw, ch);
            third.setShapeType(ShapeType.PATH_6_9);
            listCell.add(third);
            Cell fourth = new Cell(3, cw, ch, cw, ch);
            fourth.setShapeType(ShapeType.PATH_6_10);
            listCell.add(fourth);
            float fifthX = cw * 2.0F;
            Cell fifth = new Cell(4, fifthX, ch * 2.0F, cw, ch);
            fifth.setShapeType(ShapeType.PATH_6_11);
            listCell.add(fifth);
            cell = new Cell(5, bigW, bigH, cw, ch);
            cell.setShapeType(ShapeType.PATH_6_12);
        } else if (indexDefineCollage == 15) {
            // Variant 15 mirrors 14: the big boxes swap corners, and the small cells run along the
            // other diagonal, from (3,0) to (0,3) units.
            float cw = w / 4.0F;
            float ch = h / 4.0F;
            float bigW = cw * 3.0F;
            float bigH = ch * 3.0F;
            Cell first = new Cell(0, 0.0F, 0.0F, bigW, bigH);
            first.setShapeType(ShapeType.PATH_6_13);
            listCell.add(first);
            Cell second = new Cell(1, cw, ch, bigW, bigH);
            second.setShapeType(ShapeType.PATH_6_14);
            listCell.add(second);
            Cell third = new Cell(2, bigW, 0.0F, cw, ch);
            third.setShapeType(ShapeType.PATH_6_15);
            listCell.add(third);
            float fourthX = cw * 2.0F;
            Cell fourth = new Cell(3, fourthX, ch, cw, ch);
            fourth.setShapeType(ShapeType.PATH_6_16);
            listCell.add(fourth);
            float fifthY = ch * 2.0F;
            Cell fifth = new Cell(4, cw, fifthY, cw, ch);
            fifth.setShapeType(ShapeType.PATH_6_17);
            listCell.add(fifth);
            cell = new Cell(5, 0.0F, bigH, cw, ch);
            cell.setShapeType(ShapeType.PATH_6_18);
        } else {
            return null;
        }
        // Appends the last cell of every branch except 10, which brings the list to six.
        listCell.add(cell);
        return listCell;
    }

    /**
     * Clears the template's cells and returns a fresh list from ShapeBuilder for the template size
     * and the given variant.
     */
    private ArrayList<Cell> buildFiveItemCells(ShapeTemplate shapeTemplate, int index) {
        shapeTemplate.cells.clear();
        return new ShapeBuilder(shapeTemplate.width, shapeTemplate.height).buildShape(index);
    }

    /**
     * Same pattern with GridPatternLayout: template cells cleared, new list returned.
     */
    private ArrayList<Cell> buildFourItemCells(ShapeTemplate shapeTemplate, int index) {
        shapeTemplate.cells.clear();
        return new GridPatternLayout(shapeTemplate.width, shapeTemplate.height).buildPaths(index);
    }

    /**
     * Same pattern with ShapeLayout for three cells.
     */
    private ArrayList<Cell> buildThreeItemCells(ShapeTemplate shapeTemplate, int index) {
        shapeTemplate.cells.clear();
        return new ShapeLayout(shapeTemplate.width, shapeTemplate.height).buildShapes(index);
    }

    /**
     * Variants 1 to 4 split the area into two rectangles, 5 to 15 lay a second cell over a
     * full-size first one, and 16 to 22 pair two overlapping shaped cells. Unknown variants return
     * null. shapeType starts as RECT, and only variant 13 changes it before the shared tail.
     */
    private ArrayList<Cell> buildTwoItemCells(ShapeTemplate shapeTemplate, int index) {
        shapeTemplate.cells.clear();
        float w = shapeTemplate.width;
        float h = shapeTemplate.height;
        ArrayList<Cell> cells = new ArrayList<>();
        ShapeType shapeType = ShapeType.RECT;
        cells.clear();
        Cell cell;
        // Variant 1 on 1000x800 gives cells at (0,0) and (500,0), each 500x800.
        if (index == 1) {
            float half = w / 2.0F;
            cells.add(new Cell(0, 0.0F, 0.0F, half, h));
            cells.add(new Cell(1, half, 0.0F, half, h));
            return cells;
        }
        if (index == 2) {
            float half = h / 2.0F;
            cells.add(new Cell(0, 0.0F, 0.0F, w, half));
            cells.add(new Cell(1, 0.0F, half, w, half));
            return cells;
        }
        if (index == 3) {
            // Variant 3 gives cell 0 two thirds of the width and cell 1 the rest: 600 and 300 on a
            // 900 width.
            float third = w / 3.0F;
            float twoThirds = third * 2.0F;
            cells.add(new Cell(0, 0.0F, 0.0F, twoThirds, h));
            cells.add(new Cell(1, twoThirds, 0.0F, third, h));
            return cells;
        }
        if (index == 4) {
            // Variant 4 gives the top third and then the bottom two thirds: on a height of 900,
            // heights 300 and 600 at y 0 and 300.
            float third = h / 3.0F;
            cells.add(new Cell(0, 0.0F, 0.0F, w, third));
            cells.add(new Cell(1, 0.0F, third, w, third * 2.0F));
            cells.add(cells.remove(1));
            return cells;
        }
        if (index == 14) {
            // Variant 14 keeps a full-size background cell and centres a circle cell three fifths
            // of each side: on a 1000 square, 600x600 at (200,200). isRect false keeps
            // adjustItemRect and the padding code off it.
            cells.add(new Cell(0, 0.0F, 0.0F, w, h));
            float cw = w / 5.0F * 3.0F;
            float ch = h / 5.0F * 3.0F;
            cell = new Cell(1, (w - cw) / 2.0F, (h - ch) / 2.0F, cw, ch);
            cell.shapeType = ShapeType.CIRCLE;
            cell.isRect = false;
            cells.add(cell);
            return cells;
        }
        // Variants 16 to 22 return from inside this block, so they never reach the code for 5 to
        // 15 below. Both cells get a path shape type and isRect false: the first inside each
        // branch and the second in the shared tail.
        if (index >= 16 && index <= 22) {
            if (index == 16) {
                // Variant 16 on a height of 600: sixth=100, so cell 0 covers y 0 to 400 and cell 1
                // covers y 200 to 600, overlapping by a third of the height.
                float sixth = h / 6.0F;
                Cell first = new Cell(0, 0.0F, 0.0F, w, 4.0F * sixth);
                first.shapeType = ShapeType.PATH_2_1;
                first.isRect = false;
                cells.add(first);
                cell = new Cell(1, 0.0F, sixth * 2.0F, w, 4.0F * sixth);
                cell.shapeType = ShapeType.PATH_2_2;
            } else if (index == 17) {
                // Variants 17 and 18 overlap by a third: on a height of 900, one cell covers 0 to
                // 600 and the other 300 to 900. Variants 19 to 21 do the same across the width.
                float third = h / 3.0F;
                Cell first = new Cell(0, 0.0F, 0.0F, w, third * 2.0F);
                first.shapeType = ShapeType.PATH_2_3;
                first.isRect = false;
                cells.add(first);
                cell = new Cell(1, 0.0F, third, w, third * 2.0F);
                cell.shapeType = ShapeType.PATH_2_4;
            } else if (index == 18) {
                float third = h / 3.0F;
                Cell first = new Cell(0, 0.0F, 0.0F, w, third * 2.0F);
                first.shapeType = ShapeType.PATH_2_5;
                first.isRect = false;
                cells.add(first);
                cell = new Cell(1, 0.0F, third, w, third * 2.0F);
                cell.shapeType = ShapeType.PATH_2_6;
            } else if (index == 19) {
                float third = w / 3.0F;
                Cell first = new Cell(0, 0.0F, 0.0F, third * 2.0F, h);
                first.shapeType = ShapeType.PATH_2_7;
                first.isRect = false;
                cells.add(first);
                cell = new Cell(1, third, 0.0F, third * 2.0F, h);
                cell.shapeType = ShapeType.PATH_2_8;
            } else if (index == 20) {
                float third = w / 3.0F;
                Cell first = new Cell(0, 0.0F, 0.0F, third * 2.0F, h);
                first.shapeType = ShapeType.PATH_2_9;
                first.isRect = false;
                cells.add(first);
                cell = new Cell(1, third, 0.0F, third * 2.0F, h);
                cell.shapeType = ShapeType.PATH_2_10;
            } else if (index == 21) {
                float sixth = w / 6.0F;
                Cell first = new Cell(0, 0.0F, 0.0F, 4.0F * sixth, h);
                first.shapeType = ShapeType.PATH_2_11;
                first.isRect = false;
                cells.add(first);
                cell = new Cell(1, sixth * 2.0F, 0.0F, 4.0F * sixth, h);
                cell.shapeType = ShapeType.PATH_2_12;
            } else {
                // Variant 22 keeps a full background and centres a cell half the height tall and
                // hexHeight times 1000/866 wide. On 1000x1000 that is 500 high and about 577 wide,
                // placed at about (211, 250).
                cells.add(new Cell(0, 0.0F, 0.0F, w, h));
                float hexHeight = h / 2.0F;
                float hexWidth = 1000.0F * hexHeight / 866.0F;
                cell = new Cell(1, (w - hexWidth) / 2.0F, (h - hexHeight) / 2.0F, hexWidth, hexHeight);
                cell.shapeType = ShapeType.HEXAGON_SHAPE_2;
            }
            cell.isRect = false;
            cells.add(cell);
            return cells;
        }
        if (index == 5) {
            // Variants 5 to 8 put a square cell in one quadrant, with a margin of a tenth of half
            // the width. On a width of 1000: half=500, margin=50, side 450. Variant 5 sits at
            // (50,50), 6 at (500,50), 7 at (50,500) and 8 at (500,500); the y offsets are also
            // taken from the width.
            cells.add(new Cell(0, 0.0F, 0.0F, w, h));
            float half = w / 2.0F;
            float margin = half / 10.0F;
            float innerSize = half - margin;
            cell = new Cell(1, margin, margin, innerSize, innerSize);
        } else if (index == 6) {
            cells.add(new Cell(0, 0.0F, 0.0F, w, h));
            float half = w / 2.0F;
            float margin = half / 10.0F;
            float innerSize = half - margin;
            cell = new Cell(1, half, margin, innerSize, innerSize);
        } else if (index == 7) {
            cells.add(new Cell(0, 0.0F, 0.0F, w, h));
            float half = w / 2.0F;
            float margin = half / 10.0F;
            float innerSize = half - margin;
            cell = new Cell(1, margin, half, innerSize, innerSize);
        } else if (index == 8) {
            cells.add(new Cell(0, 0.0F, 0.0F, w, h));
            float half = w / 2.0F;
            float innerSize = half - half / 10.0F;
            cell = new Cell(1, half, half, innerSize, innerSize);
        } else if (index == 9) {
            // Variants 9 to 12 inset the second cell into one half, with margin w/10. On
            // 1000x1000, variant 9 gives (100,100) at 800x400, 10 gives (100,100) at 400x800, 11
            // gives (100,500) at 800x400 and 12 gives (500,100) at 400x800.
            cells.add(new Cell(0, 0.0F, 0.0F, w, h));
            float margin = w / 10.0F;
            cell = new Cell(1, margin, margin, w - margin * 2.0F, h / 2.0F - margin);
        } else if (index == 10) {
            cells.add(new Cell(0, 0.0F, 0.0F, w, h));
            float margin = w / 10.0F;
            cell = new Cell(1, margin, margin, w / 2.0F - margin, h - 2.0F * margin);
        } else if (index == 11) {
            cells.add(new Cell(0, 0.0F, 0.0F, w, h));
            float margin = w / 10.0F;
            float halfH = h / 2.0F;
            cell = new Cell(1, margin, halfH, w - 2.0F * margin, halfH - margin);
        } else if (index == 12) {
            cells.add(new Cell(0, 0.0F, 0.0F, w, h));
            float margin = w / 10.0F;
            float halfW = w / 2.0F;
            cell = new Cell(1, halfW, margin, halfW - margin, h - 2.0F * margin);
        } else if (index == 13) {
            // Variant 13 centres a cell four fifths of each side and marks it HEART through the
            // shared tail: 800x800 at (100,100) on a 1000 square. Variant 15 centres a half-size
            // cell the same way.
            cells.add(new Cell(0, 0.0F, 0.0F, w, h));
            float cw = w / 5.0F * 4.0F;
            float ch = h / 5.0F * 4.0F;
            cell = new Cell(1, (w - cw) / 2.0F, (h - ch) / 2.0F, cw, ch);
            shapeType = ShapeType.HEART;
        } else if (index == 15) {
            cells.add(new Cell(0, 0.0F, 0.0F, w, h));
            float cw = w / 2.0F;
            float ch = h / 2.0F;
            cell = new Cell(1, (w - cw) / 2.0F, (h - ch) / 2.0F, cw, ch);
        } else {
            return null;
        }
        // Variants 5 to 15 other than 14 end here, and isRect is left as the Cell constructor set
        // it.
        cell.shapeType = shapeType;
        cells.add(cell);
        return cells;
    }

    private ArrayList<Cell> buildNineItemCells(ShapeTemplate shapeTemplate, int index) {
        ArrayList<Cell> listCell;
        shapeTemplate.cells.clear();
        listCell = new PatternLayout(shapeTemplate.width, shapeTemplate.height).createTiles(index);
        return listCell;
    }

    /**
     * Uses strict bounds, so points on the view's edge lines, such as x=0 or y=viewHeight, count
     * as outside. This is how adjustItemRect tells outer edges from shared ones.
     */
    public boolean isPointInside(Point point) {
        return point.x > 0 && point.x < viewWidth &&
                point.y > 0 && point.y < viewHeight;
    }

    /**
     * Sizes this view as a square of size and records it in viewWidth and viewHeight. It then
     * finds the group and border child views by tag, builds a template of that size, and sets the
     * global mode and listener before any container exists. Only PHOTO_COLLAGE and PHOTO_FRAME go
     * further. The layout params must already exist, and images are decoded on the calling thread.
     */
    public void setup(Activity activity, int size, ArrayList<String> listPathImage, int totalCollageItemContainer, int indexDefineCollage, CollageMode currentMode, Resizable callback) {
        this.activity = activity;
        activityCallback = callback;
        this.totalCollageItemContainer = totalCollageItemContainer;
        this.indexDefineCollage = indexDefineCollage;
        this.getLayoutParams().width = size;
        this.getLayoutParams().height = size;
        viewWidth = this.getLayoutParams().width;
        viewHeight = this.getLayoutParams().height;
        collageContainerGroup = (FrameLayout) findViewWithTag("LIB_COLLAGE_TAG_LAYOUT_GROUP_COLLAGE_CONTAINER");
        collageLayoutHelper = new ShapeTemplate(this.getLayoutParams().width, this.getLayoutParams().height);

        // EditorHolder.mode is static and shared by every instance; the zoom runnable, applyLayout
        // and updateSelectionState all read it.
        EditorHolder.mode = currentMode;

        setOnTouchViewItemCollage();
        if (currentMode == CollageMode.PHOTO_COLLAGE) {
            // Uses integer maths: size 1080 gives maxProgressSpace 90, maxProgressCorner 270 and a
            // starting space of 9, while any size below 120 gives a starting space of 0.
            maxProgressSpace = size / 12;
            maxProgressCorner = size / 4;

            corner = 0;
            space = maxProgressSpace / 10;
            Logger.error("ManagerCollage", "totalCollageItemContainer = " + totalCollageItemContainer);
            Logger.error("ManagerCollage", "maxProgressSpace = " + maxProgressSpace);
            Logger.error("ManagerCollage", "maxProgressCorner = " + maxProgressCorner);
            Logger.error("ManagerCollage", "corner = " + corner);
            Logger.error("ManagerCollage", "space = " + space);
            Logger.error("ManagerCollage", ">>>>>>>>>>>>>>>>>>>>>>>>>");

            viewBorder = (ViewBorder) findViewWithTag("LIB_COLLAGE_TAG_LAYOUT_BORDER");
            viewBorder.getLayoutParams().width = size;
            viewBorder.getLayoutParams().height = size;
            viewBorder.init(size, size);
            viewBorder.setCorner(corner);
            viewBorder.setSpace(space);
            Logger.error("TAG", "ABC" + size + " " + size);

            // In free-touch mode the containers are built empty, with the count passed in, and no
            // images are decoded.
            if (freeOnTouch) {
                setTotalCollageItemContainer(this.totalCollageItemContainer);
                addItemCollageToLayout();

                if (this.totalCollageItemContainer == 1) {
                    // Icon paths are defined on a 10000-unit square and scaled in place to the
                    // view width, so 1080 gives a ratio of 0.108. applyOneShapePath then takes
                    // entry indexDefineCollage minus 1.
                    pathList = ShapeIconPaths.buildIconPaths();
                    float ratio = getLayoutParams().width / 10000.0F;
                    Matrix matrix = new Matrix();
                    matrix.setScale(ratio, ratio);
                    for (Path path : pathList) {
                        path.transform(matrix);
                    }

                    applyOneShapePath();
                } else {
                    // With several items, spacing and corners are applied to every container first
                    // and then repeated on the border.
                    setSpaceAllViewItemCollage(space);
                    setCornerAllViewItemCollage(corner);

                    if (viewBorder != null) {
                        viewBorder.setSpace(space);
                        viewBorder.setCorner(corner);
                    }
                }
            } else {
                // A null image list leaves the layout empty. Otherwise the count comes from the
                // list size and replaces the argument.
                if (listPathImage != null) {
                    setTotalCollageItemContainer(listPathImage.size());

                    addItemCollageToLayout();
                    if (this.totalCollageItemContainer == 1) {
                        pathList = ShapeIconPaths.buildIconPaths();
                        float ratio = getLayoutParams().width / 10000.0F;
                        Matrix matrix = new Matrix();
                        matrix.setScale(ratio, ratio);
                        for (Path path : pathList) {
                            path.transform(matrix);
                        }

                        applyOneShapePath();
                    } else {
                        setSpaceAllViewItemCollage(space);
                        setCornerAllViewItemCollage(corner);

                        if (viewBorder != null) {
                            viewBorder.setSpace(space);
                            viewBorder.setCorner(corner);
                        }
                    }

                    // Container i receives image i. A bitmap that fails to decode leaves its
                    // container empty, and nothing is applied once the activity is finishing. Each
                    // bitmap is handed to the UI thread together with its container.
                    int count = itemContainers.size();
                    for (int i = 0; i < count; i++) {
                        CollageItemContainer currentItemContainer = itemContainers.get(i);
                        Bitmap bitmap = getBitmapFromUri(listPathImage.get(i));
                        if (bitmap != null) {
                            if (this.activity != null && !this.activity.isFinishing()) {
                                this.activity.runOnUiThread(new ApplyBitmapRunnable(this, currentItemContainer, bitmap));
                            }
                        }
                    }
                }

            }

        } else if (currentMode == CollageMode.PHOTO_FRAME) {
            Logger.error("ManagerCollage", "\n");
            Logger.error("ManagerCollage", "PhotoFrame");
            Logger.error("ManagerCollage", "totalCollageItemContainer = " + totalCollageItemContainer);
            Logger.error("ManagerCollage", "indexDefineCollage = " + indexDefineCollage);
            Logger.error("ManagerCollage", "\n");

            // Frame mode keeps the count and variant passed in, plus whatever space and corner the
            // fields already hold, since setup does not reset them here; it decodes no images.
            setTotalCollageItemContainer(totalCollageItemContainer);
            setIndexDefineCollage(indexDefineCollage);
            addItemCollageToLayout();

            setSpaceAllViewItemCollage(space);
            setCornerAllViewItemCollage(corner);
        }

    }

    /**
     * Re-lays out every container and then rebuilds the border in a fixed order: corner, cleared
     * layers, space, redraw.
     */
    public void refreshItems() {
        if (itemContainers != null) {
            int size = itemContainers.size();
            for (int i = 0; i < size; i++) {
                CollageItemContainer itemContainer = itemContainers.get(i);
                itemContainer.updateLayout();
            }

            if (viewBorder != null) {
                if (viewBorder != null) {
                    viewBorder.setCornerNotCallSetSpace(corner);
                    viewBorder.clearLayers();
                    viewBorder.setSpace(space);
                    viewBorder.redraw();
                }
            }
        }

    }

    /**
     * Switches to another variant with the same count. The new cell list must have at least as
     * many cells as there are containers, because cell i is fetched for each one. A null list is
     * only logged and leaves the containers unchanged.
     */
    public void applyLayout(int indexDefineCollage) {
        this.indexDefineCollage = indexDefineCollage;
        listItemCollage = createCells(totalCollageItemContainer, indexDefineCollage);

        if (listItemCollage == null) {
            Logger.error("ManagerCollage", "resizeAllViewItemCollage listItemCollage = null");
        } else {
            // A single-item collage is reshaped with its icon path instead of the cell geometry.
            if (totalCollageItemContainer == 1 && EditorHolder.mode == CollageMode.PHOTO_COLLAGE) {
                applyOneShapePath();
            } else {
                int size = itemContainers.size();
                for (int i = 0; i < size; i++) {
                    CollageItemContainer itemContainer = itemContainers.get(i);
                    Cell cell = listItemCollage.get(i);
                    itemContainer.getLayoutParams().width = (int) cell.width;
                    itemContainer.getLayoutParams().height = (int) cell.height;
                    // Sets the position with setRealPx and setRealPy from the unpadded cell.
                    // setManagerViewItemCollage then moves and shrinks rect cells by the space
                    // padding and applies the shape path again at the padded size.
                    itemContainer.setRealPx(cell.x);
                    itemContainer.setRealPy(cell.y);
                    // adjustItemRect and setTag must both come before the padding step, which
                    // reads the edge ratios and reads the cell back from the tag.
                    adjustItemRect(cell);
                    applyShapePath(itemContainer, cell);
                    itemContainer.setTag(cell);
                    setManagerViewItemCollage(space, itemContainer);

                    // Rescales the original bitmap for the new container size and sends it to
                    // AppHelper's handler as message 0 carrying a BitmapSetTask; a null result
                    // skips the update.
                    Bitmap bitmap = itemContainer.scaleBitmap(itemContainer.collageView.getBitmapOrigin(), itemContainer);
                    if (bitmap != null) {
                        AppHelper appHelper = AppHelper.getInstance();
                        BitmapSetTask task = new BitmapSetTask(itemContainer, bitmap);
                        Message message = appHelper.handler.obtainMessage(0, task);
                        appHelper.handler.sendMessage(message);

                        Logger.error("ViewItemCollage", "onLayoutChange");
                    }
                }
            }

        }

    }

    /**
     * Replaces the global listener in EditorHolder with one bound to this instance. Each callback
     * casts activityCallback to PhotoEditorActivity, so the callback passed to setup must be that
     * activity.
     */
    public void setOnTouchViewItemCollage() {
        EditorHolder.listener = new Layoutable() {
            // Hides the sticker tools, sticker controls and top tools on every touch. When toggle
            // is false it also switches the bottom tools to the collage set and hides the layout
            // list and frame menu if they exist.
            public void onCollageTouched(boolean toggle) {
                if (activityCallback != null) {
                    PhotoEditorActivity tab = (PhotoEditorActivity) activityCallback;
                    if (tab != null) {
                        Logger.debug("PhotoEditorActivity1", "COLLAGE TOUCHED!");

                        tab.showToolsSticker(false);
                        tab.showStickerControls(false);
                        tab.showToolOnTop(false);

                        if (!toggle) {
                            tab.toolsBottom.showLayoutForMode(PhotoTarget.FOR_PHOTO_COLLAGE);
                            ListLayout listLayout = tab.listLayout;
                            if (listLayout != null) {
                                listLayout.showLayout(GONE);
                            }
                            ListFrameController frameMenu = tab.frameMenu;
                            if (frameMenu != null) {
                                frameMenu.showLayout(GONE);
                            }
                        }
                    }
                }
            }

            public void onItemTouch(View v, MotionEvent event) {
                // Only DOWN, UP and CANCEL change the frame alpha, 0.75 while pressed and 1 on
                // release or cancel. Other actions leave it as set.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (activityCallback != null) {
                        ImageView frameView = ((PhotoEditorActivity) activityCallback).frameView;
                        if (frameView != null) {
                            frameView.setAlpha(0.75f);
                        }
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (activityCallback != null) {
                        ImageView frameView = ((PhotoEditorActivity) activityCallback).frameView;
                        if (frameView != null) {
                            frameView.setAlpha(1.0f);
                        }
                    }
                }
            }

            // Reselecting the item that is already selected skips the fade-ins, as does the first
            // selection. That branch casts activityCallback with no null check, unlike the other
            // callbacks.
            public void onItemSelected(CollageItemContainer item) {
                // Nếu đây không phải là lần chọn đầu tiên
                if (ManagerCollage.this.collageItemContainerIsSelected != null &&
                        ManagerCollage.this.collageItemContainerIsSelected != item) {
                    // Lấy về PhotoEditorActivity
                    PhotoEditorActivity context = (PhotoEditorActivity) activityCallback;
                    // Lấy tools bottom
                    ToolsBottom tools = context.toolsBottom;
                    // Delay 100MS hiển thị tools photo
                    tools.fadeIn(tools.btnChangePhoto, 100);
                    // Delay 120MS hiển thị tools flip h
                    tools.fadeIn(tools.btnFlipH, 120);
                    // Delay 140MS hiển thị tools flip v
                    tools.fadeIn(tools.btnFlipV, 140);
                    // Delay 160MS hiển thị tools zoom in
                    tools.fadeIn(tools.btnZoomIn, 160);
                    // Delay 180MS hiển thị tools zoom out
                    tools.fadeIn(tools.btnZoomOut, 180);
                    // Delay 200MS hiển thị tools rotate left
                    tools.fadeIn(tools.btnRotateL, 200);
                    // Delay 220MS hiển thị tools rotate right
                    tools.fadeIn(tools.btnRotateR, 220);
                }

                // Đặt item đang được chọn
                ManagerCollage.this.collageItemContainerIsSelected = item;
                // Masks every other item and unmasks this one; outside PHOTO_COLLAGE the call
                // changes nothing.
                ManagerCollage.this.updateSelectionState(true);
            }
        };
    }

    /**
     * Leaves non-rect cells untouched. For rect cells it sets each edge ratio to 0.5 when that
     * edge's midpoint lies inside the view, meaning a neighbour shares it, and to 1 on the outer
     * border. Padding of space times the ratio then gives a gap of one full space both between
     * cells and at the outer edge.
     */
    public Cell adjustItemRect(Cell cell) {
        if (!cell.isRect) {
            return cell;
        }
        // Truncates to ints and tests only the midpoint of each side, so each side is judged by
        // whether its middle lies strictly inside the view.
        int x = (int) cell.x;
        int y = (int) cell.y;
        int width = (int) cell.width;
        int height = (int) cell.height;

        Point top = new Point(x + width / 2, y);
        Point left = new Point(x, y + height / 2);
        Point bottom = new Point(x + width / 2, y + height);
        Point right = new Point(x + width, y + height / 2);

        // Two-column layout on 1000x1000, left cell (0,0,500,1000): the top midpoint (250,0) and
        // bottom midpoint (250,1000) lie on the edge lines, and left is (0,500), so all three get
        // 1; only the right midpoint (500,500) is inside and gets 0.5.
        if (isPointInside(top)) {
            cell.topRatio = 0.5f;
        } else {
            cell.topRatio = 1;
        }
        if (isPointInside(left)) {
            cell.leftRatio = 0.5f;
        } else {
            cell.leftRatio = 1;
        }
        if (isPointInside(bottom)) {
            cell.bottomRatio = 0.5f;
        } else {
            cell.bottomRatio = 1;
        }
        if (isPointInside(right)) {
            cell.rightRatio = 0.5f;
        } else {
            cell.rightRatio = 1;
        }
        return cell;
    }

    /**
     * Picks the clip for one container from the cell's shape type, sized from the container's
     * current layout params, so call it after those are set. Some cases set the path and border
     * type and return. Others only pick a path and fall through to setPathDefine at the end,
     * leaving the border type as an earlier call set it. The default removes the path and resets
     * the border.
     */
    public final void applyShapePath(CollageItemContainer itemContainer, Cell cell) {
        ShapeType shapeType = cell.shapeType;
        Path path;
        float w = itemContainer.getLayoutParams().width;
        float h = itemContainer.getLayoutParams().height;

        // Cleared first, so a shape without polygon points or an inner path does not keep those of
        // the shape it replaces.
        itemContainer.getImageViewCollage().setListPointOfPath(null);
        itemContainer.setPathDefineWithCorner(null);
        // Shapes are matched by their ordinal in ShapeType
        switch (shapeType.ordinal()) {
            // Cases 1 to 3 double the container's space and add an inner path shrunk by twice
            // space in each direction: at 400x400 with space 9 the inner path is 382x382. They
            // also turn the border off.
            case 1: {
                itemContainer.setSpace(space * 2);
                itemContainer.setPathDefine(ShapePathFactory.createHeartPath(w, h));
                float doubleSpace = space * 2;
                itemContainer.setPathDefineWithCorner(ShapePathFactory.createHeartPath(w - doubleSpace, h - doubleSpace));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.NONE);
                }
                return;
            }
            case 2: {
                itemContainer.setSpace(space * 2);
                // Takes the circle's radius from the width only. At 400 wide with space 10, the
                // outer radius is 200, centred at (200,200), and the inner radius 190, centred at
                // (190,190), so the inner shape is placed from its own origin.
                Path circle = new Path();
                float radius = w / 2.0F;
                circle.addCircle(radius, h / 2.0F, radius, Path.Direction.CW);
                circle.close();
                itemContainer.setPathDefine(circle);
                float doubleSpace = space * 2;
                Path innerCircle = new Path();
                float innerRadius = (w - doubleSpace) / 2.0F;
                innerCircle.addCircle(innerRadius, (h - doubleSpace) / 2.0F, innerRadius, Path.Direction.CW);
                innerCircle.close();
                itemContainer.setPathDefineWithCorner(innerCircle);
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.NONE);
                }
                return;
            }
            case 3: {
                itemContainer.setSpace(space * 2);
                // Only these paths read corner, so a corner change reaches them only when
                // applyShapePath runs again, as setCornerAllViewItemCollage does.
                itemContainer.setPathDefine(ShapePathFactory.createRoundRectPath(w, h, corner, Path.Direction.CW));
                float doubleSpace = space * 2;
                itemContainer.setPathDefineWithCorner(ShapePathFactory.createRoundRectPath(w - doubleSpace,
                        h - doubleSpace, corner, Path.Direction.CW));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.NONE);
                }
                return;
            }
            // From here on most cases pass the container to ShapePathFactory, and the border is
            // updated only when viewBorder exists; a null border simply returns early.
            case 4:
                itemContainer.setPathDefine(ShapePathFactory.createShapeLowerD(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.HEXAGON_SHAPE_2);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            case 5:
                path = ShapePathFactory.createShapeLowerE(w, h, itemContainer);
                break;
            case 6:
                path = ShapePathFactory.createShapeE(w, h, itemContainer);
                break;
            // Builds a zigzag polygon. At 600x400: itemWidth=100, itemHeight=100, with points
            // (0,0),(0,400),(100,200),(200,400),(300,200),(400,400),(500,200),(600,400),(600,0),
            // giving a flat top and a saw-toothed bottom.
            case 7: {
                float itemWidth = w / 6.0F;
                float itemHeight = h / 4.0F;
                ArrayList<PointF> points = new ArrayList<>();
                points.add(new PointF(0.0F, 0.0F));
                float bottom = itemHeight * 4.0F;
                points.add(new PointF(0.0F, bottom));
                float middle = itemHeight * 2.0F;
                points.add(new PointF(itemWidth, middle));
                points.add(new PointF(itemWidth * 2.0F, bottom));
                points.add(new PointF(3.0F * itemWidth, middle));
                points.add(new PointF(4.0F * itemWidth, bottom));
                points.add(new PointF(itemWidth * 5.0F, middle));
                points.add(new PointF(itemWidth * 6.0F, bottom));
                points.add(new PointF(w, 0.0F));
                // The corner points go to the image view as well as into the path. Every case that
                // builds a point list does the same, and all other cases leave that list null from
                // the clear above.
                itemContainer.getImageViewCollage().setListPointOfPath(ShapePathFactory.toPointArray(points));
                itemContainer.setPathDefine(ShapePathFactory.toPath(points));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_2_1);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            }
            // Case 8 is case 7 upside down: the teeth run along the top, and the base lies along
            // y=h.
            case 8: {
                float itemWidth = w / 6.0F;
                ArrayList<PointF> points = new ArrayList<>();
                points.add(new PointF(0.0F, h));
                float middle = h / 4.0F * 2.0F;
                points.add(new PointF(0.0F, middle));
                points.add(new PointF(itemWidth, 0.0F));
                points.add(new PointF(itemWidth * 2.0F, middle));
                points.add(new PointF(3.0F * itemWidth, 0.0F));
                points.add(new PointF(itemWidth * 4.0F, middle));
                points.add(new PointF(itemWidth * 5.0F, 0.0F));
                points.add(new PointF(itemWidth * 6.0F, middle));
                points.add(new PointF(w, h));
                itemContainer.getImageViewCollage().setListPointOfPath(ShapePathFactory.toPointArray(points));
                path = ShapePathFactory.toPath(points);
                break;
            }
            // Cases 9 to 12 are four-point shapes cut by a slanted edge between a corner and the
            // middle of the opposite side; case 9's lower edge runs from (0,h) up to (w,h/2). Case
            // 11 reuses case 9's border type with its first scale argument set to -1, and cases 10
            // and 12 set no border.
            case 9: {
                ArrayList<PointF> points = new ArrayList<>();
                points.add(new PointF(0.0F, 0.0F));
                points.add(new PointF(0.0F, h));
                points.add(new PointF(w, h / 2.0F));
                points.add(new PointF(w, 0.0F));
                itemContainer.getImageViewCollage().setListPointOfPath(ShapePathFactory.toPointArray(points));
                itemContainer.setPathDefine(ShapePathFactory.toPath(points));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_2_3);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            }
            case 10: {
                ArrayList<PointF> points = new ArrayList<>();
                points.add(new PointF(0.0F, h));
                points.add(new PointF(0.0F, h / 2.0F));
                points.add(new PointF(w, 0.0F));
                points.add(new PointF(w, h));
                itemContainer.getImageViewCollage().setListPointOfPath(ShapePathFactory.toPointArray(points));
                path = ShapePathFactory.toPath(points);
                break;
            }
            case 11: {
                ArrayList<PointF> points = new ArrayList<>();
                points.add(new PointF(0.0F, 0.0F));
                points.add(new PointF(0.0F, h / 2.0F));
                points.add(new PointF(w, h));
                points.add(new PointF(w, 0.0F));
                itemContainer.getImageViewCollage().setListPointOfPath(ShapePathFactory.toPointArray(points));
                itemContainer.setPathDefine(ShapePathFactory.toPath(points));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_2_3);
                    viewBorder.setBorderScale(-1.0F, 1.0F, 0.0F);
                }
                return;
            }
            case 12: {
                ArrayList<PointF> points = new ArrayList<>();
                points.add(new PointF(0.0F, h));
                points.add(new PointF(0.0F, 0.0F));
                points.add(new PointF(w, h / 2.0F));
                points.add(new PointF(w, h));
                itemContainer.getImageViewCollage().setListPointOfPath(ShapePathFactory.toPointArray(points));
                path = ShapePathFactory.toPath(points);
                break;
            }
            // Cases 13 and 14 are trapezoids with one corner at the middle of an edge: case 13 has
            // its top-right corner at (w/2,0), and case 14 its bottom-left corner at (w/2,h).
            case 13: {
                ArrayList<PointF> points = new ArrayList<>();
                points.add(new PointF(0.0F, 0.0F));
                points.add(new PointF(0.0F, h));
                points.add(new PointF(w, h));
                points.add(new PointF(w / 2.0F, 0.0F));
                itemContainer.getImageViewCollage().setListPointOfPath(ShapePathFactory.toPointArray(points));
                itemContainer.setPathDefine(ShapePathFactory.toPath(points));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_2_7);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            }
            case 14: {
                ArrayList<PointF> points = new ArrayList<>();
                points.add(new PointF(w / 2.0F, h));
                points.add(new PointF(0.0F, 0.0F));
                points.add(new PointF(w, 0.0F));
                points.add(new PointF(w, h));
                itemContainer.getImageViewCollage().setListPointOfPath(ShapePathFactory.toPointArray(points));
                path = ShapePathFactory.toPath(points);
                break;
            }
            // This case reuses the border type of case 13 with -1 as the first scale argument.
            // Later cases that reuse an earlier border type pass -1 in the first or second
            // position in the same way.
            case 15:
                itemContainer.setPathDefine(ShapePathFactory.createShapeLowerR0(w, h, itemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_2_7);
                    viewBorder.setBorderScale(-1.0F, 1.0F, 0.0F);
                }
                return;
            case 16:
                path = ShapePathFactory.createShapeLowerN(w, h, itemContainer);
                break;
            case 17:
                itemContainer.setPathDefine(ShapePathFactory.createShapeQ0(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_2_11);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            case 18:
                path = ShapePathFactory.createShapeR0(w, h, itemContainer);
                break;
            case 19:
                itemContainer.setPathDefine(ShapePathFactory.createShapeD(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_3_1);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            case 20:
                path = ShapePathFactory.createShapeLowerO0(w, h, itemContainer);
                break;
            case 21:
                path = ShapePathFactory.createShapeC(w, h, itemContainer);
                break;
            case 22:
                itemContainer.setPathDefine(ShapePathFactory.createShapeI0(w, h, itemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_3_1);
                    viewBorder.setBorderScale(1.0F, -1.0F, 0.0F);
                }
                return;
            case 23:
                path = ShapePathFactory.createShapeH(w, h, itemContainer);
                break;
            case 24:
                path = ShapePathFactory.createShapeL(w, h, itemContainer);
                break;
            case 25:
                itemContainer.setPathDefine(ShapePathFactory.createShapeK(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_3_7);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            case 26:
                path = ShapePathFactory.createShapeLowerS0(w, h, itemContainer);
                break;
            case 27:
                path = ShapePathFactory.createShapeA0(w, h, itemContainer);
                break;
            case 28:
                itemContainer.setPathDefine(ShapePathFactory.createShapeA(w, h, itemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_3_7);
                    viewBorder.setBorderScale(-1.0F, 1.0F, 0.0F);
                }
                return;
            case 29:
                path = ShapePathFactory.createShapeI(w, h, itemContainer);
                break;
            case 30:
                path = ShapePathFactory.createShapeG(w, h, itemContainer);
                break;
            case 31:
                path = ShapePathFactory.createShapeLowerK(w, h, itemContainer);
                break;
            case 32:
                path = ShapePathFactory.createShapeLowerP(w, h, itemContainer);
                break;
            case 33:
                itemContainer.setPathDefine(ShapePathFactory.createShapeLowerQ(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_3_15);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            case 34:
                path = ShapePathFactory.createShapeLowerY0(w, h, itemContainer);
                break;
            case 35:
                path = ShapePathFactory.createShapeQ(w, h, itemContainer);
                break;
            // A right triangle filling the lower-right half, running from (0,h) to (w,0) to (w,h).
            case 36: {
                ArrayList<PointF> points = new ArrayList<>();
                points.add(new PointF(0.0F, h));
                points.add(new PointF(w, 0.0F));
                points.add(new PointF(w, h));
                itemContainer.getImageViewCollage().setListPointOfPath(ShapePathFactory.toPointArray(points));
                itemContainer.setPathDefine(ShapePathFactory.toPath(points));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_3_18);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            }
            case 37:
                path = ShapePathFactory.createShapeI1(w, h, itemContainer);
                break;
            case 38:
                path = ShapePathFactory.createShapeLowerF0(w, h, itemContainer);
                break;
            case 39:
                itemContainer.setPathDefine(ShapePathFactory.createShapeLowerT0(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_3_21);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            case 40:
                path = ShapePathFactory.createShapeK1(w, h, itemContainer);
                break;
            case 41:
                path = ShapePathFactory.createShapeLowerW(w, h, itemContainer);
                break;
            case 42:
                itemContainer.setPathDefine(ShapePathFactory.createShapeC0(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_3_24);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            case 43:
                path = ShapePathFactory.createShapeLowerL(w, h, itemContainer);
                break;
            case 44:
                path = ShapePathFactory.createShapeB(w, h, itemContainer);
                break;
            case 45:
                itemContainer.setPathDefine(ShapePathFactory.createShapeF(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_3_27);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            case 46:
                path = ShapePathFactory.createShapeLowerO(w, h, itemContainer);
                break;
            case 47:
                path = ShapePathFactory.createShapeJ(w, h, itemContainer);
                break;
            case 48:
                itemContainer.setPathDefine(ShapePathFactory.createShapeLowerG(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_3_30);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            case 49:
                path = ShapePathFactory.createShapeLowerB0(w, h, itemContainer);
                break;
            case 50:
                path = ShapePathFactory.createShapeLowerM(w, h, itemContainer);
                break;
            case 51:
                itemContainer.setPathDefine(ShapePathFactory.createShapeLowerF(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_3_33);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            case 52:
                path = ShapePathFactory.createShapeLowerJ(w, h, itemContainer);
                break;
            case 53:
                path = ShapePathFactory.createShapeLowerM0(w, h, itemContainer);
                break;
            case 54:
                itemContainer.setPathDefine(ShapePathFactory.createShapeLowerU1(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_3_36);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            case 55:
                path = ShapePathFactory.createShapeM(w, h, itemContainer);
                break;
            case 56:
                path = ShapePathFactory.createShapeLowerU(w, h, itemContainer);
                break;
            case 57:
                itemContainer.setPathDefine(ShapePathFactory.createShapeP(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_3_39);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            case 58:
                path = ShapePathFactory.createShapeJ1(w, h, itemContainer);
                break;
            case 59:
                path = ShapePathFactory.createShapeV(w, h, itemContainer);
                break;
            case 60:
                itemContainer.setPathDefine(ShapePathFactory.createShapeLowerE0(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_3_42);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            case 61:
                path = ShapePathFactory.createShapeLowerH0(w, h, itemContainer);
                break;
            case 62:
                path = ShapePathFactory.createShapeS(w, h, itemContainer);
                break;
            case 63:
                itemContainer.setPathDefine(ShapePathFactory.createShapeL1(w, h, itemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_3_42);
                    viewBorder.setBorderScale(-1.0F, 1.0F, 0.0F);
                }
                return;
            case 64:
                path = ShapePathFactory.createShapeLowerT(w, h, itemContainer);
                break;
            case 65:
                path = ShapePathFactory.createShapeLowerZ0(w, h, itemContainer);
                break;
            case 66:
                itemContainer.setPathDefine(ShapePathFactory.createShapeLowerD0(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_3_48);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            case 67:
                path = ShapePathFactory.createShapeW(w, h, itemContainer);
                break;
            case 68:
                path = ShapePathFactory.createShapeY(w, h, itemContainer);
                break;
            case 69:
                itemContainer.setPathDefine(ShapePathFactory.createShapeLowerJ0(w, h, itemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_3_48);
                    viewBorder.setBorderScale(-1.0F, 1.0F, 0.0F);
                }
                return;
            case 70:
                path = ShapePathFactory.createShapeLowerX(w, h, itemContainer);
                break;
            case 71:
                path = ShapePathFactory.createShapeLowerZ(w, h, itemContainer);
                break;
            case 72:
                itemContainer.setPathDefine(ShapePathFactory.createShapeU(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_3_54);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            case 73:
                path = ShapePathFactory.createShapeLowerY1(w, h, itemContainer);
                break;
            case 74:
                path = ShapePathFactory.createShapeLowerC0(w, h, itemContainer);
                break;
            case 75:
                itemContainer.setPathDefine(ShapePathFactory.createShapeLowerG0(w, h, itemContainer));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.PATH_3_54);
                    viewBorder.setBorderScale(1.0F, -1.0F, 0.0F);
                }
                return;
            case 76:
                itemContainer.setPathDefine(ShapePathFactory.createShapeLowerK0(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_3_58);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            case 77:
                path = ShapePathFactory.createShapeLowerL0(w, h, itemContainer);
                break;
            case 78:
                path = ShapePathFactory.createShapeLowerN0(w, h, itemContainer);
                break;
            case 79:
                itemContainer.setPathDefine(ShapePathFactory.createShapeO(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_3_61);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            case 80:
                path = ShapePathFactory.createShapeLowerP0(w, h, itemContainer);
                break;
            case 81:
                path = ShapePathFactory.createShapeLowerQ0(w, h, itemContainer);
                break;
            case 82:
                path = ShapePathFactory.createShapeLowerU0(w, h, itemContainer);
                break;
            case 83:
                path = ShapePathFactory.createShapeB0(w, h, itemContainer);
                break;
            case 84:
                path = ShapePathFactory.createShapeM0(w, h, itemContainer);
                break;
            case 85:
                itemContainer.setPathDefine(ShapePathFactory.createShapeX0(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_4_4);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            case 86:
                itemContainer.setPathDefine(ShapePathFactory.createShapeZ0(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_4_5);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            case 87:
                path = ShapePathFactory.createShapeLowerA1(w, h, itemContainer);
                break;
            case 88:
                path = ShapePathFactory.createShapeLowerB1(w, h, itemContainer);
                break;
            case 89:
                path = ShapePathFactory.createShapeLowerC1(w, h, itemContainer);
                break;
            case 90:
                path = ShapePathFactory.createShapeLowerD1(w, h, itemContainer);
                break;
            // Ordinals without a case, such as 91, 93, 94 and 96, go to the default.
            case 92:
                path = ShapePathFactory.createShapeLowerV0(w, h, itemContainer);
                break;
            case 95:
                path = ShapePathFactory.createShapeLowerW0(w, h, itemContainer);
                break;
            case 97:
                path = ShapePathFactory.createShapeLowerX0(w, h, itemContainer);
                break;
            case 98:
                path = ShapePathFactory.createShapeLowerR(w, h, itemContainer);
                break;
            case 99:
                path = ShapePathFactory.createShapeLowerS(w, h, itemContainer);
                break;
            case 100:
                path = ShapePathFactory.createShapeLowerY(w, h, itemContainer);
                break;
            case 101:
                itemContainer.setPathDefine(ShapePathFactory.createShapeK0(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_4_20);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            case 102:
                itemContainer.setPathDefine(ShapePathFactory.createShapeD0(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_4_21);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            case 103:
                path = ShapePathFactory.createShapeE0(w, h, itemContainer);
                break;
            case 104:
                path = ShapePathFactory.createShapeF0(w, h, itemContainer);
                break;
            case 105:
                path = ShapePathFactory.createShapeG0(w, h, itemContainer);
                break;
            case 106:
                itemContainer.setPathDefine(ShapePathFactory.createShapeH0(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_4_25);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            case 107:
                path = ShapePathFactory.createShapeLowerV(w, h, itemContainer);
                break;
            case 108:
                path = ShapePathFactory.createShapeJ0(w, h, itemContainer);
                break;
            case 109:
                path = ShapePathFactory.createShapeLowerI0(w, h, itemContainer);
                break;
            case 110:
                itemContainer.setPathDefine(ShapePathFactory.createShapeL0(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_4_29);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            case 111:
                path = ShapePathFactory.createShapeN0(w, h, itemContainer);
                break;
            case 112:
                path = ShapePathFactory.createShapeO0(w, h, itemContainer);
                break;
            case 113:
                path = ShapePathFactory.createShapeP0(w, h, itemContainer);
                break;
            case 114:
                itemContainer.setPathDefine(ShapePathFactory.createShapeT0(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_4_33);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            case 115:
                path = ShapePathFactory.createShapeS0(w, h, itemContainer);
                break;
            case 116:
                path = ShapePathFactory.createShapeLowerI(w, h, itemContainer);
                break;
            case 117:
                path = ShapePathFactory.createShapeLowerH(w, h, itemContainer);
                break;
            case 118:
                itemContainer.setPathDefine(ShapePathFactory.createShapeLowerB2(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_4_37);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            case 119:
                path = ShapePathFactory.createShapeV0(w, h, itemContainer);
                break;
            case 120:
                path = ShapePathFactory.createShapeW0(w, h, itemContainer);
                break;
            case 121:
                path = ShapePathFactory.createShapeY0(w, h, itemContainer);
                break;
            case 122:
                itemContainer.setPathDefine(ShapePathFactory.createShapeLowerE1(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_5_1);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            case 123:
                path = ShapePathFactory.createShapeLowerO1(w, h, itemContainer);
                break;
            case 124:
                path = ShapePathFactory.createShapeLowerS1(w, h, itemContainer);
                break;
            case 125:
                path = ShapePathFactory.createShapeLowerT1(w, h, itemContainer);
                break;
            case 126:
                path = ShapePathFactory.createShapeN(w, h, itemContainer);
                break;
            case 127:
                itemContainer.setPathDefine(ShapePathFactory.createShapeLowerV1(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_5_6);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            // Cases 127, 128 and 133 build the same factory path; 127 and 128 differ only in
            // border type, and 133 sets none.
            case 128:
                itemContainer.setPathDefine(ShapePathFactory.createShapeLowerV1(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_5_7);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            case 129:
                itemContainer.setPathDefine(ShapePathFactory.createShapeLowerW1(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_5_8);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            case 130:
                path = ShapePathFactory.createShapeLowerX1(w, h, itemContainer);
                break;
            case 131:
                path = ShapePathFactory.createShapeLowerF1(w, h, itemContainer);
                break;
            case 132:
                path = ShapePathFactory.createShapeLowerG1(w, h, itemContainer);
                break;
            case 133:
                path = ShapePathFactory.createShapeLowerV1(w, h, itemContainer);
                break;
            case 134:
                itemContainer.setPathDefine(ShapePathFactory.createShapeLowerH1(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_5_13);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            case 135:
                path = ShapePathFactory.createShapeLowerI1(w, h, itemContainer);
                break;
            case 136:
                path = ShapePathFactory.createShapeLowerJ1(w, h, itemContainer);
                break;
            case 137:
                path = ShapePathFactory.createShapeLowerK1(w, h, itemContainer);
                break;
            case 138:
                path = ShapePathFactory.createShapeLowerL1(w, h, itemContainer);
                break;
            case 139:
                itemContainer.setPathDefine(ShapePathFactory.createShapeU0(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_5_18);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            case 140:
                path = ShapePathFactory.createShapeLowerA2(w, h, itemContainer);
                break;
            case 141:
                path = ShapePathFactory.createShapeE(w, h, itemContainer);
                break;
            case 142:
                path = ShapePathFactory.createShapeLowerP1(w, h, itemContainer);
                break;
            case 143:
                path = ShapePathFactory.createShapeLowerQ1(w, h, itemContainer);
                break;
            case 144:
                itemContainer.setPathDefine(ShapePathFactory.createShapeR1(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_5_23);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            // Cases 145 and 146 use the same factory path as cases 6 and 141 but each set its own
            // border type.
            case 145:
                itemContainer.setPathDefine(ShapePathFactory.createShapeE(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_5_55);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            case 146:
                itemContainer.setPathDefine(ShapePathFactory.createShapeE(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_5_66);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            case 147:
                itemContainer.setPathDefine(ShapePathFactory.createShapeLowerA0(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_6_1);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            case 148:
                path = ShapePathFactory.createShapeB1(w, h, itemContainer);
                break;
            case 149:
                path = ShapePathFactory.createShapeC1(w, h, itemContainer);
                break;
            case 150:
                path = ShapePathFactory.createShapeD1(w, h, itemContainer);
                break;
            case 151:
                path = ShapePathFactory.createShapeE1(w, h, itemContainer);
                break;
            case 152:
                path = ShapePathFactory.createShapeF1(w, h, itemContainer);
                break;
            case 153:
                itemContainer.setPathDefine(ShapePathFactory.createShapeG1(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_6_7);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            case 154:
                path = ShapePathFactory.createShapeH1(w, h, itemContainer);
                break;
            // These eight ordinals share one factory path and set no border.
            case 155:
            case 156:
            case 157:
            case 158:
            case 161:
            case 162:
            case 163:
            case 164:
                path = ShapePathFactory.createShapeE(w, h, itemContainer);
                break;
            case 159:
                itemContainer.setPathDefine(ShapePathFactory.createShapeLowerZ1(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_6_13);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            case 160:
                path = ShapePathFactory.createShapeA1(w, h, itemContainer);
                break;
            case 171:
                itemContainer.setPathDefine(ShapePathFactory.createShapeZ(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_8_1);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            // Several ordinals here repeat a neighbour's factory call, such as 172 with 178 or 173
            // with 175, and only differ from it by ordinal.
            case 172:
                path = ShapePathFactory.createShapeX(w, h, itemContainer);
                break;
            case 173:
                path = ShapePathFactory.createShapeT(w, h, itemContainer);
                break;
            case 174:
                path = ShapePathFactory.createShapeR(w, h, itemContainer);
                break;
            case 175:
                path = ShapePathFactory.createShapeT(w, h, itemContainer);
                break;
            case 176:
                path = ShapePathFactory.createShapeR(w, h, itemContainer);
                break;
            case 177:
                path = ShapePathFactory.createShapeZ(w, h, itemContainer);
                break;
            case 178:
                path = ShapePathFactory.createShapeX(w, h, itemContainer);
                break;
            case 179:
                itemContainer.setPathDefine(ShapePathFactory.createShapeM1(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_9_1);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            case 180:
                path = ShapePathFactory.createShapeO1(w, h, itemContainer);
                break;
            case 181:
                path = ShapePathFactory.createShapeU1(w, h, itemContainer);
                break;
            case 182:
                path = ShapePathFactory.createShapeY1(w, h, itemContainer);
                break;
            case 183:
                path = ShapePathFactory.createShapeZ1(w, h, itemContainer);
                break;
            case 184:
                path = ShapePathFactory.createShapeLowerN1(w, h, itemContainer);
                break;
            case 185:
                path = ShapePathFactory.createShapeLowerM1(w, h, itemContainer);
                break;
            case 186:
                path = ShapePathFactory.createShapeLowerC2(w, h, itemContainer);
                break;
            case 187:
                path = ShapePathFactory.createShapeLowerD2(w, h, itemContainer);
                break;
            case 188:
                path = ShapePathFactory.createShapeZ(w, h, itemContainer);
                break;
            case 189:
                itemContainer.setPathDefine(ShapePathFactory.createShapeLowerR1(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_9_10);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            case 191:
                path = ShapePathFactory.createShapeP1(w, h, itemContainer);
                break;
            case 193:
                path = ShapePathFactory.createShapeQ1(w, h, itemContainer);
                break;
            case 195:
                path = ShapePathFactory.createShapeN1(w, h, itemContainer);
                break;
            case 197:
                path = ShapePathFactory.createShapeS1(w, h, itemContainer);
                break;
            case 198:
                itemContainer.setPathDefine(ShapePathFactory.createShapeT1(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_9_29);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            case 202:
                path = ShapePathFactory.createShapeV1(w, h, itemContainer);
                break;
            case 206:
                path = ShapePathFactory.createShapeW1(w, h, itemContainer);
                break;
            case 207:
                itemContainer.setPathDefine(ShapePathFactory.createShapeX1(w, h, itemContainer));
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.PATH_9_39);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
            // Unlisted ordinals, including 0 and the run 165 to 170, clear the clip and turn the
            // border off.
            default:
                itemContainer.setPathDefine(null);
                if (viewBorder == null) {
                    return;
                }
                viewBorder.setTypeBorderDraw(BorderType.NONE);
                viewBorder.setBorderScale(1.0F, 1.0F, 0.0F);
                return;
        }
        // Reached only by cases that break, which leave the border setting untouched.
        itemContainer.setPathDefine(path);
    }

    /**
     * Gives one path to both the border and the first container. pathList must already be built
     * and indexDefineCollage must be at least 1; a variant of 0 asks for entry -1 and throws.
     */
    public final void applyOneShapePath() {
        Path path = pathList.get(indexDefineCollage - 1);
        viewBorder.setPathOneShape(path);

        CollageItemContainer collageItem = itemContainers.get(0);
        collageItem.setPathOneShape(path);
    }

    /**
     * Builds the cell list, posts one inflation runnable per cell to the UI thread, then
     * blocks on a latch sized to the cell count. Each cell counts down exactly once, either in its
     * runnable or at once when the group is null, so the wait ends only when every cell is
     * handled. totalCollageItemContainer and indexDefineCollage must name a layout the builders
     * know, because size() is called on the result directly.
     */
    public void addItemCollageToLayout() {
        Logger.error("ManagerCollage", "addItemCollage_To_LayoutListViewItemCollage is call" + " totalCollageItemContainer = " + totalCollageItemContainer + " indexDefineCollage = " + indexDefineCollage);
        // Builds the cells from the current count and variant. Containers are appended to
        // itemContainers and to the group, and neither is cleared first, so calling this again
        // adds a second set.
        listItemCollage = createCells(totalCollageItemContainer, indexDefineCollage);
        int size = listItemCollage.size();
        final LayoutInflater inflater = LayoutInflater.from(activity);
        // From a worker thread, await blocks until the UI thread has run every runnable. On the UI
        // thread, runOnUiThread runs each runnable at once, so the latch is already at zero by the
        // time await is reached.
        CountDownLatch latch = new CountDownLatch(size);
        for (int i = 0; i < size; i++) {
            final int index = i;
            if (collageContainerGroup != null) {
                // Runnables posted to the UI thread run in the order they were queued. Containers
                // are therefore appended in cell order, and position i in itemContainers matches
                // cell i in listItemCollage. (A view's own post, made from this worker while the
                // window attaches, can be queued after the view ran its queue, and never runs.)
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        // Inflated without a parent, so the container has no layout params until
                        // addView gives it the group's defaults; the size edits below depend on
                        // that order.
                        CollageItemContainer itemContainer = (CollageItemContainer) inflater.inflate(R.layout.lib_collage_collage_item_container, null);
                        itemContainer.setFreeTouch(freeOnTouch);
                        itemContainer.init();
                        collageContainerGroup.addView(itemContainer);

                        Cell cell = listItemCollage.get(index);
                        itemContainer.getLayoutParams().width = (int) cell.width;
                        itemContainer.getLayoutParams().height = (int) cell.height;
                        // Positions with setX and setY here, while applyLayout and the padding
                        // code use setRealPx and setRealPy.
                        itemContainer.setX(cell.x);
                        itemContainer.setY(cell.y);
                        // Edge ratios and the tag are set before the container is listed, because
                        // setSpaceAllViewItemCollage and setCornerAllViewItemCollage later read
                        // the cell back from the tag.
                        adjustItemRect(cell);
                        applyShapePath(itemContainer, cell);
                        itemContainer.setTag(cell);

                        itemContainers.add(itemContainer);
                        latch.countDown();
                    }
                });
            } else {
                latch.countDown();
            }
        }
        try {
            // An interrupt ends the wait early, and the border then receives only the containers
            // added so far.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (viewBorder != null) {
            viewBorder.setListItemCollage(itemContainers);
        }
    }

    /**
     * Takes a plain file path, wraps it with Uri.fromFile and opens it at most twice: once to read
     * the bounds and once for the pixels. Returns null on a failed decode, any Exception or an
     * OutOfMemoryError.
     */
    public final Bitmap getBitmapFromUri(String path) {
        try {
            Uri uri = Uri.fromFile(new File(path));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream boundsStream = activity.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(boundsStream, null, options);
            }

            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;

            float maxViewWidth = viewWidth;
            float maxViewHeight = viewHeight;
            options.inJustDecodeBounds = false;

            // Sampling starts only when the image exceeds 1.5 times the view on either side, and
            // inSampleSize 2 halves each side. A 4000x3000 file for a 1000x1000 view decodes at
            // 2000x1500, while a 1400x1400 file decodes in full.
            boolean imageOriginBigThanViewItem = (imageWidth > maxViewWidth * 1.5f ||
                    imageHeight > maxViewHeight * 1.5f);

            Bitmap bitmap;
            if (imageOriginBigThanViewItem) {
                options.inSampleSize = 2;
                try (InputStream sampledStream = activity.getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(sampledStream, null, options);
                }
                Logger.error("ManagerCollage", "Giảm chất lượng xuống 1 nửa");
            } else {
                try (InputStream fullStream = activity.getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(fullStream);
                }
            }

            if (bitmap == null) {
                return null;
            }

            float bitmapWidth = bitmap.getWidth();
            float bitmapHeight = bitmap.getHeight();
            float sizeW = 0, sizeH = 0;
            // Scales the bitmap to cover the view. If it is wider than the view, it first fits the
            // width and then grows to the full height if that leaves it short: the 2000x1500 above
            // gives 1000x750, then 1333x1000. An 800x1200 bitmap takes the second branch and
            // becomes 666x1000. A bitmap within the view on both sides keeps both sizes at 0 and
            // is not scaled.
            if (bitmapWidth > maxViewWidth) {
                sizeW = maxViewWidth;
                sizeH = sizeW * bitmapHeight / bitmapWidth;
                if (sizeH < maxViewHeight) {
                    sizeH = maxViewHeight;
                    sizeW = sizeH * bitmapWidth / bitmapHeight;
                }
            } else if (bitmapHeight > maxViewHeight) {
                sizeH = maxViewHeight;
                sizeW = sizeH * bitmapWidth / bitmapHeight;
                if (sizeW > maxViewWidth) {
                    sizeW = maxViewWidth;
                    sizeH = sizeW * bitmapHeight / bitmapWidth;
                }
            }

            if (sizeH != 0 && sizeW != 0) {
                // scaleBitmap receives the height before the width.
                bitmap = AppHelper.getInstance().scaleBitmap(bitmap, (int) sizeH, (int) sizeW);
            }

            // Orientation is corrected from the file's EXIF data after scaling, as the last step.
            if (bitmap != null)
                bitmap = CommonHelpers.rotateByExif(bitmap, path);

            return bitmap;
        } catch (OutOfMemoryError e) {
            Logger.errorMessage("getBitmapFromUri = " + e.toString());
        } catch (Exception e) {
            Logger.errorMessage("getBitmapFromUri = " + e.toString());
        }

        return null;
    }

    public void setSpace(int space) {
        this.space = space;
    }

    public void setCorner(int corner) {
        this.corner = corner;
    }

    public int getCorner() {
        return corner;
    }

    public int getSpace() {
        return space;
    }

    public CollageItemContainer getCollageItemContainerIsSelected() {
        return collageItemContainerIsSelected;
    }

    public ViewBorder getViewBorder() {
        return viewBorder;
    }

    public void setCollageItemContainerIsSelected(CollageItemContainer collageItemContainerIsSelected) {
        this.collageItemContainerIsSelected = collageItemContainerIsSelected;
    }

    /**
     * Pads and reshapes every container for the given space, then lays each one out again. It
     * reads each container's tag as a Cell, so it works only after addItemCollageToLayout or
     * applyLayout has tagged them. The space field is not changed.
     */
    public void setSpaceAllViewItemCollage(int space) {
        Logger.debug("ManagerCollage", "setSpaceAllViewItemCollage is call");
        int size = itemContainers.size();
        for (int i = 0; i < size; i++) {
            CollageItemContainer itemContainer = itemContainers.get(i);
            setManagerViewItemCollage(space, itemContainer);
            itemContainer.updateLayout();
        }
    }

    /**
     * Sets each container's radius and rebuilds its clip. The corner field is not changed, and the
     * rounded-rectangle paths in applyShapePath read that field rather than the argument.
     */
    public void setCornerAllViewItemCollage(int corner) {
        Logger.debug("ManagerCollage", "setCornerAllViewItemCollage is call");
        int size = itemContainers.size();
        for (int i = 0; i < size; i++) {
            CollageItemContainer itemContainer = itemContainers.get(i);
            itemContainer.setRadius(corner);
            applyShapePath(itemContainer, (Cell) itemContainer.getTag());
        }
    }

    /**
     * Applies space to one container. Shaped cells keep their box and only shrink slightly when
     * space is nonzero, while rect cells are moved and shrunk by padding. Both kinds then get
     * their shape path rebuilt at the new size.
     */
    public final void setManagerViewItemCollage(int space, CollageItemContainer viewItemCollage) {
        Logger.debug("ManagerCollage", "setManagerViewItemCollage is call");

        // The tag must be a Cell; a container without one fails on the field access below.
        Cell cell = (Cell) viewItemCollage.getTag();

        // The scale changes are posted to the view, so they run after the current UI work. 0.995
        // shrinks the view by 0.5%, about 0.25% on each side.
        if (!cell.isRect) {
            if (space == 0)
                viewItemCollage.post(new Runnable() {
                    @Override
                    public void run() {
                        viewItemCollage.setScaleX(1);
                        viewItemCollage.setScaleY(1);
                    }
                });
            else {
                viewItemCollage.post(new Runnable() {
                    @Override
                    public void run() {
                        viewItemCollage.setScaleX(0.995f);
                        viewItemCollage.setScaleY(0.995f);
                    }
                });
            }

        } else {
            // Each side's padding is space times that edge's ratio. With space 10, the left cell
            // of a 1000x1000 two-column layout has ratios 1 left, 0.5 right, 1 top and 1 bottom,
            // so it is placed at x 10, y 10 with size 485x980. Its neighbour starts at 505,
            // leaving a gap of 10 between them.
            float paddingLeft = space * cell.leftRatio;
            float paddingRight = space * cell.rightRatio;
            float paddingTop = space * cell.topRatio;
            float paddingBottom = space * cell.bottomRatio;

            float paddingW = paddingLeft + paddingRight;
            float paddingH = paddingTop + paddingBottom;

            Logger.error("ManagerCollage", "paddingLeft = " + paddingLeft);
            Logger.error("ManagerCollage", "paddingRight = " + paddingRight);
            Logger.error("ManagerCollage", "paddingTop = " + paddingTop);
            Logger.error("ManagerCollage", "paddingBottom = " + paddingBottom);
            Logger.error("ManagerCollage", "paddingW = " + paddingW);
            Logger.error("ManagerCollage", "paddingH = " + paddingH);

            viewItemCollage.setRealPx(cell.x + paddingLeft);
            viewItemCollage.setRealPy(cell.y + paddingTop);
            viewItemCollage.getLayoutParams().width = (int) (cell.width - (paddingW));
            viewItemCollage.getLayoutParams().height = (int) (cell.height - (paddingH));

            Logger.error("ManagerCollage", "viewItemCollage.getLayoutParams().width = " + viewItemCollage.getLayoutParams().width);
            Logger.error("ManagerCollage", "viewItemCollage.getLayoutParams().height = " + viewItemCollage.getLayoutParams().height);
            Logger.error("ManagerCollage", ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>");

            // A nonzero space leaves a rect cell's scale as it was.
            if (space == 0)
                viewItemCollage.post(new Runnable() {
                    @Override
                    public void run() {
                        viewItemCollage.setScaleX(1);
                        viewItemCollage.setScaleY(1);
                    }
                });

        }

        // Reapplied last so the clip matches the padded layout size.
        applyShapePath(viewItemCollage, cell);
    }

    public void setViewBorder(ViewBorder viewBorder) {
        this.viewBorder = viewBorder;
    }

    public int getTotalCollageItemContainer() {
        return totalCollageItemContainer;
    }

    public void setTotalCollageItemContainer(int totalCollageItemContainer) {
        this.totalCollageItemContainer = totalCollageItemContainer;
    }

    public int getIndexDefineCollage() {
        return indexDefineCollage;
    }

    public void setIndexDefineCollage(int indexDefineCollage) {
        this.indexDefineCollage = indexDefineCollage;
    }

    /**
     * Acts only in PHOTO_COLLAGE with a selection. b sets the mask on every other item, and the
     * selected item is unmasked in every case.
     */
    public void updateSelectionState(boolean b) {
        if (collageItemContainerIsSelected != null && EditorHolder.mode == CollageMode.PHOTO_COLLAGE) {
            for (CollageItemContainer item : itemContainers) {
                if (item != collageItemContainerIsSelected) {
                    item.setMaskVisible(b, true);
                }
            }
            collageItemContainerIsSelected.setMaskVisible(false, false);
        }
    }

    public int getMaxProgressSpace() {
        return maxProgressSpace;
    }

    public int getMaxProgressCorner() {
        return maxProgressCorner;
    }

    public void setMaxProgressSpace(int maxProgressSpace) {
        this.maxProgressSpace = maxProgressSpace;
    }

    public void setMaxProgressCorner(int maxProgressCorner) {
        this.maxProgressCorner = maxProgressCorner;
    }

    public int getBackgroundColorCollage() {
        return backgroundColor;
    }

    public Bitmap getBackgroundBitmapCollage() {
        return backgroundBitmap;
    }

    /**
     * The field is stored even without a border. Both border bitmaps are dropped so the colour
     * shows, then the border's space is reapplied and it is redrawn.
     */
    public void setBackgroundColorCollage(int color) {
        backgroundColor = color;

        if (viewBorder != null) {
            viewBorder.backgroundColor = color;
            viewBorder.backgroundBitmap = null;
            viewBorder.originalBackgroundBitmap = null;

            viewBorder.setSpace(viewBorder.space);
            viewBorder.redraw();
        }
    }

    /**
     * The field is always stored, but the border receives the bitmap only when the count is not 1;
     * its current and original bitmaps are set to the same object.
     */
    public void setBackgroundBitmapCollage(Bitmap backgroundBitmap) {
        this.backgroundBitmap = backgroundBitmap;

        if (viewBorder != null && totalCollageItemContainer != 1) {
            viewBorder.backgroundBitmap = backgroundBitmap;
            viewBorder.originalBackgroundBitmap = backgroundBitmap;

            viewBorder.clearLayers();
            viewBorder.setSpace(viewBorder.space);
            viewBorder.redraw();
        }
    }

    /**
     * Stop việc zoom liên tục ở collage
     */
    public void stopZoom() {
        // Only the zoom loop is removed here, and the selected item is dereferenced on the next
        // line without a null check.
        handler.removeCallbacks(zoomRunnable);
        collageItemContainerIsSelected.getImageViewCollage().fixMatrixBounds();
    }
}
