package app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.collage.model.Cell;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The layout builders as ManagerCollage calls them: a builder of the collage's size, one variant. */
@RunWith(RobolectricTestRunner.class)
public class CollageLayoutTest {
    // ManagerCollage makes the collage square (initCollage sizes it size x size).
    private static final float W = 1080, H = 1080;

    private static ArrayList<Cell> build(int photos, int variant) {
        switch (photos) {
            case 3: return new ShapeLayout(W, H).buildShapes(variant);
            case 4: return new GridPatternLayout(W, H).buildPaths(variant);
            case 5: return new ShapeBuilder(W, H).buildShape(variant);
            case 7: return new ShapeTemplate(W, H).buildCells(variant);
            case 8: return new SplitLayout(W, H).buildSegments(variant);
            default: return new PatternLayout(W, H).createTiles(variant);
        }
    }

    @Test
    public void everyVariantGivesOneCellPerPhotoInsideTheCollage() {
        int[][] variants = {{3, 38}, {4, 22}, {5, 24}, {7, 13}, {8, 13}, {9, 16}};
        for (int[] v : variants) {
            for (int i = 1; i <= v[1]; i++) {
                ArrayList<Cell> cells = build(v[0], i);
                String at = v[0] + " photos, layout " + i;
                assertEquals(at, v[0], cells.size());
                for (Cell c : cells) {
                    assertTrue(at, c.x >= -0.01f && c.y >= -0.01f && c.width > 0 && c.height > 0);
                    assertTrue(at, c.x + c.width <= W + 0.5f && c.y + c.height <= H + 0.5f);
                }
            }
            assertNull(v[0] + " photos past the last layout", build(v[0], v[1] + 1));
        }
    }
}
