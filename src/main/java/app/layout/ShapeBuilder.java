/*
 * Turns a numeric layout id into five rectangular Cell regions sized to the width and height given
 * to the constructor. buildShape empties the list field inherited from LayoutBase and picks one
 * branch by id. Each branch writes the inherited scratch fields (unit sizes, index, position,
 * size, cell) before building each Cell, appends four cells itself, and leaves the fifth in the
 * cell field for a single add after the branch chain. Some layouts also give cells a ShapeType or
 * call setFilled(false), and several have cells whose rectangles overlap. Every call empties and
 * refills the same list object, so a list returned by an earlier call changes too.
 */
package app.layout;

import app.collage.shape.ShapeType;
import app.collage.model.Cell;
import java.util.ArrayList;

/**
 * Holds no state of its own: the list, the scratch values and the canvas size are all inherited,
 * and buildShape is the only method added here.
 */
public class ShapeBuilder extends LayoutBase{

	/**
	 * Only forwards the dimensions. buildShape later reads the inherited width and height fields,
	 * so every coordinate it makes is in the same units as these arguments.
	 */
	public ShapeBuilder(float wid, float hgt) {
		super(wid, hgt);
	}
	
	// Builds the five cells of the given layout; unknown layouts return null.
	public ArrayList<Cell> buildShape(int shape) {
		// The list is cleared even when the id turns out to be unknown, so a null return also
		// leaves the list empty. In every branch cellIndex runs 0 to 4 in the order cells are
		// added, so a cell's index always equals its position in the returned list.
		cells.clear();
		
		// Layout 1 is a two-by-two grid filling two thirds of the height, plus a full-width strip
		// in the last third. With 300 by 300 the unit is 150 by 100, the grid cells are 150 by
		// 100, and cell 4 is 300 by 100 at y 200.
		if(shape == 1) {
			unitWidth = 0.5f * width;
			unitHeight = height / 3;
			
			cellIndex = 0;
			cellX = 0;
			cellY = 0;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 1;
			cellX = unitWidth;
			cellY = 0;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 2;
			cellX = 0;
			cellY = unitHeight;
			cellWidth = unitWidth;
			cellHeight =unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 3;
			cellX = unitWidth;
			cellY = unitHeight;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);

			// This cell is not added here; it stays in the cell field and is appended after the
			// branch chain, like the last cell of every layout.
			cellIndex = 4;
			cellX = 0;
			cellY = 2 * unitHeight;
			cellWidth = width;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
		}
		else if(shape == 2) {
			unitWidth = width / 3;
			unitHeight = height / 3;
			
			cellIndex = 0;
			cellX = 0;
			cellY = 0;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 1;
			cellX = unitWidth;
			cellY = 0;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 2;
			cellX = 0;
			cellY = unitHeight;
			// width / 3 * 2 is the same value as 2 * unitWidth. With a float width of 300 it gives
			// 200.
			cellWidth = width / 3 * 2;
			cellHeight = 2 * unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 3;
			cellX = 2 * unitWidth;
			cellY = 0;
			cellWidth = unitWidth;
			cellHeight = 0.5f * height;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 4;
			cellX = 2 * unitWidth;
			cellY =  0.5f * height;
			cellWidth = unitWidth;
			cellHeight = 0.5f * height;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
		}
		else if(shape == 3) {
			unitWidth = width / 3;
			unitHeight = height / 3;
			
			cellIndex = 0;
			cellX = 0;
			cellY = 0;
			cellWidth = 2 * unitWidth;
			cellHeight = 2 * unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 1;
			cellX = 2 * unitWidth;
			cellY = 0;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 2;
			cellX = 2 * unitWidth;
			cellY = unitHeight;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 3;
			cellX = 0;
			cellY = 2 * unitHeight;
			cellWidth = 0.5f * width;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 4;
			cellX = 0.5f * width;
			cellY =  2 * unitHeight;
			cellWidth = 0.5f * width;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
		}
		else if(shape == 4) {
			unitWidth = width / 3;
			unitHeight = height / 3;
			
			cellIndex = 0;
			cellX = 0;
			cellY = 0;
			cellWidth = unitWidth;
			cellHeight = 0.5f * height;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 1;
			cellX = 0;
			cellY = 0.5f *height;
			cellWidth = unitWidth;
			cellHeight = 0.5f * height;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 2;
			cellX = unitWidth;
			cellY = 0;
			cellWidth = 2 * unitWidth;
			cellHeight = 2 * unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 3;
			cellX = unitWidth;
			cellY = 2 *unitHeight;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);			
			
			cellIndex = 4;
			cellX = 2 * unitWidth;
			cellY = 2 * unitHeight;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
		}
		else if(shape == 5) {
			unitWidth = width / 3;
			unitHeight = height / 3;
			
			cellIndex = 0;
			cellX = 0;
			cellY = 0;
			cellWidth = 0.5f * width;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 1;
			cellX = 0.5f * width;
			cellY = 0;
			cellWidth = 0.5f * width;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 2;
			cellX = 0;
			cellY = unitHeight;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);

			cellIndex = 3;
			cellX = 0;
			cellY = 2 * unitHeight;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 4;
			cellX = unitWidth;
			cellY = unitHeight;
			cellWidth = 2 * unitWidth;
			cellHeight = 2 * unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
		}
		else if(shape == 6) {
			unitWidth = 0.5f * width;
			unitHeight = height / 3;
		
			cellIndex = 0;
			cellX = 0;
			cellY = 0;
			cellWidth = unitWidth;
			cellHeight = 0.5f * height;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 1;
			cellX = 0;
			cellY = 0.5f * height;
			cellWidth = unitWidth;
			cellHeight = 0.5f * height;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 2;
			cellX = unitWidth;
			cellY = 0;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 3;
			cellX = unitWidth;
			cellY = unitHeight;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 4;
			cellX = unitWidth;
			cellY = 2* unitHeight;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
		}
		else if(shape == 7) {
			unitWidth = 0.5f * width;
			unitHeight = height / 3;
			
			cellIndex = 0;
			cellX = unitWidth;
			cellY = 0;
			cellWidth = unitWidth;
			cellHeight = 0.5f * height;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);

			cellIndex = 1;
			cellX = unitWidth;
			cellY = 0.5f * height;
			cellWidth = unitWidth;
			cellHeight = 0.5f * height;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 2;
			cellX = 0;
			cellY = 0;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);

			cellIndex = 3;
			cellX = 0;
			cellY = unitHeight;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 4;
			cellX = 0;
			cellY = 2* unitHeight;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
		}
		else if(shape == 8) {
			unitWidth = 0.5f * width;
			unitHeight = 0.5f * height;
			
			cellIndex = 0;
			cellX = 0;
			cellY = 0;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 1;
			cellX = unitWidth;
			cellY = 0;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 2;
			cellX = 0;
			cellY = unitHeight;
			cellWidth = width / 3;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 3;
			cellX = width / 3;
			cellY = unitHeight;
			cellWidth = width / 3;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 4;
			// width / 3 * 2 places the last third; with width 300 it is 200, and the three cells
			// exactly cover the row.
			cellX = width / 3 * 2;
			cellY = unitHeight;
			cellWidth = width / 3;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
		}
		else if(shape == 9) {
			unitWidth = 0.5f * width;
			unitHeight = 0.5f * height;
			float blockUnitWidth = width / 3;
			
			cellIndex = 0;
			cellX = 0;
			cellY = unitHeight;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 1;
			cellX = unitWidth;
			cellY = unitHeight;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 2;
			cellX = 0;
			cellY = 0;
			cellWidth = blockUnitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 3;
			cellX = blockUnitWidth;
			cellY = 0;
			cellWidth = blockUnitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 4;
			cellX = blockUnitWidth * 2;
			cellY = 0;
			cellWidth = blockUnitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
		}
		else if(shape == 10) {
			unitWidth = 0.5f * width;
			unitHeight = 0.25f * height;
			
			cellIndex = 0;
			cellX = 0;
			cellY = 0;
			cellWidth = unitWidth;
			cellHeight = height;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 1;
			cellX = unitWidth;
			cellY = 0;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 2;
			cellX = unitWidth;
			cellY = unitHeight;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 3;
			cellX = unitWidth;
			// 0.5f * height and height - unitHeight equal 2 * unitHeight and 3 * unitHeight, so
			// the four quarters tile the column with no gap.
			cellY = 0.5f * height;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 4;
			cellX = unitWidth;
			cellY = height - unitHeight;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
		}
		else if(shape == 11) {
			unitWidth = 0.5f * width;
			unitHeight = 0.25f * height;
			
			cellIndex = 0;
			cellX = 0;
			cellY = 0;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 1;
			cellX = 0;
			cellY = unitHeight;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 2;
			cellX = 0;
			cellY = 0.5f * height;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 3;
			cellX = 0;
			cellY = height - unitHeight;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 4;
			cellX = unitWidth;
			cellY = 0;
			cellWidth = unitWidth;
			cellHeight = height;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
		}
		else if(shape == 12) {
			unitWidth = 0.5f * width;
			unitHeight = height / 3;
			
			cellIndex = 0;
			cellX = 0;
			cellY = 0;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 1;
			cellX = 0;
			cellY = unitHeight;
			cellWidth = unitWidth;
			cellHeight = 2 * unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 2;
			cellX = unitWidth;
			cellY = 0;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 3;
			cellX = unitWidth;
			cellY = unitHeight;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);

			cellIndex = 4;
			cellX = unitWidth;
			cellY = height - unitHeight;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
		}
		else if(shape == 13) {
			unitWidth = 0.5f * width;
			unitHeight = 0.5f * height;
			
			cellIndex = 0;
			cellX = 0;
			cellY = 0;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 1;
			cellX = unitWidth;
			cellY = 0;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 2;
			cellX = 0;
			cellY = unitHeight;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 3;
			cellX = unitWidth;
			cellY = unitHeight;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 4;
			// The overlay is four fifths of each side, centred. With 300 by 300 it is 240 by 240
			// at (30,30), covering parts of all four grid cells.
			cellWidth = width / 5 * 4;
			cellHeight = height / 5 * 4;
			cellX = (width - cellWidth)/2;
			cellY = (height - cellHeight)/2;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setFilled(false);
			cell.setShapeType(ShapeType.HEART);
		}
		else if(shape == 14) {
			unitWidth = 0.5f * width;
			unitHeight = 0.5f * height;
			
			cellIndex = 0;
			cellX = 0;
			cellY = 0;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 1;
			cellX = unitWidth;
			cellY = 0;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 2;
			cellX = 0;
			cellY = unitHeight;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 3;
			cellX = unitWidth;
			cellY = unitHeight;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 4;
			cellWidth = 0.5f * width;
			cellHeight = 0.5f * height;
			cellX = (width - cellWidth)/2;
			cellY = (height - cellHeight)/2;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setShapeType(ShapeType.RECT);
		}
		else if(shape == 15) {
			unitWidth = 0.5f * width;
			unitHeight = 0.5f * height;
			
			cellIndex = 0;
			cellX = 0;
			cellY = 0;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 1;
			cellX = unitWidth;
			cellY = 0;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 2;
			cellX = 0;
			cellY = unitHeight;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 3;
			cellX = unitWidth;
			cellY = unitHeight;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
		
			cellIndex = 4;
			cellWidth = width / 5 * 3;
			cellHeight = height / 5 * 3;
			cellX = (width - cellWidth)/2;
			cellY = (height - cellHeight)/2;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setShapeType(ShapeType.CIRCLE);
		}
		else if(shape == 16) {
			unitWidth = width / 3;
			unitHeight = height / 3;
		
			cellIndex = 0;
			cellX = 0;
			cellY = 0;
			cellWidth = width;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setShapeType(ShapeType.PATH_5_1);
			cells.add(cell);
			
			cellIndex = 1;
			cellX = 2 * unitWidth;
			cellY = 0;
			cellWidth = unitWidth;
			cellHeight = height;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setShapeType(ShapeType.PATH_5_2);
			cells.add(cell);
			
			cellIndex = 2;
			cellX = 0;
			cellY = 2 * unitHeight;
			cellWidth = width;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setShapeType(ShapeType.PATH_5_3);
			cells.add(cell);
			
			cellIndex = 3;
			cellX = 0;
			cellY = 0;
			cellWidth = unitWidth;
			cellHeight = height;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setShapeType(ShapeType.PATH_5_4);
			cells.add(cell);

			cellIndex = 4;
			cellX = unitWidth;
			cellY = unitHeight;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setShapeType(ShapeType.PATH_5_5);

		}
		else if(shape == 17) {
			unitWidth = width / 3;
			unitHeight = height / 3;
		
			cellIndex = 0;
			cellX = 0;
			cellY = 0;
			cellWidth = unitWidth * 2;
			cellHeight = unitHeight * 2;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setFilled(false);
			cell.setShapeType(ShapeType.PATH_RECT);
			cells.add(cell);
			
			cellIndex = 1;
			cellX = unitWidth * 2;
			cellY = 0;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setFilled(false);
			cell.setShapeType(ShapeType.PATH_RECT);
			cells.add(cell);
			
			cellIndex = 2;
			cellX = unitWidth;
			cellY = unitHeight;
			cellWidth = unitWidth * 2;
			cellHeight = unitHeight * 2;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setFilled(false);
			cell.setShapeType(ShapeType.PATH_RECT);
			cells.add(cell);
			
			cellIndex = 3;
			cellX = 0;
			cellY = unitHeight * 2;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setFilled(false);
			cell.setShapeType(ShapeType.PATH_RECT);
			cells.add(cell);

			cellIndex = 4;
			cellX = unitWidth;
			cellY = unitHeight;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setFilled(false);
			cell.setShapeType(ShapeType.PATH_5_55);
		}
		else if(shape == 18) {
			unitWidth = width / 3;
			unitHeight = height / 3;
			
			cellIndex = 0;
			cellX = 0;
			cellY = 0;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setShapeType(ShapeType.PATH_RECT);
			cell.setFilled(false);
			cells.add(cell);
			
			cellIndex = 1;
			cellX = unitWidth;
			cellY = 0;
			cellWidth = unitWidth * 2;
			cellHeight = unitHeight * 2;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setShapeType(ShapeType.PATH_RECT);
			cell.setFilled(false);
			cells.add(cell);
			
			cellIndex = 2;
			cellX = unitWidth * 2;
			cellY = unitHeight * 2;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setShapeType(ShapeType.PATH_RECT);
			cell.setFilled(false);
			cells.add(cell);
			
			cellIndex = 3;
			cellX = 0;
			cellY = unitHeight;
			cellWidth = unitWidth * 2;
			cellHeight = unitHeight * 2;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setShapeType(ShapeType.PATH_RECT);
			cell.setFilled(false);
			cells.add(cell);

			cellIndex = 4;
			cellX = unitWidth;
			cellY = unitHeight;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setShapeType(ShapeType.PATH_5_66);
			cell.setFilled(false);
		}
		else if(shape ==19) {
			unitWidth = 0.5f * width;
			unitHeight = 0.5f * height;
			
			cellIndex = 0;
			cellX = 0;
			cellY = 0;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setShapeType(ShapeType.RECT);
			cell.setFilled(false);
			cells.add(cell);
			
			cellIndex = 1;
			cellX = unitWidth;
			cellY = 0;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setShapeType(ShapeType.RECT);
			cell.setFilled(false);
			cells.add(cell);
			
			cellIndex = 2;
			cellX = unitWidth;
			cellY = unitHeight;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setShapeType(ShapeType.RECT);
			cell.setFilled(false);
			cells.add(cell);
			
			cellIndex = 3;
			cellX = 0;
			cellY = unitHeight;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setShapeType(ShapeType.RECT);
			cell.setFilled(false);
			cells.add(cell);
			
			cellIndex = 4;
			cellX = 0;
			cellY = 0;
			cellWidth = width;
			cellHeight = height;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setShapeType(ShapeType.PATH_5_6);
			cell.setFilled(false);
		}
		else if(shape ==20) {
			unitWidth = 0.5f * width;
			unitHeight = 0.5f * height;
			
			cellIndex = 0;
			cellX = 0;
			cellY = 0;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setShapeType(ShapeType.RECT);
			cells.add(cell);
			
			cellIndex = 1;
			cellX = unitWidth;
			cellY = 0;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setShapeType(ShapeType.RECT);
			cells.add(cell);
			
			cellIndex = 2;
			cellX = unitWidth;
			cellY = unitHeight;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setShapeType(ShapeType.RECT);
			cells.add(cell);
			
			cellIndex = 3;
			cellX = 0;
			cellY = unitHeight;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setShapeType(ShapeType.RECT);
			cells.add(cell);
			
			// The unit fields are overwritten only after the four quarters are built, so they keep
			// their half sizes. With 400 by 400, cell 4 is 200 by 200 at (100,100). These quarter
			// values are what the fields hold after the call returns.
			unitWidth = 0.25f * width;
			unitHeight = 0.25f * height;
			cellIndex = 4;
			cellX = unitWidth;
			cellY = unitHeight;
			cellWidth = unitWidth * 2;
			cellHeight = unitHeight * 2;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setShapeType(ShapeType.PATH_5_7);
		}
		else if(shape == 21) {
			unitWidth = 0.25f * width;
			unitHeight = 0.25f * height;
			
			cellIndex = 0;
			cellX = 0;
			cellY = 0;
			cellWidth =  3 * unitWidth;
			cellHeight = 2 * unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setShapeType(ShapeType.PATH_5_8);
			cells.add(cell);
			
			cellIndex = 1;
			cellX = unitWidth * 2;
			cellY = 0;
			cellWidth =  unitWidth * 2;
			cellHeight = unitHeight * 3;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setShapeType(ShapeType.PATH_5_9);
			cells.add(cell);

			cellIndex = 2;
			cellX = unitWidth;
			cellY = unitHeight * 2;
			cellWidth =  unitWidth * 3;
			cellHeight = unitHeight * 2;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setShapeType(ShapeType.PATH_5_10);
			cells.add(cell);
			
			cellIndex = 3;
			cellX = 0;
			cellY = unitHeight;
			cellWidth =  unitWidth * 2;
			cellHeight = unitHeight * 3;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setShapeType(ShapeType.PATH_5_11);
			cells.add(cell);
			
			cellIndex = 4;
			cellX = unitWidth;
			cellY = unitHeight;
			cellWidth = unitWidth * 2;
			cellHeight = unitHeight * 2;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setShapeType(ShapeType.PATH_5_12);
		}
		else if(shape == 22) {
			unitWidth = width/12;
			unitHeight = 0.5f * height;
			
			cellIndex = 0;
			cellX = 0;
			cellY = 0;
			cellWidth = unitWidth * 7;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setShapeType(ShapeType.PATH_5_13);
			cells.add(cell);
			
			cellIndex = 1;
			cellX = unitWidth * 6;
			cellY = 0;
			cellWidth =  unitWidth * 6;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setShapeType(ShapeType.PATH_5_14);
			cells.add(cell);

			cellIndex = 2;
			cellX = unitWidth * 8;
			cellY = unitHeight;
			cellWidth =  unitWidth * 4;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setShapeType(ShapeType.PATH_5_15);
			cells.add(cell);
			
			cellIndex = 3;
			cellX = unitWidth * 3;
			cellY = unitHeight;
			cellWidth =  unitWidth * 6;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setShapeType(ShapeType.PATH_5_16);
			cells.add(cell);
			
			cellIndex = 4;
			cellX = 0;
			cellY = unitHeight;
			cellWidth = unitWidth * 4;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setShapeType(ShapeType.PATH_5_17);
		}
		else if (shape == 23) {
			unitWidth = width/12;
			unitHeight = height / 3;
			
			cellIndex = 0;
			cellX = 0;
			cellY = 0;
			cellWidth = unitWidth * 5;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setShapeType(ShapeType.PATH_5_18);
			cells.add(cell);
			
			cellIndex = 1;
			cellX = unitWidth * 4;
			cellY = 0;
			cellWidth =  unitWidth * 8;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setShapeType(ShapeType.PATH_5_19);
			cells.add(cell);

			cellIndex = 2;
			cellX = 0;
			cellY = unitHeight;
			cellWidth =  width;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setShapeType(ShapeType.PATH_RECT);
			cells.add(cell);
			
			cellIndex = 3;
			cellX = unitWidth * 7;
			cellY = unitHeight * 2;
			cellWidth =  unitWidth * 5;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setShapeType(ShapeType.PATH_5_21);
			cells.add(cell);
			
			cellIndex = 4;
			cellX = 0;
			cellY = unitHeight * 2;
			cellWidth = unitWidth * 8;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setShapeType(ShapeType.PATH_5_22);
		}
		else if (shape == 24){
			unitWidth = 0.5f * width;
			unitHeight = 0.5f * height;
			
			cellIndex = 0;
			cellX = 0;
			cellY = 0;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 1;
			cellX = unitWidth;
			cellY = 0;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 2;
			cellX = 0;
			cellY = unitHeight;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			cellIndex = 3;
			cellX = unitWidth;
			cellY = unitHeight;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cells.add(cell);
			
			// Reassigning the units after the grid is built does not move those cells. The overlay
			// is four sevenths of each side: with 700 by 700 the unit is 100, the cell is 400 by
			// 400, and its corner is at 350 - 200 = 150.
			unitWidth = width/7;
			unitHeight = height/7;
			cellIndex = 4;
			cellWidth = unitWidth * 4;
			cellHeight = unitHeight * 4;
			cellX = (width)/2 - cellWidth/2;
			cellY = (height)/2 - cellHeight/2;
			cell = new Cell(cellIndex, cellX, cellY, cellWidth, cellHeight);
			cell.setShapeType(ShapeType.PATH_5_23);
		}
		else {
			// Ids below 1, above 24, or otherwise unmatched end here, before any Cell is made. The
			// earlier clear has already emptied the shared list.
			return null;
		}
		
		// This single add completes every layout with the cell each branch built last. A branch
		// that also added its fifth cell itself would put that cell in the list twice, and one
		// that built no fifth cell would add a stale or null cell.
		cells.add(cell);
		
		// This is the inherited list itself, not a new list, so the next buildShape call empties
		// and refills it.
		return cells;
	}
}
