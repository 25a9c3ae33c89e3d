/*
 * Computes the rectangles of an eight-cell collage layout inside the canvas size given to the
 * constructor, picking one of thirteen fixed arrangements by preset number. buildSegments empties
 * the inherited cells list and then runs one branch. That branch fills the inherited scratch
 * fields index, cellX, cellY, cellW and cellH, wraps them in a new Cell and appends it. Presets 1
 * to 12 leave their last cell in current for one shared append after the branch chain, while
 * preset 13 appends all eight itself and gives each a shape type. The same list object is returned
 * by every successful call.
 */
package app.layout;

import app.collage.model.Cell;
import app.collage.shape.ShapeType;
import java.util.ArrayList;

/**
 * Every coordinate is a fraction of the width and height stored by the base class, so one preset
 * scales to any canvas size; the worked numbers below all use a 900 by 600 canvas.
 */
public class SplitLayout extends LayoutBase {
    /**
     * Only passes the canvas size to the base class; the layout itself is computed later, per
     * preset, by buildSegments.
     */
    public SplitLayout(float width, float height) {
        super(width, height);
    }

    // Builds the eight cells of layout preset n (1..13); returns null for any other value.
    public ArrayList<Cell> buildSegments(int n) {
        // Emptied first so each call starts from no cells; because the list is a shared field, a
        // list returned by an earlier call is emptied and refilled too, and an unknown preset
        // still leaves it empty.
        cells.clear();

        // Preset 1: three rows of height/3; the top and bottom rows hold three cells of width/3,
        // the middle row two cells of width/2. On 900 by 600, unitW is 300 and unitH 200, giving
        // top cells at x 0, 300 and 600, middle cells at x 0 and 450 with y 200, and bottom cells
        // at y 400.
        if (n == 1) {
            unitW = width / 3.0f;
            unitH = height / 3.0f;

            index = 0;
            cellX = 0;
            cellY = 0;
            cellW = unitW;
            cellH = unitH;

            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 1;
            // A running sum that relies on cellX still being 0 from cell 0, so it lands at unitW;
            // reordering these blocks would shift the cell.
            cellX = cellX + unitW;
            cellY = 0;
            cellW = unitW;
            cellH = unitH;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 2;
            // Placed from the right edge rather than by adding unitW again, so the third column is
            // anchored to width (x 600 on the example canvas).
            cellX = width - unitW;
            cellY = 0;
            cellW = unitW;
            cellH = unitH;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 3;
            cellX = 0;
            // Relies on cellY still holding 0 from the top row, so the middle row starts at unitH,
            // 200 on the example canvas.
            cellY = cellY + unitH;
            cellW = width / 2.0f;
            cellH = unitH;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 4;
            cellX = width / 2.0f;
            // Keeps the y of cell 3, so both middle cells share the row that starts at unitH.
            cellY = cellY;
            cellW = width / 2.0f;
            cellH = unitH;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 5;
            cellX = 0;
            cellY = height - unitH;
            cellW = unitW;
            cellH = unitH;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 6;
            // Another running sum: cell 5 reset cellX to 0, so this becomes unitW.
            cellX = cellX + unitW;
            cellY = height - unitH;
            cellW = unitW;
            cellH = unitH;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 7;
            cellX = width - unitW;
            cellY = height - unitH;
            cellW = unitW;
            cellH = unitH;
            // The eighth cell is built but not added here; the append after the branch chain adds
            // it.
            current = new Cell(index, cellX, cellY, cellW, cellH);
        } else if (n == 2) {
            // Every branch assigns both unitW and unitH, zero where the preset does not use them,
            // so after the call they describe only the current preset.
            unitW = 0;
            unitH = 0;

            // Preset 2: the canvas is cut into four 450 by 300 quadrants, each split two ways.
            // Cells 0 and 1 are two 225 by 300 columns in the top-left, cells 2 and 3 are two 450
            // by 150 rows at y 0 and 150 in the top-right, cells 4 and 5 are rows at y 300 and 450
            // in the bottom-left, and cells 6 and 7 are columns at x 450 and 675 in the
            // bottom-right.
            index = 0;
            cellX = 0;
            cellY = 0;
            cellW = width / 4.0f;
            cellH = height / 2.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 1;
            cellX = width / 4.0f;
            cellY = 0;
            cellW = width / 4.0f;
            cellH = height / 2.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 2;
            cellX = width / 2.0f;
            cellY = 0;
            cellW = width / 2.0f;
            cellH = height / 4.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 3;
            cellX = width / 2.0f;
            cellY = height / 4.0f;
            cellW = width / 2.0f;
            cellH = height / 4.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 4;
            cellX = 0;
            cellY = height / 2.0f;
            cellW = width / 2.0f;
            cellH = height / 4.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            // height - height/4 is 450 on the example canvas, directly under cell 4, which starts
            // at 300 and is 150 high.
            index = 5;
            cellX = 0;
            cellY = height - height / 4.0f;
            cellW = width / 2.0f;
            cellH = height / 4.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 6;
            cellX = width / 2.0f;
            cellY = height / 2.0f;
            cellW = width / 4.0f;
            cellH = height / 2.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 7;
            // width - width/4 puts the last column flush with the right edge; on the example
            // canvas that is x 675.
            cellX = width - width / 4.0f;
            cellY = height / 2.0f;
            cellW = width / 4.0f;
            cellH = height / 2.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
        } else if (n == 3) {
            // Preset 3: three columns of width/3; the outer columns hold three cells of height/3,
            // the middle column two cells of height/2. Cells run down the left column first (0 to
            // 2), then the middle (3 and 4), then the right (5 to 7); on 900 by 600 the middle
            // cells are 300 by 300 at y 0 and 300.
            unitW = 0;
            unitH = 0;

            index = 0;
            cellX = 0;
            cellY = 0;
            cellW = width / 3.0f;
            cellH = height / 3.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 1;
            cellX = 0;
            cellY = height / 3.0f;
            cellW = width / 3.0f;
            cellH = height / 3.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 2;
            cellX = 0;
            cellY = height - height / 3.0f;
            cellW = width / 3.0f;
            cellH = height / 3.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 3;
            cellX = width / 3.0f;
            cellY = 0;
            cellW = width / 3.0f;
            cellH = height / 2.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 4;
            cellX = width / 3.0f;
            cellY = height / 2.0f;
            cellW = width / 3.0f;
            cellH = height / 2.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 5;
            // The right column starts at width - width/3, 600 on the example canvas, so it is
            // measured back from the right edge.
            cellX = width - width / 3.0f;
            cellY = 0;
            cellW = width / 3.0f;
            cellH = height / 3.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 6;
            cellX = width - width / 3.0f;
            cellY = height / 3.0f;
            cellW = width / 3.0f;
            cellH = height / 3.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 7;
            cellX = width - width / 3.0f;
            cellY = height - height / 3.0f;
            cellW = width / 3.0f;
            cellH = height / 3.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
        } else if (n == 4) {
            // Preset 4: three horizontal bands of heights height/4, height/2 and height/4. On 900
            // by 600 the top band (y 0, 150 high) holds a 450-wide cell then two 225-wide cells at
            // x 450 and 675. The middle band (y 150, 300 high) holds two halves. The bottom band
            // (y 450) mirrors the top, with two 225-wide cells at x 0 and 225 then a 450-wide cell
            // at x 450.
            unitW = 0;
            unitH = 0;

            index = 0;
            cellX = 0;
            cellY = 0;
            cellW = width / 2.0f;
            cellH = height / 4.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 1;
            cellX = width / 2.0f;
            cellY = 0;
            cellW = width / 4.0f;
            cellH = height / 4.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 2;
            cellX = width - width / 4.0f;
            cellY = 0;
            cellW = width / 4.0f;
            cellH = height / 4.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 3;
            cellX = 0;
            cellY = height / 4.0f;
            cellW = width / 2.0f;
            cellH = height / 2.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 4;
            cellX = width / 2.0f;
            cellY = height / 4.0f;
            cellW = width / 2.0f;
            cellH = height / 2.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 5;
            cellX = 0;
            cellY = height - height / 4.0f;
            cellW = width / 4.0f;
            cellH = height / 4.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 6;
            cellX = width / 4.0f;
            cellY = height - height / 4.0f;
            cellW = width / 4.0f;
            cellH = height / 4.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 7;
            cellX = width / 2.0f;
            cellY = height - height / 4.0f;
            cellW = width / 2.0f;
            cellH = height / 4.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
        } else if (n == 5) {
            // Preset 5: a middle column of width/2 between two side columns of width/4, with the
            // side cells numbered from the bottom up. On the left, cell 0 is the lower half and
            // cells 1 and 2 are quarter-height cells at y 150 and 0. On the right, cells 5 and 6
            // are quarter-height cells at y 450 and 300 and cell 7 is the upper half, so the tall
            // side cells sit at opposite corners.
            unitW = 0;
            unitH = 0;

            index = 0;
            cellX = 0;
            cellY = height / 2.0f;
            cellW = width / 4.0f;
            cellH = height / 2.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 1;
            cellX = 0;
            cellY = height / 4.0f;
            cellW = width / 4.0f;
            cellH = height / 4.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 2;
            cellX = 0;
            cellY = 0;
            cellW = width / 4.0f;
            cellH = height / 4.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            // The middle column starts at width/4, 225 on the example canvas, where the left
            // column ends; cells 3 and 4 are 450 by 300 each.
            index = 3;
            cellX = width / 4.0f;
            cellY = 0;
            cellW = width / 2.0f;
            cellH = height / 2.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 4;
            cellX = width / 4.0f;
            cellY = height / 2.0f;
            cellW = width / 2.0f;
            cellH = height / 2.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 5;
            cellX = width - width / 4.0f;
            cellY = height - height / 4.0f;
            cellW = width / 4.0f;
            cellH = height / 4.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 6;
            cellX = width - width / 4.0f;
            cellY = height / 2.0f;
            cellW = width / 4.0f;
            cellH = height / 4.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 7;
            cellX = width - width / 4.0f;
            cellY = 0;
            cellW = width / 4.0f;
            cellH = height / 2.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
        } else if (n == 6) {
            // Preset 6: unitW is two thirds of the width, 600 on a 900-wide canvas, and sizes the
            // left block, while unitH is unused. The top half of that block holds a 2 by 2 grid of
            // 300 by 150 cells (0 to 3, row by row), and cell 4, 600 by 300, fills its lower half;
            // the right third holds three cells of height/3.
            unitW = width * 2.0f / 3.0f;
            unitH = 0;

            index = 0;
            cellX = 0;
            cellY = 0;
            cellW = unitW / 2.0f;
            cellH = height / 4.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 1;
            cellX = unitW / 2.0f;
            cellY = 0;
            cellW = unitW / 2.0f;
            cellH = height / 4.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 2;
            cellX = 0;
            cellY = height / 4.0f;
            cellW = unitW / 2.0f;
            cellH = height / 4.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 3;
            cellX = unitW / 2.0f;
            cellY = height / 4.0f;
            cellW = unitW / 2.0f;
            cellH = height / 4.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 4;
            cellX = 0;
            cellY = height / 2.0f;
            cellW = unitW;
            cellH = height / 2.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            // Computed from width rather than unitW; both give x 600 on the example canvas, the
            // point where the left block ends.
            index = 5;
            cellX = width - width / 3.0f;
            cellY = 0;
            cellW = width / 3.0f;
            cellH = height / 3.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 6;
            cellX = width - width / 3.0f;
            cellY = height / 3.0f;
            cellW = width / 3.0f;
            cellH = height / 3.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 7;
            cellX = width - width / 3.0f;
            cellY = height - height / 3.0f;
            cellW = width / 3.0f;
            cellH = height / 3.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
        } else if (n == 7) {
            // Preset 7: a plain grid of two columns by four rows, each cell width/2 by height/4
            // (450 by 150 on the example canvas), numbered left to right, then top to bottom.
            unitW = 0;
            unitH = 0;

            index = 0;
            cellX = 0;
            cellY = 0;
            cellW = width / 2.0f;
            cellH = height / 4.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 1;
            cellX = width / 2.0f;
            cellY = 0;
            cellW = width / 2.0f;
            cellH = height / 4.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 2;
            cellX = 0;
            cellY = height / 4.0f;
            cellW = width / 2.0f;
            cellH = height / 4.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 3;
            cellX = width / 2.0f;
            cellY = height / 4.0f;
            cellW = width / 2.0f;
            cellH = height / 4.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 4;
            cellX = 0;
            cellY = height / 2.0f;
            cellW = width / 2.0f;
            cellH = height / 4.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 5;
            cellX = width / 2.0f;
            cellY = height / 2.0f;
            cellW = width / 2.0f;
            cellH = height / 4.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 6;
            cellX = 0;
            cellY = height - height / 4.0f;
            cellW = width / 2.0f;
            cellH = height / 4.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 7;
            cellX = width / 2.0f;
            cellY = height - height / 4.0f;
            cellW = width / 2.0f;
            cellH = height / 4.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
        } else if (n == 8) {
            // Preset 8: a grid of four columns by two rows, each cell width/4 by height/2 (225 by
            // 300 on the example canvas), numbered along the top row first, then the bottom row.
            unitW = 0;
            unitH = 0;

            index = 0;
            cellX = 0;
            cellY = 0;
            cellW = width / 4.0f;
            cellH = height / 2.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 1;
            cellX = width / 4.0f;
            cellY = 0;
            cellW = width / 4.0f;
            cellH = height / 2.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 2;
            cellX = width / 2.0f;
            cellY = 0;
            cellW = width / 4.0f;
            cellH = height / 2.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 3;
            cellX = width - width / 4.0f;
            cellY = 0;
            cellW = width / 4.0f;
            cellH = height / 2.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 4;
            cellX = 0;
            cellY = height / 2.0f;
            cellW = width / 4.0f;
            cellH = height / 2.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 5;
            cellX = width / 4.0f;
            cellY = height / 2.0f;
            cellW = width / 4.0f;
            cellH = height / 2.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 6;
            cellX = width / 2.0f;
            cellY = height / 2.0f;
            cellW = width / 4.0f;
            cellH = height / 2.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 7;
            cellX = width - width / 4.0f;
            cellY = height / 2.0f;
            cellW = width / 4.0f;
            cellH = height / 2.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
        } else if (n == 9) {
            // Preset 9: cell 0 fills the left half of the top two thirds (450 by 400 on the
            // example canvas). Cells 1 to 4 form a 2 by 2 grid of 225 by 200 cells beside it, row
            // by row, and cells 5 to 7 split the bottom third into three 300-wide cells at y 400.
            unitW = 0;
            unitH = 0;

            index = 0;
            cellX = 0;
            cellY = 0;
            cellW = width / 2.0f;
            // Dividing by 3 and then multiplying by 2 gives two thirds of the height, 400 for a
            // height of 600, which is where the bottom row at height - height/3 begins.
            cellH = height / 3.0f * 2.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 1;
            cellX = width / 2.0f;
            cellY = 0;
            cellW = width / 4.0f;
            cellH = height / 3.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 2;
            cellX = width - width / 4.0f;
            cellY = 0;
            cellW = width / 4.0f;
            cellH = height / 3.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 3;
            cellX = width / 2.0f;
            cellY = height / 3.0f;
            cellW = width / 4.0f;
            cellH = height / 3.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 4;
            cellX = width - width / 4.0f;
            cellY = height / 3.0f;
            cellW = width / 4.0f;
            cellH = height / 3.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 5;
            cellX = 0;
            cellY = height - height / 3.0f;
            cellW = width / 3.0f;
            cellH = height / 3.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 6;
            cellX = width / 3.0f;
            cellY = height - height / 3.0f;
            cellW = width / 3.0f;
            cellH = height / 3.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 7;
            cellX = width - width / 3.0f;
            cellY = height - height / 3.0f;
            cellW = width / 3.0f;
            cellH = height / 3.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
        } else if (n == 10) {
            // Preset 10: a left column of three height/3 cells. The right two thirds hold one wide
            // cell over the top half and below it a 2 by 2 grid of 300 by 150 cells, at x 300 and
            // 600 and y 300 and 450 on the example canvas.
            unitW = 0;
            unitH = 0;

            index = 0;
            cellX = 0;
            cellY = 0;
            cellW = width / 3.0f;
            cellH = height / 3.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 1;
            cellX = 0;
            cellY = height / 3.0f;
            cellW = width / 3.0f;
            cellH = height / 3.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 2;
            cellX = 0;
            cellY = height - height / 3.0f;
            cellW = width / 3.0f;
            cellH = height / 3.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            // width/3 * 2 makes this cell span both right-hand columns, 600 wide on the example
            // canvas, from x 300 to the right edge.
            index = 3;
            cellX = width / 3.0f;
            cellY = 0;
            cellW = width / 3.0f * 2.0f;
            cellH = height / 2.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 4;
            cellX = width / 3.0f;
            cellY = height / 2.0f;
            cellW = width / 3.0f;
            cellH = height / 4.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 5;
            cellX = width - width / 3.0f;
            cellY = height / 2.0f;
            cellW = width / 3.0f;
            cellH = height / 4.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 6;
            cellX = width / 3.0f;
            cellY = height - height / 4.0f;
            cellW = width / 3.0f;
            cellH = height / 4.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 7;
            cellX = width - width / 3.0f;
            cellY = height - height / 4.0f;
            cellW = width / 3.0f;
            cellH = height / 4.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
        } else if (n == 11) {
            // Preset 11: a top row of three width/3 cells. Below it, cell 3 takes the right half
            // of the lower two thirds (450 by 400 at y 200 on the example canvas), and cells 4 to
            // 7 form a 2 by 2 grid of 225 by 200 cells in the left half, row by row.
            unitW = 0;
            unitH = 0;

            index = 0;
            cellX = 0;
            cellY = 0;
            cellW = width / 3.0f;
            cellH = height / 3.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 1;
            cellX = width / 3.0f;
            cellY = 0;
            cellW = width / 3.0f;
            cellH = height / 3.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 2;
            cellX = width - width / 3.0f;
            cellY = 0;
            cellW = width / 3.0f;
            cellH = height / 3.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            // Starts at width/2, the same x where the grid cells to its left end (width/4 +
            // width/4), 450 on the example canvas.
            index = 3;
            cellX = width / 2.0f;
            cellY = height / 3.0f;
            cellW = width / 2.0f;
            cellH = height / 3.0f * 2.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 4;
            cellX = 0;
            cellY = height / 3.0f;
            cellW = width / 4.0f;
            cellH = height / 3.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 5;
            cellX = width / 4.0f;
            cellY = height / 3.0f;
            cellW = width / 4.0f;
            cellH = height / 3.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 6;
            cellX = 0;
            cellY = height - height / 3.0f;
            cellW = width / 4.0f;
            cellH = height / 3.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 7;
            cellX = width / 4.0f;
            cellY = height - height / 3.0f;
            cellW = width / 4.0f;
            cellH = height / 3.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
        } else if (n == 12) {
            // Preset 12: the left two thirds hold two stacked wide cells above a bottom row of two
            // width/3 cells, and the right third holds four cells of height/4. unitH is zeroed
            // here and set to height/4 only after cell 0, which therefore spells its height out in
            // full.
            unitW = 0;
            unitH = 0;

            // the two upper-left cells are sized from the height
            index = 0;
            cellX = 0;
            cellY = 0;
            cellW = width / 3.0f * 2.0f;
            // Each stacked cell is 3/8 of the height tall; for a height of 600 that is 225, so the
            // pair ends at y 450. The pair meets the bottom row at height - height/4.
            cellH = height / 4.0f * 3.0f / 2.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            // Set only now; cell 1 uses it both for its offset and its height, 150 times 1.5
            // giving 225 on a 600-high canvas.
            unitH = height / 4.0f;
            index = 1;
            cellX = 0;
            // Adds to cellY, which cell 0 left at 0, so cell 1 starts at the height of cell 0;
            // moving this block would change that.
            cellY = cellY + unitH * 3.0f / 2.0f;
            cellW = width / 3.0f * 2.0f;
            cellH = unitH * 3.0f / 2.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            // The bottom row spans the left two thirds at y 450 on the example canvas, with two
            // 300-wide cells that meet the right column at x 600.
            index = 2;
            cellX = 0;
            cellY = height - height / 4.0f;
            cellW = width / 3.0f;
            cellH = height / 4.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 3;
            cellX = width / 3.0f;
            cellY = height - height / 4.0f;
            cellW = width / 3.0f;
            cellH = height / 4.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            // Cells 4 to 7 fill the right third from top to bottom at y 0, 150, 300 and 450 on the
            // example canvas, 150 high each.
            index = 4;
            cellX = width - width / 3.0f;
            cellY = 0;
            cellW = width / 3.0f;
            cellH = height / 4.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 5;
            cellX = width - width / 3.0f;
            cellY = height / 4.0f;
            cellW = width / 3.0f;
            cellH = height / 4.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 6;
            cellX = width - width / 3.0f;
            cellY = height / 2.0f;
            cellW = width / 3.0f;
            cellH = height / 4.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            cells.add(current);

            index = 7;
            cellX = width - width / 3.0f;
            cellY = height - height / 4.0f;
            cellW = width / 3.0f;
            cellH = height / 4.0f;
            current = new Cell(index, cellX, cellY, cellW, cellH);
        } else if (n == 13) {

            // Preset 13: the canvas is split into four quadrants of unitW by unitH (450 by 300 on
            // the example canvas), and each quadrant holds two cells with identical rectangles.
            // The two cells of a pair differ only in the shape type attached to them, PATH_8_1 to
            // PATH_8_8 in cell order.
            unitW = width / 2.0f;
            unitH = height / 2.0f;

            index = 0;
            cellX = 0;
            cellY = 0;
            cellW = unitW;
            cellH = unitH;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            // Set before the cell is added, and only this preset sets a shape type; the other
            // presets keep whatever Cell starts with.
            current.setShapeType(ShapeType.PATH_8_1);
            cells.add(current);

            // Same rectangle as cell 0; cells 2 and 3 then share the top-right quadrant, 4 and 5
            // the bottom-left, and 6 and 7 the bottom-right.
            index = 1;
            cellX = 0;
            cellY = 0;
            cellW = unitW;
            cellH = unitH;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            current.setShapeType(ShapeType.PATH_8_2);
            cells.add(current);

            index = 2;
            cellX = unitW;
            cellY = 0;
            cellW = unitW;
            cellH = unitH;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            current.setShapeType(ShapeType.PATH_8_3);
            cells.add(current);

            index = 3;
            cellX = unitW;
            cellY = 0;
            cellW = unitW;
            cellH = unitH;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            current.setShapeType(ShapeType.PATH_8_4);
            cells.add(current);

            index = 4;
            cellX = 0;
            cellY = unitH;
            cellW = unitW;
            cellH = unitH;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            current.setShapeType(ShapeType.PATH_8_5);
            cells.add(current);

            index = 5;
            cellX = 0;
            cellY = unitH;
            cellW = unitW;
            cellH = unitH;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            current.setShapeType(ShapeType.PATH_8_6);
            cells.add(current);

            index = 6;
            cellX = unitW;
            cellY = unitH;
            cellW = unitW;
            cellH = unitH;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            current.setShapeType(ShapeType.PATH_8_7);
            cells.add(current);

            index = 7;
            cellX = unitW;
            cellY = unitH;
            cellW = unitW;
            cellH = unitH;
            current = new Cell(index, cellX, cellY, cellW, cellH);
            current.setShapeType(ShapeType.PATH_8_8);
            // Unlike the other presets, the eighth cell is added inside the branch, right after
            // its shape type is set.
            cells.add(current);
            // Returning here skips the shared append below, which would otherwise add cell 7 a
            // second time and give nine entries.
            return cells;
        } else {
            // Reached for any n outside 1 to 13, including 0 and negatives; the list was already
            // emptied, so the shared field is left empty while the caller gets null.
            return null;
        }

        // Completes presets 1 to 12, each of which adds seven cells and leaves its eighth in
        // current, so each of them returns exactly eight cells.
        cells.add(current);
        // The list is the inherited field itself, not a copy, so a caller holding it sees the next
        // call clear and refill it.
        return cells;
    }
}
