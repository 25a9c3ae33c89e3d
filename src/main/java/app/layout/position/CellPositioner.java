package app.layout.position;

import app.collage.model.Cell;
import app.collage.shape.ShapeType;
import java.util.ArrayList;

/** Places a cell of a stacked layout and gives the offset of the next one. */
public class CellPositioner {

    /**
     * Gives cell the shape type, adds it to list and returns radius * factor, the y at which the
     * following cell of the column starts.
     */
    public static float position(Cell cell, ShapeType type, ArrayList<Cell> list, Cell previous,
            float radius, float factor) {
        cell.setShapeType(type);
        list.add(cell);
        return radius * factor;
    }
}
