/*
 * Builds one of sixteen fixed collage arrangements of nine cells over a width-by-height area, as
 * rectangles given by index, left and top offset, width and height. createTiles clears the
 * inherited cells list, picks a branch by layoutIndex, and for each cell sets the shared offsetX,
 * offsetY, cellWidth and cellHeight fields before constructing the Cell from them and appending
 * it. tileWidth and tileHeight serve as a grid unit in the branches that use one. Layouts 13 to 16
 * also attach path shape types to some or all cells, 14 to 16 mark every cell non-resizable, and
 * their bounding boxes can overlap. The list returned is the inherited field itself, refilled on
 * every call.
 */
package app.layout;

import android.graphics.PointF;

import app.collage.model.Cell;
import app.collage.shape.ShapeType;

import java.util.ArrayList;

/**
 * LayoutBase supplies the cells list, the width and height fields and the scratch fields written
 * below; this class only adds the table of layouts.
 */
public class PatternLayout extends LayoutBase
{
    /**
     * Only forwards the two dimensions to LayoutBase; no cell exists until createTiles runs, and
     * createTiles reads the inherited width and height fields rather than these parameters.
     */
    public PatternLayout(float imageWidth, float imageHeight)
    {
        super(imageWidth, imageHeight);
    }

    /**
     * Returns nine cells for layoutIndex 1 to 16 and null for any other value, including 0 and
     * negatives. Each branch assigns every scratch field before reading it, so the cells depend
     * only on the index and the dimensions, not on what an earlier call left behind. Cell indices
     * always run 0 to 8, but in layouts 15 and 16 the list order differs from the index order, so
     * code that needs a particular cell has to match on its index rather than its list position.
     */
    public ArrayList<Cell> createTiles(int layoutIndex)
    {
        // The same field is returned on every call, so clearing here empties and refills any list
        // an earlier caller still holds; it also runs before the index check, so an unsupported
        // index leaves the list empty as well as returning null.
        this.cells.clear();

        // Layout 1 is a 3×3 grid whose outer columns and rows take a quarter of each side and
        // whose middle column and row take half. With a 1200×800 area, w1 = 300 and h1 = 200,
        // giving columns at x 0, 300 and 900 of widths 300, 600 and 300, and rows at y 0, 200 and
        // 600 of heights 200, 400 and 200, which tile the area exactly. Cells are numbered row by
        // row from the top-left.
        if (layoutIndex == 1)
        {
            // 1
            this.tileWidth = 0;
            // The tile fields are zeroed because this layout uses no grid unit; whatever a branch
            // leaves in them stays in the inherited fields after the call.
            this.tileHeight = 0;
            this.cellIndex = 0;

            // offsetX and offsetY hold the position of the cell being built and are overwritten
            // per cell, so after a branch they hold the last cell's position.
            offsetX = 0;
            offsetY = 0;

            // w1 and h1 are held as double and cast back to float wherever they feed a cell field;
            // the right column is placed from the right edge as width - w1 rather than by stepping
            // from the left.
            double w1 = width / 4;
            double h1 = height / 4;
            this.cellWidth = (float) w1;
            this.cellHeight = (float) h1;
            // The Cell is built from the current scratch values, so all four must be set before
            // this call; through this branch lastCell is overwritten each time and ends holding
            // cell 8.
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 2
            this.cellIndex = 1;
            offsetX = (float) w1;
            offsetY = 0;
            // The middle column's width is taken straight from width rather than from w1; a
            // quarter, a half and a quarter add up to the full width.
            this.cellWidth = width / 2;
            this.cellHeight = (float) h1;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 3
            this.cellIndex = 2;
            offsetX = (float) (width - w1);
            offsetY = 0;
            this.cellWidth = (float) w1;
            this.cellHeight = (float) h1;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 4
            this.cellIndex = 3;
            offsetX = 0;
            offsetY = (float) h1;
            this.cellWidth = (float) w1;
            // Middle-row cells are half the height, so the bottom row begins at height - h1, which
            // equals h1 + height / 2: with 800, 200 + 400 = 600.
            this.cellHeight = height / 2;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 5
            this.cellIndex = 4;
            offsetX = (float) w1;
            offsetY = (float) h1;
            this.cellWidth = width / 2;
            this.cellHeight = height / 2;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 6
            this.cellIndex = 5;
            offsetX = (float) (width - w1);
            offsetY = (float) h1;
            this.cellWidth = (float) w1;
            this.cellHeight = height / 2;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 7
            this.cellIndex = 6;
            offsetX = 0;
            offsetY = (float) (height - h1);
            this.cellWidth = (float) w1;
            this.cellHeight = (float) h1;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 8
            this.cellIndex = 7;
            offsetX = (float) w1;
            offsetY = (float) (height - h1);
            this.cellWidth = width / 2;
            this.cellHeight = (float) h1;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 9
            this.cellIndex = 8;
            offsetX = (float) (width - w1);
            offsetY = (float) (height - h1);
            this.cellWidth = (float) w1;
            this.cellHeight = (float) h1;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);
        }
        else if (layoutIndex == 2)
        {
            // 1
            this.tileWidth = 0;
            // Layout 2 stacks four quarter-height rows: the top row holds three cells a third of
            // the width wide, and each of the three rows below holds two halves. With 1200×800,
            // cells 0 to 2 sit at x 0, 400 and 800 on y 0, and cells 3 to 8 pair up at x 0 and 600
            // on rows starting at y 200, 400 and 600.
            this.tileHeight = 0;
            this.cellIndex = 0;

            offsetX = 0;
            offsetY = 0;

            double w1 = width / 3;
            double h1 = height / 4;

            this.cellWidth = (float) w1;
            this.cellHeight = (float) h1;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 2
            this.cellIndex = 1;
            offsetX = (float) w1;
            offsetY = 0;
            this.cellWidth = width / 3;
            this.cellHeight = (float) h1;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 3
            this.cellIndex = 2;
            // width - w1 places the third cell against the right edge; with w1 = width / 3 this is
            // the two-thirds mark, 800 with a width of 1200.
            offsetX = (float) (width - w1);
            offsetY = 0;
            this.cellWidth = (float) w1;
            this.cellHeight = (float) h1;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 4
            this.cellIndex = 3;
            offsetX = 0;
            offsetY = (float) h1;
            this.cellWidth = width / 2;
            this.cellHeight = (float) h1;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 5
            this.cellIndex = 4;
            offsetX = width / 2;
            offsetY = (float) h1;
            this.cellWidth = width / 2;
            this.cellHeight = (float) h1;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 6
            this.cellIndex = 5;
            offsetX = 0;
            // height / 2 equals two quarter rows, so this row follows the one at h1 with no gap;
            // every cell in this layout keeps height h1.
            offsetY = height / 2;
            this.cellWidth = width / 2;
            this.cellHeight = (float) h1;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 7
            this.cellIndex = 6;
            offsetX = width / 2;
            offsetY = height / 2;
            this.cellWidth = width / 2;
            this.cellHeight = (float) h1;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 8
            this.cellIndex = 7;
            offsetX = 0;
            // height - h1 anchors the last row to the bottom edge; with h1 = height / 4 that is
            // three quarters down, directly after the row at height / 2.
            offsetY = (float) (height - h1);
            this.cellWidth = width / 2;
            this.cellHeight = (float) h1;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 9
            this.cellIndex = 8;
            offsetX = width / 2;
            offsetY = (float) (height - h1);
            this.cellWidth = width / 2;
            this.cellHeight = (float) h1;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);
        }
        else if (layoutIndex == 3)
        {
            // 1
            this.tileWidth = 3 * width / 4;
            // Layout 3 interlocks nine cells around a centre block using a unit of three quarters
            // of each side. With 1200×800, tileWidth = 900 and tileHeight = 600: the top two cells
            // split x 0 to 900 over y 0 to 200, the right column holds two 300-tall cells from y 0
            // and 300, the left column two from y 200 and 500, the centre spans x 300 to 900 and y
            // 200 to 600, and the bottom two split x 300 to 1200 over y 600 to 800, tiling the
            // area without overlap.
            this.tileHeight = 3 * height / 4;
            this.cellIndex = 0;

            offsetX = 0;
            offsetY = 0;

            // w1 depends on tileWidth, so tileWidth must be assigned before this line; h1 still
            // uses the full height.
            double w1 = tileWidth / 2;
            double h1 = height / 4;

            this.cellWidth = (float) w1;
            this.cellHeight = (float) h1;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 2
            this.cellIndex = 1;
            offsetX = tileWidth / 2;
            offsetY = 0;
            this.cellWidth = tileWidth / 2;
            this.cellHeight = (float) h1;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 3
            this.cellIndex = 2;
            offsetX = tileWidth;
            offsetY = 0;
            // This cell starts at x = tileWidth, the three-quarter mark, and takes the remaining
            // quarter of the width; its height, half of tileHeight, is three eighths of the full
            // height.
            this.cellWidth = width / 4;
            this.cellHeight = tileHeight / 2;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 4
            this.cellIndex = 3;
            offsetX = 0;
            offsetY = height / 4;
            this.cellWidth = width / 4;
            this.cellHeight = tileHeight / 2;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 5
            this.cellIndex = 4;
            offsetX = width / 4;
            offsetY = height / 4;
            // tileWidth * 2 / 3 and tileHeight * 2 / 3 reduce to width / 2 and height / 2, so the
            // centre block runs from the quarter marks to the three-quarter marks in both
            // directions.
            this.cellWidth = tileWidth * 2 / 3;
            this.cellHeight = tileHeight * 2 / 3;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth,this.cellHeight);
            cells.add(lastCell);

            // 6
            this.cellIndex = 5;
            offsetX = tileWidth;
            offsetY = tileHeight / 2;
            this.cellWidth = width / 4;
            this.cellHeight = tileHeight / 2;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 7
            this.cellIndex = 6;
            offsetX = 0;
            // height - tileHeight / 2 is five eighths of the height, exactly where cell 3 ends
            // (height / 4 + tileHeight / 2), so the two left-column cells meet without a gap.
            offsetY = height - tileHeight / 2;
            this.cellWidth = width / 4;
            this.cellHeight = tileHeight / 2;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 8
            this.cellIndex = 7;
            offsetX = width / 4;
            offsetY = height - height / 4;
            this.cellWidth = tileWidth / 2;
            this.cellHeight = height / 4;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 9
            this.cellIndex = 8;
            // width - tileWidth / 2 puts this cell at five eighths of the width, the right edge of
            // cell 7 (width / 4 + tileWidth / 2), so the bottom pair fills x from a quarter to the
            // full width.
            offsetX = width - tileWidth / 2;
            offsetY = height - height / 4;
            this.cellWidth = tileWidth / 2;
            this.cellHeight = height / 4;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);
        }
        else if (layoutIndex == 4)
        {
            // 1
            this.tileWidth = 0;
            // Layout 4 puts one large cell over two thirds of the width and half the height at the
            // top-left, two stacked quarter-height cells to its right, then two full rows of three
            // one-third cells. With 1200×800 the large cell is 800×400 at the origin, cells 1 and
            // 2 are 400×200 at x 800 and y 0 and 200, and cells 3 to 8 are 400×200 on rows
            // starting at y 400 and 600.
            this.tileHeight = 0;
            this.cellIndex = 0;

            offsetX = 0;
            offsetY = 0;

            // width / 3 * 2 evaluates as (width / 3) * 2; the column beside it starts at width -
            // width / 3, so the two meet at the two-thirds mark.
            this.cellWidth = width / 3 * 2;
            this.cellHeight = height / 2;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 2
            this.cellIndex = 1;
            offsetX = width - width / 3;
            offsetY = 0;
            this.cellWidth = width / 3;
            this.cellHeight = height / 4;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 3
            this.cellIndex = 2;
            offsetX = width - width / 3;
            offsetY = height / 4;
            this.cellWidth = width / 3;
            this.cellHeight = height / 4;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 4
            this.cellIndex = 3;
            offsetX = 0;
            offsetY = height / 2;
            this.cellWidth = width / 3;
            this.cellHeight = height / 4;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 5
            this.cellIndex = 4;
            offsetX = width / 3;
            offsetY = height / 2;
            this.cellWidth = width / 3;
            this.cellHeight = height / 4;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 6
            this.cellIndex = 5;
            offsetX = width - width / 3;
            offsetY = height / 2;
            this.cellWidth = width / 3;
            this.cellHeight = height / 4;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 7
            this.cellIndex = 6;
            offsetX = 0;
            offsetY = height - height / 4;
            this.cellWidth = width / 3;
            this.cellHeight = height / 4;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 8
            this.cellIndex = 7;
            offsetX = width / 3;
            offsetY = height - height / 4;
            this.cellWidth = width / 3;
            this.cellHeight = height / 4;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 9
            this.cellIndex = 8;
            offsetX = width - width / 3;
            offsetY = height - height / 4;
            this.cellWidth = width / 3;
            this.cellHeight = height / 4;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);
        }
        else if (layoutIndex == 5)
        {
            // 1
            this.tileWidth = 0;
            // Layout 5 is an even 3×3 grid in which every cell is a third of each side; with
            // 1200×800 each cell is 400 by about 266.67, numbered row by row from the top-left.
            this.tileHeight = 0;
            this.cellIndex = 0;

            offsetX = 0;
            offsetY = 0;

            double w1 = width / 3;
            double h1 = height / 3;

            this.cellWidth = (float) w1;
            this.cellHeight = (float) h1;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 2
            this.cellIndex = 1;
            offsetX = (float) w1;
            offsetY = 0;
            this.cellWidth = width / 3;
            this.cellHeight = (float) h1;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 3
            this.cellIndex = 2;
            // The last column and, further down, the last row are anchored to the far edges as
            // width - w1 and height - h1 instead of stepping by 2 * w1 and 2 * h1.
            offsetX = (float) (width - w1);
            offsetY = 0;
            this.cellWidth = (float) w1;
            this.cellHeight = (float) h1;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 4
            this.cellIndex = 3;
            offsetX = 0;
            offsetY = (float) h1;
            this.cellWidth = (float) w1;
            this.cellHeight = height / 3;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 5
            this.cellIndex = 4;
            offsetX = (float) w1;
            offsetY = (float) h1;
            this.cellWidth = width / 3;
            this.cellHeight = height / 3;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 6
            this.cellIndex = 5;
            offsetX = (float) (width - w1);
            offsetY = (float) h1;
            this.cellWidth = (float) w1;
            this.cellHeight = height / 3;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 7
            this.cellIndex = 6;
            offsetX = 0;
            offsetY = (float) (height - h1);
            this.cellWidth = (float) w1;
            this.cellHeight = (float) h1;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 8
            this.cellIndex = 7;
            offsetX = (float) w1;
            offsetY = (float) (height - h1);
            this.cellWidth = width / 3;
            this.cellHeight = (float) h1;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 9
            this.cellIndex = 8;
            offsetX = (float) (width - w1);
            offsetY = (float) (height - h1);
            this.cellWidth = (float) w1;
            this.cellHeight = (float) h1;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);
        }
        else if (layoutIndex == 6)
        {
            // 1
            this.tileWidth = 0;
            // Layout 6 has three rows a third of the height each, holding three, two and four
            // cells. With 1200×800 the top row has 400-wide cells at x 0, 400 and 800, the middle
            // row 600-wide cells at x 0 and 600, and the bottom row 300-wide cells at x 0, 300,
            // 600 and 900, each about 266.67 tall.
            this.tileHeight = 0;
            this.cellIndex = 0;

            offsetX = 0;
            offsetY = 0;

            double w1 = width / 3;
            double h1 = height / 3;

            this.cellWidth = (float) w1;
            this.cellHeight = (float) h1;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 2
            this.cellIndex = 1;
            offsetX = (float) w1;
            offsetY = 0;
            this.cellWidth = width / 3;
            this.cellHeight = (float) h1;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 3
            this.cellIndex = 2;
            offsetX = (float) (width - w1);
            offsetY = 0;
            this.cellWidth = (float) w1;
            this.cellHeight = (float) h1;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 4
            this.cellIndex = 3;
            offsetX = 0;
            offsetY = (float) h1;
            this.cellWidth = width / 2;
            this.cellHeight = height / 3;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 5
            this.cellIndex = 4;
            offsetX = width / 2;
            offsetY = (float) h1;
            this.cellWidth = width / 2;
            this.cellHeight = height / 3;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 6
            this.cellIndex = 5;
            offsetX = 0;
            // The bottom row takes its top edge from height - h1 and switches to quarter-width
            // cells, so four cells fill it where the rows above hold three and two.
            offsetY = (float) (height - h1);
            this.cellWidth = width / 4;
            this.cellHeight = height / 3;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 7
            this.cellIndex = 6;
            offsetX = width / 4;
            offsetY = (float) (height - h1);
            this.cellWidth = width / 4;
            this.cellHeight = height / 3;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 8
            this.cellIndex = 7;
            offsetX = width / 2;
            offsetY = (float) (height - h1);
            this.cellWidth = width / 4;
            this.cellHeight = height / 3;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 9
            this.cellIndex = 8;
            // width - width / 4 puts the fourth bottom cell against the right edge, so offsets 0,
            // width / 4, width / 2 and this one cover the whole row.
            offsetX = width - width / 4;
            offsetY = (float) (height - h1);
            this.cellWidth = width / 4;
            this.cellHeight = height / 3;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);
        }
        else if (layoutIndex == 7)
        {
            // 1
            this.tileWidth = 0;
            // Layout 7 turns the row patterns on their side: the left third holds three stacked
            // cells a third of the height each, the middle third two cells of half the height, and
            // the right third four cells of a quarter height. Cells are numbered down each column
            // before moving right, so 0 to 2 are the left column, 3 and 4 the middle and 5 to 8
            // the right.
            this.tileHeight = 0;
            this.cellIndex = 0;
            offsetX = 0;
            offsetY = 0;
            // w1 and h1 feed only the first cell and the top edge of the bottom-left cell; every
            // other cell computes its thirds, halves and quarters straight from width and height.
            double w1 = width / 3;
            double h1 = height / 3;

            this.cellWidth = (float) w1;
            this.cellHeight = (float) h1;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 2
            this.cellIndex = 1;
            offsetX = 0;
            offsetY = height / 3;
            this.cellWidth = width / 3;
            this.cellHeight = height / 3;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 3
            this.cellIndex = 2;
            offsetX = 0;
            offsetY = (float) (height - h1);
            this.cellWidth = width / 3;
            this.cellHeight = height / 3;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 4
            this.cellIndex = 3;
            offsetX = width / 3;
            offsetY = 0;
            this.cellWidth = width / 3;
            this.cellHeight = height / 2;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 5
            this.cellIndex = 4;
            offsetX = width / 3;
            offsetY = height / 2;
            this.cellWidth = width / 3;
            this.cellHeight = height / 2;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 6
            this.cellIndex = 5;
            // The right column starts at width - width / 3, the two-thirds mark, and splits the
            // full height into quarters at y 0, height / 4, height / 2 and height - height / 4.
            offsetX = width - width / 3;
            offsetY = 0;
            this.cellWidth = width / 3;
            this.cellHeight = height / 4;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 7
            this.cellIndex = 6;
            offsetX = width - width / 3;
            offsetY = height / 4;
            this.cellWidth = width / 3;
            this.cellHeight = height / 4;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 8
            this.cellIndex = 7;
            offsetX = width - width / 3;
            offsetY = height / 2;
            this.cellWidth = width / 3;
            this.cellHeight = height / 4;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 9
            this.cellIndex = 8;
            offsetX = width - width / 3;
            offsetY = height - height / 4;
            this.cellWidth = width / 3;
            this.cellHeight = height / 4;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);
        }
        else if (layoutIndex == 8)
        {
            // 1
            this.tileWidth = 0;
            // Layout 8 splits the width into four quarter columns: the first three each hold two
            // half-height cells, numbered top then bottom before moving right, and the last holds
            // three third-height cells. With 1200×800 cells 0 to 5 are 300×400 at x 0, 300 and
            // 600, and cells 6 to 8 are 300 by about 266.67 at x 900.
            this.tileHeight = 0;
            this.cellIndex = 0;
            offsetX = 0;
            offsetY = 0;
            double w1 = width / 4;
            double h1 = height / 2;

            this.cellWidth = (float) w1;
            this.cellHeight = (float) h1;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 2
            this.cellIndex = 1;
            offsetX = 0;
            offsetY = height / 2;
            this.cellWidth = width / 4;
            this.cellHeight = height / 2;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 3
            this.cellIndex = 2;
            offsetX = width / 4;
            offsetY = 0;
            this.cellWidth = width / 4;
            this.cellHeight = height / 2;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 4
            this.cellIndex = 3;
            offsetX = width / 4;
            offsetY = height / 2;
            this.cellWidth = width / 4;
            this.cellHeight = height / 2;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 5
            this.cellIndex = 4;
            offsetX = width / 2;
            offsetY = 0;
            this.cellWidth = width / 4;
            this.cellHeight = height / 2;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 6
            this.cellIndex = 5;
            offsetX = width / 2;
            offsetY = height / 2;
            this.cellWidth = width / 4;
            this.cellHeight = height / 2;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 7
            this.cellIndex = 6;
            offsetX = width - width / 4;
            offsetY = 0;
            this.cellWidth = width / 4;
            this.cellHeight = height / 3;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 8
            this.cellIndex = 7;
            offsetX = width - width / 4;
            offsetY = height / 3;
            this.cellWidth = width / 4;
            this.cellHeight = height / 3;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 9
            this.cellIndex = 8;
            offsetX = width - width / 4;
            // height - height / 3 anchors the last cell to the bottom edge, directly below the
            // cell that starts at height / 3.
            offsetY = height - height / 3;
            this.cellWidth = width / 4;
            this.cellHeight = height / 3;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);
        }
        else if (layoutIndex == 9)
        {
            // 1
            this.tileWidth = 0;
            // Layout 9 fills the top three quarter-height rows with two half-width cells each and
            // the bottom quarter with three one-third cells. With 1200×800 cells 0 to 5 are
            // 600×200 on rows at y 0, 200 and 400, and cells 6 to 8 are 400×200 at x 0, 400 and
            // 800 on y 600.
            this.tileHeight = 0;
            this.cellIndex = 0;
            offsetX = 0;
            offsetY = 0;
            double w1 = width / 2;
            double h1 = height / 4;

            this.cellWidth = (float) w1;
            this.cellHeight = (float) h1;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 2
            this.cellIndex = 1;
            offsetX = width / 2;
            offsetY = 0;
            this.cellWidth = width / 2;
            this.cellHeight = height / 4;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 3
            this.cellIndex = 2;
            offsetX = 0;
            offsetY = height / 4;
            this.cellWidth = width / 2;
            this.cellHeight = height / 4;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 4
            this.cellIndex = 3;
            offsetX = width / 2;
            offsetY = height / 4;
            this.cellWidth = width / 2;
            this.cellHeight = height / 4;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 5
            this.cellIndex = 4;
            offsetX = 0;
            offsetY = height / 2;
            this.cellWidth = width / 2;
            this.cellHeight = height / 4;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 6
            this.cellIndex = 5;
            offsetX = width / 2;
            offsetY = height / 2;
            this.cellWidth = width / 2;
            this.cellHeight = height / 4;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 7
            this.cellIndex = 6;
            offsetX = 0;
            offsetY = height - height / 4;
            this.cellWidth = width / 3;
            this.cellHeight = height / 4;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 8
            this.cellIndex = 7;
            offsetX = width / 3;
            offsetY = height - height / 4;
            this.cellWidth = width / 3;
            this.cellHeight = height / 4;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 9
            this.cellIndex = 8;
            offsetX = width - width / 3;
            offsetY = height - height / 4;
            this.cellWidth = width / 3;
            this.cellHeight = height / 4;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, this.cellWidth, this.cellHeight);
            cells.add(lastCell);
        }
        else if (layoutIndex == 10)
        {
            // 1
            this.tileWidth = 0;
            // Layout 10 builds three quarter-width columns of two half-height cells starting at x
            // = width / 4, numbered top then bottom, and only then fills the leftmost quarter with
            // three third-height cells as indices 6 to 8. With 1200×800 cells 0 to 5 are 300×400
            // at x 300, 600 and 900, and cells 6 to 8 are 300 by about 266.67 at x 0.
            this.tileHeight = 0;
            this.cellIndex = 0;

            offsetX = width / 4;
            offsetY = 0;
            this.cellWidth = width / 4;
            this.cellHeight = height / 2;
            // The Cell here receives the position expressions directly instead of offsetX and
            // offsetY; they hold the same values, so editing one without the other in this branch
            // would leave the scratch fields out of step with the cells.
            lastCell = new Cell(this.cellIndex, width / 4, 0, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 2
            this.cellIndex = 1;
            offsetX = width / 4;
            offsetY = height / 2;
            this.cellWidth = width / 4;
            this.cellHeight = height / 2;
            lastCell = new Cell(this.cellIndex, width / 4, height / 2, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 3
            this.cellIndex = 2;
            offsetX = width / 2;
            offsetY = 0;
            this.cellWidth = width / 4;
            this.cellHeight = height / 2;
            lastCell = new Cell(this.cellIndex, width / 2, 0, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 4
            this.cellIndex = 3;
            offsetX = width / 2;
            offsetY = height / 2;
            this.cellWidth = width / 4;
            this.cellHeight = height / 2;
            lastCell = new Cell(this.cellIndex, width / 2, height / 2, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 5
            this.cellIndex = 4;
            offsetX = width - width / 4;
            offsetY = 0;
            this.cellWidth = width / 4;
            this.cellHeight = height / 2;
            lastCell = new Cell(this.cellIndex, width - width / 4, 0, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 6
            this.cellIndex = 5;
            offsetX = width - width / 4;
            offsetY = height / 2;
            this.cellWidth = width / 4;
            this.cellHeight = height / 2;
            lastCell = new Cell(this.cellIndex, width - width / 4, height / 2, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 7
            this.cellIndex = 6;
            offsetX = 0;
            offsetY = 0;
            this.cellWidth = width / 4;
            this.cellHeight = height / 3;
            lastCell = new Cell(this.cellIndex, 0, 0, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 8
            this.cellIndex = 7;
            offsetX = 0;
            offsetY = height / 3;
            this.cellWidth = width / 4;
            this.cellHeight = height / 3;
            lastCell = new Cell(this.cellIndex, 0, height / 3, this.cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 9
            this.cellIndex = 8;
            offsetX = 0;
            offsetY = height - height / 3;
            this.cellWidth = width / 4;
            this.cellHeight = height / 3;
            lastCell = new Cell(this.cellIndex, 0, height - height / 3, this.cellWidth, this.cellHeight);
            cells.add(lastCell);
        }
        else if (layoutIndex == 11)
        {
            // 1
            this.tileWidth = 0;
            // Layout 11 divides the left half into a 2×3 block of quarter-width, third-height
            // cells numbered across then down (indices 0 to 5), adds two such cells along the
            // bottom of the right half (6 and 7), and gives the remaining top-right area to cell
            // 8. With 1200×800 cells 0 to 7 are 300 by about 266.67, and cell 8 is 600 by about
            // 533.33 at x 600, y 0.
            this.tileHeight = 0;
            this.cellIndex = 0;

            offsetX = 0;
            offsetY = 0;

            this.cellWidth = width / 4;
            this.cellHeight = height / 3;
            // The width argument reads cellWidth without this., which names the same inherited
            // field that this.cellWidth sets just above.
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 2
            this.cellIndex = 1;

            offsetX = width / 4;
            offsetY = 0;
            this.cellWidth = width / 4;
            this.cellHeight = height / 3;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 3
            this.cellIndex = 2;

            offsetX = 0;
            offsetY = height / 3;
            this.cellWidth = width / 4;
            this.cellHeight = height / 3;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 4
            this.cellIndex = 3;

            offsetX = width / 4;
            offsetY = height / 3;
            this.cellWidth = width / 4;
            this.cellHeight = height / 3;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 5
            this.cellIndex = 4;

            offsetX = 0;
            offsetY = height - height / 3;
            this.cellWidth = width / 4;
            this.cellHeight = height / 3;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 6
            this.cellIndex = 5;

            offsetX = width / 4;
            offsetY = height - height / 3;
            this.cellWidth = width / 4;
            this.cellHeight = height / 3;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 7
            this.cellIndex = 6;

            offsetX = width / 2;
            offsetY = height - height / 3;
            this.cellWidth = width / 4;
            this.cellHeight = height / 3;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 8
            this.cellIndex = 7;

            offsetX = width - width / 4;
            offsetY = height - height / 3;
            this.cellWidth = width / 4;
            this.cellHeight = height / 3;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, this.cellHeight);
            cells.add(lastCell);

            // 9
            this.cellIndex = 8;

            offsetX = width / 2;
            offsetY = 0;
            this.cellWidth = width / 2;
            // 2 * (height / 3) reaches the bottom row's top edge at height - height / 3, so cell 8
            // ends where cells 6 and 7 begin.
            this.cellHeight = 2 * (height / 3);
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, this.cellHeight);
            cells.add(lastCell);
        }
        else if (layoutIndex == 12)
        {
            // 1
            this.tileWidth = 0;
            // Layout 12 has two full rows of three cells, each a third of the width and a quarter
            // of the height, a left column of two more such cells below them, and one large cell 8
            // over the remaining lower-right two thirds by half the height. With 1200×800 cells 0
            // to 7 are 400×200 and cell 8 is 800×400 at x 400, y 400.
            this.tileHeight = 0;
            this.cellIndex = 0;
            offsetX = 0;
            offsetY = 0;

            this.cellWidth = width / 3;
            this.cellHeight = height / 4;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(lastCell);

            // 2
            this.cellIndex = 1;
            offsetX = 0;
            offsetX = width / 3;
            offsetY = 0;
            this.cellWidth = width / 3;
            this.cellHeight = height / 4;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(lastCell);

            // 3
            this.cellIndex = 2;
            offsetX = width - width / 3;
            offsetY = 0;
            this.cellWidth = width / 3;
            this.cellHeight = height / 4;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(lastCell);

            // 4
            this.cellIndex = 3;
            offsetX = 0;
            offsetY = height / 4;
            this.cellWidth = width / 3;
            this.cellHeight = height / 4;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(lastCell);

            // 5
            this.cellIndex = 4;
            offsetX = width / 3;
            offsetY = height / 4;
            this.cellWidth = width / 3;
            this.cellHeight = height / 4;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(lastCell);

            // 6
            this.cellIndex = 5;
            offsetX = width - width / 3;
            offsetY = height / 4;
            this.cellWidth = width / 3;
            this.cellHeight = height / 4;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(lastCell);

            // 7
            this.cellIndex = 6;
            offsetX = 0;
            offsetY = height / 2;
            this.cellWidth = width / 3;
            this.cellHeight = height / 4;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(lastCell);

            // 8
            this.cellIndex = 7;
            offsetX = 0;
            offsetY = height - height / 4;
            this.cellWidth = width / 3;
            this.cellHeight = height / 4;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(lastCell);

            // 9
            this.cellIndex = 8;
            offsetX = width / 3;
            // height - height / 2 is the half-height mark, the row where cell 6 starts, so cell 8
            // sits beside cells 6 and 7 and reaches the bottom edge.
            offsetY = height - height / 2;
            this.cellWidth = width / 3 * 2;
            this.cellHeight = height / 2;
            lastCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(lastCell);
        }
        else if (layoutIndex == 13)
        {
            // Layout 13 uses a unit of one twelfth of the width and one third of the height,
            // giving three full-width rows of three cells, each tagged with its own path shape
            // type. Neighbouring boxes overlap by one unit: with 1200×800 the top row spans x 0 to
            // 300, 200 to 1000 and 900 to 1200, the middle row 0 to 400, 300 to 900 and 800 to
            // 1200, and the bottom row 0 to 500, 400 to 800 and 700 to 1200.
            this.tileWidth = width / 12;
            this.tileHeight = height / 3;
            this.cellIndex = 0;
            offsetX = 0;
            offsetY = 0;

            this.cellWidth = this.tileWidth * 3;
            this.cellHeight = this.tileHeight;

            lastCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            // The shape type is set after construction, so geometry comes from the constructor and
            // the type from this call; PATH_9_1 to PATH_9_9 go to cell indices 0 to 8 in order.
            lastCell.setShapeType(ShapeType.PATH_9_1);
            cells.add(lastCell);

            this.cellIndex = 1;
            offsetX = this.tileWidth * 2;
            offsetY = 0;
            this.cellWidth = this.tileWidth * 8;
            this.cellHeight = this.tileHeight;

            lastCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            lastCell.setShapeType(ShapeType.PATH_9_2);
            cells.add(lastCell);

            this.cellIndex = 2;
            offsetX = this.tileWidth * 9;
            offsetY = 0;
            this.cellWidth = this.tileWidth * 3;
            this.cellHeight = this.tileHeight;

            lastCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            lastCell.setShapeType(ShapeType.PATH_9_3);
            cells.add(lastCell);

            this.cellIndex = 3;
            offsetX = 0;
            offsetY = this.tileHeight;
            this.cellWidth = this.tileWidth * 4;
            this.cellHeight = this.tileHeight;

            lastCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            lastCell.setShapeType(ShapeType.PATH_9_4);
            cells.add(lastCell);

            this.cellIndex = 4;
            offsetX = this.tileWidth * 3;
            offsetY = this.tileHeight;
            this.cellWidth = this.tileWidth * 6;
            this.cellHeight = this.tileHeight;

            lastCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            lastCell.setShapeType(ShapeType.PATH_9_5);
            cells.add(lastCell);

            this.cellIndex = 5;
            offsetX = this.tileWidth * 8;
            offsetY = this.tileHeight;
            this.cellWidth = this.tileWidth * 4;
            this.cellHeight = this.tileHeight;

            lastCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            lastCell.setShapeType(ShapeType.PATH_9_6);
            cells.add(lastCell);

            this.cellIndex = 6;
            offsetX = 0;
            offsetY = this.tileHeight * 2;
            this.cellWidth = this.tileWidth * 5;
            this.cellHeight = this.tileHeight;

            lastCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            lastCell.setShapeType(ShapeType.PATH_9_7);
            cells.add(lastCell);

            this.cellIndex = 7;
            offsetX = this.tileWidth * 4;
            offsetY = this.tileHeight * 2;
            this.cellWidth = this.tileWidth * 4;
            this.cellHeight = this.tileHeight;

            lastCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            lastCell.setShapeType(ShapeType.PATH_9_8);
            cells.add(lastCell);

            this.cellIndex = 8;
            // The last cell starts seven units in and is five units wide, so it ends at twelve
            // units, the right edge, as cells 2 and 5 do.
            offsetX = this.tileWidth * 7;
            offsetY = this.tileHeight * 2;
            this.cellWidth = this.tileWidth * 5;
            this.cellHeight = this.tileHeight;

            lastCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            lastCell.setShapeType(ShapeType.PATH_9_9);
            cells.add(lastCell);
        }
        else if (layoutIndex == 14)
        {
            // Layout 14 puts two cells with identical bounds in each quarter of the area, each
            // pair differing only in shape type, then adds a centre cell a third of each side.
            // With 1200×800 cells 0 and 1 cover x 0 to 600, y 0 to 400; cells 2 and 3 the
            // top-right quarter; 4 and 5 the bottom-left; 6 and 7 the bottom-right; and cell 8
            // covers x 400 to 800, y about 266.67 to 533.33, overlapping all four quarters.
            this.tileWidth = width / 2;
            this.tileHeight = height / 2;
            this.cellIndex = 0;
            offsetX = 0;
            offsetY = 0;

            this.cellWidth = this.tileWidth;
            this.cellHeight = this.tileHeight;

            lastCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            lastCell.setShapeType(ShapeType.PATH_9_10);
            // Every cell of this layout is made non-resizable by its own call right after it is
            // built; a new cell added here needs the same call.
            lastCell.setResizable(false);
            cells.add(lastCell);

            this.cellIndex = 1;
            offsetX = 0;
            offsetY = 0;
            this.cellWidth = this.tileWidth;
            this.cellHeight = this.tileHeight;

            lastCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            lastCell.setShapeType(ShapeType.PATH_8_2);
            lastCell.setResizable(false);
            cells.add(lastCell);

            this.cellIndex = 2;
            offsetX = this.tileWidth;
            offsetY = 0;
            this.cellWidth = this.tileWidth;
            this.cellHeight = this.tileHeight;

            lastCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            lastCell.setShapeType(ShapeType.PATH_8_3);
            lastCell.setResizable(false);
            cells.add(lastCell);

            this.cellIndex = 3;
            offsetX = this.tileWidth;
            offsetY = 0;
            this.cellWidth = this.tileWidth;
            this.cellHeight = this.tileHeight;

            lastCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            lastCell.setShapeType(ShapeType.PATH_8_4);
            lastCell.setResizable(false);
            cells.add(lastCell);

            this.cellIndex = 4;
            offsetX = 0;
            offsetY = this.tileHeight;
            this.cellWidth = this.tileWidth;
            this.cellHeight = this.tileHeight;

            lastCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            lastCell.setShapeType(ShapeType.PATH_8_5);
            lastCell.setResizable(false);
            cells.add(lastCell);

            this.cellIndex = 5;
            offsetX = 0;
            offsetY = this.tileHeight;
            this.cellWidth = this.tileWidth;
            this.cellHeight = this.tileHeight;

            lastCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            lastCell.setShapeType(ShapeType.PATH_8_6);
            lastCell.setResizable(false);
            cells.add(lastCell);

            this.cellIndex = 6;
            offsetX = this.tileWidth;
            offsetY = this.tileHeight;
            this.cellWidth = this.tileWidth;
            this.cellHeight = this.tileHeight;

            lastCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            lastCell.setShapeType(ShapeType.PATH_8_7);
            lastCell.setResizable(false);
            cells.add(lastCell);

            this.cellIndex = 7;
            offsetX = this.tileWidth;
            offsetY = this.tileHeight;
            this.cellWidth = this.tileWidth;
            this.cellHeight = this.tileHeight;

            lastCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            lastCell.setShapeType(ShapeType.PATH_8_8);
            lastCell.setResizable(false);
            cells.add(lastCell);

            // The tile fields are reassigned to thirds only for the centre cell, so after this
            // branch the inherited fields hold the third-size unit rather than the half-size unit
            // used by cells 0 to 7.
            this.tileWidth = width / 3;
            this.tileHeight = height / 3;
            this.cellIndex = 8;
            offsetX = this.tileWidth;
            offsetY = this.tileHeight;
            this.cellWidth = this.tileWidth;
            this.cellHeight = this.tileHeight;

            // the centre cell is not kept as lastCell
            Cell centerCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            centerCell.setShapeType(ShapeType.PATH_9_11);
            centerCell.setResizable(false);
            cells.add(centerCell);
        }
        else if (layoutIndex == 15)
        {
            // Layout 15 centres a cell 0.45 of each side in size, then surrounds it with four
            // corner cells and four edge cells whose sizes derive from it. With 1200×800 the tile
            // is 120×80, the centre cell is 540×360, and ox = 330, oy = 220 put it in the middle
            // of the area. All nine cells get a path shape type and are non-resizable.
            this.tileWidth = width / 10;
            this.tileHeight = height / 10;
            this.cellIndex = 0;

            this.cellWidth = this.tileWidth * 4.5f;
            this.cellHeight = this.tileHeight * 4.5f;

            // size and size2 are tenths of the centre cell's width and height, used to mark points
            // three and seven tenths along its edges; with 1200×800 they are 54 and 36.
            float size = this.cellWidth / 10;
            float size2 = this.cellHeight / 10;

            // Because the cell is centred, ox and oy are both its offset and the width of the
            // margin on each side of it, which lets the edge cells below use ox or oy as their
            // thickness.
            float ox = width / 2 - this.cellWidth / 2;
            float oy = height / 2 - this.cellHeight / 2;

            offsetX = ox;
            offsetY = oy;

            // Cells in this branch live in local variables instead of lastCell, so lastCell keeps
            // whatever it held before the call; centerCell is built first because the edge cells
            // read their sizes from it.
            Cell centerCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            centerCell.setShapeType(ShapeType.PATH_9_29);
            centerCell.setResizable(false);

            // The points are in the centre cell's own coordinates, with (0, 0) at its top-left
            // corner; with 1200×800, c = (162, 0), d = (378, 0) and j = (0, 108).
            PointF c = new PointF(3 * size, 0);
            PointF d = new PointF(7 * size, 0);
            PointF e = new PointF(this.cellWidth, 3 * size2);
            PointF f = new PointF(this.cellWidth, 7 * size2);
            PointF g = new PointF(7 * size, this.cellHeight);
            PointF h = new PointF(3 * size, this.cellHeight);
            PointF i = new PointF(0, 7 * size2);
            PointF j = new PointF(0, 3 * size2);

            this.cellIndex = 1;
            offsetX = 0;
            offsetY = 0;
            // The top-left corner runs from the origin to three tenths into the centre cell in
            // each direction: with 1200×800 it is c.x + ox = 162 + 330 = 492 wide and j.y + oy =
            // 108 + 220 = 328 tall, overlapping the top and left edge cells and the centre's
            // corner.
            this.cellWidth = c.x + ox;
            this.cellHeight = j.y + oy;
            Cell topLeftCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            topLeftCell.setShapeType(ShapeType.PATH_9_21);
            topLeftCell.setResizable(false);
            cells.add(topLeftCell);

            this.cellIndex = 2;
            offsetX = ox;
            offsetY = 0;
            // The top edge cell copies the centre cell's width and fills the margin above it, oy
            // tall; its width is read back from centerCell, so centerCell must exist before this
            // line.
            this.cellWidth = centerCell.getWidth();
            this.cellHeight = oy;
            Cell topCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            topCell.setShapeType(ShapeType.PATH_9_22);
            topCell.setResizable(false);

            this.cellIndex = 3;
            // ox + d.x puts the top-right corner seven tenths into the centre cell; with 1200×800
            // that is 330 + 378 = 708, and the reused 492 width ends it at 1200, mirroring the
            // top-left corner.
            offsetX = ox + d.x;
            offsetY = 0;
            this.cellWidth = topLeftCell.getWidth();
            this.cellHeight = topLeftCell.getHeight();
            Cell topRightCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            topRightCell.setShapeType(ShapeType.PATH_9_23);
            topRightCell.setResizable(false);

            cells.add(topRightCell);

            this.cellIndex = 4;
            // The right edge cell starts at the centre cell's right side, 330 + 540 = 870 with
            // 1200×800, and its width ox = 330 reaches the area's right edge because the margins
            // on both sides are equal.
            offsetX = ox + centerCell.getWidth();
            offsetY = oy;
            this.cellWidth = ox;
            this.cellHeight = centerCell.getHeight();
            Cell rightCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            rightCell.setShapeType(ShapeType.PATH_9_24);
            rightCell.setResizable(false);

            this.cellIndex = 5;
            this.cellWidth = topLeftCell.getWidth();
            this.cellHeight = topLeftCell.getHeight();
            // Subtracting the corner size from width and height anchors this corner at the bottom
            // right: 1200 - 492 = 708 and 800 - 328 = 472 with 1200×800.
            offsetX = this.width - this.cellWidth;
            offsetY = this.height - this.cellHeight;
            Cell bottomRightCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            bottomRightCell.setShapeType(ShapeType.PATH_9_25);
            bottomRightCell.setResizable(false);
            cells.add(bottomRightCell);

            this.cellIndex = 6;
            this.cellWidth = topCell.getWidth();
            this.cellHeight = topCell.getHeight();
            offsetX = ox;
            // height - oy is where the bottom margin begins, 580 with 1200×800, and the copied
            // height oy = 220 ends the cell at the bottom edge.
            offsetY = this.height - oy;
            Cell bottomCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            bottomCell.setShapeType(ShapeType.PATH_9_26);
            bottomCell.setResizable(false);

            this.cellIndex = 7;
            this.cellWidth = topLeftCell.getWidth();
            this.cellHeight = topLeftCell.getHeight();
            offsetX = 0;
            offsetY = this.height - cellHeight;
            Cell bottomLeftCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            bottomLeftCell.setShapeType(ShapeType.PATH_9_27);
            bottomLeftCell.setResizable(false);

            cells.add(bottomLeftCell);

            // After this the inherited tile fields hold width / 3 and height / 3 when the call
            // returns, not the tenths unit the cells above were built from.
            this.tileWidth = width / 3;
            this.tileHeight = height / 3;
            this.cellIndex = 8;
            offsetX = 0;
            offsetY = oy;
            // The left edge cell mirrors the right one, copying its ox-by-centre-height size, and
            // sits at x 0 level with the centre cell.
            this.cellWidth = rightCell.getWidth();
            this.cellHeight = rightCell.getHeight();
            Cell leftCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            leftCell.setShapeType(ShapeType.PATH_9_28);
            leftCell.setResizable(false);

            // corner cells come first, then the edge cells, the centre cell last
            cells.add(topCell);
            cells.add(rightCell);
            cells.add(bottomCell);
            cells.add(leftCell);
            cells.add(centerCell);
        }
        else if (layoutIndex == 16)
        {
            // Layout 16 uses a unit of a sixth of the width and a twelfth of the height to build
            // three top cells, three bottom cells, wide left and right cells across the middle and
            // a centre cell, all non-resizable. With 1200×800 the unit is 200 by about 66.67; the
            // top row cells are 400 wide with heights about 266.67, 333.33 and 266.67, and the
            // bottom row mirrors them from the bottom edge.
            this.tileWidth = width / 6;
            this.tileHeight = height / 12;
            this.cellIndex = 0;
            offsetX = 0;
            offsetY = 0;

            this.cellWidth = this.tileWidth * 2;
            this.cellHeight = this.tileHeight * 4;

            Cell topLeftCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            topLeftCell.setResizable(false);
            cells.add(topLeftCell);

            this.cellIndex = 1;
            offsetX = this.tileWidth * 2;
            offsetY = 0;
            this.cellWidth = this.tileWidth * 2;
            // The middle top cell is five units tall against four for its neighbours, so with
            // 1200×800 it reaches down to about 333.33 and overlaps the centre cell, which starts
            // at four units.
            this.cellHeight = this.tileHeight * 5;

            Cell topMiddleCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            topMiddleCell.setResizable(false);
            cells.add(topMiddleCell);

            this.cellIndex = 2;
            offsetX = this.tileWidth * 4;
            offsetY = 0;
            this.cellWidth = topLeftCell.getWidth();
            this.cellHeight = topLeftCell.getHeight();

            Cell topRightCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            topRightCell.setResizable(false);
            cells.add(topRightCell);

            this.cellIndex = 3;
            // The right cell is half the width (three units) and six units tall, starting three
            // units down: with 1200×800 it covers x 600 to 1200 and y 200 to 600, overlapping the
            // right-hand top and bottom cells and the centre. It is built here because the left
            // cell copies its position and size, but it is appended last.
            offsetX = width - this.tileWidth * 3;
            offsetY = this.tileHeight * 3;
            this.cellWidth = this.tileWidth * 3;
            this.cellHeight = this.tileHeight * 6;

            Cell rightCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            rightCell.setResizable(false);
            rightCell.setShapeType(ShapeType.PATH_9_34);

            this.cellIndex = 4;
            this.cellWidth = topLeftCell.getWidth();
            this.cellHeight = topLeftCell.getHeight();
            // The bottom-right cell reuses topRightCell's x and size and is placed height -
            // cellHeight from the top; with 1200×800 that is x 800, y about 533.33.
            offsetX = topRightCell.getX();
            offsetY = height - this.cellHeight;

            Cell bottomRightCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            bottomRightCell.setResizable(false);
            cells.add(bottomRightCell);

            this.cellIndex = 5;
            this.cellWidth = topMiddleCell.getWidth();
            this.cellHeight = topMiddleCell.getHeight();
            offsetX = topMiddleCell.getX();
            // The bottom middle cell copies the top middle cell's five-unit height and anchors to
            // the bottom edge, starting near 466.67 with 1200×800, so it overlaps the centre cell
            // from below as the top middle cell does from above.
            offsetY = height - this.cellHeight;

            Cell bottomMiddleCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            bottomMiddleCell.setResizable(false);
            cells.add(bottomMiddleCell);

            this.cellIndex = 6;
            this.cellWidth = topLeftCell.getWidth();
            this.cellHeight = topLeftCell.getHeight();
            offsetX = 0;
            offsetY = height - this.cellHeight;

            Cell bottomLeftCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            bottomLeftCell.setResizable(false);
            cells.add(bottomLeftCell);

            this.cellIndex = 7;
            offsetX = 0;
            // The left cell mirrors the right one at x 0, so with 1200×800 it spans x 0 to 600 and
            // meets the right cell at the midline; the two carry different shape types, PATH_9_38
            // here and PATH_9_34 on the right.
            offsetY = rightCell.getY();
            this.cellWidth = rightCell.getWidth();
            this.cellHeight = rightCell.getHeight();

            Cell leftCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            leftCell.setShapeType(ShapeType.PATH_9_38);
            leftCell.setResizable(false);
            cells.add(leftCell);

            this.cellIndex = 8;
            // The centre cell is two units wide and four tall, starting two units in and four
            // down; with 1200×800 it covers x 400 to 800 and y about 266.67 to 533.33, between the
            // lower edge of the outer top cells and the upper edge of the outer bottom cells.
            offsetX = this.tileWidth * 2;
            offsetY = this.tileHeight * 4.0f;
            this.cellWidth = this.tileWidth * 2f;
            this.cellHeight = this.tileHeight * 4.0f;

            Cell centerCell = new Cell(this.cellIndex, offsetX, offsetY, cellWidth, cellHeight);
            centerCell.setShapeType(ShapeType.PATH_9_39);
            centerCell.setResizable(false);
            cells.add(centerCell);

            // Appending rightCell last makes the list order 0, 1, 2, 4, 5, 6, 7, 8, 3, so from
            // cell 3 on the list position differs from the index; lastCell is never assigned in
            // this branch.
            cells.add(rightCell);
        }
        else
        {
            // Any index outside 1 to 16 ends here with null; the shared list was already cleared
            // above, so a caller still holding it sees it empty.
            return null;
        }

        // Each supported branch appends exactly nine cells, so a non-null result always has size
        // nine.
        return cells;
    }
}
