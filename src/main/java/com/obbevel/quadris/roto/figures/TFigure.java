/*
 * Defines the T figure as four rotations of (x, y) cell offsets from origin (0, 0), drawn with
 * BALL_5.
 */
package com.obbevel.quadris.roto.figures;

import com.obbevel.common.ui.BallType;

import java.util.Vector;

public final  class TFigure extends Figure {
	@Override
	protected final  void buildRotations() {
		 
		Vector cells;
		// Base rotation: column x=1 spans y 0 to 2, with the side cell (0,1) at its middle.
		cells =new Vector();
		cells.add(new Point(1, 0));
		cells.add(new Point(1, 1));
		cells.add(new Point(0, 1));
		cells.add(new Point(1, 2));
		Vector cells2;
		cells2 =new Vector();
		cells2.add(new Point(0, 0));
		cells2.add(new Point(0, 1));
		cells2.add(new Point(1, 1));
		cells2.add(new Point(0, 2));
		Vector cells3;
		cells3 =new Vector();
		// Flat form: row y=1 spans x 0 to 2, with (1,0) off its middle.
		cells3.add(new Point(0, 1));
		cells3.add(new Point(1, 1));
		cells3.add(new Point(1, 0));
		cells3.add(new Point(2, 1));
		Vector cells4;
		cells4 =new Vector();
		cells4.add(new Point(0, 0));
		cells4.add(new Point(1, 0));
		cells4.add(new Point(1, 1));
		cells4.add(new Point(2, 0));
		rotations = new Vector();
		rotations.add(cells);
		rotations.add(cells2);
		rotations.add(cells3);
		rotations.add(cells4);
		 
	} 
	@Override
	public final  BallType getBallType() {
		return BallType.BALL_5;
	}

	
 
}
