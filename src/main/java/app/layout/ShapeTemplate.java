/*
 * Builds the cell rectangles for thirteen collage templates, sized to the width and height given
 * to the constructor. buildCells picks a branch by layout index. Indices 1 to 12 split the area
 * into seven axis-aligned cells using thirds, halves or quarters of the width and height. Index 13
 * places hexagon-shaped cells, taking one vertical position from CellPositioner. Any other index
 * yields null.
 */
package app.layout;

import java.util.ArrayList;

import app.collage.model.Cell;
import app.collage.shape.ShapeType;
import app.layout.position.CellPositioner;

public class ShapeTemplate extends LayoutBase {

    public ShapeTemplate(float width, float height) {
        super(width, height);
    }

    /**
     * Each call creates a new list. The index is 1-based, and only 1 to 13 produce cells.
     */
    @Override
    public ArrayList<Cell> buildCells(int layoutIndex) {
        // 如果是重做，需要清空，否则会重复；但如果是新的，第一次做，为空，不影响
        cells.clear();
        float w = width;
        float h = height;

        // w1 and h1 hold the column width and row height of each branch's grid; y and radius are
        // used only by the hexagon branch.
        float w1, h1, y;
        ArrayList<Cell> cellArray = new ArrayList<Cell>();
        float radius;
        // Only the hexagon branch applies this shape type.
        ShapeType defaultType = ShapeType.HEXAGON_SHAPE_7;
        cellArray.clear();
        // Left column of three stacked thirds, then a 2x2 block of half-height cells. With w = h =
        // 300, cells 0-2 are 100x100 at y 0, 100 and 200, and cells 3-6 are 100x150 at (100,0),
        // (200,0), (100,150) and (200,150).
        if (layoutIndex == 1) {
            w1 = w / 3;
            h1 = h / 3;
            cellArray.add(new Cell(0, 0, 0, w1, h1));
            cellArray.add(new Cell(1, 0, h1, w1, h1));
            cellArray.add(new Cell(2, 0, h - h1, w1, h1));
            cellArray.add(new Cell(3, w1, 0, w1, h / 2));
            cellArray.add(new Cell(4, w - w1, 0, w1, h / 2));
            cellArray.add(new Cell(5, w1, h / 2, w1, h / 2));
            cellArray.add(new Cell(6, w - w1, h / 2, w1, h / 2));
        }
        else if (layoutIndex == 2) {
            // Mirror of layout 1: the stack of thirds is on the right, and in the 2x2 block cell 3
            // is at x = w1 and cell 4 at x = 0.
            w1 = w / 3;
            h1 = h / 3;
            cellArray.add(new Cell(0, w - w1, 0, w1, h1));
            cellArray.add(new Cell(1, w - w1, h1, w1, h1));
            cellArray.add(new Cell(2, w - w1, h - h1, w1, h1));
            cellArray.add(new Cell(3, w1, 0, w1, h / 2));
            cellArray.add(new Cell(4, 0, 0, w1, h / 2));
            cellArray.add(new Cell(5, w1, h / 2, w1, h / 2));
            cellArray.add(new Cell(6, 0, h / 2, w1, h / 2));
        }
        else if (layoutIndex == 3) {
            // Top row of three thirds, then two rows of half-width cells.
            w1 = w / 3;
            h1 = h / 3;
            cellArray.add(new Cell(0, 0, 0, w1, h1));
            cellArray.add(new Cell(1, w1, 0, w1, h1));
            cellArray.add(new Cell(2, w - w1, 0, w1, h1));
            cellArray.add(new Cell(3, 0, h1, w / 2, h1));
            cellArray.add(new Cell(4, w / 2, h1, w / 2, h1));
            cellArray.add(new Cell(5, 0, h - h1, w / 2, h1));
            cellArray.add(new Cell(6, w / 2, h - h1, w / 2, h1));
        }
        else if (layoutIndex == 4) {
            // Layout 3 flipped vertically: the thirds form the bottom row, and cells 5 and 6 form
            // the top row.
            w1 = w / 3;
            h1 = h / 3;
            cellArray.add(new Cell(0, 0, h - h1, w1, h1));
            cellArray.add(new Cell(1, w1, h - h1, w1, h1));
            cellArray.add(new Cell(2, w - w1, h - h1, w1, h1));
            cellArray.add(new Cell(3, 0, h1, w / 2, h1));
            cellArray.add(new Cell(4, w / 2, h1, w / 2, h1));
            cellArray.add(new Cell(5, 0, 0, w / 2, h1));
            cellArray.add(new Cell(6, w / 2, 0, w / 2, h1));
        }
        else if (layoutIndex == 5) {
            // Rows of three, one and three; cell 3 spans the full middle width.
            w1 = w / 3;
            h1 = h / 3;
            cellArray.add(new Cell(0, 0, 0, w1, h1));
            cellArray.add(new Cell(1, w1, 0, w1, h1));
            cellArray.add(new Cell(2, w - w1, 0, w1, h1));
            cellArray.add(new Cell(3, 0, h1, w, h1));
            cellArray.add(new Cell(4, 0, h - h1, w1, h1));
            cellArray.add(new Cell(5, w1, h - h1, w1, h1));
            cellArray.add(new Cell(6, w - w1, h - h1, w1, h1));
        }
        else if (layoutIndex == 6) {
            //3*3均分
            w1 = w / 3;
            // Cell 6 spans the full width of the bottom third.
            h1 = h / 3;
            cellArray.add(new Cell(0, 0, 0, w1, h1));
            cellArray.add(new Cell(1, w1, 0, w1, h1));
            cellArray.add(new Cell(2, w - w1, 0, w1, h1));
            cellArray.add(new Cell(3, 0, h1, w1, h1));
            cellArray.add(new Cell(4, w1, h1, w1, h1));
            cellArray.add(new Cell(5, w - w1, h1, w1, h1));
            cellArray.add(new Cell(6, 0, h - h1, w, h1));
        }
        else if (layoutIndex == 7) {
            // Cell 0 takes the whole first quarter column, and cells 1 to 6 form two rows of three
            // to its right. With w = 400, the columns start at 0, 100, 200 and 300.
            w1 = w / 4;
            h1 = h / 2;
            cellArray.add(new Cell(0, 0, 0, w1, h));
            cellArray.add(new Cell(1, w1, 0, w1, h1));
            cellArray.add(new Cell(2, w1 * 2, 0, w1, h1));
            cellArray.add(new Cell(3, w1 * 3, 0, w1, h1));
            cellArray.add(new Cell(4, w1, h1, w1, h1));
            cellArray.add(new Cell(5, w1 * 2, h1, w1, h1));
            cellArray.add(new Cell(6, w1 * 3, h1, w1, h1));
        }
        else if (layoutIndex == 8) {
            // The outer columns hold three thirds each, while cell 3 fills the middle column.
            w1 = w / 3;
            h1 = h / 3;
            cellArray.add(new Cell(0, 0, 0, w1, h1));
            cellArray.add(new Cell(1, 0, h1, w1, h1));
            cellArray.add(new Cell(2, 0, h - h1, w1, h1));
            cellArray.add(new Cell(3, w1, 0, w1, h));
            cellArray.add(new Cell(4, w - w1, 0, w1, h1));
            cellArray.add(new Cell(5, w - w1, h1, w1, h1));
            cellArray.add(new Cell(6, w - w1, h - h1, w1, h1));
        }
        else if (layoutIndex == 9) {
            //3*3
            w1 = w / 3;
            // Cell 0 spans the top third, and a two-row, three-column grid sits below it. Cells 1
            // and 2 fill the first column, then 3, 4 and 5, 6 fill the rows.
            h1 = h / 3;
            cellArray.add(new Cell(0, 0, 0, w, h1));
            cellArray.add(new Cell(1, 0, h1, w1, h1));
            cellArray.add(new Cell(2, 0, h - h1, w1, h1));
            cellArray.add(new Cell(3, w1, h1, w1, h1));
            cellArray.add(new Cell(4, w - w1, h1, w1, h1));
            cellArray.add(new Cell(5, w1, h - h1, w1, h1));
            cellArray.add(new Cell(6, w - w1, h - h1, w1, h1));
        }
        else if (layoutIndex == 10) {
            // 右边占
            w1 = w / 3;
            // Cell 0 is the full-height right column; cells 1 to 6 fill the left two columns row
            // by row.
            h1 = h / 3;
            cellArray.add(new Cell(0, w - w1, 0, w1, h));
            cellArray.add(new Cell(1, 0, 0, w1, h1));
            cellArray.add(new Cell(2, w1, 0, w1, h1));
            cellArray.add(new Cell(3, 0, h1, w1, h1));
            cellArray.add(new Cell(4, w1, h1, w1, h1));
            cellArray.add(new Cell(5, 0, h - h1, w1, h1));
            cellArray.add(new Cell(6, w1, h - h1, w1, h1));
        }
        else if (layoutIndex == 11) {
            // 左边占
            w1 = w / 3;
            // Mirror of layout 10, with the tall cell on the left.
            h1 = h / 3;
            cellArray.add(new Cell(0, 0, 0, w1, h));
            cellArray.add(new Cell(1, w1, 0, w1, h1));
            cellArray.add(new Cell(2, w - w1, 0, w1, h1));
            cellArray.add(new Cell(3, w1, h1, w1, h1));
            cellArray.add(new Cell(4, w - w1, h1, w1, h1));
            cellArray.add(new Cell(5, w1, h - h1, w1, h1));
            cellArray.add(new Cell(6, w - w1, h - h1, w1, h1));
        }
        else if (layoutIndex == 12) {
            // 2*4
            w1 = w / 4;
            // Cell 3 fills the last quarter column at full height; the third column starts at w /
            // 2, which equals 2 * w1.
            h1 = h / 2;
            cellArray.add(new Cell(0, 0, 0, w1, h1));
            cellArray.add(new Cell(1, w1, 0, w1, h1));
            cellArray.add(new Cell(2, w / 2, 0, w1, h1));
            cellArray.add(new Cell(3, w - w1, 0, w1, h));
            cellArray.add(new Cell(4, 0, h1, w1, h1));
            cellArray.add(new Cell(5, w1, h1, w1, h1));
            cellArray.add(new Cell(6, w / 2, h1, w1, h1));
        }
        else if (layoutIndex == 13) {
            //以下是六边形
            // 中间竖着，左右混合
            radius = h / 3;
            // hexagon width for the given height (height / 0.866)
            float bradius = 1000 * radius / 866;
            // Side columns sit three quarters of a hexagon width (3 * subRadius) from the centre
            // column. With h = 300: radius = 100, bradius ≈ 115.47 and subRadius ≈ 28.87.
            float subRadius = bradius / 4;
            Cell hex0 = new Cell(0, w / 2 - bradius / 2, 0, bradius, radius);
            hex0.setShapeType(defaultType);
            cellArray.add(hex0);

            Cell hex1 = new Cell(1, w / 2 - bradius / 2, radius, bradius,
                    radius);
            // The y of hex2 comes from CellPositioner, given hex1, the cells added so far and
            // 2.0f; this method never adds hex1 to the list.
            y = CellPositioner.position(hex1, defaultType, cellArray, hex1,
                    radius, 2.0f);
            Cell hex2 = new Cell(2, w / 2 - bradius / 2, y, bradius, radius);
            hex2.setShapeType(defaultType);
            cellArray.add(hex2);

            // The left column starts half a row down. With w = 400 and h = 300, hex0.x ≈ 142.3, so
            // hex3.x ≈ 55.7 and y = 50.
            Cell hex3 = new Cell(3, hex0.getX() - subRadius * 3, radius / 2,
                    bradius, radius);
            hex3.setShapeType(defaultType);
            cellArray.add(hex3);

            Cell hex4 = new Cell(4, hex3.getX(), hex3.getY() + radius, bradius,
                    radius);
            hex4.setShapeType(defaultType);
            cellArray.add(hex4);

            // The right column mirrors the left at hex0.x + 3 * subRadius, ≈ 228.9 in that
            // example; hex6 sits at hex4's y.
            Cell hex5 = new Cell(5, hex0.getX() + bradius - subRadius,
                    hex3.getY(), bradius, radius);
            hex5.setShapeType(defaultType);
            cellArray.add(hex5);

            Cell hex6 = new Cell(6, hex5.getX(), hex4.getY(), bradius, radius);
            hex6.setShapeType(defaultType);
            cellArray.add(hex6);
        }
        else {
            // Indices outside 1 to 13, including 0, give null rather than an empty list.
            return null;
        }
        return cellArray;
    }

}
