/*
 * Turns a collage cell's width and height into the outline of one cell shape, returned as an
 * android.graphics.Path in the cell's own coordinates, with the origin at its top-left corner.
 * Each shape method fills a fresh ArrayList of PointF corners scaled from the two sizes, so one
 * layout works at any cell size. From there a shape takes one of two routes. Some hand a
 * toPointArray copy to the container's image view through setListPointOfPath and close the list
 * with toPath. The rest pass the list and further coordinates to CellPositioner and return what
 * applyPathPoints gives back. createHeartPath and createRoundRectPath draw from the sizes alone
 * and take no container; the class has no fields, so calls share no state, and several differently
 * named methods build identical input.
 */
package app.layout;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import app.common.helper.CellPositioner;
import com.telvivo.customview.CollageItemContainer;

import java.util.ArrayList;

/**
 * Builds the clip paths of collage cell shapes. Most shapes also hand their corner
 * points to the cell's image view so it can hit-test and outline the same polygon.
 */
public class ShapePathFactory {

    /**
     * Puts (0, 0) and (collageW, collageH / 2) in the list and gives (0, collageH) to
     * CellPositioner; for a 300 by 200 cell that is (0, 0), (300, 100) and the pair (0, 200).
     * createShapeLowerL, createShapeLowerR and createShapeLowerY0 pass the same values.
     */
    public static Path createShapeA(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> innerPoints = new ArrayList<>();
        innerPoints.add(new PointF(0, 0));
        innerPoints.add(new PointF(collageW, collageH / 2));
        // outterPoints is a second reference to the same ArrayList, not a copy, so whatever
        // addPointAndGetView does to it is seen through innerPoints as well.
        ArrayList<PointF> outterPoints = innerPoints;
        // Java evaluates arguments left to right, so the inner addPointAndGetView call finishes
        // before applyPathPoints starts; applyPathPoints then receives the list as both its first
        // and third argument, with the returned view between them. Every shape below that nests
        // addPointAndGetView or addPointsAndGetView relies on this same order.
        return CellPositioner.applyPathPoints(innerPoints, CellPositioner.addPointAndGetView(0, collageH, outterPoints, parentContainer), innerPoints);
    }

    /**
     * Starts at the left midpoint, goes to the top-right corner and gives (collageW, collageH) to
     * CellPositioner; a 300 by 200 cell yields (0, 100), (300, 0) and the pair (300, 200).
     * createShapeLowerT0, createShapeLowerW and createShapeLowerY repeat these inputs.
     */
    public static Path createShapeA0(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> innerPoints = new ArrayList<>();
        innerPoints.add(new PointF(0, collageH / 2));
        innerPoints.add(new PointF(collageW, 0));
        return CellPositioner.applyPathPoints(innerPoints, CellPositioner.addPointAndGetView(collageW, collageH, innerPoints, parentContainer), innerPoints);

    }

    /**
     * Splits both sides into thirds and lists seven points that step up from the left to the
     * top-right corner; for a 300 by 300 cell that is (0, 200), (100, 200), (100, 100), (200,
     * 100), (200, 0), (300, 0), (300, 300), and the pair given to CellPositioner is (0, 300).
     */
    public static Path createShapeA1(float collageW, float collageH, CollageItemContainer parentContainer) {
        float cellW = collageW / 3;
        float cellH = collageH / 3;
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, cellH * 2));
        w.add(new PointF(cellW, cellH * 2));
        w.add(new PointF(cellW, cellH));
        w.add(new PointF(cellW * 2, cellH));
        w.add(new PointF(cellW * 2, 0));
        w.add(new PointF(collageW, 0));
        w.add(new PointF(collageW, collageH));
        Path inner = CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(0, collageH, w, parentContainer), w);
        return inner;

    }

    /**
     * Top edge from (0, 0) to (collageW, 0) with the bottom-right corner (collageW, collageH)
     * handed to CellPositioner; createShapeZ and createShapeLowerJ0 build the same input.
     */
    public static Path createShapeB(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(collageW, collageH, w, parentContainer), w);
    }

    /**
     * Six corners on a fifth-by-quarter grid; for a 500 by 400 cell pW and pH are both 100, giving
     * (100, 0), (500, 0), (500, 400), (300, 300), (100, 400), (0, 200), so the bottom edge dips up
     * to (300, 300) and toPath's closing edge runs from (0, 200) back to (100, 0).
     */
    public static Path createShapeB0(float collageW, float collageH, CollageItemContainer parentContainer) {
        float pW = collageW / 5;
        float pH = collageH / 4;
        ArrayList<PointF> points = new ArrayList<>();
        points.add(new PointF(pW, 0));
        points.add(new PointF(collageW, 0));
        points.add(new PointF(collageW, collageH));
        points.add(new PointF(pW * 3, pH * 3));
        points.add(new PointF(pW, collageH));
        points.add(new PointF(0, pH * 2));

        // The view gets the fresh array from toPointArray, so later changes to the list's PointF
        // objects do not reach it; the path is then built from the same list, so both describe the
        // same polygon.
        parentContainer.getImageViewCollage().setListPointOfPath(toPointArray(points));
        return toPath(points);
    }

    /**
     * Four corners on an eighth-by-fifth grid: an 800 by 500 cell gives (0, 200), (200, 0), (800,
     * 0), (300, 500), and the closing edge runs from the bottom point back up to the left edge.
     */
    public static Path createShapeB1(float collageW, float collageH, CollageItemContainer parentContainer) {
        float pW = collageW / 8;
        float pH = collageH / 5;
        ArrayList<PointF> points = new ArrayList<>();
        points.add(new PointF(0, pH * 2));
        points.add(new PointF(pW * 2, 0));
        points.add(new PointF(collageW, 0));
        points.add(new PointF(pW * 3, collageH));
        parentContainer.getImageViewCollage().setListPointOfPath(toPointArray(points));
        return toPath(points);

    }

    /**
     * Bottom-left corner (0, collageH) and top-center (collageW / 2, 0) in the list, with
     * (collageW, collageH) passed on; for 300 by 200 that is (0, 200), (150, 0) and the pair (300,
     * 200).
     */
    public static Path createShapeC(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, collageH));
        w.add(new PointF(collageW / 2, 0));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(collageW, collageH, w, parentContainer), w);
    }

    /**
     * Builds exactly the input of createShapeC; the two methods are independent, so editing one
     * leaves the other unchanged. createShapeF and createShapeLowerZ share the same values.
     */
    public static Path createShapeC0(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, collageH));
        w.add(new PointF(collageW / 2, 0));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(collageW, collageH, w, parentContainer), w);
    }

    /**
     * Uses sevenths of the width and tenths of the height; a 700 by 1000 cell gives pW 100 and pH
     * 100 and corners (0, 700), (700, 0), (700, 600), (300, 1000), all handed to the image view
     * and closed by toPath.
     */
    public static Path createShapeC1(float collageW, float collageH, CollageItemContainer parentContainer) {
        float pW = collageW / 7;
        float pH = collageH / 10;
        ArrayList<PointF> points = new ArrayList<>();
        points.add(new PointF(0, pH * 7));
        points.add(new PointF(collageW, 0));
        points.add(new PointF(collageW, pH * 6));
        points.add(new PointF(pW * 3, collageH));
        parentContainer.getImageViewCollage().setListPointOfPath(toPointArray(points));

        return toPath(points);

    }

    /**
     * Here the view comes straight from the container rather than from a CellPositioner call: the
     * list gets the top edge, addPoints gets (collageW, collageH / 2) and (0, collageH), and the
     * list then goes to applyPathPoints. createShapeLowerK passes identical values.
     */
    public static Path createShapeD(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        // addPoints runs before applyPathPoints reads the list, so whatever it contributes is in
        // place when the path is built; every addPoints shape below keeps this order.
        CellPositioner.addPoints(collageW, collageH / 2, w, 0, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * cellW is half the width, and cellW / 100 * 30 is thirty percent of it. For 400 by 300, cellW
     * is 200 and the offset 60, so the list is (0, 0), (260, 0), (400, 150), (200, 300), with (0,
     * 300) passed to addPointAndGetView.
     */
    public static Path createShapeD0(float collageW, float collageH, CollageItemContainer parentContainer) {
        float cellW = collageW / 2;
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(cellW / 100 * 30 + cellW, 0));
        w.add(new PointF(collageW, collageH / 2));
        w.add(new PointF(cellW, collageH));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(0, collageH, w, parentContainer), w);
    }

    /**
     * Bottom-left then top-right corner with (collageW, collageH) passed on; for 300 by 200 that
     * is (0, 200), (300, 0) and the pair (300, 200). createShapeL1, createShapeT and
     * createShapeLowerG0 use the same inputs.
     */
    public static Path createShapeD1(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, collageH));
        w.add(new PointF(collageW, 0));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(collageW, collageH, w, parentContainer), w);

    }

    /**
     * Top edge in the list and the two bottom corners, (collageW, collageH) then (0, collageH),
     * through addPoints, which together are the four corners of the whole cell. createShapeJ,
     * createShapeM, createShapeN, createShapeN1, createShapeLowerF and createShapeLowerU1 build
     * identical input.
     */
    public static Path createShapeE(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        CellPositioner.addPoints(collageW, collageH, w, 0, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * The first point sits thirty percent of half the width in from the left; for 400 by 300 that
     * is (60, 0), then (400, 0), and addPoints gets (400, 300) and the bottom-center (200, 300).
     */
    public static Path createShapeE0(float collageW, float collageH, CollageItemContainer parentContainer) {
        float cellW = collageW / 2;
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(cellW / 100 * 30, 0));
        w.add(new PointF(collageW, 0));
        CellPositioner.addPoints(collageW, collageH, w, cellW, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * Eighths of the width and fifths of the height; an 800 by 500 cell gives (0, 500), (500, 0),
     * (800, 300) and (600, 500), the last x being collageW minus two eighths.
     */
    public static Path createShapeE1(float collageW, float collageH, CollageItemContainer parentContainer) {
        float pW = collageW / 8;
        float pH = collageH / 5;
        ArrayList<PointF> points = new ArrayList<>();
        points.add(new PointF(0, collageH));
        points.add(new PointF(pW * 5, 0));
        points.add(new PointF(collageW, pH * 3));
        points.add(new PointF(collageW - pW * 2, collageH));
        parentContainer.getImageViewCollage().setListPointOfPath(toPointArray(points));
        return toPath(points);

    }

    /**
     * Same input as createShapeC: bottom-left corner, top-center, and (collageW, collageH) passed
     * on.
     */
    public static Path createShapeF(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, collageH));
        w.add(new PointF(collageW / 2, 0));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(collageW, collageH, w, parentContainer), w);
    }

    /**
     * The listed points start at the left midpoint, run to the top-center, the top-right and the
     * bottom-right; the x passed on is cellW minus thirty percent of cellW. For 400 by 300: (0,
     * 150), (200, 0), (400, 0), (400, 300), then (140, 300).
     */
    public static Path createShapeF0(float collageW, float collageH, CollageItemContainer parentContainer) {
        float cellW = collageW / 2;
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, collageH / 2));
        w.add(new PointF(cellW, 0));
        w.add(new PointF(collageW, 0));
        w.add(new PointF(collageW, collageH));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(cellW - cellW / 100 * 30, collageH, w, parentContainer), w);
    }

    /**
     * addPointsAndGetView takes the list, then a PointF, then a loose x, y pair; a 700 by 1000
     * cell gives the list (0, 400), (400, 0), the PointF (700, 300) and the pair (0, 1000).
     */
    public static Path createShapeF1(float collageW, float collageH, CollageItemContainer parentContainer) {
        float pW = collageW / 7;
        float pH = collageH / 10;
        ArrayList<PointF> points = new ArrayList<>();
        points.add(new PointF(0, pH * 4));
        points.add(new PointF(pW * 4, 0));
        return CellPositioner.applyPathPoints(points, CellPositioner.addPointsAndGetView(points, new PointF(collageW, pH * 3), 0, collageH, parentContainer), points);

    }

    /**
     * The list holds (0, collageH) and the top-center; addPoints gets (collageW, 0) then
     * (collageW, collageH), so for 300 by 200 the coordinates are (0, 200), (150, 0), (300, 0),
     * (300, 200). createShapeR0, createShapeS0 and createShapeLowerN pass the same values.
     */
    public static Path createShapeG(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, collageH));
        w.add(new PointF(collageW / 2, 0));
        CellPositioner.addPoints(collageW, 0, w, collageW, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * Top edge from the left to the middle, then addPoints gets (collageW minus thirty percent of
     * cellW, collageH) and (0, collageH); at 400 by 300 that is (0, 0), (200, 0), (340, 300), (0,
     * 300).
     */
    public static Path createShapeG0(float collageW, float collageH, CollageItemContainer parentContainer) {
        float cellW = collageW / 2;
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(cellW, 0));
        CellPositioner.addPoints(collageW - cellW / 100 * 30, collageH, w, 0, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * Thirds again, with the steps running down to the right: a 300 by 300 cell lists (0, 0),
     * (100, 0), (100, 100), (200, 100), (200, 200), (300, 200), and addPoints gets (300, 300) and
     * (0, 300).
     */
    public static Path createShapeG1(float collageW, float collageH, CollageItemContainer parentContainer) {
        float cellW = collageW / 3;
        float cellH = collageH / 3;
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(cellW, 0));
        w.add(new PointF(cellW, cellH));
        w.add(new PointF(cellW * 2, cellH));
        w.add(new PointF(cellW * 2, cellH * 2));
        w.add(new PointF(collageW, cellH * 2));

        CellPositioner.addPoints(collageW, collageH, w, 0, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);

    }

    /**
     * (0, 0) and the right midpoint in the list, the bottom corners through addPoints; 300 by 200
     * gives (0, 0), (300, 100), (300, 200), (0, 200). createShapeLowerB0 is identical.
     */
    public static Path createShapeH(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, collageH / 2));
        CellPositioner.addPoints(collageW, collageH, w, 0, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * collageH / 3 * 2 is two thirds of the height; a 400 by 300 cell lists (0, 0), (400, 200),
     * (200, 300) and passes (0, 300). createShapeLowerG1 uses the same input.
     */
    public static Path createShapeH0(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, collageH / 3 * 2));
        w.add(new PointF(collageW / 2, collageH));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(0, collageH, w, parentContainer), w);
    }

    /**
     * Starts with the full top and right edges, then steps in along the bottom and left thirds:
     * for 300 by 300 the list is (0, 0), (300, 0), (300, 300), (200, 300), (200, 200), (100, 200),
     * and addPoints gets (100, 100) and (0, 100).
     */
    public static Path createShapeH1(float collageW, float collageH, CollageItemContainer parentContainer) {
        float cellW = collageW / 3;
        float cellH = collageH / 3;
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        w.add(new PointF(collageW, collageH));
        w.add(new PointF(cellW * 2, collageH));
        w.add(new PointF(cellW * 2, cellH * 2));
        w.add(new PointF(cellW, cellH * 2));
        CellPositioner.addPoints(cellW, cellH, w, 0, cellH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);

    }

    /**
     * Top edge, then addPoints with (collageW, collageH) and the bottom-center (collageW / 2,
     * collageH); for 300 by 200 the last pair is (150, 200).
     */
    public static Path createShapeI(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        CellPositioner.addPoints(collageW, collageH, w, collageW / 2, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * Top edge with the bottom-center (collageW / 2, collageH) passed on; createShapeQ,
     * createShapeLowerF0, createShapeLowerS, createShapeLowerV and createShapeLowerZ0 build the
     * same input.
     */
    public static Path createShapeI0(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(collageW / 2, collageH, w, parentContainer), w);
    }

    /**
     * The main diagonal, (0, 0) to (collageW, collageH), with (0, collageH) passed on;
     * createShapeW, createShapeX, createShapeLowerE0 and createShapeLowerT share these values.
     */
    public static Path createShapeI1(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, collageH));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(0, collageH, w, parentContainer), w);
    }

    /**
     * Same input as createShapeE, the four corners of the cell.
     */
    public static Path createShapeJ(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        CellPositioner.addPoints(collageW, collageH, w, 0, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * Starts one third down the left edge, then the top-center, and addPoints gets (collageW, 0)
     * and (collageW, collageH); a 300 by 300 cell gives (0, 100), (150, 0), (300, 0), (300, 300).
     * createShapeLowerX1 matches it.
     */
    public static Path createShapeJ0(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, collageH / 3));
        w.add(new PointF(collageW / 2, 0));
        CellPositioner.addPoints(collageW, 0, w, collageW, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * Main diagonal with the top-right corner (collageW, 0) passed on instead of the bottom-left;
     * createShapeU builds the same input.
     */
    public static Path createShapeJ1(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, collageH));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(collageW, 0, w, parentContainer), w);

    }

    /**
     * Top edge, then addPoints with the bottom-center and the bottom-left corner; for 300 by 200,
     * (150, 200) and (0, 200). createShapeQ0, createShapeT0 and createShapeLowerR0 repeat it.
     */
    public static Path createShapeK(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        CellPositioner.addPoints(collageW / 2, collageH, w, 0, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * Top-center to bottom-right, with (0, collageH) passed on; for 300 by 200, (150, 0), (300,
     * 200) and (0, 200). createShapeLowerI0 is identical.
     */
    public static Path createShapeK0(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(collageW / 2, 0));
        w.add(new PointF(collageW, collageH));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(0, collageH, w, parentContainer), w);
    }

    /**
     * Top edge with the bottom-left (0, collageH) passed on; createShapeR, createShapeLowerA0,
     * createShapeLowerH0, createShapeLowerX and createShapeLowerY1 build the same input.
     */
    public static Path createShapeK1(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(0, collageH, w, parentContainer), w);
    }

    /**
     * Left midpoint, top-right corner, then addPoints with the two bottom corners;
     * createShapeLowerM0 and createShapeLowerQ0 are identical.
     */
    public static Path createShapeL(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, collageH / 2));
        w.add(new PointF(collageW, 0));
        CellPositioner.addPoints(collageW, collageH, w, 0, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * collageW / 5 * 4 is four fifths of the width: a 500 by 200 cell lists (0, 0), (400, 0),
     * (500, 200) and passes (0, 200). createShapeLowerB2 and createShapeLowerM1 reach this x as
     * collageW - collageW / 5, equal apart from float rounding.
     */
    public static Path createShapeL0(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW / 5 * 4, 0));
        w.add(new PointF(collageW, collageH));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(0, collageH, w, parentContainer), w);
    }

    /**
     * Same input as createShapeD1: bottom-left, top-right, then (collageW, collageH).
     */
    public static Path createShapeL1(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, collageH));
        w.add(new PointF(collageW, 0));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(collageW, collageH, w, parentContainer), w);

    }

    /**
     * Same input as createShapeE, the four corners of the cell.
     */
    public static Path createShapeM(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        CellPositioner.addPoints(collageW, collageH, w, 0, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * Quarters and fifths: a 400 by 500 cell gives (0, 100), (200, 0), (400, 100), (400, 500), (0,
     * 500), (100, 300), a peaked top plus a notch where the last point pulls in from the left edge
     * before toPath closes back to (0, 100).
     */
    public static Path createShapeM0(float collageW, float collageH, CollageItemContainer parentContainer) {
        float pW = collageW / 4;
        float pH = collageH / 5;
        ArrayList<PointF> points = new ArrayList<>();
        points.add(new PointF(0, pH));
        points.add(new PointF(pW * 2, 0));
        points.add(new PointF(collageW, pH));
        points.add(new PointF(collageW, collageH));
        points.add(new PointF(0, collageH));
        points.add(new PointF(pW, pH * 3));

        parentContainer.getImageViewCollage().setListPointOfPath(toPointArray(points));
        return toPath(points);
    }

    /**
     * The second point is two thirds across the top; for 300 by 200 the list is (0, 0), (200, 0),
     * (300, 200), with (0, 200) passed on.
     */
    public static Path createShapeM1(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW - collageW / 3, 0));
        w.add(new PointF(collageW, collageH));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(0, collageH, w, parentContainer), w);
    }

    /**
     * Same input as createShapeE, the four corners of the cell.
     */
    public static Path createShapeN(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        CellPositioner.addPoints(collageW, collageH, w, 0, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * Like createShapeE, but the last addPoints pair sits a sixth in along the bottom: for 600
     * wide, (100, collageH).
     */
    public static Path createShapeN0(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        CellPositioner.addPoints(collageW, collageH, w, collageW / 6, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * Same input as createShapeE, the four corners of the cell.
     */
    public static Path createShapeN1(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        CellPositioner.addPoints(collageW, collageH, w, 0, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * Top edge, then addPoints with the bottom-right corner and the left midpoint (0, collageH /
     * 2); createShapeLowerO0 and createShapeLowerU are identical.
     */
    public static Path createShapeO(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        CellPositioner.addPoints(collageW, collageH, w, 0, collageH / 2);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * Like createShapeN0 but the last pair is a fifth of the way in: for 500 wide, (100,
     * collageH).
     */
    public static Path createShapeO0(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        CellPositioner.addPoints(collageW, collageH, w, collageW / 5, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * pW is an eighth of the width; for an 800 wide cell the PointF is (700, collageH) and the
     * loose pair (100, collageH), one eighth in from each side of the bottom.
     */
    public static Path createShapeO1(float collageW, float collageH, CollageItemContainer parentContainer) {
        float pW = collageW / 8;
        ArrayList<PointF> points = new ArrayList<>();
        points.add(new PointF(0, 0));
        points.add(new PointF(collageW, 0));

        return CellPositioner.applyPathPoints(points, CellPositioner.addPointsAndGetView(points, new PointF(collageW - pW, collageH), pW, collageH, parentContainer), points);

    }

    /**
     * The top edge reaches only the middle, then the two bottom corners go through addPoints;
     * createShapeLowerS0 is the same.
     */
    public static Path createShapeP(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW / 2, 0));
        CellPositioner.addPoints(collageW, collageH, w, 0, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * Second point five sixths across: 600 wide gives (500, 0), then (600, collageH), with (0,
     * collageH) passed on.
     */
    public static Path createShapeP0(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW / 6 * 5, 0));
        w.add(new PointF(collageW, collageH));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(0, collageH, w, parentContainer), w);
    }

    /**
     * Tenths of the width: a 1000 by 400 cell gives (0, 0), (1000, 0), (700, 400), (300, 400), so
     * the bottom edge covers only the middle four tenths.
     */
    public static Path createShapeP1(float collageW, float collageH, CollageItemContainer parentContainer) {
        float pW = collageW / 10;
        ArrayList<PointF> points = new ArrayList<>();
        points.add(new PointF(0, 0));
        points.add(new PointF(collageW, 0));
        points.add(new PointF(pW * 7, collageH));
        points.add(new PointF(pW * 3, collageH));
        parentContainer.getImageViewCollage().setListPointOfPath(toPointArray(points));
        return toPath(points);
    }

    /**
     * Same input as createShapeI0: top edge plus the bottom-center.
     */
    public static Path createShapeQ(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(collageW / 2, collageH, w, parentContainer), w);
    }

    /**
     * Same input as createShapeK: top edge, bottom-center, bottom-left.
     */
    public static Path createShapeQ0(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        CellPositioner.addPoints(collageW / 2, collageH, w, 0, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * Tenths of the height: a 300 by 1000 cell gives (0, 300), (300, 0), (300, 1000), (0, 700), so
     * the left edge spans only 300 to 700 while the right edge is full height.
     */
    public static Path createShapeQ1(float collageW, float collageH, CollageItemContainer parentContainer) {
        float pH = collageH / 10;
        ArrayList<PointF> points = new ArrayList<>();
        points.add(new PointF(0, pH * 3));
        points.add(new PointF(collageW, 0));
        points.add(new PointF(collageW, collageH));
        points.add(new PointF(0, pH * 7));
        parentContainer.getImageViewCollage().setListPointOfPath(toPointArray(points));
        return toPath(points);
    }

    /**
     * Same input as createShapeK1: top edge plus the bottom-left corner.
     */
    public static Path createShapeR(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(0, collageH, w, parentContainer), w);
    }

    /**
     * Same input as createShapeG.
     */
    public static Path createShapeR0(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, collageH));
        w.add(new PointF(collageW / 2, 0));
        CellPositioner.addPoints(collageW, 0, w, collageW, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * Top edge from three to seven tenths of the width, then the bottom-right corner, with (0,
     * collageH) passed on; at 1000 by 400 that is (300, 0), (700, 0), (1000, 400) and (0, 400).
     */
    public static Path createShapeR1(float collageW, float collageH, CollageItemContainer parentContainer) {
        float pW = collageW / 10;
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(pW * 3, 0));
        w.add(new PointF(pW * 7, 0));
        w.add(new PointF(collageW, collageH));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(0, collageH, w, parentContainer), w);

    }

    /**
     * Left midpoint and top-right corner, then addPoints with the right midpoint and the
     * bottom-left corner; 300 by 200 gives (0, 100), (300, 0), (300, 100), (0, 200).
     */
    public static Path createShapeS(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, collageH / 2));
        w.add(new PointF(collageW, 0));
        CellPositioner.addPoints(collageW, collageH / 2, w, 0, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * Same input as createShapeG.
     */
    public static Path createShapeS0(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, collageH));
        w.add(new PointF(collageW / 2, 0));
        CellPositioner.addPoints(collageW, 0, w, collageW, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * pH is a tenth of the height: the list ends at (collageW, 3 × pH), the PointF is (collageW, 7
     * × pH) and the pair (0, collageH); at 1000 high those y values are 300 and 700.
     */
    public static Path createShapeS1(float collageW, float collageH, CollageItemContainer parentContainer) {
        float pH = collageH / 10;
        ArrayList<PointF> points = new ArrayList<>();
        points.add(new PointF(0, 0));
        points.add(new PointF(collageW, pH * 3));
        return CellPositioner.applyPathPoints(points, CellPositioner.addPointsAndGetView(points, new PointF(collageW, pH * 7), 0, collageH, parentContainer), points);
    }

    /**
     * Same input as createShapeD1.
     */
    public static Path createShapeT(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, collageH));
        w.add(new PointF(collageW, 0));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(collageW, collageH, w, parentContainer), w);
    }

    /**
     * Same input as createShapeK.
     */
    public static Path createShapeT0(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        CellPositioner.addPoints(collageW / 2, collageH, w, 0, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * Cuts each corner at three tenths: a 1000 by 1000 cell lists (300, 0), (700, 0), (1000, 300),
     * (1000, 700), (700, 1000), (300, 1000), (0, 700), and the pair passed on, (0, 300), is the
     * eighth corner of that octagon.
     */
    public static Path createShapeT1(float collageW, float collageH, CollageItemContainer parentContainer) {
        float pW = collageW / 10;
        float pH = collageH / 10;
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(pW * 3, 0));
        w.add(new PointF(pW * 7, 0));
        w.add(new PointF(collageW, pH * 3));
        w.add(new PointF(collageW, pH * 7));
        w.add(new PointF(pW * 7, collageH));
        w.add(new PointF(pW * 3, collageH));
        w.add(new PointF(0, pH * 7));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(0, pH * 3, w, parentContainer), w);
    }

    /**
     * Same input as createShapeJ1: main diagonal plus the top-right corner.
     */
    public static Path createShapeU(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, collageH));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(collageW, 0, w, parentContainer), w);
    }

    /**
     * Five sixths across the top, then the PointF (collageW, collageH / 7 * 6) and the pair (0,
     * collageH); a 600 by 700 cell gives (500, 0), (600, 600) and (0, 700).
     */
    public static Path createShapeU0(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW / 6 * 5, 0));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointsAndGetView(w, new PointF(collageW, collageH / 7 * 6), 0, collageH, parentContainer), w);
    }

    /**
     * The top edge begins a third in: 300 wide gives (100, 0), (300, 0), then addPoints with (300,
     * collageH) and (0, collageH).
     */
    public static Path createShapeU1(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(collageW / 3, 0));
        w.add(new PointF(collageW, 0));
        CellPositioner.addPoints(collageW, collageH, w, 0, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * (0, 0) and the right midpoint, then addPoints with the bottom-right and the left midpoint;
     * 300 by 200 gives (0, 0), (300, 100), (300, 200), (0, 100).
     */
    public static Path createShapeV(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, collageH / 2));
        CellPositioner.addPoints(collageW, collageH, w, 0, collageH / 2);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * Top edge, a PointF two thirds down the right edge (collageH / 6 * 4), and a pair a sixth in
     * along the bottom; 600 by 600 gives (600, 400) and (100, 600).
     */
    public static Path createShapeV0(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointsAndGetView(w, new PointF(collageW, collageH / 6 * 4), collageW / 6, collageH, parentContainer), w);
    }

    /**
     * Thirds of the width and sixths of the height; 300 by 600 gives pW 100, pH 100 and the list
     * (50, 300), (100, 100), (200, 0), (300, 100), (300, 500), (200, 600), with (100, 500) passed
     * to addPointAndGetView.
     */
    public static Path createShapeV1(float collageW, float collageH, CollageItemContainer parentContainer) {
        float pW = collageW / 3;
        float pH = collageH / 6;
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(pW / 2, pH * 3));
        w.add(new PointF(pW * 1, pH * 1));
        w.add(new PointF(pW * 2, 0));
        w.add(new PointF(collageW, pH * 1));
        w.add(new PointF(collageW, collageH - pH));
        w.add(new PointF(pW * 2, collageH));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(pW, collageH - pH, w, parentContainer), w);

    }

    /**
     * Same input as createShapeI1: main diagonal plus the bottom-left corner.
     */
    public static Path createShapeW(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, collageH));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(0, collageH, w, parentContainer), w);
    }

    /**
     * Starts two sevenths down the left edge (collageH / 7 * 2), then the top-right; addPoints
     * gets the bottom-right and (collageW / 5, collageH).
     */
    public static Path createShapeW0(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, collageH / 7 * 2));
        w.add(new PointF(collageW, 0));
        CellPositioner.addPoints(collageW, collageH, w, collageW / 5, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * Uses the grid of createShapeV1: a 300 by 600 cell gives (0, 100), (100, 0), (200, 100),
     * (250, 300), (200, 500), (100, 600), with (0, 500) passed on; pW / 2 + pW * 2 places the
     * right-most point at 250.
     */
    public static Path createShapeW1(float collageW, float collageH, CollageItemContainer parentContainer) {
        float pW = collageW / 3;
        float pH = collageH / 6;
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, pH * 1));
        w.add(new PointF(pW * 1, 0));
        w.add(new PointF(pW * 2, pH * 1));
        w.add(new PointF(pW / 2 + pW * 2, pH * 3));
        w.add(new PointF(pW * 2, collageH - pH));
        w.add(new PointF(pW * 1, collageH));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(0, collageH - pH, w, parentContainer), w);

    }

    /**
     * Same input as createShapeI1.
     */
    public static Path createShapeX(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, collageH));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(0, collageH, w, parentContainer), w);
    }

    /**
     * Fifths and quarters: 500 by 400 gives (0, 0), (200, 100), (400, 0), (500, 200), (400, 400),
     * with (0, 400) passed on, so the top edge dips to (200, 100) between two top corners.
     */
    public static Path createShapeX0(float collageW, float collageH, CollageItemContainer parentContainer) {
        float pW = collageW / 5;
        float pH = collageH / 4;
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(pW * 2, pH * 1));
        w.add(new PointF(pW * 4, 0));
        w.add(new PointF(collageW, pH * 2));
        w.add(new PointF(pW * 4, collageH));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(0, collageH, w, parentContainer), w);
    }

    /**
     * pW is half the width and center a quarter of it. For 400 by 400, pW 200, pH 100, center 100:
     * list (100, 200), (0, 0), (200, 100), (400, 0), (300, 200), (400, 400), PointF (200, 300) and
     * pair (0, 400); both sides pinch in to x 100 and 300 at mid-height.
     */
    public static Path createShapeX1(float collageW, float collageH, CollageItemContainer parentContainer) {
        float pW = collageW / 2;
        float pH = collageH / 4;
        float center = pW / 2;
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(center, pH * 2));
        w.add(new PointF(0, 0));
        w.add(new PointF(pW, pH * 1));
        w.add(new PointF(collageW, 0));
        w.add(new PointF(collageW - center, pH * 2));
        w.add(new PointF(collageW, collageH));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointsAndGetView(w, new PointF(pW, collageH - pH), 0, collageH, parentContainer), w);
    }

    /**
     * Top edge only to the middle, then addPoints with the bottom-right corner and the
     * bottom-center.
     */
    public static Path createShapeY(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW / 2, 0));
        CellPositioner.addPoints(collageW, collageH, w, collageW / 2, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * One fifth down the left edge, five sixths across the top, the bottom-right corner, and (0,
     * collageH) passed on; 600 by 500 gives (0, 100), (500, 0), (600, 500), (0, 500).
     */
    public static Path createShapeY0(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, collageH / 5));
        w.add(new PointF(collageW / 6 * 5, 0));
        w.add(new PointF(collageW, collageH));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(0, collageH, w, parentContainer), w);
    }

    /**
     * Three quarters across the top, then the bottom-right, with (0, collageH) passed on;
     * createShapeLowerL1 builds the same input.
     */
    public static Path createShapeY1(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW - collageW / 4, 0));
        w.add(new PointF(collageW, collageH));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(0, collageH, w, parentContainer), w);

    }

    /**
     * Same input as createShapeB: top edge plus the bottom-right corner.
     */
    public static Path createShapeZ(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(collageW, collageH, w, parentContainer), w);
    }

    /**
     * Quarters and thirds: 400 by 300 gives (0, 0), (400, 0), (300, 300), (0, 200), so both bottom
     * corners are cut.
     */
    public static Path createShapeZ0(float collageW, float collageH, CollageItemContainer parentContainer) {
        float pW = collageW / 4;
        float pH = collageH / 3;
        ArrayList<PointF> points = new ArrayList<>();
        points.add(new PointF(0, 0));
        points.add(new PointF(collageW, 0));
        points.add(new PointF(pW * 3, collageH));
        points.add(new PointF(0, pH * 2));

        parentContainer.getImageViewCollage().setListPointOfPath(toPointArray(points));
        return toPath(points);

    }

    /**
     * Same scheme as createShapeO1 with pW a sixth of the width; 600 wide gives PointF (500,
     * collageH) and pair (100, collageH). createShapeLowerK1 is identical.
     */
    public static Path createShapeZ1(float collageW, float collageH, CollageItemContainer parentContainer) {
        float pW = collageW / 6;
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointsAndGetView(w, new PointF(collageW - pW, collageH), pW, collageH, parentContainer), w);
    }

    // Copies every point so the returned array does not share PointF instances with the list.
    public static PointF[] toPointArray(ArrayList<PointF> list) {
        // An empty list gives a zero-length array; a null element throws NullPointerException when
        // its x is read.
        int size = list.size();
        PointF pointF[] = new PointF[size];
        for (int i = 0; i < size; i++) {
            pointF[i] = new PointF(list.get(i).x, list.get(i).y);
        }
        return pointF;
    }

    /**
     * Same input as createShapeK1.
     */
    public static Path createShapeLowerA0(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(0, collageH, w, parentContainer), w);
    }

    /**
     * 300 by 400 gives (100, 0), (300, 0), (300, 400), (0, 300): the top-left corner is cut from a
     * third of the width down to three quarters of the height, and the same array goes to the
     * image view.
     */
    public static Path createShapeLowerA1(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(collageW / 3, 0));
        w.add(new PointF(collageW, 0));
        w.add(new PointF(collageW, collageH));
        w.add(new PointF(0, collageH / 4 * 3));
        parentContainer.getImageViewCollage().setListPointOfPath(toPointArray(w));
        return toPath(w);
    }

    /**
     * The top edge starts a quarter in, and the bottom corners come through addPoints;
     * createShapeLowerJ1 is identical.
     */
    public static Path createShapeLowerA2(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(collageW / 4, 0));
        w.add(new PointF(collageW, 0));
        CellPositioner.addPoints(collageW, collageH, w, 0, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    // Closed polygon through the points in list order.
    public static Path toPath(ArrayList<PointF> listPoints) {
        Path path = new Path();
        // get(0) throws IndexOutOfBoundsException on an empty list, so a caller must pass at least
        // one point; every caller in this class passes four or more.
        PointF point = listPoints.get(0);
        path.moveTo(point.x, point.y);

        int size = listPoints.size();
        for (int i = 1; i < size; i++) {
            point = listPoints.get(i);
            path.lineTo(point.x, point.y);
        }
        // close adds the edge from the last point back to the first, so no list needs to repeat
        // its start: (0, 0), (300, 0), (300, 200) become a closed triangle.
        path.close();
        return path;
    }

    /**
     * Same input as createShapeH.
     */
    public static Path createShapeLowerB0(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, collageH / 2));
        CellPositioner.addPoints(collageW, collageH, w, 0, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * A quarter in along the top, a third down the right edge, then the bottom corners through
     * addPoints.
     */
    public static Path createShapeLowerB1(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(collageW / 4, 0));
        w.add(new PointF(collageW, collageH / 3));
        CellPositioner.addPoints(collageW, collageH, w, 0, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * Same input as createShapeLowerM1; see createShapeL0 for the four-fifths x.
     */
    public static Path createShapeLowerB2(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW - collageW / 5, 0));
        w.add(new PointF(collageW, collageH));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(0, collageH, w, parentContainer), w);
    }

    /**
     * Four cubic Bézier segments run from the notch at (width / 2, height / 5) down the left lobe
     * to the tip at (width / 2, height) and back up the right lobe; each right-side coordinate
     * mirrors a left one about x = width / 2. For 280 by 300 the start is (140, 60), the left lobe
     * ends at (10, 120), the tip is (140, 300), the right lobe ends at (270, 120), and the last
     * segment returns to (140, 60). No point list reaches an image view.
     */
    public static Path createHeartPath(float width, float height) {
        Path heartPath = new Path();
        heartPath.moveTo(width / 2, height / 5);
        heartPath.cubicTo(5 * width / 14, 0,
                0, height / 15,
                width / 28, 2 * height / 5);
        heartPath.cubicTo(width / 14, 2 * height / 3,
                3 * width / 7, 5 * height / 6,
                width / 2, height);
        heartPath.cubicTo(4 * width / 7, 5 * height / 6,
                13 * width / 14, 2 * height / 3,
                27 * width / 28, 2 * height / 5);
        heartPath.cubicTo(width, height / 15,
                9 * width / 14, 0,
                width / 2, height / 5);
        heartPath.close();
        return heartPath;
    }


    /**
     * Top edge on the right half, then addPoints with the bottom-center and the bottom-left; for
     * 400 by 300 that is (200, 0), (400, 0), (200, 300), (0, 300).
     */
    public static Path createShapeLowerC0(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(collageW / 2, 0));
        w.add(new PointF(collageW, 0));
        CellPositioner.addPoints(collageW / 2, collageH, w, 0, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * The list ends a quarter down the right edge; the PointF (collageW / 3 * 2, collageH) and the
     * pair (0, collageH) go to addPointsAndGetView.
     */
    public static Path createShapeLowerC1(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, collageH / 4));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointsAndGetView(w, new PointF(collageW / 3 * 2, collageH), 0, collageH, parentContainer), w);
    }

    /**
     * Scheme of createShapeO1 with pW a quarter: 400 wide gives PointF (300, collageH) and pair
     * (100, collageH).
     */
    public static Path createShapeLowerC2(float collageW, float collageH, CollageItemContainer parentContainer) {
        float pW = collageW / 4;
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointsAndGetView(w, new PointF(collageW - pW, collageH), pW, collageH, parentContainer), w);
    }


    /**
     * Quarters and halves: 400 by 200 lists (100, 0), (300, 0), (400, 100), (300, 200), (100, 200)
     * and passes (0, 100), the sixth corner of a hexagon pointed at both side midpoints.
     * createShapeLowerE is identical.
     */
    public static Path createShapeLowerD(float collageW, float collageH, CollageItemContainer parentContainer) {
        float pW = collageW / 4;
        float pH = collageH / 2;
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(pW, 0));
        w.add(new PointF(pW * 3, 0));
        w.add(new PointF(collageW, pH));
        w.add(new PointF(pW * 3, collageH));
        w.add(new PointF(pW, collageH));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(0, pH, w, parentContainer), w);
    }

    /**
     * The right edge from top to bottom, with the bottom-left corner passed on: for 300 by 200,
     * (300, 0), (300, 200), (0, 200).
     */
    public static Path createShapeLowerD0(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(collageW, 0));
        w.add(new PointF(collageW, collageH));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(0, collageH, w, parentContainer), w);
    }

    /**
     * Top and right edges, then PointF (collageW / 3 * 2, collageH) and pair (0, collageH); 300 by
     * 300 gives (0, 0), (300, 0), (300, 200), (200, 300), (0, 300), cutting the bottom-right
     * corner.
     */
    public static Path createShapeLowerD1(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        w.add(new PointF(collageW, collageH / 3 * 2));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointsAndGetView(w, new PointF(collageW / 3 * 2, collageH), 0, collageH, parentContainer), w);
    }

    /**
     * The top edge starts a fifth in, and the bottom corners come through addPoints.
     */
    public static Path createShapeLowerD2(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(collageW / 5, 0));
        w.add(new PointF(collageW, 0));
        CellPositioner.addPoints(collageW, collageH, w, 0, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }


    /**
     * Same input as createShapeLowerD.
     */
    public static Path createShapeLowerE(float collageW, float collageH, CollageItemContainer parentContainer) {
        float pW = collageW / 4;
        float pH = collageH / 2;
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(pW, 0));
        w.add(new PointF(pW * 3, 0));
        w.add(new PointF(collageW, pH));
        w.add(new PointF(pW * 3, collageH));
        w.add(new PointF(pW, collageH));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(0, pH, w, parentContainer), w);
    }

    /**
     * Same input as createShapeI1.
     */
    public static Path createShapeLowerE0(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, collageH));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(0, collageH, w, parentContainer), w);
    }

    /**
     * pW is a third: 300 wide gives PointF (200, collageH) and pair (100, collageH), so the bottom
     * edge spans the middle third.
     */
    public static Path createShapeLowerE1(float collageW, float collageH, CollageItemContainer parentContainer) {
        float pW = collageW / 3;
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointsAndGetView(w, new PointF(pW * 2, collageH), pW, collageH, parentContainer), w);
    }

    /**
     * addRoundRect with a float array reads eight values as x, y radius pairs for the corners,
     * top-left first and then clockwise, so filling all eight with miterPixcel rounds every corner
     * alike. For a 300 by 200 rectangle and miterPixcel 20, each corner becomes a 20 by 20 arc.
     * direction sets the winding of the contour, which matters when this path is combined with
     * other contours; no container is involved.
     */
    public static Path createRoundRectPath(float collageW, float collageH, float miterPixcel, Path.Direction direction) {
        RectF rectF = new RectF(0, 0, collageW, collageH);
        float[] src = new float[8];
        for (int i = 0; i < src.length; i++) {
            src[i] = miterPixcel;
        }
        Path pathTemp = new Path();
        pathTemp.addRoundRect(rectF, src, direction);
        pathTemp.close();
        return pathTemp;
    }

    /**
     * Same input as createShapeE.
     */
    public static Path createShapeLowerF(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        CellPositioner.addPoints(collageW, collageH, w, 0, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * Same input as createShapeI0.
     */
    public static Path createShapeLowerF0(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(collageW / 2, collageH, w, parentContainer), w);
    }

    /**
     * Two thirds across the top, the right midpoint, then the bottom corners via addPoints.
     */
    public static Path createShapeLowerF1(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(collageW / 3 * 2, 0));
        w.add(new PointF(collageW, collageH / 2));
        CellPositioner.addPoints(collageW, collageH, w, 0, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * Top edge on the right half, bottom corners through addPoints; 400 by 300 gives (200, 0),
     * (400, 0), (400, 300), (0, 300).
     */
    public static Path createShapeLowerG(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(collageW / 2, 0));
        w.add(new PointF(collageW, 0));
        CellPositioner.addPoints(collageW, collageH, w, 0, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * Same input as createShapeD1.
     */
    public static Path createShapeLowerG0(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, collageH));
        w.add(new PointF(collageW, 0));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(collageW, collageH, w, parentContainer), w);
    }

    /**
     * Same input as createShapeH0.
     */
    public static Path createShapeLowerG1(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, collageH / 3 * 2));
        w.add(new PointF(collageW / 2, collageH));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(0, collageH, w, parentContainer), w);
    }

    /**
     * pH is a sixth of the height and collageW / 4 * 2 is half the width. For 400 by 600 the list
     * is (400, 0), (200, 100), (400, 200), (200, 300), (400, 400), (200, 500), (400, 600), (0,
     * 600), with (0, 0) passed on: the right side zigzags in to the middle three times.
     */
    public static Path createShapeLowerH(float collageW, float collageH, CollageItemContainer parentContainer) {
        float pH = collageH / 6;
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(collageW, 0));
        w.add(new PointF(collageW / 4 * 2, pH));
        w.add(new PointF(collageW, pH * 2));
        w.add(new PointF(collageW / 4 * 2, pH * 3));
        w.add(new PointF(collageW, pH * 4));
        w.add(new PointF(collageW / 4 * 2, pH * 5));
        w.add(new PointF(collageW, pH * 6));
        w.add(new PointF(0, collageH));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(0, 0, w, parentContainer), w);
    }

    /**
     * Same input as createShapeK1.
     */
    public static Path createShapeLowerH0(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(0, collageH, w, parentContainer), w);
    }

    /**
     * Top edge, then a PointF one seventh in from the right at the bottom and the pair (0,
     * collageH); 700 wide gives (600, collageH).
     */
    public static Path createShapeLowerH1(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointsAndGetView(w, new PointF(collageW - collageW / 7, collageH), 0, collageH, parentContainer), w);
    }

    /**
     * For 400 by 600 the list is (200, 0), (0, 100), (200, 200), (0, 300), (200, 400), (0, 500),
     * (200, 600), (400, 600), with (400, 0) passed on; the left side zigzags between x 200 and 0.
     */
    public static Path createShapeLowerI(float collageW, float collageH, CollageItemContainer parentContainer) {
        float pH = collageH / 6;
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(collageW / 4 * 2, 0));
        w.add(new PointF(0, pH));
        w.add(new PointF(collageW / 4 * 2, pH * 2));
        w.add(new PointF(0, pH * 3));
        w.add(new PointF(collageW / 4 * 2, pH * 4));
        w.add(new PointF(0, pH * 5));
        w.add(new PointF(collageW / 4 * 2, pH * 6));
        w.add(new PointF(collageW, collageH));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(collageW, 0, w, parentContainer), w);
    }

    /**
     * Same input as createShapeK0.
     */
    public static Path createShapeLowerI0(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(collageW / 2, 0));
        w.add(new PointF(collageW, collageH));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(0, collageH, w, parentContainer), w);
    }

    /**
     * The top edge begins a sixth in, and the bottom corners come through addPoints.
     */
    public static Path createShapeLowerI1(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(collageW / 6, 0));
        w.add(new PointF(collageW, 0));
        CellPositioner.addPoints(collageW, collageH, w, 0, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * Unlike most shapes, the list runs down the left edge first, (0, 0) then (0, collageH), and
     * addPoints gets the bottom-center and then the top-right corner (collageW, 0).
     */
    public static Path createShapeLowerJ(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(0, collageH));
        CellPositioner.addPoints(collageW / 2, collageH, w, collageW, 0);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * Same input as createShapeB.
     */
    public static Path createShapeLowerJ0(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(collageW, collageH, w, parentContainer), w);
    }

    /**
     * Same input as createShapeLowerA2.
     */
    public static Path createShapeLowerJ1(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(collageW / 4, 0));
        w.add(new PointF(collageW, 0));
        CellPositioner.addPoints(collageW, collageH, w, 0, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * Same input as createShapeD.
     */
    public static Path createShapeLowerK(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        CellPositioner.addPoints(collageW, collageH / 2, w, 0, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * Two thirds along the top, a PointF four fifths down the right edge, and the pair (0,
     * collageH); 300 by 500 gives (200, 0), (300, 400), (0, 500).
     */
    public static Path createShapeLowerK0(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW / 3 * 2, 0));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointsAndGetView(w, new PointF(collageW, collageH / 5 * 4), 0, collageH, parentContainer), w);
    }

    /**
     * Same input as createShapeZ1.
     */
    public static Path createShapeLowerK1(float collageW, float collageH, CollageItemContainer parentContainer) {
        float pW = collageW / 6;
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointsAndGetView(w, new PointF(collageW - pW, collageH), pW, collageH, parentContainer), w);
    }

    /**
     * Same input as createShapeA.
     */
    public static Path createShapeLowerL(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, collageH / 2));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(0, collageH, w, parentContainer), w);
    }

    /**
     * pH is a fifth of the height, so collageH - pH / 2 is nine tenths: 300 by 500 gives (0, 0),
     * (300, 0), (300, 450), (100, 400), and the closing edge runs from (100, 400) back to (0, 0).
     */
    public static Path createShapeLowerL0(float collageW, float collageH, CollageItemContainer parentContainer) {
        float pH = collageH / 5;
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        w.add(new PointF(collageW, collageH - pH / 2));
        w.add(new PointF(collageW / 3, pH * 4));
        parentContainer.getImageViewCollage().setListPointOfPath(toPointArray(w));
        return toPath(w);
    }

    /**
     * Same input as createShapeY1.
     */
    public static Path createShapeLowerL1(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW - collageW / 4, 0));
        w.add(new PointF(collageW, collageH));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(0, collageH, w, parentContainer), w);
    }

    /**
     * (0, 0) and the bottom-center in the list; addPoints gets the bottom-right and then the
     * top-right (collageW, 0).
     */
    public static Path createShapeLowerM(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW / 2, collageH));
        CellPositioner.addPoints(collageW, collageH, w, collageW, 0);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * Same input as createShapeL.
     */
    public static Path createShapeLowerM0(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, collageH / 2));
        w.add(new PointF(collageW, 0));
        CellPositioner.addPoints(collageW, collageH, w, 0, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * Same input as createShapeLowerB2.
     */
    public static Path createShapeLowerM1(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW - collageW / 5, 0));
        w.add(new PointF(collageW, collageH));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(0, collageH, w, parentContainer), w);
    }

    /**
     * Same input as createShapeG.
     */
    public static Path createShapeLowerN(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, collageH));
        w.add(new PointF(collageW / 2, 0));
        CellPositioner.addPoints(collageW, 0, w, collageW, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * Quarters of the height: 500 by 400 gives (0, 200), (300, 0), (500, 100), then addPoints with
     * (500, 400) and (0, 400).
     */
    public static Path createShapeLowerN0(float collageW, float collageH, CollageItemContainer parentContainer) {
        float pH = collageH / 4;
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, pH * 2));
        w.add(new PointF(collageW / 5 * 3, 0));
        w.add(new PointF(collageW, pH));
        CellPositioner.addPoints(collageW, collageH, w, 0, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * Top edge, then addPoints with the bottom-right and a point an eighth in along the bottom;
     * createShapeLowerP1 is identical.
     */
    public static Path createShapeLowerN1(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        CellPositioner.addPoints(collageW, collageH, w, collageW / 8, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * collageH / 4 * 2 is half the height, so the PointF is the right midpoint; the pair is (0,
     * collageH).
     */
    public static Path createShapeLowerO(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointsAndGetView(w, new PointF(collageW, collageH / 4 * 2), 0, collageH, parentContainer), w);
    }

    /**
     * Same input as createShapeO.
     */
    public static Path createShapeLowerO0(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        CellPositioner.addPoints(collageW, collageH, w, 0, collageH / 2);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * Thirds of the height: 300 by 300 gives (0, 100), (300, 0), (300, 300), (0, 200);
     * createShapeQ1 builds the same outline at three and seven tenths.
     */
    public static Path createShapeLowerO1(float collageW, float collageH, CollageItemContainer parentContainer) {
        float pH = collageH / 3;
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, pH));
        w.add(new PointF(collageW, 0));
        w.add(new PointF(collageW, collageH));
        w.add(new PointF(0, pH * 2));

        parentContainer.getImageViewCollage().setListPointOfPath(toPointArray(w));
        return toPath(w);
    }

    /**
     * A third down the left edge, three quarters across the top, the bottom-right corner, and (0,
     * collageH) passed on.
     */
    public static Path createShapeLowerP(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, collageH / 3));
        w.add(new PointF(collageW / 4 * 3, 0));
        w.add(new PointF(collageW, collageH));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(0, collageH, w, parentContainer), w);
    }

    /**
     * pH is a quarter: the list ends at (collageW, pH), the PointF is (collageW, 3 × pH) and the
     * pair (0, collageH).
     */
    public static Path createShapeLowerP0(float collageW, float collageH, CollageItemContainer parentContainer) {
        float pH = collageH / 4;
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, pH));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointsAndGetView(w, new PointF(collageW, pH * 3), 0, collageH, parentContainer), w);
    }

    /**
     * Same input as createShapeLowerN1.
     */
    public static Path createShapeLowerP1(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        CellPositioner.addPoints(collageW, collageH, w, collageW / 8, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * A quarter down the left edge, the top-right corner, then addPoints with the bottom-right and
     * (collageW / 3, collageH).
     */
    public static Path createShapeLowerQ(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, collageH / 4));
        w.add(new PointF(collageW, 0));
        CellPositioner.addPoints(collageW, collageH, w, collageW / 3, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * Same input as createShapeL.
     */
    public static Path createShapeLowerQ0(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, collageH / 2));
        w.add(new PointF(collageW, 0));
        CellPositioner.addPoints(collageW, collageH, w, 0, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * The second x is seven eighths of the width: 800 wide gives (700, 0), then (800, collageH),
     * with (0, collageH) passed on.
     */
    public static Path createShapeLowerQ1(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW - collageW / 8, 0));
        w.add(new PointF(collageW, collageH));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(0, collageH, w, parentContainer), w);
    }

    /**
     * Same input as createShapeA.
     */
    public static Path createShapeLowerR(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, collageH / 2));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(0, collageH, w, parentContainer), w);
    }

    /**
     * Same input as createShapeK.
     */
    public static Path createShapeLowerR0(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        CellPositioner.addPoints(collageW / 2, collageH, w, 0, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * d is a third of a quarter of the width and is used on both axes, so on a non-square cell the
     * inner corners move by the same pixel count both ways. For 1200 by 1200, pW 300, pH 300, d
     * 100: (600, 0), (800, 400), (1200, 600), (800, 800), (600, 1200), (400, 800), (0, 600), with
     * (400, 400) passed on, four tips at edge midpoints and four inner corners.
     */
    public static Path createShapeLowerR1(float collageW, float collageH, CollageItemContainer parentContainer) {
        float pW = collageW / 4;
        float pH = collageH / 4;
        float d = pW / 3;
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(pW * 2, 0));
        w.add(new PointF(pW * 3 - d, pH + d));
        w.add(new PointF(collageW, pH * 2));
        w.add(new PointF(pW * 3 - d, pH * 3 - d));
        w.add(new PointF(pW * 2, collageH));
        w.add(new PointF(pW + d, pH * 3 - d));
        w.add(new PointF(0, pH * 2));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(pW + d, pH + d, w, parentContainer), w);
    }

    /**
     * Same input as createShapeI0.
     */
    public static Path createShapeLowerS(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(collageW / 2, collageH, w, parentContainer), w);
    }

    /**
     * Same input as createShapeP.
     */
    public static Path createShapeLowerS0(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW / 2, 0));
        CellPositioner.addPoints(collageW, collageH, w, 0, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * 300 wide gives (100, 0), (200, 0), (300, collageH), with (0, collageH) passed on: a
     * trapezoid whose top is the middle third.
     */
    public static Path createShapeLowerS1(float collageW, float collageH, CollageItemContainer parentContainer) {
        float pW = collageW / 3;
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(pW, 0));
        w.add(new PointF(pW * 2, 0));
        w.add(new PointF(collageW, collageH));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(0, collageH, w, parentContainer), w);
    }

    /**
     * Same input as createShapeI1.
     */
    public static Path createShapeLowerT(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, collageH));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(0, collageH, w, parentContainer), w);
    }

    /**
     * Same input as createShapeA0.
     */
    public static Path createShapeLowerT0(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, collageH / 2));
        w.add(new PointF(collageW, 0));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(collageW, collageH, w, parentContainer), w);
    }

    /**
     * pH is a third: the list is (0, 0), (collageW, pH), the PointF (collageW, 2 × pH) and the
     * pair (0, collageH).
     */
    public static Path createShapeLowerT1(float collageW, float collageH, CollageItemContainer parentContainer) {
        float pH = collageH / 3;
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, pH));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointsAndGetView(w, new PointF(collageW, pH * 2), 0, collageH, parentContainer), w);
    }

    /**
     * Same input as createShapeO.
     */
    public static Path createShapeLowerU(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        CellPositioner.addPoints(collageW, collageH, w, 0, collageH / 2);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * For 400 by 500 the list is (0, 0), (400, 0), (300, 200), (400, 400), then PointF (200, 500)
     * and pair (0, 400); the pair sits at four fifths of the height, not at the bottom.
     */
    public static Path createShapeLowerU0(float collageW, float collageH, CollageItemContainer parentContainer) {
        float pW = collageW / 4;
        float pH = collageH / 5;
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        w.add(new PointF(pW * 3, pH * 2));
        w.add(new PointF(collageW, pH * 4));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointsAndGetView(w, new PointF(pW * 2, collageH), 0, pH * 4, parentContainer), w);
    }

    /**
     * Same input as createShapeE.
     */
    public static Path createShapeLowerU1(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        CellPositioner.addPoints(collageW, collageH, w, 0, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * Same input as createShapeI0.
     */
    public static Path createShapeLowerV(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(collageW / 2, collageH, w, parentContainer), w);
    }

    /**
     * collageW / 1f / 3 is a third of the width; the list (0, collageH / 3), (collageW / 3, 0),
     * (collageW, 0), (collageW, collageH) cuts the top-left corner, and (0, collageH) is passed
     * on.
     */
    public static Path createShapeLowerV0(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, collageH / 3));
        w.add(new PointF(collageW / 1f / 3, 0));
        w.add(new PointF(collageW, 0));
        w.add(new PointF(collageW, collageH));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(0, collageH, w, parentContainer), w);
    }

    /**
     * Uses the midpoints of all four edges: 400 by 300 gives (200, 0), (400, 150) in the list and
     * addPoints gets (200, 300) and (0, 150).
     */
    public static Path createShapeLowerV1(float collageW, float collageH, CollageItemContainer parentContainer) {
        float halfW = collageW / 2;
        float halfH = collageH / 2;
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(halfW, 0));
        w.add(new PointF(collageW, halfH));
        CellPositioner.addPoints(halfW, collageH, w, 0, halfH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * Same input as createShapeA0.
     */
    public static Path createShapeLowerW(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, collageH / 2));
        w.add(new PointF(collageW, 0));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(collageW, collageH, w, parentContainer), w);
    }

    /**
     * Thirds on both axes: 300 by 300 gives (0, 0), (300, 0), (300, 300), (100, 300), (0, 200),
     * cutting the bottom-left corner before closing up to (0, 0).
     */
    public static Path createShapeLowerW0(float collageW, float collageH, CollageItemContainer parentContainer) {
        float pW = collageW / 3;
        float pH = collageH / 3;
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        w.add(new PointF(collageW, collageH));
        w.add(new PointF(pW, collageH));
        w.add(new PointF(0, pH * 2));
        parentContainer.getImageViewCollage().setListPointOfPath(toPointArray(w));
        return toPath(w);
    }

    /**
     * Top edge, then addPoints with (collageW / 3, collageH) and the left midpoint.
     */
    public static Path createShapeLowerW1(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        CellPositioner.addPoints(collageW / 3, collageH, w, 0, collageH / 2);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * Same input as createShapeK1.
     */
    public static Path createShapeLowerX(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(0, collageH, w, parentContainer), w);
    }

    /**
     * Two thirds across the top, a third down the right edge, then the bottom corners via
     * addPoints.
     */
    public static Path createShapeLowerX0(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW / 3 * 2, 0));
        w.add(new PointF(collageW, collageH / 3));
        CellPositioner.addPoints(collageW, collageH, w, 0, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * Same input as createShapeJ0.
     */
    public static Path createShapeLowerX1(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, collageH / 3));
        w.add(new PointF(collageW / 2, 0));
        CellPositioner.addPoints(collageW, 0, w, collageW, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);
    }

    /**
     * Same input as createShapeA0.
     */
    public static Path createShapeLowerY(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, collageH / 2));
        w.add(new PointF(collageW, 0));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(collageW, collageH, w, parentContainer), w);
    }

    /**
     * Same input as createShapeA.
     */
    public static Path createShapeLowerY0(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, collageH / 2));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(0, collageH, w, parentContainer), w);
    }

    /**
     * Same input as createShapeK1.
     */
    public static Path createShapeLowerY1(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(0, collageH, w, parentContainer), w);
    }

    /**
     * Same input as createShapeC.
     */
    public static Path createShapeLowerZ(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, collageH));
        w.add(new PointF(collageW / 2, 0));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(collageW, collageH, w, parentContainer), w);
    }

    /**
     * Same input as createShapeI0.
     */
    public static Path createShapeLowerZ0(float collageW, float collageH, CollageItemContainer parentContainer) {
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        return CellPositioner.applyPathPoints(w, CellPositioner.addPointAndGetView(collageW / 2, collageH, w, parentContainer), w);
    }

    /**
     * Thirds on both axes: 300 by 300 lists (0, 0), (300, 0), (300, 100), (200, 100), (200, 200),
     * (100, 200), and addPoints gets (100, 300) and (0, 300), a staircase stepping down from right
     * to left.
     */
    public static Path createShapeLowerZ1(float collageW, float collageH, CollageItemContainer parentContainer) {
        float pW = collageW / 3;
        float pH = collageH / 3;
        ArrayList<PointF> w = new ArrayList<>();
        w.add(new PointF(0, 0));
        w.add(new PointF(collageW, 0));
        w.add(new PointF(collageW, pH));
        w.add(new PointF(pW * 2, pH));
        w.add(new PointF(pW * 2, pH * 2));
        w.add(new PointF(pW, pH * 2));
        CellPositioner.addPoints(pW, collageH, w, 0, collageH);
        return CellPositioner.applyPathPoints(w, parentContainer.getImageViewCollage(), w);

    }

}
