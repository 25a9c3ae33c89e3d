/*
 * Point-list steps for building polygon cell shapes. Callers append corners to a shared list with
 * the add methods and fetch the container's ImageViewCollage as they go. applyPathPoints then
 * hands the view its corner array and turns a second point list into the Path it returns.
 */
package app.common.helper;

import android.graphics.Path;
import android.graphics.PointF;
import app.layout.ShapePathFactory;
import com.telvivo.customview.CollageItemContainer;
import com.telvivo.customview.ImageViewCollage;
import java.util.ArrayList;

/** Point-list steps of ShapePathFactory's polygon shapes. */
public class CellPositioner {

    /** Hands the polygon's corners to the cell's image view (for hit tests) and returns its path. */
    public static Path applyPathPoints(ArrayList<PointF> points, ImageViewCollage view, ArrayList<PointF> pathPoints) {
        // points feeds the view's corner array while pathPoints alone builds the returned path, so
        // the two lists need not be the same.
        view.setListPointOfPath(ShapePathFactory.toPointArray(points));
        return ShapePathFactory.toPath(pathPoints);
    }

    public static ImageViewCollage addPointAndGetView(float x, float y, ArrayList<PointF> points,
            CollageItemContainer container) {
        points.add(new PointF(x, y));
        return container.getImageViewCollage();
    }

    /**
     * Appends (x1, y1) before (x2, y2), so corners keep the order in which they are passed.
     */
    public static void addPoints(float x1, float y1, ArrayList<PointF> points, float x2, float y2) {
        points.add(new PointF(x1, y1));
        points.add(new PointF(x2, y2));
    }

    public static ImageViewCollage addPointsAndGetView(ArrayList<PointF> points, PointF point, float x, float y,
            CollageItemContainer container) {
        // The given PointF object itself is stored, not a copy, so later changes to it show up in
        // the list.
        points.add(point);
        points.add(new PointF(x, y));
        return container.getImageViewCollage();
    }
}
