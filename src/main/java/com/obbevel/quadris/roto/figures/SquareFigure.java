/*
 * Defines the 2x2 square figure with just one rotation, because every turn of a square covers the
 * same four cells; drawn with BALL_1.
 */
package com.obbevel.quadris.roto.figures;

import com.obbevel.common.ui.BallType;

import java.util.Vector;

public final  class SquareFigure extends Figure {
	@Override
	protected final  void buildRotations() {
		
		/*
		// ROTATION 1
		**
		**
		*/
		Vector cells;
		cells =new Vector();
		cells.add(new Point(0, 0));
		cells.add(new Point(1, 0));
		cells.add(new Point(0, 1));
		cells.add(new Point(1, 1));
		rotations = new Vector();
		rotations.add(cells);
	} 
	@Override
	public final  BallType getBallType() {
		return BallType.BALL_1;
	}

}
