/*
 * Splits a drawing area of the given width and height into exactly three Cell rectangles, using
 * one of 38 fixed arrangements picked by an integer style from 1 to 38. buildShapes works through
 * inherited fields: it clears the shared cells list, then each style branch writes the same
 * scratch fields (unit sizes, stage, origin, cell size, cell) for cell 0, 1 and 2 in turn. Each
 * branch appends the first two cells itself and leaves the third in the cell field, which the
 * shared tail of the method appends. Styles 13 to 38 also tag some cells with a ShapeType. The
 * method returns the inherited list itself, so each call overwrites what an earlier call returned.
 */
package app.layout;

import app.collage.shape.ShapeType;
import app.collage.model.Cell;
import java.util.ArrayList;

/**
 * 图形布局类，继承布局基类
 */
public class ShapeLayout extends LayoutBase {

    /**
     * Hands the canvas size to the base class unchanged; nothing is checked here, so zero or
     * negative sizes simply yield zero-sized or inverted cells later.
     */
    public ShapeLayout(float w, float h) {
        super(w,h);
    }

    /**
     * 按风格构建三个布局单元格
     *
     * @param style 风格
     * @return 单元格列表，未知风格返回 null
     */
    public ArrayList<Cell> buildShapes(int style) {
        // Emptying the reused list first keeps results from an earlier call from piling up; it
        // also means an unknown style leaves the list empty even though null is returned.
        cells.clear();
        //0，1 两栏：
        if (style == 1) {
            // Three equal full-height columns side by side; for width 300 each is 100 wide, at x =
            // 0, 100 and 200.
            unitWidth = width / 3.0f;
            unitHeight = 0;
            stage = 0;
            originX = 0;
            originY = 0;
            cellWidth = unitWidth;
            cellHeight = height;
            // Each Cell gets a literal index equal to its position in the list (0, 1, 2), so list
            // order and index always agree; stage is set alongside but is not passed to Cell.
            cell = new Cell(0, originX, originY, cellWidth, cellHeight);
            cells.add(cell);

            stage = 1;
            originX = unitWidth;
            originY = 0;
            cellWidth = unitWidth;
            cellHeight = height;
            cell = new Cell(1, originX, originY, cellWidth, cellHeight);
            cells.add(cell);

            stage = 2;
            originX = unitWidth * 2;
            originY = 0;
            cellWidth = unitWidth;
            cellHeight = height;
            // The third cell is only built here, not added; adding it is left to the common step
            // after the branch chain, which every recognised style shares.
            cell = new Cell(2, originX, originY, cellWidth, cellHeight);

        }

        //2，3 两栏：
        else if (style == 2) {
            // Mirror of style 1: three equal full-width rows stacked vertically; for height 300
            // the rows start at y = 0, 100 and 200.
            unitWidth = 0;
            unitHeight = height / 3.0f;
            stage = 0;
            originX = 0;
            originY = 0;
            cellWidth = width;
            cellHeight = unitHeight;
            cell = new Cell(0, originX, originY, cellWidth, cellHeight);
            cells.add(cell);

            stage = 1;
            originX = 0;
            originY = unitHeight;
            cellWidth = width;
            cellHeight = unitHeight;
            cell = new Cell(1, originX, originY, cellWidth, cellHeight);
            cells.add(cell);

            stage = 2;
            originX = 0;
            originY = unitHeight * 2;
            cellWidth = width;
            cellHeight = unitHeight;
            cell = new Cell(2, originX, originY, cellWidth, cellHeight);
        }

        //3，3 两栏：
        else if (style == 3) {
            unitWidth = width / 3.0f;
            // Each column is 90% of the canvas height, leaving 10% of slack that the three columns
            // use at different offsets to form a stepped pattern.
            unitHeight = height / 100f * 90;
            stage = 0;
            originX = 0;
            originY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(0, originX, originY, cellWidth, cellHeight);
            cells.add(cell);

            stage = 1;
            originX = unitWidth;
            // Centres the middle column vertically: h/2 - 0.9h/2 = 0.05h, so for height 200 the
            // column starts at y = 10 and ends at y = 190.
            originY = height / 2 - unitHeight / 2;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(1, originX, originY, cellWidth, cellHeight);
            cells.add(cell);

            stage = 2;
            originX = unitWidth * 2;
            // Bottom-aligns the last column: for height 200 it starts at y = 20, so the three tops
            // step down 0, 10, 20.
            originY = height - unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(2, originX, originY, cellWidth, cellHeight);
        }

        //4，4 两栏：
        else if (style == 4) {
            unitWidth = width / 3f;
            // Here unitHeight is one percent of the height, used below as a multiplier for 95% and
            // 85% tall columns.
            unitHeight = height / 100f;
            stage = 0;
            originX = 0;
            originY = 0;
            cellWidth = unitWidth;
            cellHeight = height;
            cell = new Cell(0, originX, originY, cellWidth, cellHeight);
            cells.add(cell);

            stage = 1;
            cellWidth = unitWidth;
            cellHeight = unitHeight * 95;
            originX = unitWidth;
            // Columns 1 and 2 are bottom-aligned by subtracting their own height, so with height
            // 200 column 1 is 190 tall at y = 10 and column 2 is 170 tall at y = 30, while column
            // 0 spans the full height.
            originY = height - cellHeight;
            cell = new Cell(1, originX, originY, cellWidth, cellHeight);
            cells.add(cell);

            stage = 2;
            cellWidth = unitWidth;
            cellHeight = unitHeight * 85;
            originX = unitWidth * 2;
            originY = height - cellHeight;
            cell = new Cell(2, originX, originY, cellWidth, cellHeight);

        }

        //0，2 四栏：
        else if (style == 5) {
            // Unit sizes are zeroed because this and the next few quarter-based styles compute
            // sizes straight from width and height halves.
            unitWidth = 0;
            unitHeight = 0;
            stage = 0;
            originX = 0;
            originY = 0;
            // Left half split into a top and a bottom quarter; the right half below is one
            // full-height column. With 400 x 300: quarters 200 x 150 at (0,0) and (0,150), right
            // column 200 x 300 at (200,0).
            cellWidth = width / 2.0f;
            cellHeight = height / 2.0f;
            cell = new Cell(0, originX, originY, cellWidth, cellHeight);
            cells.add(cell);

            stage = 1;
            originX = 0;
            originY = height / 2.0f;
            cellWidth = width / 2.0f;
            cellHeight = height / 2.0f;
            cell = new Cell(1, originX, originY, cellWidth, cellHeight);
            cells.add(cell);

            stage = 2;
            originX = width / 2.0f;
            originY = 0;
            cellWidth = width / 2.0f;
            cellHeight = height;
            cell = new Cell(2, originX, originY, cellWidth, cellHeight);
        }

        //0，3 四栏：
        else if (style == 6) {
            unitWidth = 0;
            unitHeight = 0;
            stage = 0;
            originX = 0;
            originY = 0;
            // Mirror of style 5: the full-height column is on the left and the right half is split
            // into a top and a bottom quarter.
            cellWidth = width / 2.0f;
            cellHeight = height;
            cell = new Cell(0, originX, originY, cellWidth, cellHeight);
            cells.add(cell);

            stage = 1;
            originX = width / 2.0f;
            originY = 0;
            cellWidth = width / 2.0f;
            cellHeight = height / 2.0f;
            cell = new Cell(1, originX, originY, cellWidth, cellHeight);
            cells.add(cell);

            stage = 2;
            originX = width / 2.0f;
            originY = height / 2.0f;
            cellWidth = width / 2.0f;
            cellHeight = height / 2.0f;
            cell = new Cell(2, originX, originY, cellWidth, cellHeight);
        }

        //1，2 四栏：
        else if (style == 7) {
            unitWidth = 0;
            unitHeight = 0;
            stage = 0;
            originX = 0;
            originY = 0;
            // Top half is one full-width band; the bottom half is split into a left and a right
            // quarter.
            cellWidth = width;
            cellHeight = height / 2.0f;
            cell = new Cell(0, originX, originY, cellWidth, cellHeight);
            cells.add(cell);

            stage = 1;
            originX = 0;
            originY = height / 2.0f;
            cellWidth = width / 2.0f;
            cellHeight = height / 2.0f;
            cell = new Cell(1, originX, originY, cellWidth, cellHeight);
            cells.add(cell);

            stage = 2;
            originX = width / 2.0f;
            originY = height / 2.0f;
            cellWidth = width / 2.0f;
            cellHeight = height / 2.0f;
            cell = new Cell(2, originX, originY, cellWidth, cellHeight);
        }

        //1，3 四栏：
        else if (style == 8) {
            unitWidth = 0;
            unitHeight = 0;
            stage = 0;
            originX = 0;
            originY = 0;
            // Top half split into left and right quarters, bottom half one full-width band, so
            // cell 2 is the wide one.
            cellWidth = width / 2.0f;
            cellHeight = height / 2.0f;
            cell = new Cell(0, originX, originY, cellWidth, cellHeight);
            cells.add(cell);

            stage = 1;
            originX = width / 2.0f;
            originY = 0;
            cellWidth = width / 2.0f;
            cellHeight = height / 2.0f;
            cell = new Cell(1, originX, originY, cellWidth, cellHeight);
            cells.add(cell);

            stage = 2;
            originX = 0;
            originY = height / 2.0f;
            cellWidth = width;
            cellHeight = height / 2.0f;
            cell = new Cell(2, originX, originY, cellWidth, cellHeight);
        }

        //0，5 蛇形：
        else if (style == 9) {
            unitWidth = 0;
            unitHeight = 0;
            stage = 0;
            originX = 0;
            originY = 0;
            // Left two-thirds is one full-height cell; the right third holds two half-height
            // cells. For width 300, height 200: cell 0 is 200 x 200 at (0,0), cells 1 and 2 are
            // 100 x 100 at (200,0) and (200,100).
            cellWidth = width / 3.0f * 2.0f;
            cellHeight = height;
            cell = new Cell(0, originX, originY, cellWidth, cellHeight);
            cells.add(cell);

            stage = 1;
            originX = width / 3.0f * 2.0f;
            originY = 0;
            cellWidth = width / 3.0f;
            cellHeight = height / 2;
            cell = new Cell(1, originX, originY, cellWidth, cellHeight);
            cells.add(cell);

            stage = 2;
            originX = width / 3.0f * 2.0f;
            originY = height / 2;
            cellWidth = width / 3.0f;
            cellHeight = height / 2;
            cell = new Cell(2, originX, originY, cellWidth, cellHeight);
        }

        //1，7 反蛇形：
        else if (style == 10) {
            unitWidth = 0;
            unitHeight = 0;
            stage = 0;
            originX = 0;
            originY = 0;
            // Mirror of style 9: the two stacked half-height cells are in the left third, and the
            // wide full-height cell starts at x = width/3.
            cellWidth = width / 3.0f;
            cellHeight = height / 2;
            cell = new Cell(0, originX, originY, cellWidth, cellHeight);
            cells.add(cell);

            stage = 1;
            originX = 0;
            originY = height / 2;
            cellWidth = width / 3.0f;
            cellHeight = height / 2;
            cell = new Cell(1, originX, originY, cellWidth, cellHeight);
            cells.add(cell);

            stage = 2;
            originX = width / 3.0f;
            originY = 0;
            cellWidth = width / 3.0f * 2.0f;
            cellHeight = height;
            cell = new Cell(2, originX, originY, cellWidth, cellHeight);
        }

        //4.1 地震波：
        else if (style == 11) {
            // Two equal columns; the left is full height, the right is cut at two thirds of the
            // height. For height 300 the right column gives a 200-tall cell at y = 0 and a
            // 100-tall cell at y = 200.
            unitWidth = width / 2f;
            unitHeight = height / 3f;
            stage = 0;
            originX = 0;
            originY = 0;
            cellWidth = unitWidth;
            cellHeight = height;
            cell = new Cell(0, originX, originY, cellWidth, cellHeight);
            cells.add(cell);

            stage = 1;
            originX = unitWidth;
            originY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight * 2f;
            cell = new Cell(1, originX, originY, cellWidth, cellHeight);
            cells.add(cell);

            stage = 2;
            originX = unitWidth;
            originY = unitHeight * 2f;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(2, originX, originY, cellWidth, cellHeight);

        }

        //4.2 气泡
        else if (style == 12) {
            unitWidth = 0;
            unitHeight = 0;
            stage = 0;
            originX = 0;
            originY = 0;
            // Left third split unevenly: one third of the height on top, two thirds below; the
            // right two-thirds is one full-height cell. For height 300 the left cells are 100 and
            // 200 tall, at y = 0 and y = 100.
            cellWidth = width / 3f;
            cellHeight = height / 3f;
            cell = new Cell(0, originX, originY, cellWidth, cellHeight);
            cells.add(cell);

            stage = 1;
            originX = 0;
            originY = height / 3;
            cellWidth = width / 3f;
            cellHeight = height / 3f * 2f;
            cell = new Cell(1, originX, originY, cellWidth, cellHeight);
            cells.add(cell);

            stage = 2;
            originX = width / 3;
            originY = 0;
            cellWidth = width / 3f * 2f;
            cellHeight = height;
            cell = new Cell(2, originX, originY, cellWidth, cellHeight);
        }

        //6.2 心形
        else if (style == 13) {
            // Styles 13 to 17 do not touch unitWidth or unitHeight, so those fields keep whatever
            // an earlier call left in them; only the origin and size fields are used here.
            stage = 0;
            originX = 0;
            originY = 0;
            // Two full-width halves cover the whole canvas, and a third, centred cell is laid on
            // top of both, so cell 2 overlaps cells 0 and 1.
            cellWidth = width;
            cellHeight = height / 2f;
            cell = new Cell(0, originX, originY, cellWidth, cellHeight);
            cells.add(cell);

            stage = 1;
            originX = 0;
            originY = height / 2f;
            cellWidth = width;
            cellHeight = height / 2f;
            cell = new Cell(1, originX, originY, cellWidth, cellHeight);
            cells.add(cell);

            stage = 2;
            cellWidth = width / 5f * 4f;
            cellHeight = height / 5f * 4f;
            // Centres the 4/5-size cell by splitting the leftover space evenly: for 500 x 400 it
            // is 400 x 320 at (50, 40).
            originX = (width - cellWidth) / 2f;
            originY = (height - cellHeight) / 2f;
            cell = new Cell(2, originX, originY, cellWidth, cellHeight);
            // Only the overlaid cell gets a shape type in styles 13 to 17; cells 0 and 1 keep
            // whatever type Cell starts with.
            cell.setType(ShapeType.HEART);

        }

        //6.1 雨伞
        else if (style == 14) {
            stage = 0;
            originX = 0;
            originY = 0;
            cellWidth = width;
            cellHeight = height / 2f;
            cell = new Cell(0, originX, originY, cellWidth, cellHeight);
            cells.add(cell);

            stage = 1;
            originX = 0;
            originY = height / 2f;
            cellWidth = width;
            cellHeight = height / 2f;
            cell = new Cell(1, originX, originY, cellWidth, cellHeight);
            cells.add(cell);

            stage = 2;
            // Same halves as style 13, but the centred cell is 3/5 of each side; for width 500 it
            // is 300 wide at x = 100.
            cellWidth = width / 5f * 3f;
            cellHeight = height / 5f * 3f;
            originX = (width - cellWidth) / 2f;
            originY = (height - cellHeight) / 2f;
            cell = new Cell(2, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.CIRCLE);

        }

        //6.3 月亮
        else if (style == 15) {
            stage = 0;
            originX = 0;
            originY = 0;
            // Left and right halves instead of top and bottom, with the same centred 3/5-size cell
            // over the seam.
            cellWidth = width / 2f;
            cellHeight = height;
            cell = new Cell(0, originX, originY, cellWidth, cellHeight);
            cells.add(cell);

            stage = 1;
            originX = width / 2f;
            originY = 0;
            cellWidth = width / 2f;
            cellHeight = height;
            cell = new Cell(1, originX, originY, cellWidth, cellHeight);
            cells.add(cell);

            stage = 2;
            cellWidth = width / 5f * 3f;
            cellHeight = height / 5f * 3f;
            originX = (width - cellWidth) / 2f;
            originY = (height - cellHeight) / 2f;
            cell = new Cell(2, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.CIRCLE);
        }

        //6.4 太阳
        else if (style == 16) {
            stage = 0;
            originX = 0;
            originY = 0;
            cellWidth = width;
            cellHeight = height / 2f;
            cell = new Cell(0, originX, originY, cellWidth, cellHeight);
            cells.add(cell);

            stage = 1;
            originX = 0;
            originY = height / 2f;
            cellWidth = width;
            cellHeight = height / 2.0f;
            cell = new Cell(1, originX, originY, cellWidth, cellHeight);
            cells.add(cell);

            stage = 2;
            // Centred cell at half of each side: for 400 x 300 it is 200 x 150 at (100, 75),
            // exactly over the seam between the two halves.
            cellWidth = width / 2f;
            cellHeight = height / 2f;
            originX = (width - cellWidth) / 2f;
            originY = (height - cellHeight) / 2f;
            cell = new Cell(2, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.RECT);

        }

        //6.5 月升日落
        else if (style == 17) {
            stage = 0;
            originX = 0;
            originY = 0;
            // Left and right halves with the same centred half-size cell as style 16; only the
            // direction of the split differs.
            cellWidth = width / 2f;
            cellHeight = height;
            cell = new Cell(0, originX, originY, cellWidth, cellHeight);
            cells.add(cell);

            stage = 1;
            originX = width / 2f;
            originY = 0;
            cellWidth = width / 2f;
            cellHeight = height;
            cell = new Cell(1, originX, originY, cellWidth, cellHeight);
            cells.add(cell);

            stage = 2;
            cellWidth = width / 2f;
            cellHeight = height / 2f;
            originX = (width - cellWidth) / 2f;
            originY = (height - cellHeight) / 2f;
            cell = new Cell(2, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.RECT);

        }

        //7.1 I形：
        else if (style == 18) {
            // From style 18 on, every cell gets a PATH_3_n type, numbered in order from 1 to 63
            // across styles 18 to 38, three per style.
            unitWidth = width / 2f;
            unitHeight = height / 2f;
            stage = 0;
            originX = 0;
            originY = 0;
            cellWidth = unitWidth;
            cellHeight = height;
            cell = new Cell(0, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_1);
            cells.add(cell);

            stage = 1;
            originX = unitWidth;
            originY = 0;
            cellWidth = unitWidth;
            cellHeight = height;
            cell = new Cell(1, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_2);
            cells.add(cell);

            stage = 2;
            // Cell 2 is the full-width bottom half, so its rectangle overlaps the lower halves of
            // both full-height columns above; in the path styles the rectangles often overlap like
            // this.
            originX = 0;
            originY = unitHeight;
            cellWidth = width;
            cellHeight = unitHeight;
            cell = new Cell(2, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_3);
        }


        //7.2 x形：
        else if (style == 19) {
            unitWidth = width / 2f;
            unitHeight = height / 2f;
            stage = 0;
            originX = 0;
            originY = 0;
            // Full-width top half first, then two full-height halves that each overlap part of it.
            cellWidth = width;
            cellHeight = unitHeight;
            cell = new Cell(0, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_4);
            cells.add(cell);

            stage = 1;
            originX = 0;
            originY = 0;
            cellWidth = unitWidth;
            cellHeight = height;
            cell = new Cell(1, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_5);
            cells.add(cell);

            stage = 2;
            originX = unitWidth;
            originY = 0;
            cellWidth = unitWidth;
            cellHeight = height;
            cell = new Cell(2, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_6);
        }


        //7.3 x形：
        else if (style == 20) {
            unitWidth = width / 2f;
            unitHeight = height / 2f;
            stage = 0;
            originX = 0;
            originY = 0;
            // Two stacked full-width halves plus a right-half full-height cell that overlaps the
            // right side of both.
            cellWidth = width;
            cellHeight = unitHeight;
            cell = new Cell(0, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_7);
            cells.add(cell);

            stage = 1;
            originX = 0;
            originY = unitHeight;
            cellWidth = width;
            cellHeight = unitHeight;
            cell = new Cell(1, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_8);
            cells.add(cell);

            stage = 2;
            originX = unitWidth;
            originY = 0;
            cellWidth = unitWidth;
            cellHeight = height;
            cell = new Cell(2, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_9);
        }


        //7.4 U形：
        else if (style == 21) {
            unitWidth = width / 2f;
            unitHeight = height / 2f;
            stage = 0;
            originX = 0;
            originY = 0;
            // Left full-height half, then top and bottom full-width halves that each overlap it.
            cellWidth = unitWidth;
            cellHeight = height;
            cell = new Cell(0, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_10);
            cells.add(cell);

            stage = 1;
            originX = 0;
            originY = 0;
            cellWidth = width;
            cellHeight = unitHeight;
            cell = new Cell(1, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_11);
            cells.add(cell);

            stage = 2;
            originX = 0;
            originY = unitHeight;
            cellWidth = width;
            cellHeight = unitHeight;
            cell = new Cell(2, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_12);
        }


        //7.5 H形：
        else if (style == 22) {
            // Sixths of each side: for a 600 x 600 canvas the unit is 100, giving cell 0 as 600 x
            // 400 at (0,0), cell 1 as 400 x 300 at (0,300) and cell 2 as 300 x 400 at (300,200),
            // with every pair overlapping.
            unitWidth = width / 6.0f;
            unitHeight = height / 6.0f;
            stage = 0;
            originX = 0;
            originY = 0;
            cellWidth = width;
            cellHeight = unitHeight * 4;
            cell = new Cell(0, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_13);
            cells.add(cell);

            stage = 1;
            originX = 0;
            originY = unitHeight * 3;
            cellWidth = unitWidth * 4;
            cellHeight = unitHeight * 3;
            cell = new Cell(1, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_14);
            cells.add(cell);

            stage = 2;
            originX = unitWidth * 3;
            originY = unitHeight * 2;
            cellWidth = unitWidth * 3;
            cellHeight = unitHeight * 4;
            cell = new Cell(2, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_15);
        }


        //7.6 7形：
        else if (style == 23) {
            unitWidth = width / 2.0f;
            unitHeight = height / 2.0f;
            stage = 0;
            originX = 0;
            originY = 0;
            cellWidth = unitWidth;
            cellHeight = height;
            cell = new Cell(0, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_16);
            cells.add(cell);

            stage = 1;
            originX = 0;
            originY = 0;
            cellWidth = width;
            cellHeight = unitHeight;
            cell = new Cell(1, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_17);
            cells.add(cell);

            stage = 2;
            originX = 0;
            originY = 0;
            // Cell 2 covers the whole canvas, so it overlaps both cells before it.
            cellWidth = width;
            cellHeight = height;
            cell = new Cell(2, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_18);
        }


        //7.7 凹形：
        else if (style == 24) {
            unitWidth = width / 2f;
            unitHeight = height / 2f;
            stage = 0;
            originX = 0;
            originY = 0;
            // Here the first cell spans the whole canvas, with a top half and a right half laid
            // over it.
            cellWidth = width;
            cellHeight = height;
            cell = new Cell(0, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_19);
            cells.add(cell);

            stage = 1;
            originX = 0;
            originY = 0;
            cellWidth = width;
            cellHeight = unitHeight;
            cell = new Cell(1, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_20);
            cells.add(cell);

            stage = 2;
            originX = unitWidth;
            originY = 0;
            cellWidth = unitWidth;
            cellHeight = height;
            cell = new Cell(2, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_21);
        }


        //7.8 凹形：
        else if (style == 25) {
            unitWidth = width / 2f;
            unitHeight = height / 2f;
            stage = 0;
            originX = 0;
            originY = 0;
            // Whole-canvas cell first, then the right half and the bottom half, each overlapping
            // it.
            cellWidth = width;
            cellHeight = height;
            cell = new Cell(0, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_22);
            cells.add(cell);

            stage = 1;
            originX = unitWidth;
            originY = 0;
            cellWidth = unitWidth;
            cellHeight = height;
            cell = new Cell(1, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_23);
            cells.add(cell);

            stage = 2;
            originX = 0;
            originY = unitHeight;
            cellWidth = width;
            cellHeight = unitHeight;
            cell = new Cell(2, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_24);
        }


        //7.9 凸形：
        else if (style == 26) {
            unitWidth = width / 2.0f;
            unitHeight = height / 2.0f;
            stage = 0;
            originX = 0;
            originY = 0;
            cellWidth = unitWidth;
            cellHeight = height;
            cell = new Cell(0, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_25);
            cells.add(cell);

            stage = 1;
            originX = 0;
            originY = 0;
            // The middle cell is the whole canvas, placed between the left half and the bottom
            // half.
            cellWidth = width;
            cellHeight = height;
            cell = new Cell(1, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_26);
            cells.add(cell);

            stage = 2;
            originX = 0;
            originY = unitHeight;
            cellWidth = width;
            cellHeight = unitHeight;
            cell = new Cell(2, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_27);
        }


        //7.10 凸形：
        else if (style == 27) {
            unitWidth = width / 2.0f;
            unitHeight = height / 2.0f;
            stage = 0;
            originX = 0;
            originY = 0;
            cellWidth = unitWidth;
            cellHeight = height;
            cell = new Cell(0, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_28);
            cells.add(cell);

            stage = 1;
            // Left full-height half, top-right quarter and full-width bottom half; the quarter
            // touches the left half but overlaps only the bottom half at its edge.
            originX = unitWidth;
            originY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(1, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_29);
            cells.add(cell);

            stage = 2;
            originX = 0;
            originY = unitHeight;
            cellWidth = width;
            cellHeight = unitHeight;
            cell = new Cell(2, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_30);
        }


        //7.11 田形：
        else if (style == 28) {
            unitWidth = width / 2.0f;
            unitHeight = height / 2.0f;
            stage = 0;
            originX = 0;
            originY = 0;
            cellWidth = unitWidth;
            cellHeight = height;
            cell = new Cell(0, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_31);
            cells.add(cell);

            stage = 1;
            originX = 0;
            originY = 0;
            cellWidth = width;
            cellHeight = unitHeight;
            cell = new Cell(1, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_32);
            cells.add(cell);

            stage = 2;
            // Bottom-right quarter; with a 400 x 400 canvas it is 200 x 200 at (200,200), inside
            // both the full-width top band's lower neighbour and the right side of nothing else,
            // so it overlaps neither earlier cell.
            originX = unitWidth;
            originY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(2, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_33);
        }


        //7.12 8形：
        else if (style == 29) {
            unitWidth = width / 2.0f;
            unitHeight = height / 2.0f;
            stage = 0;
            originX = 0;
            originY = 0;
            cellWidth = width;
            cellHeight = unitHeight;
            cell = new Cell(0, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_34);
            cells.add(cell);

            stage = 1;
            originX = unitWidth;
            originY = 0;
            cellWidth = unitWidth;
            cellHeight = height;
            cell = new Cell(1, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_35);
            cells.add(cell);

            stage = 2;
            originX = 0;
            originY = unitHeight;
            // Bottom-left quarter beside the full-height right half; with 400 x 400 it sits at
            // (0,200) and meets the right half along x = 200.
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(2, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_36);
        }


        //7.13 8形：
        else if (style == 30) {
            unitWidth = width / 2.0f;
            unitHeight = height / 2.0f;
            stage = 0;
            originX = 0;
            originY = 0;
            // Top-left quarter, full-height right half and full-width bottom half; the bottom half
            // overlaps the lower part of the right half.
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new Cell(0, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_37);
            cells.add(cell);

            stage = 1;
            originX = unitWidth;
            originY = 0;
            cellWidth = unitWidth;
            cellHeight = height;
            cell = new Cell(1, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_38);
            cells.add(cell);

            stage = 2;
            originX = 0;
            originY = unitHeight;
            cellWidth = width;
            cellHeight = unitHeight;
            cell = new Cell(2, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_39);
        }


        //7.14 A形：
        else if (style == 31) {
            unitWidth = width / 2.0f;
            unitHeight = height / 2.0f;
            stage = 0;
            originX = 0;
            originY = 0;
            // Styles 31 and 32 have the same rectangles (top half, whole canvas, bottom half) and
            // differ only in the path types they assign.
            cellWidth = width;
            cellHeight = unitHeight;
            cell = new Cell(0, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_40);
            cells.add(cell);

            stage = 1;
            originX = 0;
            originY = 0;
            cellWidth = width;
            cellHeight = height;
            cell = new Cell(1, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_41);
            cells.add(cell);

            stage = 2;
            originX = 0;
            originY = unitHeight;
            cellWidth = width;
            cellHeight = unitHeight;
            cell = new Cell(2, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_42);
        }


        //7.15 田形：
        else if (style == 32) {
            unitWidth = width / 2.0f;
            unitHeight = height / 2.0f;
            stage = 0;
            originX = 0;
            originY = 0;
            cellWidth = width;
            cellHeight = unitHeight;
            cell = new Cell(0, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_43);
            cells.add(cell);

            stage = 1;
            originX = 0;
            originY = 0;
            cellWidth = width;
            cellHeight = height;
            cell = new Cell(1, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_44);
            cells.add(cell);

            stage = 2;
            originX = 0;
            originY = unitHeight;
            cellWidth = width;
            cellHeight = unitHeight;
            cell = new Cell(2, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_45);
        }


        //7.16 C形：
        else if (style == 33) {
            unitWidth = width / 2.0f;
            unitHeight = height / 2.0f;
            stage = 0;
            originX = 0;
            originY = 0;
            // Styles 33 to 36 share identical rectangles (left half, whole canvas, right half);
            // only their path types differ, so geometry changes must be made in each branch
            // separately.
            cellWidth = unitWidth;
            cellHeight = height;
            cell = new Cell(0, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_46);
            cells.add(cell);

            stage = 1;
            originX = 0;
            originY = 0;
            cellWidth = width;
            cellHeight = height;
            cell = new Cell(1, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_47);
            cells.add(cell);

            stage = 2;
            originX = unitWidth;
            originY = 0;
            cellWidth = unitWidth;
            cellHeight = height;
            cell = new Cell(2, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_48);
        }


        //7.17 C形：
        else if (style == 34) {
            unitWidth = width / 2.0f;
            unitHeight = height / 2.0f;
            stage = 0;
            originX = 0;
            originY = 0;
            cellWidth = unitWidth;
            cellHeight = height;
            cell = new Cell(0, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_49);
            cells.add(cell);

            stage = 1;
            originX = 0;
            originY = 0;
            cellWidth = width;
            cellHeight = height;
            cell = new Cell(1, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_50);
            cells.add(cell);

            stage = 2;
            originX = unitWidth;
            originY = 0;
            cellWidth = unitWidth;
            cellHeight = height;
            cell = new Cell(2, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_51);
        }


        //7.18 C形：
        else if (style == 35) {
            unitWidth = width / 2.0f;
            unitHeight = height / 2.0f;
            stage = 0;
            originX = 0;
            originY = 0;
            cellWidth = unitWidth;
            cellHeight = height;
            cell = new Cell(0, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_52);
            cells.add(cell);

            stage = 1;
            originX = 0;
            originY = 0;
            cellWidth = width;
            cellHeight = height;
            cell = new Cell(1, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_53);
            cells.add(cell);

            stage = 2;
            originX = unitWidth;
            originY = 0;
            cellWidth = unitWidth;
            cellHeight = height;
            cell = new Cell(2, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_54);
        }


        //7.19 C形：
        else if (style == 36) {
            unitWidth = width / 2.0f;
            unitHeight = height / 2.0f;
            stage = 0;
            originX = 0;
            originY = 0;
            cellWidth = unitWidth;
            cellHeight = height;
            cell = new Cell(0, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_55);
            cells.add(cell);

            stage = 1;
            originX = 0;
            originY = 0;
            cellWidth = width;
            cellHeight = height;
            cell = new Cell(1, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_56);
            cells.add(cell);

            stage = 2;
            originX = unitWidth;
            originY = 0;
            cellWidth = unitWidth;
            cellHeight = height;
            cell = new Cell(2, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_57);
        }


        //7.20 C形：
        else if (style == 37) {
            // Fifths across and sixths down: for 500 x 600 the units are 100 each, giving cell 0
            // as 300 x 500 at (0,0), cell 1 as 300 x 500 at (200,0) and cell 2 as 500 x 200 at
            // (0,400).
            unitWidth = width / 5.0f;
            unitHeight = height / 6.0f;
            stage = 0;
            originX = 0;
            originY = 0;
            cellWidth = unitWidth * 3f;
            cellHeight = unitHeight * 5f;
            cell = new Cell(0, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_58);
            cells.add(cell);

            stage = 1;
            originX = unitWidth * 2f;
            originY = 0;
            cellWidth = unitWidth * 3f;
            cellHeight = unitHeight * 5f;
            cell = new Cell(1, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_59);
            cells.add(cell);

            stage = 2;
            originX = 0;
            originY = unitHeight * 4f;
            cellWidth = width;
            cellHeight = unitHeight * 2f;
            cell = new Cell(2, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_60);
        }


        //7.21 H形：
        else if (style == 38) {
            // unitWidth is set to the full width but not used in this branch; all three cells are
            // full width and only the sixth-height unit matters.
            unitWidth = width;
            unitHeight = height / 6.0f;
            stage = 0;
            originX = 0;
            originY = 0;
            cellWidth = width;
            // For height 600 the bands run 0 to 200, 100 to 500 and 400 to 600, so the middle band
            // overlaps both outer bands by 100.
            cellHeight = unitHeight * 2f;
            cell = new Cell(0, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_61);
            cells.add(cell);

            stage = 1;
            originX = 0;
            originY = unitHeight;
            cellWidth = width;
            cellHeight = unitHeight * 4f;
            cell = new Cell(1, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_62);
            cells.add(cell);

            stage = 2;
            originX = 0;
            originY = unitHeight * 4f;
            cellWidth = width;
            cellHeight = unitHeight * 2f;
            cell = new Cell(2, originX, originY, cellWidth, cellHeight);
            cell.setType(ShapeType.PATH_3_63);
        } else {
            // Any style outside 1 to 38, including 0 and negatives, returns null after the list
            // has already been cleared, so callers must check for null rather than an empty list.
            return null;
        }

        // Shared final step for every recognised style: appends the third cell left in the cell
        // field by the branch, giving exactly three cells in index order.
        cells.add(cell);

        // Returns the inherited list object itself, so a later call to this method clears and
        // refills the very list an earlier caller holds.
        return cells;
    }

}
