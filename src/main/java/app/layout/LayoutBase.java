package app.layout;

import app.collage.model.Cell;
import java.util.ArrayList;

/**
 * Base of the collage layout builders: the collage size, the cell list a builder fills and
 * returns, and the scratch values the builders step through while placing cells.
 */
public class LayoutBase {
    public float width;
    public float height;
    public ArrayList<Cell> cells = new ArrayList<>();

    public float unitWidth, unitHeight, unitW, unitH, tileWidth, tileHeight;
    public float cellX, cellY, cellWidth, cellHeight, cellW, cellH;
    public float curX, curY, curW, curH, originX, originY, offsetX, offsetY;
    public int cellIndex, index, step, stage;
    public Cell cell, cur, current, currentCell, lastCell;

    public LayoutBase(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public ArrayList<Cell> buildCells(int layoutIndex) {
        return cells;
    }

    public ArrayList<Cell> buildPaths(int layoutIndex) {
        return cells;
    }
}
