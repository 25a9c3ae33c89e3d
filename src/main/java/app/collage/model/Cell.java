package app.collage.model;

import app.collage.shape.ShapeType;

/**
 * One cell of a collage layout: its box inside the collage, its clip shape, and the share of the
 * space each edge takes (set by ManagerCollage.adjustItemRect). Only rect cells are padded by the
 * space; a shaped cell keeps its box and its path.
 */
public class Cell {
    public int index;
    public float x;
    public float y;
    public float width;
    public float height;
    public boolean isRect = true;
    public ShapeType shapeType = ShapeType.NONE;
    public float leftRatio;
    public float topRatio;
    public float rightRatio;
    public float bottomRatio;

    public Cell(int index, float x, float y, float width, float height) {
        this.index = index;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** A shaped cell is no longer a plain rect; RECT stays one. */
    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
        this.isRect = shapeType == ShapeType.RECT || shapeType == ShapeType.NONE;
    }

    public void setType(ShapeType shapeType) {
        setShapeType(shapeType);
    }

    public void setFilled(boolean filled) {
        this.isRect = filled;
    }

    public void setResizable(boolean resizable) {
        this.isRect = resizable;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
