/*
 * Defines the straight four-cell figure with two rotations, since turning a line only switches
 * between horizontal and vertical; drawn with BALL_2.
 */
package com.obbevel.quadris.roto.figures;

import com.obbevel.common.ui.BallType;

import java.util.Vector;

public final  class LineFigure extends Figure {
	@Override
	protected final  void buildRotations() {
		
		/*
		// ROTATION 1
		****
		
    */
		Vector cells;
		cells =new Vector();
		cells.add(new Point(0, 0));
		cells.add(new Point(1, 0));
		cells.add(new Point(2, 0));
		cells.add(new Point(3, 0));
		Vector cells2;
		// Second rotation: the same four cells along y, with x fixed at 0.
		cells2 =new Vector();
		cells2.add(new Point(0, 0));
		cells2.add(new Point(0, 1));
		cells2.add(new Point(0, 2));
		cells2.add(new Point(0, 3));
		rotations = new Vector();
		rotations.add(cells);
		rotations.add(cells2);
		 
	} 
	@Override
	public final  BallType getBallType() {
		return BallType.BALL_2;
	}

}
