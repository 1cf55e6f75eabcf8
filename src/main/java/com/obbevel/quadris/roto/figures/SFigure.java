/*
 * Defines the S figure with two rotations, since a half turn gives back the same cells; drawn with
 * BALL_3.
 */
package com.obbevel.quadris.roto.figures;

import com.obbevel.common.ui.BallType;

import java.util.Vector;

public final  class SFigure extends Figure {
	@Override
	protected final  void buildRotations() {
		
		Vector cells;
		// Vertical form: pair (1,0),(1,1) beside pair (0,1),(0,2), offset by one in y.
		cells =new Vector();
		cells.add(new Point(1, 0));
		cells.add(new Point(1, 1));
		cells.add(new Point(0, 1));
		cells.add(new Point(0, 2));
		Vector cells2;
		cells2 =new Vector();
		cells2.add(new Point(0, 0));
		cells2.add(new Point(1, 0));
		cells2.add(new Point(1, 1));
		cells2.add(new Point(2, 1));
		rotations = new Vector();
		rotations.add(cells);
		rotations.add(cells2);
		
	} 
	@Override
	public final  BallType getBallType() {
		return BallType.BALL_3;
	}

	
 
}
