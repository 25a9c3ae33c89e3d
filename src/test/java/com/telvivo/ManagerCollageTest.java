/*
 * Builds ManagerCollage in a bare activity, with the two tagged child views it is given, and
 * checks the geometry of the collage layouts. Photos are blank PNGs in a temporary folder, and
 * setup runs on a worker thread while the test thread pumps the main looper for it. The tests
 * cover cell counts and bounds for one to nine photos, full tiling of a 900x600 template, and the
 * inset and corner radius the border leaves open over each cell. A last test checks that, in
 * layouts where all three cells are shaped, no probe point hits more than one cell. OpenAreas
 * stands in for a real canvas and records what ViewBorder draws.
 */
package com.telvivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Looper;
import android.widget.FrameLayout;

import app.collage.model.Cell;
import app.layout.ShapeTemplate;
import com.telvivo.customview.CollageItemContainer;
import com.telvivo.customview.ViewBorder;
import com.telvivo.types.CollageMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The collage as the editor builds it: setup from a worker thread, then the layout and border tools. */
@RunWith(RobolectricTestRunner.class)
public class ManagerCollageTest {
    /**
     * Side of the square collage in pixels; it is also passed to setup and the content view, and
     * assertInside checks against it.
     */
    private static final int SIZE = 1080;
    /** Layout variants the editor offers for each photo count (index = count). */
    private static final int[] VARIANTS = {0, 30, 22, 38, 22, 24, 15, 13, 13, 16};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ManagerCollage collage(Activity activity) {
        // Adds a FrameLayout and a ViewBorder tagged with fixed strings, both filling the collage
        // (-1 is MATCH_PARENT), then shows the collage at 1080x1080.
        ManagerCollage mc = new ManagerCollage(activity);
        FrameLayout group = new FrameLayout(activity);
        group.setTag("LIB_COLLAGE_TAG_LAYOUT_GROUP_COLLAGE_CONTAINER");
        mc.addView(group, new FrameLayout.LayoutParams(-1, -1));
        ViewBorder border = new ViewBorder(activity);
        border.setTag("LIB_COLLAGE_TAG_LAYOUT_BORDER");
        mc.addView(border, new FrameLayout.LayoutParams(-1, -1));
        activity.setContentView(mc, new FrameLayout.LayoutParams(SIZE, SIZE));
        return mc;
    }

    private ArrayList<String> photos(int count) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // The count is part of the name because newFile throws if the file already exists, and
            // one test asks for several counts in the same folder.
            File f = folder.newFile("photo" + count + "_" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                // Blank 640x480 images: the tests check only that each photo gets loaded, not its
                // pixels.
                Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(f.getAbsolutePath());
        }
        return paths;
    }

    /** The editor calls setup off the UI thread; it waits for the cells the UI thread inflates. */
    private void setupOffMainThread(ManagerCollage mc, Activity activity, ArrayList<String> paths) throws Exception {
        Thread worker = new Thread(() -> mc.setup(activity, SIZE, paths, 0, 1, CollageMode.PHOTO_COLLAGE, null));
        worker.start();
        // A plain join would hang, because the test thread is the main looper that must run the UI
        // work the worker waits on; draining it between 5 ms joins lets both threads progress.
        while (worker.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            worker.join(5);
        }
        // One last drain runs anything the worker posted just before it ended.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertInside(String at, float x, float y, float w, float h) {
        // Allows half a pixel of rounding past each edge and requires a positive size; the message
        // carries the rect for the failing case.
        assertTrue(at + ": " + x + "," + y + " " + w + "x" + h,
                x >= -0.5f && y >= -0.5f && w > 0 && h > 0 && x + w <= SIZE + 0.5f && y + h <= SIZE + 0.5f);
    }

    @Test
    public void eachPhotoCountBuildsThatManyCellsInsideTheCollageInEveryLayout() throws Exception {
        for (int count = 1; count <= 9; count++) {
            // A fresh activity and collage for each count, so no cells carry over from the
            // previous count.
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            ManagerCollage mc = collage(activity);
            setupOffMainThread(mc, activity, photos(count));

            assertEquals(count + " photos", count, mc.itemContainers.size());
            for (CollageItemContainer c : mc.itemContainers) {
                assertNotNull(count + " photos: photo shown", c.collageView.getBitmapOrigin());
            }
            // VARIANTS is indexed by photo count; for example VARIANTS[4] = 22 runs layouts 1 to
            // 22 for four photos, and slot 0 is never read.
            for (int variant = 1; variant <= VARIANTS[count]; variant++) {
                String at = count + " photos, layout " + variant;
                mc.applyLayout(variant);
                // The looper is idled after each layout, so any posted view updates land before
                // the checks.
                shadowOf(Looper.getMainLooper()).idle();
                // For one photo the checks use the border's single shape path instead of the cell
                // list.
                if (count == 1) {
                    RectF bounds = new RectF();
                    mc.viewBorder.pathOneShape.computeBounds(bounds, true);
                    assertInside(at, bounds.left, bounds.top, bounds.width(), bounds.height());
                    continue;
                }
                assertEquals(at, count, mc.listItemCollage.size());
                HashSet<Integer> indices = new HashSet<>();
                for (int i = 0; i < count; i++) {
                    Cell cell = mc.listItemCollage.get(i);
                    assertInside(at, cell.x, cell.y, cell.width, cell.height);
                    // Identity, not equality: each container must be tagged with the very Cell at
                    // the same list index.
                    assertTrue(at, mc.itemContainers.get(i).getTag() == cell);
                    // With count cells, the set reaches size count only if no index repeats.
                    indices.add(cell.index);
                    PointF[] polygon = mc.itemContainers.get(i).collageView.getListPointOfPath();
                    // Cells without a shape return null and skip this loop; shape points are local
                    // to the cell, so they must fit within its width and height.
                    for (int p = 0; polygon != null && p < polygon.length; p++) {
                        assertTrue(at + ": shape point " + polygon[p], polygon[p].x <= cell.width + 0.5f && polygon[p].y <= cell.height + 0.5f);
                    }
                }
                assertEquals(at + ": one cell per index", count, indices.size());
            }
            // One past the last variant, for example layout 23 for four photos, must give null
            // rather than a layout.
            if (count > 1) assertNull(count + " photos past the last layout", mc.createCells(count, VARIANTS[count] + 1));
        }
    }

    /** After a ratio change the editor builds the layouts on a template that is not square. */
    @Test
    public void gridLayoutsTileACanvasThatIsNotSquare() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ManagerCollage mc = collage(activity);
        // A 900x600 template, as after a ratio change; createCells is called directly, without
        // setup or photos.
        mc.collageLayoutHelper = new ShapeTemplate(900, 600);
        // Each pair is {photo count, layout}: nine photos in layout 3, and eight photos in layout
        // 12.
        int[][] layouts = {{9, 3}, {8, 12}};
        for (int[] layout : layouts) {
            float area = 0;
            for (Cell cell : mc.createCells(layout[0], layout[1])) {
                assertTrue(layout[0] + " photos, layout " + layout[1], cell.x + cell.width <= 900.5f && cell.y + cell.height <= 600.5f);
                area += cell.width * cell.height;
            }
            // The cell areas must sum to 900 x 600 = 540000, within 1.
            assertEquals(layout[0] + " photos, layout " + layout[1] + ": covered area", 900 * 600, area, 1);
        }
    }

    /** Records what ViewBorder leaves open over each cell. */
    static class OpenAreas extends Canvas {
        /**
         * Each recorded rect is shifted by the translation in force when it was drawn, which
         * places it in collage coordinates.
         */
        final ArrayList<RectF> rects = new ArrayList<>();
        final ArrayList<Float> radii = new ArrayList<>();
        float dx, dy;

        @Override
        public void translate(float x, float y) {
            dx += x;
            dy += y;
        }

        @Override
        public int save() {
            return 1;
        }

        @Override
        public void restore() {
            dx = 0;
            dy = 0;
        }

        @Override
        public void drawRoundRect(RectF r, float rx, float ry, Paint paint) {
            rects.add(new RectF(r.left + dx, r.top + dy, r.right + dx, r.bottom + dy));
            radii.add(rx);
        }

        @Override
        public void drawPath(Path path, Paint paint) {
        }
    }

    @Test
    public void spaceAndCornerInsetTheCellsAndTheBorderLeavesThemOpen() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ManagerCollage mc = collage(activity);
        setupOffMainThread(mc, activity, photos(4));
        // Four photos in layout 1 form the base for the inset checks.
        mc.applyLayout(1);
        shadowOf(Looper.getMainLooper()).idle();

        // the editor's space and corner sliders
        int space = 30, corner = 40;
        // Each value is stored, applied to every item, passed to the border and refreshed, in that
        // order for space and then for corner.
        mc.space = space;
        mc.setSpaceAllViewItemCollage(space);
        mc.viewBorder.setSpace(mc.space);
        mc.viewBorder.refresh();
        mc.corner = corner;
        mc.setCornerAllViewItemCollage(corner);
        mc.viewBorder.setCorner(mc.corner);
        mc.viewBorder.refresh();
        shadowOf(Looper.getMainLooper()).idle();

        OpenAreas canvas = new OpenAreas();
        mc.viewBorder.draw(canvas);
        // One opening per cell, in the order of listItemCollage.
        assertEquals(4, canvas.rects.size());
        // Starts from the full 1080 x 1080 = 1166400 area and subtracts each opening, so what
        // remains is the visible border.
        float gapArea = SIZE * (float) SIZE;
        for (int i = 0; i < 4; i++) {
            Cell cell = mc.listItemCollage.get(i);
            RectF open = canvas.rects.get(i);
            // an outer edge keeps the whole space, a shared edge half of it
            assertEquals(cell.x + space * cell.leftRatio, open.left, 1f);
            assertEquals(cell.y + space * cell.topRatio, open.top, 1f);
            assertEquals(cell.x + cell.width - space * cell.rightRatio, open.right, 1f);
            assertEquals(cell.y + cell.height - space * cell.bottomRatio, open.bottom, 1f);
            // Every opening uses the corner value as its x radius.
            assertEquals((float) corner, canvas.radii.get(i), 0.01f);
            gapArea -= open.width() * open.height();
        }
        assertTrue("the space shows as a border", gapArea > 0);
        // The border's own space field must hold the slider value.
        assertEquals(space, mc.viewBorder.space);
    }

    @Test
    public void aTouchOnAShapedLayoutFindsAtMostOneCell() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ManagerCollage mc = collage(activity);
        setupOffMainThread(mc, activity, photos(3));
        for (int variant = 1; variant <= VARIANTS[3]; variant++) {
            mc.applyLayout(variant);
            shadowOf(Looper.getMainLooper()).idle();
            // Only variants in which all three cells have shapes are probed, and the rest are
            // skipped.
            boolean allShaped = true;
            for (CollageItemContainer c : mc.itemContainers) {
                allShaped &= c.collageView.getListPointOfPath() != null;
            }
            if (!allShaped) {
                continue; // a plain cell or one drawn over others: the layers overlap by design
            }
            // Probe grid from (11, 7) in 27 px steps: 40 columns by 40 rows, so 1600 points per
            // layout.
            for (float y = 7; y < SIZE; y += 27) {
                for (float x = 11; x < SIZE; x += 27) {
                    int hits = 0;
                    for (CollageItemContainer c : mc.itemContainers) {
                        Cell cell = (Cell) c.getTag();
                        // Moves the probe into the cell's own coordinates, since polygon points
                        // are local to the cell; a point outside the cell's box never counts.
                        PointF local = new PointF(x - cell.x, y - cell.y);
                        if (local.x >= 0 && local.y >= 0 && local.x < cell.width && local.y < cell.height
                                && ManagerCollage.isPointInPolygon(c.collageView.getListPointOfPath(), local)) {
                            hits++;
                        }
                    }
                    // Zero hits is allowed, but two or more means shaped cells overlap.
                    assertTrue("3 photos, layout " + variant + " at " + x + "," + y + ": " + hits, hits <= 1);
                }
            }
        }
    }
}
