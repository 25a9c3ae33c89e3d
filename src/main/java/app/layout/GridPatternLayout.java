/*
 * Divides a width-by-height canvas into four rectangles, with the cellCount argument picking one
 * of 22 arrangements, and returns them as Cell objects in index order 0 to 3. The single method
 * first clears the inherited cell list and picks a branch. It derives one horizontal and one
 * vertical unit from the inherited width and height fields. Then, for each cell, it writes the
 * inherited position and size fields, builds a Cell from them and appends it. From arrangement 13
 * on, some or all cells also get a shape type, the last arrangement marks every cell unfilled, and
 * most of those arrangements use boxes that overlap instead of tiling the canvas.
 */
package app.layout;

import app.collage.shape.ShapeType;
import app.collage.model.Cell;
import java.util.ArrayList;

/**
 * Declares no fields of its own: the cell list, the unit sizes, the current rectangle and the
 * current cell all live in inherited fields, so every call to buildPaths overwrites them, and two
 * threads calling it on one instance would write the same fields.
 */
public class GridPatternLayout extends LayoutBase {

    /**
     * Only forwards the canvas size to the base class; no cells exist until buildPaths runs.
     */
    public GridPatternLayout(float width, float height) {
        super(width, height);
    }

    // Every known layout places exactly four cells; unknown layouts yield null.
    @Override
    public ArrayList<Cell> buildPaths(int cellCount) {
        // Clearing first keeps only this call's four cells in the list. Because that same list
        // object is returned, a second call also empties and refills the list an earlier caller
        // still holds. On an unknown cellCount the list is left empty before null comes back.
        cells.clear();
        // Branches 1 to 12 tile the canvas with plain rectangles that neither overlap nor leave
        // gaps; each one fixes a grid by dividing width and height, then places cells at multiples
        // of those units.
        if (cellCount == 1) {
            // Four equal vertical strips side by side; with width 800 the strips start at x 0,
            // 200, 400 and 600, each 200 wide, and every strip takes height directly as its
            // height.
            unitW = width / 4;
            unitH = 0;

            step = 0;
            curX = 0;
            curY = 0;
            curW = unitW;
            curH = height;
            // The Cell gets its index and the rectangle just stored in curX, curY, curW and curH;
            // in every branch the index equals the cell's position in the returned list.
            cur = new Cell(0, curX, curY, curW, curH);
            cells.add(cur);

            step = 1;
            curX = unitW;
            curY = 0;
            curW = unitW;
            curH = height;
            cur = new Cell(1, curX, curY, curW, curH);
            cells.add(cur);

            step = 2;
            curX = unitW * 2;
            curY = 0;
            curW = unitW;
            curH = height;
            cur = new Cell(2, curX, curY, curW, curH);
            cells.add(cur);

            step = 3;
            curX = unitW * 3;
            curY = 0;
            curW = unitW;
            curH = height;
            cur = new Cell(3, curX, curY, curW, curH);
            cells.add(cur);
        } else if (cellCount == 2) {
            // A 2 by 2 grid filled row by row: on an 800 by 600 canvas the cells are 400 by 300 at
            // (0,0), (400,0), (0,300) and (400,300).
            unitW = width / 2;
            unitH = height / 2;

            step = 0;
            curX = 0;
            curY = 0;
            curW = unitW;
            curH = unitH;
            cur = new Cell(0, curX, curY, curW, curH);
            cells.add(cur);

            step = 1;
            curX = unitW;
            curY = 0;
            curW = unitW;
            curH = unitH;
            cur = new Cell(1, curX, curY, curW, curH);
            cells.add(cur);

            step = 2;
            curX = 0;
            curY = unitH;
            curW = unitW;
            curH = unitH;
            cur = new Cell(2, curX, curY, curW, curH);
            cells.add(cur);

            step = 3;
            curX = unitW;
            curY = unitH;
            curW = unitW;
            curH = unitH;
            cur = new Cell(3, curX, curY, curW, curH);
            cells.add(cur);
        } else if (cellCount == 3) {
            // The left half is split into three stacked cells of a third height each, cells 0 to 2
            // from top to bottom, and cell 3 takes the whole right half at full height; with
            // height 600 the left cells start at y 0, 200 and 400.
            unitW = width / 2;
            unitH = height / 3;

            step = 0;
            curX = 0;
            curY = 0;
            curW = unitW;
            curH = unitH;
            cur = new Cell(0, curX, curY, curW, curH);
            cells.add(cur);

            step = 1;
            curX = 0;
            curY = unitH;
            curW = unitW;
            curH = unitH;
            cur = new Cell(1, curX, curY, curW, curH);
            cells.add(cur);

            step = 2;
            curX = 0;
            curY = unitH * 2;
            curW = unitW;
            curH = unitH;
            cur = new Cell(2, curX, curY, curW, curH);
            cells.add(cur);

            step = 3;
            curX = unitW;
            curY = 0;
            curW = unitW;
            curH = height;
            cur = new Cell(3, curX, curY, curW, curH);
            cells.add(cur);
        } else if (cellCount == 4) {
            // Mirror of arrangement 3 with the same units: cell 0 is the full-height left half and
            // cells 1 to 3 stack down the right half in thirds.
            unitW = width / 2;
            unitH = height / 3;

            step = 0;
            curX = 0;
            curY = 0;
            curW = unitW;
            curH = height;
            cur = new Cell(0, curX, curY, curW, curH);
            cells.add(cur);

            step = 1;
            curX = unitW;
            curY = 0;
            curW = unitW;
            curH = unitH;
            cur = new Cell(1, curX, curY, curW, curH);
            cells.add(cur);

            step = 2;
            curX = unitW;
            curY = unitH;
            curW = unitW;
            curH = unitH;
            cur = new Cell(2, curX, curY, curW, curH);
            cells.add(cur);

            step = 3;
            curX = unitW;
            curY = unitH * 2;
            curW = unitW;
            curH = unitH;
            cur = new Cell(3, curX, curY, curW, curH);
            cells.add(cur);
        } else if (cellCount == 5) {
            // A full-width band over the top half, then three cells splitting the bottom half into
            // thirds of the width; the band uses width itself rather than three times unitW.
            unitW = width / 3;
            unitH = height / 2;

            step = 0;
            curX = 0;
            curY = 0;
            curW = width;
            curH = unitH;
            cur = new Cell(0, curX, curY, curW, curH);
            cells.add(cur);

            step = 1;
            curX = 0;
            curY = unitH;
            curW = unitW;
            curH = unitH;
            cur = new Cell(1, curX, curY, curW, curH);
            cells.add(cur);

            step = 2;
            curX = unitW;
            curY = unitH;
            curW = unitW;
            curH = unitH;
            cur = new Cell(2, curX, curY, curW, curH);
            cells.add(cur);

            step = 3;
            curX = unitW * 2;
            curY = unitH;
            curW = unitW;
            curH = unitH;
            cur = new Cell(3, curX, curY, curW, curH);
            cells.add(cur);
        } else if (cellCount == 6) {
            // Arrangement 5 turned upside down but with the same index order: cell 0 is still the
            // full-width band, now at y = unitH across the bottom half, while cells 1 to 3 fill
            // the top half from left to right.
            unitW = width / 3;
            unitH = height / 2;

            step = 0;
            curX = 0;
            curY = unitH;
            curW = width;
            curH = unitH;
            cur = new Cell(0, curX, curY, curW, curH);
            cells.add(cur);

            step = 1;
            curX = 0;
            curY = 0;
            curW = unitW;
            curH = unitH;
            cur = new Cell(1, curX, curY, curW, curH);
            cells.add(cur);

            step = 2;
            curX = unitW;
            curY = 0;
            curW = unitW;
            curH = unitH;
            cur = new Cell(2, curX, curY, curW, curH);
            cells.add(cur);

            step = 3;
            curX = unitW * 2;
            curY = 0;
            curW = unitW;
            curH = unitH;
            cur = new Cell(3, curX, curY, curW, curH);
            cells.add(cur);
        } else if (cellCount == 7) {
            // Three rows of a third height: a full-width top band, a middle row split into two
            // halves, and a full-width bottom band; on 800 by 600 the middle cells are 400 by 200
            // at y 200.
            unitW = width / 2;
            unitH = height / 3;

            step = 0;
            curX = 0;
            curY = 0;
            curW = width;
            curH = unitH;
            cur = new Cell(0, curX, curY, curW, curH);
            cells.add(cur);

            step = 1;
            curX = 0;
            curY = unitH;
            curW = unitW;
            curH = unitH;
            cur = new Cell(1, curX, curY, curW, curH);
            cells.add(cur);

            step = 2;
            curX = unitW;
            curY = unitH;
            curW = unitW;
            curH = unitH;
            cur = new Cell(2, curX, curY, curW, curH);
            cells.add(cur);

            step = 3;
            curX = 0;
            curY = unitH * 2;
            curW = width;
            curH = unitH;
            cur = new Cell(3, curX, curY, curW, curH);
            cells.add(cur);
        } else if (cellCount == 8) {
            // Cell 0 covers the left half for two thirds of the height (unitH * 2), cells 1 and 2
            // stack beside it on the right in thirds, and cell 3 is a full-width band along the
            // bottom third.
            unitW = width / 2;
            unitH = height / 3;

            step = 0;
            curX = 0;
            curY = 0;
            curW = unitW;
            curH = unitH * 2;
            cur = new Cell(0, curX, curY, curW, curH);
            cells.add(cur);

            step = 1;
            curX = unitW;
            curY = 0;
            curW = unitW;
            curH = unitH;
            cur = new Cell(1, curX, curY, curW, curH);
            cells.add(cur);

            step = 2;
            curX = unitW;
            curY = unitH;
            curW = unitW;
            curH = unitH;
            cur = new Cell(2, curX, curY, curW, curH);
            cells.add(cur);

            step = 3;
            curX = 0;
            curY = unitH * 2;
            curW = width;
            curH = unitH;
            cur = new Cell(3, curX, curY, curW, curH);
            cells.add(cur);
        } else if (cellCount == 9) {
            // Two columns with opposite splits: the left column has a one-third cell over a
            // two-thirds cell, the right a two-thirds cell over a one-third cell, so the seams sit
            // at different heights; the order is left top, left bottom, right top, right bottom.
            unitW = width / 2;
            unitH = height / 3;

            step = 0;
            curX = 0;
            curY = 0;
            curW = unitW;
            curH = unitH;
            cur = new Cell(0, curX, curY, curW, curH);
            cells.add(cur);

            step = 1;
            curX = 0;
            curY = unitH;
            curW = unitW;
            curH = unitH * 2;
            cur = new Cell(1, curX, curY, curW, curH);
            cells.add(cur);

            step = 2;
            curX = unitW;
            curY = 0;
            curW = unitW;
            curH = unitH * 2;
            cur = new Cell(2, curX, curY, curW, curH);
            cells.add(cur);

            step = 3;
            curX = unitW;
            curY = unitH * 2;
            curW = unitW;
            curH = unitH;
            cur = new Cell(3, curX, curY, curW, curH);
            cells.add(cur);
        } else if (cellCount == 10) {
            // Two rows on a 3 by 2 grid with opposite splits: the top row is two thirds then one
            // third of the width, the bottom row one third then two thirds; with width 900 the top
            // seam is at x 600 and the bottom seam at x 300.
            unitW = width / 3;
            unitH = height / 2;

            step = 0;
            curX = 0;
            curY = 0;
            curW = unitW * 2;
            curH = unitH;
            cur = new Cell(0, curX, curY, curW, curH);
            cells.add(cur);

            step = 1;
            curX = unitW * 2;
            curY = 0;
            curW = unitW;
            curH = unitH;
            cur = new Cell(1, curX, curY, curW, curH);
            cells.add(cur);

            step = 2;
            curX = 0;
            curY = unitH;
            curW = unitW;
            curH = unitH;
            cur = new Cell(2, curX, curY, curW, curH);
            cells.add(cur);

            step = 3;
            curX = unitW;
            curY = unitH;
            curW = unitW * 2;
            curH = unitH;
            cur = new Cell(3, curX, curY, curW, curH);
            cells.add(cur);
        } else if (cellCount == 11) {
            // On 3 by 3 units a left column two units wide holds a one-unit-tall cell over a
            // two-unit-tall one, and a right column one unit wide holds a two-unit-tall cell over
            // a one-unit-tall one; cells 0 and 1 are on the left, cells 2 and 3 on the right.
            unitW = width / 3;
            unitH = height / 3;

            step = 0;
            curX = 0;
            curY = 0;
            curW = unitW * 2;
            curH = unitH;
            cur = new Cell(0, curX, curY, curW, curH);
            cells.add(cur);

            step = 1;
            curX = 0;
            curY = unitH;
            curW = unitW * 2;
            curH = unitH * 2;
            cur = new Cell(1, curX, curY, curW, curH);
            cells.add(cur);

            step = 2;
            curX = unitW * 2;
            curY = 0;
            curW = unitW;
            curH = unitH * 2;
            cur = new Cell(2, curX, curY, curW, curH);
            cells.add(cur);

            step = 3;
            curX = unitW * 2;
            curY = unitH * 2;
            curW = unitW;
            curH = unitH;
            cur = new Cell(3, curX, curY, curW, curH);
            cells.add(cur);
        } else if (cellCount == 12) {
            // On 3 by 3 units the cells form a pinwheel: a 1 by 1 cell at the top left, a 2 by 2
            // block to its right, a 1 by 2 column below it and a 2 by 1 band at the bottom right;
            // the areas add up to 1 + 4 + 2 + 2 = 9 units, the full grid.
            unitW = width / 3;
            unitH = height / 3;

            step = 0;
            curX = 0;
            curY = 0;
            curW = unitW;
            curH = unitH;
            cur = new Cell(0, curX, curY, curW, curH);
            cells.add(cur);

            step = 1;
            curX = unitW;
            curY = 0;
            curW = unitW * 2;
            curH = unitH * 2;
            cur = new Cell(1, curX, curY, curW, curH);
            cells.add(cur);

            step = 2;
            curX = 0;
            curY = unitH;
            curW = unitW;
            curH = unitH * 2;
            cur = new Cell(2, curX, curY, curW, curH);
            cells.add(cur);

            step = 3;
            curX = unitW;
            curY = unitH * 2;
            curW = unitW * 2;
            curH = unitH;
            cur = new Cell(3, curX, curY, curW, curH);
            cells.add(cur);
        } else if (cellCount == 13) {
            // On an 8 by 8 unit grid each box reaches one unit past the centre line: cell 0 spans
            // x 0 to 4 and y 0 to 5, cell 1 x 3 to 8 and y 0 to 4, cell 2 x 4 to 8 and y 3 to 8,
            // cell 3 x 0 to 5 and y 4 to 8. With width 800 the boxes of cells 0 and 1 share x 300
            // to 400.
            unitW = width / 8;
            unitH = height / 8;

            step = 0;
            curX = 0;
            curY = 0;
            curW = unitW * 4;
            curH = unitH * 5;
            cur = new Cell(0, curX, curY, curW, curH);
            // The shape type is set on the Cell after construction and is not derived from the
            // rectangle, so changing a box here leaves its shape type as it is.
            cur.setShapeType(ShapeType.PATH_4_1);
            cells.add(cur);

            step = 1;
            curX = unitW * 3;
            curY = 0;
            curW = unitW * 5;
            curH = unitH * 4;
            cur = new Cell(1, curX, curY, curW, curH);
            cur.setShapeType(ShapeType.PATH_4_2);
            cells.add(cur);

            step = 2;
            curX = unitW * 4;
            curY = unitH * 3;
            curW = unitW * 4;
            curH = unitH * 5;
            cur = new Cell(2, curX, curY, curW, curH);
            cur.setShapeType(ShapeType.PATH_4_3);
            cells.add(cur);

            step = 3;
            curX = 0;
            curY = unitH * 4;
            curW = unitW * 5;
            curH = unitH * 4;
            cur = new Cell(3, curX, curY, curW, curH);
            cur.setShapeType(ShapeType.PATH_4_4);
            cells.add(cur);
        } else if (cellCount == 14) {
            // On 6 by 6 units the 4 by 3 and 3 by 4 boxes turn around the centre: cell 0 spans x 0
            // to 4, y 0 to 3; cell 1 x 3 to 6, y 0 to 4; cell 2 x 2 to 6, y 3 to 6; cell 3 x 0 to
            // 3, y 2 to 6. Neighbouring boxes overlap by one unit.
            unitW = width / 6;
            unitH = height / 6;

            step = 0;
            curX = 0;
            curY = 0;
            curW = unitW * 4;
            curH = unitH * 3;
            cur = new Cell(0, curX, curY, curW, curH);
            cur.setShapeType(ShapeType.PATH_4_5);
            cells.add(cur);

            step = 1;
            curX = unitW * 3;
            curY = 0;
            curW = unitW * 3;
            curH = unitH * 4;
            cur = new Cell(1, curX, curY, curW, curH);
            cur.setShapeType(ShapeType.PATH_4_6);
            cells.add(cur);

            step = 2;
            curX = unitW * 2;
            curY = unitH * 3;
            curW = unitW * 4;
            curH = unitH * 3;
            cur = new Cell(2, curX, curY, curW, curH);
            cur.setShapeType(ShapeType.PATH_4_7);
            cells.add(cur);

            step = 3;
            curX = 0;
            curY = unitH * 2;
            curW = unitW * 3;
            curH = unitH * 4;
            cur = new Cell(3, curX, curY, curW, curH);
            cur.setShapeType(ShapeType.PATH_4_8);
            cells.add(cur);
        } else if (cellCount == 15) {
            // On 5 by 5 units the two 3 by 3 boxes on the main diagonal, cells 0 and 2, share the
            // unit square from 2 to 3 on both axes, while the 2 by 2 corner cells 1 and 3 get no
            // setShapeType call and keep what the Cell constructor gives them.
            unitW = width / 5;
            unitH = height / 5;

            step = 0;
            curX = 0;
            curY = 0;
            curW = unitW * 3;
            curH = unitH * 3;
            cur = new Cell(0, curX, curY, curW, curH);
            cur.setShapeType(ShapeType.PATH_4_9);
            cells.add(cur);

            step = 1;
            curX = unitW * 3;
            curY = 0;
            curW = unitW * 2;
            curH = unitH * 2;
            cur = new Cell(1, curX, curY, curW, curH);
            cells.add(cur);

            step = 2;
            curX = unitW * 2;
            curY = unitH * 2;
            curW = unitW * 3;
            curH = unitH * 3;
            cur = new Cell(2, curX, curY, curW, curH);
            cur.setShapeType(ShapeType.PATH_4_11);
            cells.add(cur);

            step = 3;
            curX = 0;
            curY = unitH * 3;
            curW = unitW * 2;
            curH = unitH * 2;
            cur = new Cell(3, curX, curY, curW, curH);
            cells.add(cur);
        } else if (cellCount == 16) {
            // Mirror of arrangement 15 across the vertical axis: the 2 by 2 corners without a
            // shape type are now top left and bottom right, and the 3 by 3 boxes of cells 1 and 3
            // share the unit square at x 2 to 3, y 2 to 3.
            unitW = width / 5;
            unitH = height / 5;

            step = 0;
            curX = 0;
            curY = 0;
            curW = unitW * 2;
            curH = unitH * 2;
            cur = new Cell(0, curX, curY, curW, curH);
            cells.add(cur);

            step = 1;
            curX = unitW * 2;
            curY = 0;
            curW = unitW * 3;
            curH = unitH * 3;
            cur = new Cell(1, curX, curY, curW, curH);
            cur.setShapeType(ShapeType.PATH_4_14);
            cells.add(cur);

            step = 2;
            curX = unitW * 3;
            curY = unitH * 3;
            curW = unitW * 2;
            curH = unitH * 2;
            cur = new Cell(2, curX, curY, curW, curH);
            cells.add(cur);

            step = 3;
            curX = 0;
            curY = unitH * 2;
            curW = unitW * 3;
            curH = unitH * 3;
            cur = new Cell(3, curX, curY, curW, curH);
            cur.setShapeType(ShapeType.PATH_4_16);
            cells.add(cur);
        } else if (cellCount == 17) {
            // Each box is half the canvas: cell 0 the left half, cell 1 the top half, cell 2 the
            // right half and cell 3 the bottom half, so every point lies in two of the boxes and
            // the boxes by themselves do not partition the canvas.
            unitW = width / 2;
            unitH = height / 2;

            step = 0;
            curX = 0;
            curY = 0;
            curW = unitW;
            curH = height;
            cur = new Cell(0, curX, curY, curW, curH);
            cur.setShapeType(ShapeType.PATH_4_17);
            cells.add(cur);

            step = 1;
            curX = 0;
            curY = 0;
            curW = width;
            curH = unitH;
            cur = new Cell(1, curX, curY, curW, curH);
            cur.setShapeType(ShapeType.PATH_4_18);
            cells.add(cur);

            step = 2;
            curX = unitW;
            curY = 0;
            curW = unitW;
            curH = height;
            cur = new Cell(2, curX, curY, curW, curH);
            cur.setShapeType(ShapeType.PATH_4_19);
            cells.add(cur);

            step = 3;
            curX = 0;
            curY = unitH;
            curW = width;
            curH = unitH;
            cur = new Cell(3, curX, curY, curW, curH);
            cur.setShapeType(ShapeType.PATH_4_20);
            cells.add(cur);
        } else if (cellCount == 18) {
            // On 3 by 3 units: cell 0 spans x 0 to 2, y 0 to 2; cell 1 x 1 to 3, y 0 to 1; cell 2
            // x 1 to 3, y 1 to 3; cell 3 x 0 to 2, y 2 to 3. The centre unit square lies in both
            // cell 0 and cell 2.
            unitW = width / 3;
            unitH = height / 3;

            step = 0;
            curX = 0;
            curY = 0;
            curW = unitW * 2;
            curH = unitH * 2;
            cur = new Cell(0, curX, curY, curW, curH);
            cur.setShapeType(ShapeType.PATH_4_21);
            cells.add(cur);

            step = 1;
            curX = unitW;
            curY = 0;
            curW = unitW * 2;
            curH = unitH;
            cur = new Cell(1, curX, curY, curW, curH);
            cur.setShapeType(ShapeType.PATH_4_22);
            cells.add(cur);

            step = 2;
            curX = unitW;
            curY = unitH;
            curW = unitW * 2;
            curH = unitH * 2;
            cur = new Cell(2, curX, curY, curW, curH);
            cur.setShapeType(ShapeType.PATH_4_23);
            cells.add(cur);

            step = 3;
            curX = 0;
            curY = unitH * 2;
            curW = unitW * 2;
            curH = unitH;
            cur = new Cell(3, curX, curY, curW, curH);
            cur.setShapeType(ShapeType.PATH_4_24);
            cells.add(cur);
        } else if (cellCount == 19) {
            // Two full-height boxes two thirds wide, cell 0 from the left edge and cell 2 to the
            // right edge, share the middle third; cell 1 is a band along the top third on the left
            // and cell 3 a band along the bottom third on the right.
            unitW = width / 3;
            unitH = height / 3;

            step = 0;
            curX = 0;
            curY = 0;
            curW = unitW * 2;
            curH = height;
            cur = new Cell(0, curX, curY, curW, curH);
            cur.setShapeType(ShapeType.PATH_4_25);
            cells.add(cur);

            step = 1;
            curX = 0;
            curY = 0;
            curW = unitW * 2;
            curH = unitH;
            cur = new Cell(1, curX, curY, curW, curH);
            cur.setShapeType(ShapeType.PATH_4_26);
            cells.add(cur);

            step = 2;
            curX = unitW;
            curY = 0;
            curW = unitW * 2;
            curH = height;
            cur = new Cell(2, curX, curY, curW, curH);
            cur.setShapeType(ShapeType.PATH_4_27);
            cells.add(cur);

            step = 3;
            curX = unitW;
            curY = unitH * 2;
            curW = unitW * 2;
            curH = unitH;
            cur = new Cell(3, curX, curY, curW, curH);
            cur.setShapeType(ShapeType.PATH_4_28);
            cells.add(cur);
        } else if (cellCount == 20) {
            // Two half-height rows cut on a grid of tenths: on top, cell 0 covers x 0 to 5 and
            // cell 1 x 4 to 10; below, cell 3 covers x 0 to 6 and cell 2 x 5 to 10. With width
            // 1000 the top boxes share x 400 to 500 and the bottom boxes x 500 to 600.
            unitW = width / 10;
            unitH = height / 2;

            step = 0;
            curX = 0;
            curY = 0;
            curW = unitW * 5;
            curH = unitH;
            cur = new Cell(0, curX, curY, curW, curH);
            cur.setShapeType(ShapeType.PATH_4_29);
            cells.add(cur);

            step = 1;
            curX = unitW * 4;
            curY = 0;
            curW = unitW * 6;
            curH = unitH;
            cur = new Cell(1, curX, curY, curW, curH);
            cur.setShapeType(ShapeType.PATH_4_30);
            cells.add(cur);

            step = 2;
            curX = unitW * 5;
            curY = unitH;
            curW = unitW * 5;
            curH = unitH;
            cur = new Cell(2, curX, curY, curW, curH);
            cur.setShapeType(ShapeType.PATH_4_31);
            cells.add(cur);

            step = 3;
            curX = 0;
            curY = unitH;
            curW = unitW * 6;
            curH = unitH;
            cur = new Cell(3, curX, curY, curW, curH);
            cur.setShapeType(ShapeType.PATH_4_32);
            cells.add(cur);
        } else if (cellCount == 21) {
            // Two half-height rows, each holding two boxes two thirds wide that share the middle
            // third: cells 0 and 1 sit on top, and below them cell 2 is on the right and cell 3 on
            // the left.
            unitW = width / 3;
            unitH = height / 2;

            step = 0;
            curX = 0;
            curY = 0;
            curW = unitW * 2;
            curH = unitH;
            cur = new Cell(0, curX, curY, curW, curH);
            cur.setShapeType(ShapeType.PATH_4_33);
            cells.add(cur);

            step = 1;
            curX = unitW;
            curY = 0;
            curW = unitW * 2;
            curH = unitH;
            cur = new Cell(1, curX, curY, curW, curH);
            cur.setShapeType(ShapeType.PATH_4_34);
            cells.add(cur);

            step = 2;
            curX = unitW;
            curY = unitH;
            curW = unitW * 2;
            curH = unitH;
            cur = new Cell(2, curX, curY, curW, curH);
            cur.setShapeType(ShapeType.PATH_4_35);
            cells.add(cur);

            step = 3;
            curX = 0;
            curY = unitH;
            curW = unitW * 2;
            curH = unitH;
            cur = new Cell(3, curX, curY, curW, curH);
            cur.setShapeType(ShapeType.PATH_4_36);
            cells.add(cur);
        } else if (cellCount == 22) {
            // Uses tenths across and elevenths down: cell 0 spans x 0 to 5, y 0 to 7; cell 1 x 4
            // to 10, y 0 to 6; cell 2 x 5 to 10, y 4 to 11; cell 3 x 0 to 6, y 6 to 11. Every box
            // that reaches an edge ends on it exactly in units, for example 4 + 6 = 10 across and
            // 4 + 7 = 11 down.
            unitW = width / 10;
            unitH = height / 11;

            step = 0;
            curX = 0;
            curY = 0;
            curW = unitW * 5;
            curH = unitH * 7;
            cur = new Cell(0, curX, curY, curW, curH);
            cur.setShapeType(ShapeType.PATH_4_37);
            // Only this arrangement calls setFilled(false), once on each of its four cells; every
            // other branch leaves the fill flag as the Cell constructor sets it.
            cur.setFilled(false);
            cells.add(cur);

            step = 1;
            curX = unitW * 4;
            curY = 0;
            curW = unitW * 6;
            curH = unitH * 6;
            cur = new Cell(1, curX, curY, curW, curH);
            cur.setShapeType(ShapeType.PATH_4_38);
            cur.setFilled(false);
            cells.add(cur);

            step = 2;
            curX = unitW * 5;
            curY = unitH * 4;
            curW = unitW * 5;
            curH = unitH * 7;
            cur = new Cell(2, curX, curY, curW, curH);
            cur.setShapeType(ShapeType.PATH_4_39);
            cur.setFilled(false);
            cells.add(cur);

            step = 3;
            curX = 0;
            curY = unitH * 6;
            curW = unitW * 6;
            curH = unitH * 5;
            cur = new Cell(3, curX, curY, curW, curH);
            cur.setShapeType(ShapeType.PATH_4_40);
            cur.setFilled(false);
            cells.add(cur);
        } else {
            // Any cellCount outside 1 to 22, including 0 and negative values, ends here; the
            // caller gets null rather than an empty list, although the cells field has already
            // been cleared.
            return null;
        }

        // The caller receives the inherited list itself, not a copy, holding four cells in index
        // order.
        return cells;
    }
}
